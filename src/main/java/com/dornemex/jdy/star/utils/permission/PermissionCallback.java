package com.dornemex.jdy.star.utils.permission;

import java.util.List;

/**
 * 权限申请结果回调
 */
public interface PermissionCallback {

    /**
     * 申请成功
     *
     * @param perms        请求成功权限
     */
    void onGranted(int requestCode, List<String> perms);

    /**
     * 申请失败
     *
     * @param perms        请求失败的权限
     */
    void onDenied(int requestCode, List<String> perms);

}

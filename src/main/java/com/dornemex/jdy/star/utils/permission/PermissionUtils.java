/*
 * Wraps Android runtime permissions: checking grants, starting a request from an Activity or
 * Fragment, and turning the system's result arrays into a single PermissionCallback call. The
 * permissionId passed when requesting comes back as the requestCode handed to the dispatcher.
 */
package com.dornemex.jdy.star.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限工具类
 */
public class PermissionUtils {

    /**
     * 检查是否已获得全部权限
     */
    public static boolean hasPermissions(Context context, String... perms) {
        // Always return true for SDK < M
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }

        // Stops at the first permission not granted. An empty perms list returns true.
        for (String perm : perms) {
            boolean hasPerm = (ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED);
            if (!hasPerm) {
                return false;
            }
        }

        return true;
    }

    /**
     * 请求权限
     */
    public static void requestPermissions(Object object, int permissionId, String... perms) {
        // Any object other than an Activity or an androidx Fragment is ignored, and no request is
        // made.
        if (object instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) object, perms, permissionId);
        } else if (object instanceof Fragment) {
            ((Fragment) object).requestPermissions(perms, permissionId);
        }
    }

    /**
     * 根据系统返回结果分发权限请求回调
     */
    public static void dispatchPermissionResult(int requestCode, String[] permissions, int[] grantResults,
                                                PermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();

        //把申请成功和失败的权限分别放到两个数组里，作为参数传递出去
        for (int i = 0; i < permissions.length; i++) {
            // grantResults is read at the same index, so it must be at least as long as
            // permissions.
            String perm = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(perm);
            } else {
                denied.add(perm);
            }
        }

        // Only one callback fires. Any denial triggers onDenied with just the denied names: CAMERA
        // granted and RECORD_AUDIO denied gives onDenied with RECORD_AUDIO. An empty array gives
        // onGranted with an empty list.
        if (denied.isEmpty()) {
            callback.onGranted(requestCode, granted);
        } else {
            callback.onDenied(requestCode, denied);
        }
    }

}

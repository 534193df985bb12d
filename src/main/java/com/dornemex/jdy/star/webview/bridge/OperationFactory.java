/*
 * Maps a bridge action name to a new operation bound to the given activity, building a fresh
 * object on every call. Unknown names return null, so callers must check the result.
 */
package com.dornemex.jdy.star.webview.bridge;

import com.dornemex.jdy.star.utils.share.ShareHandler;
import com.dornemex.jdy.star.webview.LightAppActivity;

/**
 * 工厂
 * 根据actionName 来构建不同的类型。
 */

public class OperationFactory {
    public static BridgeOperation create(LightAppActivity activity, String actionName) {
        // A switch on a String throws NullPointerException when actionName is null.
        switch (actionName) {
            // 调用 API 接口分享参数
            case "screenShare":
                return new ShareHandler(activity);
            //退出登录广播
            case "logout":
                return new LogoutOperation(activity);
            //调用 选择 成员、部门、员工
            case "postSelectRange":
                return new SelectToAppOperation(activity);
            // 业务 js bridge 集中处理
            case "selectToAppV7":
                return new AppBridgeOperation(activity);
            default:
                break;
        }
        return null;
    }
}

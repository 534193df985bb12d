/*
 * Lazily created single shared instance that receives WeChat OpenSDK responses; handleAuthResponse
 * returns early for anything that isn't a SendAuth.Resp.
 */
package com.dornemex.jdy.star.utils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WechatAuthHelper {
    private static WechatAuthHelper ourInstance;

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized WechatAuthHelper getInstance() {
        if (ourInstance == null) {
            ourInstance = new WechatAuthHelper();
        }
        return ourInstance;
    }

    public void handleAuthResponse(BaseResp resp) {
        if (resp == null || !(resp instanceof SendAuth.Resp)) {
            return;
        }
        SendAuth.Resp authResp = (SendAuth.Resp) resp;
    }

}

package com.dornemex.jdy.star.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import com.dornemex.jdy.star.host.Device;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeChatAnswerTest {
    /** The page shares its screen to WeChat (the SDK's send refuses the stand-in, which lacks WeChat's signature);
     *  WeChat's answer, sent as WeChat sends it, reaches WXEntryActivity, which shows its toast and answers the page. */
    @Test
    public void wechatAnswerReachesThePage() throws Exception {
        Device device = LightAppTest.openLightApp();
        ShadowToast.reset();
        LightAppTest.call(device, "screenShare", "{}"); // no "未安装微信客户端"
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = device.top().getPackageName();
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Context wechat = device.top().createPackageContext("com.tencent.mm", 0); // WeChat sends it, through the SDK's channel
        assertTrue(MMessageActV2.send(wechat, answer));
        device.settle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:XuntongJSBridge.handleMessageFromXT(7,{\"success\":\"true\",\"error\":\"分享成功\",\"errorCode\":0})",
                shadowOf(LightAppTest.page(device)).getLastLoadedUrl());
    }
}

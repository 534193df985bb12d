package com.dornemex.jdy.star.webview;

import android.app.Activity;

import com.dornemex.jdy.star.utils.DeviceIdUtils;
import com.dornemex.jdy.star.utils.UserSessionStore;

import org.json.JSONException;
import org.json.JSONObject;

public class XuntongJSBridge {
    private Activity mActivity;
    private JsBridgeHandler activityJSBridge;

    public XuntongJSBridge(Activity activity) {
        this.mActivity = activity;
    }

    public void setActivityJSBridge(JsBridgeHandler activityJSBridge) {
        if (activityJSBridge == null) {
            throw new IllegalArgumentException(
                    "setActivityJSBridge(ActivityJSBridgeImpl) ActivityJSBridgeImpl can't be null...");
        }
        this.activityJSBridge = activityJSBridge;
    }

    public void changeShareContent(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.changeShareContent(bridgeMessage, callBack);
    }

    public void clipBoard(BridgeMessage bridgeMessage, JsResult2 callBack) throws Exception {
        activityJSBridge.clipBoard(bridgeMessage, callBack);
    }

    public void close(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.close(bridgeMessage, callBack);
    }

    public void closePop(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.closePop(bridgeMessage, callBack);
    }

    public void closeWebView(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.closeWebView(bridgeMessage, callBack);
    }

    public void createPop(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.createPop(bridgeMessage, callBack);
    }

    public void defback(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.defback(bridgeMessage, callBack);
    }

    public void disableUseWideViewPort(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.disableUseWideViewPort(bridgeMessage, callBack);
    }

    public void fetchAvatar(BridgeMessage message, JsResult2 callBack) {
        activityJSBridge.fetchAvatar(message, callBack);
    }

    public JsBridgeHandler getActivityJSBridgeImp() {
        return activityJSBridge;
    }

    public void getLoginParams(BridgeMessage message, JsResult2 callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", UserSessionStore.getTokenLoginName());
            jsonObject.put("password", UserSessionStore.getPassword());
            jsonObject.put("entityId", "jdy-app");
            jsonObject.put("uqKey", DeviceIdUtils.getInstance().getDeviceId());
            jsonObject.put("source", "android");
            jsonObject.put("sid", UserSessionStore.getScmDbid());
            jsonObject.put("access_token", UserSessionStore.getScmAccessToken());
            if (UserSessionStore.isV5ScmServiceEnabled()) {
                jsonObject.put("prodType", "V5");
            } else if (UserSessionStore.isSupported()) {
                jsonObject.put("prodType", "V7");
            } else {
                jsonObject.put("prodType", "V3");
            }
            jsonObject.put("accountId", UserSessionStore.getScmSid());
            if (UserSessionStore.isSupported()) {
                jsonObject.put("serviceIds", UserSessionStore.getServiceId());
                jsonObject.put("groupName",
                               UserSessionStore.getSelectedGroup()
                                       .getGroupName());
                jsonObject.put("accountId",
                               UserSessionStore.getSelectedGroup()
                                       .getDataCenterId());
                jsonObject.put("v7_access_token", UserSessionStore.getFdbV7Token());
                jsonObject.put("v7_access_url", UserSessionStore.getFdbV7Url());
            }
            jsonObject.put("userId", UserSessionStore.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
            callBack.setSuccess(false);
            callBack.setError("android app 拼接参数有误");
            return;
        }
        callBack.setSuccess(true);
        callBack.setData(jsonObject);
    }

    public void getNetworkType(BridgeMessage bridgeMessage, JsResult2 callBack) throws Exception {
        activityJSBridge.getNetworkType(bridgeMessage, callBack);
    }

    public void getPersonInfo(BridgeMessage bridgeMessage, JsResult2 callBack) throws Exception {
        callBack.setSuccess(true);
        callBack.setData(new JSONObject());
    }

    public void getUserLoginInfo(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.getUserLoginInfo(bridgeMessage, callBack);
    }

    public void gotoApp(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.gotoApp(bridgeMessage, callBack);
    }

    public void hideNavigationBar(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.hideNavigationBar(bridgeMessage, callBack);
    }

    public void hideOptionMenu(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.hideOptionMenu(bridgeMessage, callBack);
    }

    public void hideWebViewTitle(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.hideWebViewTitle(bridgeMessage, callBack);
    }

    public void phoneCall(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.phoneCall(bridgeMessage, callBack);
    }

    public void previewImage(BridgeMessage bridgeMessage, JsResult2 callBack) throws Exception {
        activityJSBridge.previewImage(bridgeMessage, callBack);
    }

    public void scanQRCode(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.scanQRCode(bridgeMessage, callBack);
    }

    public void selectFile(BridgeMessage bridgeMessage, JsResult2 callBack) {
    }

    public void selectOrg(BridgeMessage bridgeMessage, JsResult2 callBack) {
    }

    public void selectOrgs(BridgeMessage bridgeMessage, JsResult2 callBack) {
    }

    public void selectPic(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.selectPic(bridgeMessage, callBack);
    }

    public void selectToApp(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.selectToApp(bridgeMessage, callBack);
    }

    public void selectToH5(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.selectToH5(bridgeMessage, callBack);
    }

    public void setWebViewTitle(BridgeMessage bridgeMessage, JsResult2 callBack)
            throws Exception {
        activityJSBridge.setWebViewTitle(bridgeMessage, callBack);
    }

    public void setWebViewTitleBar(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.setWebViewTitleBar(bridgeMessage, callBack);
    }

    public void shareWechatForRecommendAPP(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.shareWechatForRecommendAPP(bridgeMessage, callBack);
    }

    public void showFile(BridgeMessage bridgeMessage, JsResult2 callBack) {
    }

    public void showNavigationBar(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.showNavigationBar(bridgeMessage, callBack);
    }

    public void socialShare(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.socialShare(bridgeMessage, callBack);
    }

    public void resetTitlePopAndDefBack() {
        activityJSBridge.resetTitlePopAndDefBack();
    }
}

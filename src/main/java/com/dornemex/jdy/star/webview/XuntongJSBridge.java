/*
 * Receives named bridge actions as BridgeMessage plus JsResult2 pairs and passes most of them to a
 * JsBridgeHandler, which fills in the result. setActivityJSBridge has to be called before any
 * passing method, because the handler field starts out null. getLoginParams and getPersonInfo fill
 * the result themselves instead of delegating. Several action names differ from the handler
 * methods they reach, such as scanQRCode calling startScan and defback calling bindBackButton.
 */
package com.dornemex.jdy.star.webview;

import android.app.Activity;

import com.dornemex.jdy.star.utils.DeviceIDManager;
import com.dornemex.jdy.star.utils.UserSessionStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public action takes the page's message and a result object to fill in, and does not return
 * a value.
 */
public class XuntongJSBridge {
    private Activity mActivity;
    private JsBridgeHandler activityJSBridge;

    public XuntongJSBridge(Activity activity) {
        this.mActivity = activity;
    }

    public void setActivityJSBridge(JsBridgeHandler activityJSBridge) {
        // Rejecting null here means a later action call cannot be given a null handler through
        // this setter.
        if (activityJSBridge == null) {
            throw new IllegalArgumentException(
                    "setActivityJSBridge(ActivityJSBridgeImpl) ActivityJSBridgeImpl can't be null...");
        }
        this.activityJSBridge = activityJSBridge;
    }

    public void changeShareContent(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.setShareFields(bridgeMessage, callBack);
    }

    public void clipBoard(BridgeMessage bridgeMessage, JsResult2 callBack) throws Exception {
        activityJSBridge.getClipboard(bridgeMessage, callBack);
    }

    public void close(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.closePage(bridgeMessage, callBack);
    }

    public void closePop(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.dismissPopup(bridgeMessage, callBack);
    }

    public void closeWebView(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.finishActivity(bridgeMessage, callBack);
    }

    public void createPop(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.showPopupMenu(bridgeMessage, callBack);
    }

    public void defback(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.bindBackButton(bridgeMessage, callBack);
    }

    /**
     * Handled by the handler's general dispatchWebEvent method rather than one specific to the
     * viewport.
     */
    public void disableUseWideViewPort(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.dispatchWebEvent(bridgeMessage, callBack);
    }

    /**
     * Passed to openChooser, the same chooser path the handler uses to pick media.
     */
    public void fetchAvatar(BridgeMessage message, JsResult2 callBack) {
        activityJSBridge.openChooser(message, callBack);
    }

    /**
     * Gives callers the handler set by setActivityJSBridge, or null if it has not been set.
     */
    public JsBridgeHandler getActivityJSBridgeImp() {
        return activityJSBridge;
    }

    /**
     * Builds the login JSON from UserSessionStore values, the device id and the fixed entityId and
     * source fields. On success the result is marked successful and given the object. If a put
     * throws JSONException, the result is marked failed with an error text and gets no data.
     */
    public void getLoginParams(BridgeMessage message, JsResult2 callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", UserSessionStore.getTokenLoginName());
            jsonObject.put("password", UserSessionStore.getPassword());
            jsonObject.put("entityId", "jdy-app");
            jsonObject.put("uqKey", DeviceIDManager.getInstance().getDeviceId());
            jsonObject.put("source", "android");
            jsonObject.put("sid", UserSessionStore.getScmDbid());
            jsonObject.put("access_token", UserSessionStore.getScmAccessToken());
            // The checks run in order, so V5 wins even when isSupported is also true, and V3
            // applies only when both checks are false.
            if (UserSessionStore.isV5ScmServiceEnabled()) {
                jsonObject.put("prodType", "V5");
            } else if (UserSessionStore.isSupported()) {
                jsonObject.put("prodType", "V7");
            } else {
                jsonObject.put("prodType", "V3");
            }
            jsonObject.put("accountId", UserSessionStore.getScmSid());
            // When isSupported is true, accountId is replaced by the selected group's data center
            // id and the V7 token and URL are added as well.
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
        activityJSBridge.handleNetworkType(bridgeMessage, callBack);
    }

    public void getPersonInfo(BridgeMessage bridgeMessage, JsResult2 callBack) throws Exception {
        // Always reports success with an empty JSON object, whatever the message says.
        callBack.setSuccess(true);
        callBack.setData(new JSONObject());
    }

    public void getUserLoginInfo(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.getLoginName(bridgeMessage, callBack);
    }

    public void gotoApp(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.openExternalApp(bridgeMessage, callBack);
    }

    public void hideNavigationBar(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.hideOverlay(bridgeMessage, callBack);
    }

    public void hideOptionMenu(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.hidePopupButton(bridgeMessage, callBack);
    }

    public void hideWebViewTitle(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.clearTopTitle(bridgeMessage, callBack);
    }

    public void phoneCall(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.callPhone(bridgeMessage, callBack);
    }

    public void previewImage(BridgeMessage bridgeMessage, JsResult2 callBack) throws Exception {
        activityJSBridge.previewImages(bridgeMessage, callBack);
    }

    public void scanQRCode(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.startScan(bridgeMessage, callBack);
    }

    public void selectFile(BridgeMessage bridgeMessage, JsResult2 callBack) {
    }

    public void selectOrg(BridgeMessage bridgeMessage, JsResult2 callBack) {
    }

    public void selectOrgs(BridgeMessage bridgeMessage, JsResult2 callBack) {
    }

    public void selectPic(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.pickMedia(bridgeMessage, callBack);
    }

    public void selectToApp(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.returnScmResult(bridgeMessage, callBack);
    }

    public void selectToH5(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.buildScmResult(bridgeMessage, callBack);
    }

    public void setWebViewTitle(BridgeMessage bridgeMessage, JsResult2 callBack)
            throws Exception {
        activityJSBridge.setTitleFromParams(bridgeMessage, callBack);
    }

    public void setWebViewTitleBar(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.toggleTitleBar(bridgeMessage, callBack);
    }

    /**
     * Passed to setShareParams, which stores share settings without sharing anything yet;
     * socialShare below performs the share through shareContent.
     */
    public void shareWechatForRecommendAPP(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.setShareParams(bridgeMessage, callBack);
    }

    public void showFile(BridgeMessage bridgeMessage, JsResult2 callBack) {
    }

    public void showNavigationBar(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.showOverlay(bridgeMessage, callBack);
    }

    public void socialShare(BridgeMessage bridgeMessage, JsResult2 callBack) {
        activityJSBridge.shareContent(bridgeMessage, callBack);
    }

    /**
     * Takes no message and no result, and goes straight to the handler, so it can be called from
     * native code as well as from the page.
     */
    public void resetTitlePopAndDefBack() {
        activityJSBridge.resetTitlePopAndDefBack();
    }
}

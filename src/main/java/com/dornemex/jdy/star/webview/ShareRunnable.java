/*
 * Runs on the UI thread for shareContent: builds a ShareInfo from the JSON string in
 * "shareContent" and shows the shared ShareDialog, whose ShareCallback answers the page with the
 * channel the user picks. shareWay limits the dialog's channels through applyExclusions, and
 * shareType selects text (1), image (2) or web page (3) content.
 */
package com.dornemex.jdy.star.webview;

import com.dornemex.jdy.star.utils.Base642;

import org.json.JSONObject;

class ShareRunnable implements Runnable {
    final JsBridgeHandler outer;
    final JSONObject shareParams;
    final BridgeMessage message;
    final JsResult2 result;

    ShareRunnable(JsBridgeHandler handler, JSONObject shareParams, BridgeMessage message, JsResult2 result) {
        this.outer = handler;
        this.shareParams = shareParams;
        this.message = message;
        this.result = result;
    }

    @Override
    public void run() {
        String shareApp = shareParams.optString("shareWay");
        int shareType = shareParams.optInt("shareType");
        String shareContent = shareParams.optString("shareContent");
        if (outer.shareDialog == null) {
            outer.shareDialog = new ShareDialog(outer.activity);
        }
        outer.shareDialog.setListener(new ShareCallback(this));

        outer.shareDialog.applyExclusions(shareApp);
        ShareInfo shareInfo = new ShareInfo();
        try {
            // Any exception while parsing or building is logged, and the dialog is not shown.
            JSONObject jsonObject = new JSONObject(shareContent);
            String text = jsonObject.optString("text");
            byte[] imageData = Base642.decode(jsonObject.optString("imageData"));
            String title = jsonObject.optString("title");
            String description = jsonObject.optString("description");
            byte[] thumbData = Base642.decode(jsonObject.optString("thumbData"));
            // thumbData 不超过32k
            if (thumbData.length > 32768) {
                result.setSuccess(false);
                result.setErrorCode(413);
                result.setError("检查发送时的缩略图大小超过32k");
                outer.respondShareType(shareApp, message, result);
                return;
            }
            String webpageUrl = jsonObject.optString("webpageUrl");

            shareInfo.type = shareType;
            // Other shareType values set only the type, leave the other ShareInfo fields unset and
            // still show the dialog.
            switch (shareType) {
                case 1: // 分享文本
                    shareInfo.description = text;
                    // The hide flag stays on the shared dialog for later shares until shareMessage
                    // changes it.
                    outer.shareDialog.setHideQq(true);
                    break;
                case 2:// 分享图片
                    shareInfo.imageData = imageData;
                    if ("qq".equals(shareApp)) {
                        shareInfo.extra = jsonObject.optString("sharePhotoUrl");
                    }
                    break;
                case 3:// 分享网页
                    shareInfo.title = title;
                    shareInfo.description = description;
                    shareInfo.imageData = thumbData;
                    shareInfo.linkUrl = webpageUrl;
                    if ("qq".equals(shareApp)) {
                        shareInfo.imageUrl = jsonObject.optString("shareIconUrl");
                    }
                    break;
            }
            outer.shareDialog.showFor(shareInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

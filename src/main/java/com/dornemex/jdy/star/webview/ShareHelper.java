/*
 * Sends a ShareInfo to one share channel, chosen by its position field: QQ, WeChat chat or
 * timeline, SMS, or the colleague and light-app paths. Most channels then branch on info.type,
 * with 1 for text, 2 for image and 3 for web page, as the inline notes mark. The WeChat and QQ API
 * objects are created lazily on first use. The WeChat handle is static and so shared by every
 * instance, while the QQ handle belongs to the instance and is read by ShareTask on a background
 * thread. The channels that launch or share use the Activity given to the constructor.
 */
package com.dornemex.jdy.star.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.utils.AppInfo;
import com.dornemex.jdy.star.utils.Base642;
import com.dornemex.jdy.star.utils.BitmapUtils;
import com.dornemex.jdy.star.utils.ImageLoader;
import com.dornemex.jdy.star.utils.ToastUtilsKt;
import com.dornemex.jdy.star.utils.config.MessageType;
import com.dornemex.jdy.star.utils.config.ShareTarget;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShareHelper {
    /**
     * Static, so it is created once with the first caller's context and then reused by every
     * helper instance.
     */
    private static IWXAPI wxApi;

    private Tencent tencentApi;

    // QQ分享
    QQShare qqShareApi;

    /**
     * Package-private so that ShareTask can pass it to the QQ share call. It stays null when the
     * constructor gets a Context that is not an Activity.
     */
    Activity activity;

    public ShareHelper(Context context) {
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    private void buildLightAppBundle(ShareInfo info) {
        if (info == null) {
            return;
        }

        Bundle args = new Bundle();

        String shareType = MessageType.LIGHT_APP.value();
        if (info.type == 2) { // 图片
            shareType = MessageType.IMAGE.value();

            args.putString("shareType", shareType);
            args.putString("imageData", info.imageData != null ? Base642.encode(info.imageData) : "");
            args.putString("imagePath", info.extra);
            args.putString("sharedObject", ShareTarget.ALL.value());
            args.putString("appId", "YOUR_LIGHT_APP_ID");
        } else {
            args.putString("shareType", shareType);
            args.putString("title", info.subtitle);
            args.putString("text", info.subtitle);
            args.putString("theme", info.subtitle);
            args.putString("content", info.description);
            args.putString("cellContent", info.description);
            args.putString("sharedObject", ShareTarget.ALL.value());
            args.putString("thumbData", info.imageData != null ? Base642.encode(info.imageData) : "");
            args.putString("webpageUrl", info.linkUrl);
            args.putString("appName", info.sourceName);
            args.putString("appId", "YOUR_LIGHT_APP_ID");
        }
    }

    /**
     * 使用 QQ 分享
     *
     * @param info
     */
    private void shareToQq(ShareInfo info) {
        // Text shares (type 1) are not sent to QQ. They return silently, as a null info does.
        if (info == null || info != null && info.type == 1) {
            return;
        }

        if (!AppInfo.isPackageInstalled("com.tencent.mobileqq")) {
            ToastUtilsKt.showToast(AppInfo.getContext(), "分享失败，你未安装QQ客户端");
            return;
        }

        // The installed-app check runs before the QQ objects are created, so a missing client
        // costs only a toast.
        initQqApi(activity);

        final Bundle params = new Bundle();
        // Type 2 sends the local image path held in extra, and type 3 sends a link card. Any other
        // type reaches the send with only the cflag value set.
        switch (info.type) {
            case 2: // 图片
                params.putInt("req_type", 5);
                params.putString("imageLocalUrl", info.extra);
                break;
            case 3: // URL
                params.putInt("req_type", 1);
                params.putString("title", info.title);
                // The summary is the first non-empty capture group that a pattern from an app
                // string resource finds in the description, or the whole description when nothing
                // matches.
                params.putString("summary", extractByPattern(info.description, activity.getString(2131624023)));
                if (info.linkUrl != null) {
                    params.putString("targetUrl", info.linkUrl);
                }

                params.putString("imageUrl", info.imageUrl);
                break;
        }
        // 默认自动隐藏qq好友圈按钮
        params.putInt("cflag", 0x02);

        // The QQ call runs on a new thread through ShareTask. kind is passed on as that task's
        // shareType.
        shareToQqAsync(params, info.kind);
    }

    private void shareBySms(ShareInfo info) {
        if (info == null) {
            return;
        }

        String content = info.description;
        // For example, title "A", description "B" and link "u" give "【A】\r\nB\r\nu". Other types
        // send the description alone.
        if (info.type == 3) { // 网页
            content = "【" + info.title + "】\r\n" + info.description + "\r\n" + info.linkUrl;
        }

        // A smsto: URI with no number opens the SMS app with the body prefilled and lets the user
        // choose the recipient.
        Uri uri = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
        sendIntent.putExtra("sms_body", content);
        activity.startActivity(sendIntent);
    }

    /**
     * 使用微信分享
     *
     * @param info
     */
    private void shareToWeChat(ShareInfo info) {
        // Passing a null dataKey means the success-toast key is stored as "".
        sendToWeChat(info, null);
    }

    void logInviteType(Activity activity, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("邀请成功类型", type);
    }

    /**
     * 使用带datakey的
     *
     * @param info
     * @param dataKey
     */
    private void sendToWeChat(ShareInfo info, String dataKey) {
        if (info == null) {
            return;
        }

        if (!AppInfo.isPackageInstalled("com.tencent.mm")) {
            ToastUtilsKt.showToast(AppInfo.getContext(), "分享失败，你未安装微信客户端");
            return;
        }

        initWeChatApi(activity);

        WXMediaMessage msg = new WXMediaMessage();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        switch (info.type) {
            case 1: // 文本
                WXTextObject textObj = new WXTextObject();
                textObj.text = ShareInfo.toDisplayText(info);
                msg.mediaObject = textObj;
                msg.description = ShareInfo.toDisplayText(info);
                // Transactions are a type tag plus the current milliseconds. For example, "text"
                // at 1234 ms gives "text1234".
                req.transaction = appendTimestamp("text");
                break;
            case 2: // 图片
                // A file path in extra takes priority, and a missing file shows a toast and stops
                // the share. Otherwise raw bytes in imageData serve as both the thumbnail and the
                // full image.
                final String imagePath = info.extra;
                if (imagePath != null) {
                    if (!new File(imagePath).exists()) {
                        ToastUtilsKt.showToast(AppInfo.getContext(), "图片不存在");
                        return;
                    }

                    WXImageObject imageObject = new WXImageObject();
                    imageObject.setImagePath(imagePath);
                    msg.mediaObject = imageObject;

                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // createScaledBitmap can return the same object when the size already
                        // matches. The original is recycled only when it is a different bitmap, so
                        // the thumbnail stays usable.
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                        if (scaledBitmap != bitmap) {
                            bitmap.recycle();
                        }
                        msg.thumbData = BitmapUtils.toPngBytes(scaledBitmap, true);
                    }
                } else if (info.imageData != null && info.imageData.length > 0) {
                    // 设置缩略图
                    msg.thumbData = info.imageData;

                    WXImageObject imgObj = new WXImageObject();
                    // 设置原始图片
                    imgObj.imageData = info.imageData;
                    msg.mediaObject = imgObj;
                }
                req.transaction = appendTimestamp("img");
                break;
            case 3: // 网页
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = info.linkUrl;
                msg.mediaObject = webpage;
                msg.title = info.title;
                msg.description = info.description;
                // Thumbnail bytes already in hand are used directly. Otherwise an imageUrl is
                // loaded asynchronously and the message is sent from the callback. With neither,
                // the page is sent without a thumbnail.
                if (info.imageData != null && info.imageData.length > 0) {
                    msg.thumbData = info.imageData;
                } else if (info.imageUrl != null) {
                    ImageLoader.loadBitmap(info.imageUrl, new ImageLoader.BitmapCallback() {
                        Bitmap thumb = null;

                        @Override
                        public void onBitmapLoaded(Bitmap bitmap) {
                            thumb = bitmap;
                            if (thumb == null || thumb.isRecycled()) {
                                // A loader result that is null or recycled falls back to a bitmap
                                // decoded from a bundled app resource.
                                thumb = BitmapFactory.decodeResource(activity.getResources(), 2131492869);
                                if (thumb != null && !thumb.isRecycled()) {
                                    msg.setThumbImage(thumb);
                                }
                            } else {
                                msg.setThumbImage(thumb);
                            }
                            //构造一个Req
                            req.transaction = appendTimestamp("web");
                            req.message = msg;
                            // hasLink selects the timeline scene. Position 7 in shareByType sets
                            // it before delegating here.
                            if (info.hasLink) {
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            } else {
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                            }
                            //调用api接口，发送数据到微信
                            wxApi.sendReq(req);

                            // kind 1 marks a link invite and kind 2 a face-to-face invite in
                            // WeChatSharePrefs, once the request has been sent.
                            if (info.kind == 1) { // 链接邀请
                                WeChatSharePrefs.setLinkInvitesWx(true);
                            } else if (info.kind == 2) { // 面对面邀请
                                WeChatSharePrefs.setFaceInvitesWx(true);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // A failed load takes the same fallback thumbnail and send steps as a
                            // null bitmap.
                            thumb = BitmapFactory.decodeResource(activity.getResources(), 2131492869);
                            if (thumb != null && !thumb.isRecycled()) {
                                msg.setThumbImage(thumb);
                            }

                            //构造一个Req
                            req.transaction = appendTimestamp("web");
                            req.message = msg;
                            if (info.hasLink) {
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            } else {
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                            }
                            //调用api接口，发送数据到微信
                            wxApi.sendReq(req);

                            if (info.kind == 1) { // 链接邀请
                                WeChatSharePrefs.setLinkInvitesWx(true);
                            } else if (info.kind == 2) { // 面对面邀请
                                WeChatSharePrefs.setFaceInvitesWx(true);
                            }
                        }
                    });
                    // Returning here keeps the synchronous send below from also running, so the
                    // message goes out only from the callback.
                    return;
                }
                req.transaction = appendTimestamp("web");
                break;
        }
        req.message = msg;
        if (info.hasLink) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        wxApi.sendReq(req);

        if (info.kind == 1) { // 链接邀请
            WeChatSharePrefs.setLinkInvitesWx(true);
        } else if (info.kind == 2) { // 面对面邀请
            WeChatSharePrefs.setFaceInvitesWx(true);
        }

        // A null or empty dataKey is stored as "", which clears any key left by an earlier share.
        if (TextUtils.isEmpty(dataKey)) {
            WeChatSharePrefs.setWxShareSuccToast("");
        } else {
            WeChatSharePrefs.setWxShareSuccToast(dataKey);
        }

    }

    /**
     * A null value yields only the milliseconds, with no prefix.
     */
    public static String appendTimestamp(String value) {
        if (value == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return value + System.currentTimeMillis();
    }


    /**
     * Starts a new thread for each QQ share, with no pooling.
     */
    private void shareToQqAsync(Bundle params, int kind) {
        new Thread(new ShareTask(this, params, kind)).start();
    }

    /**
     * Position selects the channel: 1 QQ, 2 WeChat with the given dataKey, 4 SMS, 5 colleague, 6
     * light-app bundle, 7 WeChat timeline. Any other value, 3 included, does nothing.
     */
    public void shareByType(ShareInfo info, String dataKey) {
        if (info == null) {
            return;
        }

        switch (info.position) {
            case 1:
                shareToQq(info);
                break;
            case 2:
                sendToWeChat(info, dataKey);
                break;
            case 4:
                shareBySms(info);
                break;
            case 5:
                shareToColleague(info);
                break;
            case 6:
                buildLightAppBundle(info);
                break;
            case 7:
                // This sets hasLink on the caller's own ShareInfo object, which then routes the
                // message to the timeline scene.
                info.hasLink = true;
                shareToWeChat(info);
                break;
        }
    }

    public void share(ShareInfo info) {
        shareByType(info, null);
    }

    /**
     * 从source中根据提取规则pattern提取出字符串, pattern中必须有group(1)
     *
     * @param source
     * @param pattern
     */
    private String extractByPattern(String source, String pattern) {
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(pattern)) {
            return source;
        }
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(source);
        while (m.find()) {
            if (!TextUtils.isEmpty(m.group(1))) {
                return m.group(1);
            }
        }
        return source;

    }

    private void initQqApi(Context context) {
        // The null check on qqShareApi means the Tencent instance and the share object are created
        // once per helper and then reused.
        if (qqShareApi == null) {
            tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", context);
            qqShareApi = new QQShare(context, tencentApi.getQQToken());
        }
    }


    public static void shareColleagueImage(Activity activity, ShareInfo info) {
        Bundle bundle = new Bundle();
        bundle.putString("source", "shareColleague");
        bundle.putString("from", activity.getResources().getString(R.string.app_name));
        bundle.putString("title", info.title);
        bundle.putString("content", "分享图片");
        bundle.putString("type", "image");
        bundle.putString("pictures", info.extra);
    }


    public static void shareColleagueWebpage(Activity activity, ShareInfo info) {
        Bundle bundle = new Bundle();
        bundle.putString("source", "shareColleague");
        bundle.putString("from", activity.getResources().getString(R.string.app_name));
        bundle.putString("type", "webpage");
        bundle.putString("title", info.title);
        bundle.putString("content", info.description);
        bundle.putString("webpageUrl", info.linkUrl);
    }

    /**
     * 分享消息对象
     *
     * @param activity
     * @param msg
     * @param pos
     */
    public static void shareColleagueMessage(Activity activity, ChatMessage2 msg, int pos) {
        Bundle bundle = new Bundle();
        if (msg == null) {
            return;
        }
        String content = msg.content;
        bundle.putString("type", "text");

        if (msg.msgType == 4) {
            return;
        } else if (msg.msgType == 6) {
            bundle.putString("type", "webpage");
            if (msg.param == null || msg.param.isEmpty()) return;
            if (msg.param.size() > pos) {
                bundle.putString("title", msg.param.get(pos).title);
                bundle.putString("content", msg.param.get(pos).name);
                bundle.putString("webpageUrl", msg.param.get(pos).value);
            } else {
                bundle.putString("title", msg.param.get(0).title);
                bundle.putString("content", msg.param.get(0).name);
                bundle.putString("webpageUrl", msg.param.get(0).value);
            }
        } else if (msg.msgType == 7) {
            bundle.putString("type", "webpage");
            if (msg.param == null || msg.param.isEmpty())
                return;
            bundle.putString("title", msg.param.get(pos).title);
            bundle.putString("content", msg.param.get(pos).value);
            bundle.putString("webpageUrl", msg.param.get(pos).webpageUrl);

        } else if (msg.msgType == 2) {
            bundle.putString("type", "text");
        } else if (msg.msgType == 8
                || msg.msgType == 10
                || msg.msgType == 15) {
            if (msg.param != null && !msg.param.isEmpty())
                bundle.putString("attachmentsNames", msg.param.get(0).name);
        }
        bundle.putString("content", content);

        bundle.putString("source", "shareColleague");
        bundle.putString("from", activity.getResources().getString(R.string.app_name));
    }

    /**
     * 分享到同事
     *
     * @param info
     */
    private void shareToColleague(ShareInfo info) {
        // A ShareInfo that carries a chat message is shared through the message path at index 0.
        // Otherwise a non-empty extra selects the image path, and anything else the web page path.
        if (info == null) {
            return;
        }

        if (info.message == null) {
            if (info.extra != null && info.extra.length() > 0) {
                shareColleagueImage(activity, info);
            } else {
                shareColleagueWebpage(activity, info);
            }
        } else {
            shareColleagueMessage(activity, info.message, 0);
        }
    }

    private void initWeChatApi(Context context) {
        // Created and registered only once per process, because the handle is static. Later calls
        // with other contexts reuse the first one.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
    }
}

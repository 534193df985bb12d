/*
 * Builds share payloads either from a link or from a chat message, and renders them as text.
 * fromLink fills defaults for a blank title, description, source name or image and marks the
 * result type 3. fromMessage marks news (msgType 6) and share (msgType 7) messages type 3 and
 * reads one ChatMessage entry from msg.param, using the field mapping set by ChatMessage.parseNews
 * and parseShare. Every other message becomes type 1 with its content as the description.
 */
package com.dornemex.jdy.star.webview;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dornemex.jdy.star.AppApplication;
import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.model.Group;
import com.dornemex.jdy.star.utils.AppInfo;
import com.dornemex.jdy.star.utils.Base642;
import com.dornemex.jdy.star.utils.BitmapUtils;
import com.dornemex.jdy.star.utils.StringUtils;

import java.util.List;

import org.json.JSONObject;

public class ShareInfo {
    public String title;
    public String description;
    public String imageUrl;
    public String linkUrl;
    public String iconUrl;
    public String sourceName;
    /**
     * -1 means not set for kind, type and position.
     */
    public int kind = -1 ;
    public int type = -1 ;
    public int position = -1 ;
    public byte []  imageData;
    public boolean hasLink;
    public ChatMessage2 message;

    public String subtitle;
    public String extra;

    public ShareInfo() {}

    /**
     * 构造分享链接数据
     *
     * @param url         分享链接的地址
     * @param title       分享链接的标题
     * @param description 分享链接的描述
     * @param imageData   分享链接的缩略图(base64编码字符串)
     * @param sourceName  分享链接的来源名称
     * @return 分享数据，url为空时返回null
     */

    public static ShareInfo fromLink( String url, String title, String description,String imageData,String sourceName) {
        // Only null is rejected; an empty url still produces a ShareInfo.
        if (url == null)
            return null;
        // A blank description, or one holding the literal "null", becomes a label followed by the
        // url.
        if(StringUtils.isBlankOrNullLiteral(description))
            description = "链接地址：\n" + url ;
        if(StringUtils.isBlankOrNullLiteral(sourceName))
            sourceName = AppApplication.Companion.getAppContext().getResources().getString(R.string.app_name);


        ShareInfo info = new ShareInfo();
        info.type = 3;
        info.linkUrl = url;
        info.title = title;
        if(StringUtils.isBlankOrNullLiteral(title))
            info.title = "来自示例应用";
        info.description = description;
        // Without image data, a fixed imageUrl and PNG bytes from a bundled drawable are used.
        // Otherwise the base64 string is decoded and imageUrl stays null.
        if(StringUtils.isBlankOrNullLiteral(imageData)){
            info.imageUrl = "http://www.shop-cloud.example/resource/images/appimage/appv5/app_icon.png";
            info.imageData = BitmapUtils.toPngBytes(BitmapFactory.decodeResource(AppInfo.getContext().getResources(),2131492869), false);
        }else {

            info.imageData = Base642.decode(imageData);
        }

        info.sourceName = sourceName;
        return info;
    }

    public ShareInfo(JSONObject object) {}



    /**
     * Returns null for a null info or a null description. It returns the description alone when it
     * already contains linkUrl, and otherwise appends a space and linkUrl when that is non-empty.
     * Example: description "Look" and link "L" give "Look L".
     */
    public static String toDisplayText(ShareInfo info) {
        if(info == null)
            return null;

        if(info.description != null){
            if(info.linkUrl != null && info.description.contains(info.linkUrl))
                return info.description;
        }else
            return null;
        return info.description + (TextUtils.isEmpty(info.linkUrl)?"":" " + info.linkUrl);
    }


    public static ShareInfo fromMessage(ChatMessage2 msg, int pos, Group group) {
        ShareInfo result = null;

        if(msg.msgType == 6||msg.msgType == 7){
            result = new ShareInfo();

            result.type = 3;

            // msg is replaced before param is read, and the replaced message is what
            // result.message stores.
            msg = ChatMessage2.resetNewsImage(msg,pos,group);

            String title,desc,urlLink,imagePath;
            title = desc = urlLink = imagePath = null;
            List<ChatMessage> args = msg.param;
            if(args != null && !args.isEmpty()) {
                int pos1 = 0 ;
                // A pos at or beyond the list size falls back to the first entry.
                if(msg.param.size()<=pos){
                    pos = 0;
                }
                pos1 = pos;
                ChatMessage cmsg = msg.param.get(pos1);
                if(cmsg != null){
                    title = cmsg.title;
                    // For shares, parseShare left appName in name, content in value and the link
                    // in webpageUrl; for news, parseNews left text in name and url in value.
                    if(msg.msgType == 7) {
                        result.sourceName = cmsg.name;
                        desc = cmsg.value;
                        urlLink = cmsg.webpageUrl;

                    }else {
                        desc = cmsg.name;
                        urlLink = cmsg.value;
                    }
                    // imageUrl is preferred over picUrl; makeAsynImageSupport gives them the same
                    // value whenever picUrl is non-blank.
                    if(!StringUtils.isBlankOrNullLiteral(cmsg.imageUrl)) {
                        imagePath = cmsg.imageUrl;
                    }else if(!StringUtils.isBlankOrNullLiteral(cmsg.picUrl)) {
                        imagePath = cmsg.picUrl;
                    }
                }
            }
            result.imageUrl = imagePath;
            result.title =title;
            result.description = desc;
            result.linkUrl = urlLink;

        }else {
            // Any other message type is shared as type 1, with the message content as description
            // and no link.
            result = new ShareInfo();
            result.type = 1;
            result.imageUrl = "http://www.shop-cloud.example/resource/images/appimage/appv5/app_icon.png";
            result.title = "来自示例应用";
            result.description = msg.content;
            result.linkUrl = null;
        }
        result.message = msg;
        return result;
    }

}

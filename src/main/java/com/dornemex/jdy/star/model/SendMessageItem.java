/*
 * Models an outgoing message and converts it to and from the received-message model ChatMessage2.
 * Factory methods build items from a received message (for resending or forwarding), from a web
 * page, or from one entry of a news message; the payload details travel as JSON text in param.
 * changeToRec turns an item back into a ChatMessage2 for display, in two modes: without a send
 * response it yields a pending local copy; with one it takes the response's ids and time and moves
 * local voice or image files to names derived from the new message id. The bundle carries file
 * paths between these steps, and traceless handling reads param to find the real type underneath.
 */
package com.dornemex.jdy.star.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.dornemex.jdy.star.utils.StringUtils;
import com.dornemex.jdy.star.utils.TextStubs;
import com.dornemex.jdy.star.webview.ChatMessage;
import com.dornemex.jdy.star.webview.ChatMessage2;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendMessageItem implements Serializable, Comparable<SendMessageItem>, Cloneable {

    private static final long serialVersionUID = 2843821277598571968L;

    public static final int TYPE_SYSTEM = 0; //系统字段
    public static final int TYPE_CALL = 1;  //电话
    public static final int TYPE_TEXT = 2;//文字
    public static final int TYPE_VOICE = 3;  //语音
    public static final int TYPE_IMAGE = 4;  //图片
    public static final int TYPE_TEXT_LINK = 5;//文字
    public static final int TYPE_NEWS = 6;  //新闻
    public static final int TYPE_SHARE = 7; //分享
    public static final int TYPE_SHARE_FILE = 8; //分享文件
    public static final int TYPE_SHARE_FILE_SEC = 15; // 分享机密文件
    public static final int TYPE_EVENT = 9; //日程
    /**
     * Both conversions from a received message rewrite type 10 to TYPE_SHARE_FILE (8), so this
     * value does not survive them.
     */
    public static final int TYPE_SHARE_IMAGE = 10; //分享图片
    public static final int TYPE_REDPACKET = 13;// 红包
    public static final int TYPE_TRACELESS = 14;// 无痕消息
    public static final int TYPE_MERGE_MSG = 16; // 合并消息

    public static final String IMAGE_NORMAL_CONTENT = "[图片]";
    public static final String VOICE_NORMAL_CONTENT = "[语音]";
    public static final String FILE_NORMAL_CONTENT = "[分享文件]";
    public static final String FILE_SEC_NORMAL_CONTENT = "[机密文件]";
    public static final String TRACELESS_NORMAL_CONTENT = "[无痕消息]";
    public static final int TRACELESS_MAX_INPUT = 140; //无痕消息的输入限制
    public static final String RESET_IMG_PATH ="reset_img_path";

    /**
     * changeToRec writes 3 (STATUS_SENDING) when it has no send response and 1 when it has one.
     */
    public static final int STATUS_UNREAD = 0;
    public static final int STATUS_READ = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_SENDING = 3;
    public static final int STATUS_PLAYING = 4;
    public static final int STATUS_FAIL = 5;

    public String groupId;
    public String content;
    public int msgLen;
    public int msgType;
    /**
     * Filled from the "filePath" array in param for file and image messages; left null when that
     * array is absent.
     */
    public List<String> filePath;
    public String toUserId;
    public String msgId;
    public int groupType;
    public String publicId;
    /**
     * JSON text whose keys depend on msgType; changeToRec, isTracelessImage and isTracelessText
     * all parse it.
     */
    public String param;
    public int isGif;
    public String name;
    public String size;
    public int notifyType;
    public List<String> notifyTo;
    public String ext;
    /**
     * Created lazily through getBundle; changeToRec reads the keys "Voice", "SmallImg", "BigImg"
     * and "isOriginImage" from it.
     */
    public Bundle bundle;
    public String oriPath = "";
    public boolean isVideo;
    public boolean important = false;
    /**
     * Can be switched on as a side effect of isTracelessImage reading param.
     */
    public boolean traceless = false;
    public String replyMsgId;
    public String replyPersonName;
    public String replySummary;
    public String sendTime;//创建时间yyyy-MM-dd HH:mm:ss



    /**
     * Each new item gets a random UUID; changeFromRecMessageItem overwrites it with the received
     * id, while fromRecMsgForShare keeps the fresh one.
     */
    public SendMessageItem() {
        msgId = UUID.randomUUID().toString();
    }

    /**
     * Copies a received message for sending again: same id, type 10 folded into 8, and either the
     * existing JSON param or one built from the first entry of the parsed param list. Returns null
     * for a null message.
     */
    public static SendMessageItem changeFromRecMessageItem(ChatMessage2 msg) {
        if (msg == null)
            return null;


        SendMessageItem msgItem = new SendMessageItem();
        msgItem.msgId = msg.msgId;
        msgItem.msgType = msg.msgType;
        // Done before every later type check, so the TYPE_SHARE_FILE branch below also covers
        // former share-image messages.
        if (msgItem.msgType == 10) {
            msgItem.msgType = 8;
        }
        msgItem.content = msg.content;
        msgItem.msgLen = msg.msgLen;
        msgItem.isGif = msg.isGif;
        msgItem.oriPath = msg.oriPath;
        msgItem.important = msg.important;
        // Stores the voice file path under "Voice", the key changeToRec reads when it moves the
        // file after sending.
        if(msgItem.msgType == TYPE_VOICE){
            File temp = new File(TextStubs.getText(msg.msgId));
            msgItem.getBundle().putString("Voice", temp.getAbsolutePath());
        }
        if (msg.paramJson != null) {
            msgItem.param = msg.paramJson;
            if (msgItem.msgType == TYPE_SHARE_FILE
                    || msgItem.msgType == TYPE_IMAGE) {
                try {
                    JSONObject paramsJson = new JSONObject(msg.paramJson);
                    msgItem.isVideo = paramsJson.optBoolean("isVideo");
                    // The length from the JSON is used only when the received length is 0.
                    if (msgItem.msgLen == 0) {
                        msgItem.msgLen = paramsJson.optInt("msgLen");
                    }
                    msgItem.size = paramsJson.optString("size");
                    JSONArray filePath = paramsJson.optJSONArray("filePath");
                    List<String> list = new ArrayList<>();
                    if (filePath != null) {
                        for (int i = 0; i < filePath.length(); i++) {
                            list.add((String) filePath.get(i));
                        }
                        msgItem.filePath = list;
                    }
                } catch (JSONException e1) {
                }
            }
        } else {
            // With no JSON text, a new JSON object is built from the first param entry only; any
            // further entries are ignored.
            JSONObject json = new JSONObject();
            if (msg.param != null && !msg.param.isEmpty()) {
                try {
                    String fileName = msg.param.get(0).name;
                    json.put("name", fileName);
                    json.put("ext", msg.param.get(0).type); //返回的是格式
                    json.put("size", msg.param.get(0).value);
                    json.put("file_id", msg.param.get(0).picUrl);
                    json.put("mtime", msg.param.get(0).dateTime);
                    json.put("emojiType", msg.param.get(0).emojiType);
                    if (fileName != null) {
                        // The length becomes the file name's character count, e.g. "a.pdf" gives
                        // 5.
                        msgItem.msgLen = Integer.parseInt(fileName.length() + "");
                    }
                    // Overwrites the copied content with the file placeholder plus the name, e.g.
                    // "[分享文件]:a.pdf".
                    msgItem.content = FILE_NORMAL_CONTENT + ":" + fileName;
                    msgItem.param = json.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return msgItem;
    }

    /**
     * Like changeFromRecMessageItem but for sharing: the msgId is not copied, so the item keeps
     * its fresh UUID, and the chosen param entry is given by index.
     */
    public static SendMessageItem fromRecMsgForShare(ChatMessage2 msg, int index) {
        if (msg == null)
            return null;

        SendMessageItem msgItem = new SendMessageItem();
        msgItem.msgType = msg.msgType;
        if (msgItem.msgType == 10) {
            msgItem.msgType = 8;
        }
        msgItem.content = msg.content;
        msgItem.isGif = msg.isGif;
        msgItem.isVideo = msg.isVideo;
        msgItem.msgLen = msg.msgLen;
        msgItem.oriPath = msg.oriPath;
        if (msg.paramJson != null) {
            // Reply messages drop their param and send their display text as the content instead.
            if (!msg.isReplyMsg()) {
                msgItem.param = msg.paramJson;
            } else {
                msgItem.content = msg.getMsgContentForShowing();
            }
        } else {
            JSONObject json = new JSONObject();
            if (msg.param != null && !msg.param.isEmpty()) {
                // An index past the end falls back to the first entry, e.g. 2 entries with index 5
                // uses entry 0.
                if (msg.param.size() <= index) {
                    index = 0;//传入下标超出了实际数组，直接取第一项
                }
                try {
                    String fileName = msg.param.get(index).name;
                    json.put("name", fileName);
                    json.put("ext", msg.param.get(index).type); //返回的是格式
                    json.put("size", msg.param.get(index).value);
                    json.put("file_id", msg.param.get(index).picUrl);
                    json.put("mtime", msg.param.get(index).dateTime);
                    json.put("emojiType", msg.param.get(index).emojiType);
                    // Clears the group id only in this file branch; the JSON branch leaves it
                    // null.
                    msgItem.groupId = "";
                    if (fileName != null) {
                        msgItem.msgLen = Integer.parseInt(fileName.length() + "");
                    }
                    msgItem.content = "[文件]" + ":" + fileName;
                    msgItem.param = json.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return msgItem;
    }

    /**
     * Creates the bundle on first use, so callers can put values without a null check.
     */
    public Bundle getBundle() {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * A null res builds a pending copy with the local msgId, empty sendTime and status 3; a
     * non-null res takes msgId, sendTime and group id from the response, sets status 1 and enables
     * the file moves further down.
     */
    public ChatMessage2 changeToRec(SendResponse res) {
        ChatMessage2 msg = new ChatMessage2();
        // Traceless items show only the placeholder and take type 14, while the real content and
        // type are kept in paramJson or the step below.
        msg.content = traceless ? "[无痕消息]" : this.content;
        if (res != null && msg.groupId == null) {
            msg.groupId = res.getGroupId();
        }
        msg.msgId = res == null ? this.msgId : res.getMsgId();
        msg.msgType = traceless ? TYPE_TRACELESS : this.msgType;
        msg.msgLen = this.msgLen;
        msg.sendTime = res == null ? "" : res.getSendTime();
        msg.status = res == null ? 3 : 1;
        msg.direction = 1;
        msg.isGif = this.isGif;
        msg.isVideo = this.isVideo;
        msg.paramJson = this.param;
        msg.oriPath = this.oriPath;
        msg.important = this.important;
        msg.replyMsgId = this.replyMsgId;
        msg.replyPersonName = this.replyPersonName;
        msg.replySummary = this.replySummary;
        // These checks use this.msgType, not msg.msgType, so a traceless share is still parsed by
        // its original type; any parse failure is only printed.
        if (this.msgType == SendMessageItem.TYPE_SHARE_FILE || this.msgType == SendMessageItem.TYPE_SHARE_IMAGE
                || this.msgType == SendMessageItem.TYPE_SHARE_FILE_SEC) {
            try {
                JSONObject paramjsonObject = new JSONObject(this.param);
                msg.param = ChatMessage.parseShareFile(paramjsonObject,msg);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.msgType == SendMessageItem.TYPE_SHARE) {
            try {
                JSONObject paramsJson = new JSONObject(msg.paramJson);
                msg.param = ChatMessage.parseShare(paramsJson);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (this.msgType == TYPE_EVENT) {
            try {
                JSONObject paramsJson = new JSONObject(msg.paramJson);
                msg.param = ChatMessage.parse(paramsJson);
            } catch (Exception e) {

            }
        }

        // For a pending traceless item with no param, builds paramJson from the original type and
        // content so the hidden message can still be read later.
        if (res == null && msg.msgType == TYPE_TRACELESS && this.param == null) {
            try {
                JSONObject object = new JSONObject();
                object.put("msgType", this.msgType);
                object.put("content", this.content);
                msg.paramJson = object.toString();
            } catch (Exception e) {

            }
        }

        // Files are moved only once a response gives the final message id, because the target path
        // is derived from msg.msgId.
        if (res != null && this.bundle != null) {
            if (this.msgType == SendMessageItem.TYPE_VOICE) {
                String oldPath = this.bundle.getString("Voice");
                if (!StringUtils.isBlank(oldPath)) {
                    File temp = new File(oldPath);
                    if (temp.exists()) {
                        File newPath = new File(TextStubs.getText(msg.msgId));
                        temp.renameTo(newPath);
                    }
                }
            } else if (this.msgType == SendMessageItem.TYPE_IMAGE) {
                msg.setIsImg(true);
                String oldSmallImgPath = this.bundle.getString("SmallImg");
                if (!StringUtils.isBlank(oldSmallImgPath)) {
                    new File(oldSmallImgPath).exists();
                }
                String oldImgPath = this.bundle.getString("BigImg");
                if (!StringUtils.isBlank(oldImgPath)) {
                    File temp = new File(oldImgPath);
                    if (temp.exists()) {
                        String originImgPath = null;
                        // The big image is moved only when "isOriginImage" is true; otherwise
                        // msg.oriPath is set to null even though a file exists.
                        if (this.bundle.getBoolean("isOriginImage", false)) {
                            originImgPath = TextStubs.getTextRange(msg.msgId, 0, 0);
                        }
                        msg.oriPath = originImgPath;
                        // 仅原图有目标路径
                        if (originImgPath != null) {
                            File newPath = new File(msg.oriPath);
                            temp.renameTo(newPath);
                        }
                    }
                }
                try {
                    JSONObject json = null;
                    if (msg.paramJson != null) {
                        json = new JSONObject(msg.paramJson);
                    } else {
                        json = new JSONObject();
                    }
                    json.put("oriPath", oriPath);
                } catch (JSONException e) {

                }
            }
        }

        // Runs after the file moves, so parseImageView receives msg with its updated oriPath.
        if (this.msgType == SendMessageItem.TYPE_IMAGE && this.param != null) {
            try {
                JSONObject paramsJson = new JSONObject(this.param);
                msg.param = ChatMessage.parseImageView(paramsJson, msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ChatMessage2.parseBg(msg);
        return msg;
    }

    @Override
    public int compareTo(SendMessageItem item) {
        return 0;
    }

    /**
     * Builds a TYPE_SHARE item for a web page, with the title as content and the link,
     * description, thumbnail and app name packed into param.
     */
    public static SendMessageItem fromWebForShare(String url, String title, String desc, String imagePath, String appName) {
        SendMessageItem strItem = new SendMessageItem();
        JSONObject json = new JSONObject();
        strItem.content = title;

        // A blank description is replaced by a fixed label followed by the URL.
        if (StringUtils.isBlankOrNullLiteral(desc) ) {
            desc = "链接地址：\n" + url;
        }

        try {
            json.put("title", title);
            json.put("thumbData", imagePath);
            // Without an image path, a fixed default icon URL fills both thumbUrl and thumbData.
            if (StringUtils.isBlankOrNullLiteral(imagePath)) {
                json.put("thumbUrl", "http://www.app.example/resource/images/appimage/appv5/app_icon.png");
                json.put("thumbData", "http://www.app.example/resource/images/appimage/appv5/app_icon.png");
            }
            json.put("appName", appName);
            json.put("webpageUrl", url);
            json.put("content", desc);
            // Type and param are set inside the try, so a JSON failure leaves msgType 0 and param
            // null.
            strItem.msgType = TYPE_SHARE;
            strItem.param = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return strItem;
    }


    /**
     * Builds a TYPE_SHARE item from one entry of a news message; the message is first passed
     * through ChatMessage2.resetNewsImage and only the returned message is read.
     */
    public static SendMessageItem fromNewsForShare(String appName, ChatMessage2 msg, int index, Group group) {
        SendMessageItem strItem = new SendMessageItem();
        JSONObject json = new JSONObject();
        ChatMessage2 dataMessage = ChatMessage2.resetNewsImage(msg, index, group);
        strItem.content = dataMessage.content;
        if (dataMessage.param != null && !dataMessage.param.isEmpty()) {
            // An index past the end falls back to entry 0, which also keeps the message content as
            // the item content below.
            if (dataMessage.param.size() <= index) {
                index = 0;
            }
            try {
                json.put("title", dataMessage.param.get(index).title);
                // A public-account group with a header URL supplies the thumbnail; otherwise the
                // entry's image URL is used.
                if (group != null && group.isPublicAccount() && !TextUtils.isEmpty(group.headerUrl)) {
                    json.put("thumbUrl", group.headerUrl);
                } else {
                    json.put("thumbUrl", dataMessage.param.get(index).imageUrl);
                }
                json.put("thumbData", dataMessage.param.get(index).imageUrl);
                json.put("appName", appName);
                json.put("webpageUrl", dataMessage.param.get(index).value);
                json.put("content", dataMessage.param.get(index).name);
                json.put("lightAppId", dataMessage.param.get(index).appid);
                strItem.msgType = TYPE_SHARE;
                strItem.param = json.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Entries after the first use their own title as content; entry 0 keeps the whole
            // message's content.
            if (index > 0) {
                strItem.content = dataMessage.param.get(index).title;
            }
        }
        return strItem;
    }

    @Override
    public Object clone() {
        SendMessageItem o = null;
        try {
            o = (SendMessageItem) super.clone();
        } catch (CloneNotSupportedException e) {
            System.out.println(e.toString());
        }
        return o;
    }


    /**
     * Clears only the target, content, length and type; msgId, param, filePath, bundle and the
     * flags keep their values.
     */
    public void reset() {
        this.groupId = null;
        this.toUserId = null;
        this.content = null;
        this.msgLen = 0;
        this.msgType = 0;
    }

    public void resetMsgId() {
        msgId = UUID.randomUUID().toString();
    }

    //该类型的消息是否可以转发到外部群
    public static boolean isCanRelayToExt(int type) {
        return type != TYPE_TEXT_LINK && type != TYPE_NEWS
                && type != TYPE_SHARE && type != TYPE_EVENT;
    }

    /**
     * Parses param; when the traceless flag is still false it reads the required "traceless" key,
     * so a missing key, a null or invalid param all end in false. E.g.
     * {"traceless":true,"msgType":4} gives true and also sets the flag.
     */
    public boolean isTracelessImage() {
        try {
            JSONObject json = new JSONObject(param);
            if (!traceless) {
                traceless = json.getBoolean("traceless");
            }
            if (traceless && json.optInt("msgType") == SendMessageItem.TYPE_IMAGE) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Needs the traceless flag or type 14 before it parses param; then only a JSON msgType of 2
     * gives true, e.g. msgType 14 with param {"msgType":2}.
     */
    public boolean isTracelessText() {
        if (traceless
                || msgType == TYPE_TRACELESS) {
            try {
                JSONObject json = new JSONObject(param);
                if (json.optInt("msgType") == SendMessageItem.TYPE_TEXT) {
                    return true;
                }
            } catch (Exception e) {

            }
        }
        return false;
    }

}

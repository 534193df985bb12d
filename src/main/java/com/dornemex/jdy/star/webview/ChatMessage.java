/*
 * Turns the JSON attachment of a chat message into a list of ChatMessage items, using one flat set
 * of public fields whose meaning shifts with the parser that fills them. parseMessageAttach is the
 * entry point: it parses the attach string, picks a parser from the owning ChatMessage2's msgType,
 * and returns that parser's list. Some parsers also write back into that ChatMessage2, setting
 * isGif or rewriting msgType. Parsers that carry a picture call makeAsynImageSupport, which
 * derives imageID and imageUrl from picUrl. ShareInfo.fromMessage later reads these items back,
 * relying on the same field mapping.
 */
package com.dornemex.jdy.star.webview;

import android.text.TextUtils;

import com.dornemex.jdy.star.utils.Md5Hasher;
import com.dornemex.jdy.star.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息内部的单个划块
 */
public class ChatMessage implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final String MSGMODEL_ONLY_TEXT="1";              // 纯文本
    public static final String MSGMODELE_MULTI_TEXT_IMG="3";        // 多图文
    public static final String MSGMODEL_SINGLE_TEXT_IMG="2";        // 单图文
    /**
     * parseNews compares the model string with the literal "4", the same value as this constant,
     * to decide whether per-entry buttons are parsed.
     */
    public static final String MSGMODEL_FOR_APP="4";                  //应用消息
    public static final String TYPE_WITHDRAW = "withdrawMsg";
    public static final String WITHDRAW_MSGTYPE_DELETE = "delete";
    public static final String WITHDRAW_MSGTYPE_REPLACE = "replace";
    /**
     * JSON key that parseShare reads into localDrawableUri.
     */
    public static final String LocalDrawableKey="LocalDrawableKey";
    public boolean todoNotify = false;
    /**
     * type, name and value are reused per parser: parse puts "billId" or "attach" entries here,
     * the file parsers put ext in type and size in value, and parseShare puts appId in type,
     * appName in name and content in value.
     */
    public String type;// XX的分享类型
    public String name;// XX的分享appName
    public String value;// XX的分享内容
    public String logo;//分享内容的logo
    public String imageUrl;//分享内容的图片
    public String title;//分享标题
    public String content;//分享内容
    public String imageID;//图片id
    public String dateTime;// 时间戳
    /**
     * Holds file_id in the file parsers, thumbUrl in parseShare and the entry's "name" key in
     * parseNews; makeAsynImageSupport copies it into imageUrl.
     */
    public String picUrl;// 图片的ftoken
    public String webpageUrl;//跳转的网页
    public String appId;
    public String appName;
    public String color;//文件的背景色
    public int ftype;//图片类型
    public String previewId;
    public String withdrawMsgId;//撤回消息的id
    /**
     * Filled as an int only by parse; parseText stores the same key as a string in value instead.
     */
    public int effectiveDuration;
    public String withdrawMsgType;//撤回消息的类型, delete删除对消息,replace:替换之前的消息内容为withdrawMsg
    public List<JsShareInfo> buttons;
    public String appid;
    public String uri;
    public String localDrawableUri;
    public String size;//文件大小
    public String uploadDate;//文件上传时间
    public String ext;//文件类型
    public String emojiType;
    public String file_id;
    public String keyword;
    public boolean isEncrypted = false; //不解析isEncrypted消息本体
    /**
     * Set from the attachment JSON only by parse; the dispatch in parseMessageAttach uses
     * ChatMessage2.msgType, not this field.
     */
    public int msgType;//消息类型，方便确定是merge还是share
    //消息所指merge消息id
    public String mergeId;
    public String folderId;
    public String folderName;

    // 消息是否回复的消息
    public String replySummary;
    public String replyPersonName;
    public String replyMsgId;
    /**
     * equalsIgnoreCase returns false for a null argument, so a missing emojiType counts as not
     * original; "ORIGINAL" still matches.
     */
    public boolean isOriginalEmoji() {
        //表示原创表情
        return "original".equalsIgnoreCase(emojiType);
    }

    /**
     * Mutates the item in place and only when picUrl is non-blank: imageID becomes the MD5 of
     * picUrl and imageUrl a copy of it. With a blank picUrl both fields keep whatever they held.
     */
    private static void makeAsynImageSupport(final ChatMessage image){

        if(!StringUtils.isBlank(image.picUrl)){

            image.imageID = Md5Hasher.md5(image.picUrl);
            image.imageUrl = image.picUrl ;
        }
    }

    /**
     * Fallback parser. Its list is an optional billId item, then one item per usable attach entry,
     * then one summary item of top-level fields. The summary item is always added, so the list is
     * never empty. Example: billId "B1" with attach [{name:"a",value:"1"},{name:"",value:""}]
     * yields three items, because the blank entry is skipped.
     */
    public static List<ChatMessage> parse(JSONObject data)throws Exception{
        List<ChatMessage> items = new ArrayList<ChatMessage>();
        //billid
        String billId = ApiResponse.getString(data, "billId");
        if(billId != null){
            ChatMessage item = new ChatMessage();
            item.type = "billId";
            item.name = "billId";
            item.value = billId;
            items.add(item);
        }
        //附件
        if(data.has("attach") && !data.isNull("attach")){

            JSONArray list = data.getJSONArray("attach");

            for(int i=0,count=list.length();i<count;i++){

                JSONObject object = list.getJSONObject(i);

                String name = ApiResponse.getString(object, "name");
                String value = ApiResponse.getString(object, "value");
                String appid = ApiResponse.getString(object, "appid");
                // An entry is dropped only when name and value are both blank; an entry that has
                // just an appid is dropped as well.
                if(StringUtils.isBlank(name) && StringUtils.isBlank(value))
                    continue;
                ChatMessage item = new ChatMessage();
                item.type = "attach";
                item.name = name;
                item.value = value;
                item.appid = appid;
                items.add(item);
            }
        }

        // optString and optInt fall back to "" and 0 for missing keys, so absent fields here do
        // not become null.
        ChatMessage item =new ChatMessage();
        item.logo = data.optString("logo");
        item.keyword = data.optString("keyword");
        item.webpageUrl = data.optString("webpageUrl");
        item.title = data.optString("title");
        item.content = data.optString("content");
        item.appId = data.optString("appId");
        item.appName = data.optString("appName");
        item.type = data.optString("type");
        item.withdrawMsgId = data.optString("withdrawMsgId");
        item.withdrawMsgType = data.optString("withdrawMsgType");
        item.name = data.optString("name");
        item.file_id = data.optString("file_id");
        item.effectiveDuration = data.optInt("effectiveDuration");
        item.msgType = data.optInt("msgType");
        item.uploadDate = data.optString("uploadDate");
        item.ext = data.optString("ext");
        item.size = data.optString("size");
        item.color = data.optString("color");
        item.ftype = data.optInt("ftype");
        item.previewId = data.optString("previewId");

        items.add(item);
        return items;
    }

    /**
     * Returns null for null input. For text that is not valid JSON it prints the stack trace and
     * returns "", and it also returns "" when the key is absent.
     */
    public static String parseEmojiType(String text){
        if (text == null) return null;
        try {
            JSONObject jsonObject = new JSONObject(text);
            String emojiType = jsonObject.optString("emojiType", "");
            return emojiType;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same field mapping as parseShareFile but without the folder fields or the msgType rewrite.
     * file_id is read twice: through ApiResponse.getString into picUrl and through optString into
     * file_id. makeAsynImageSupport is not called, so imageID and imageUrl stay unset.
     */
    public static List<ChatMessage> parseImageView(JSONObject data, ChatMessage2 chatMessage) throws Exception {

        List<ChatMessage> items = new ArrayList<>();

        ChatMessage item = new ChatMessage();

        String name = ApiResponse.getString(data, "name");//文件名
        String ext = ApiResponse.getString(data, "ext");//文件后缀
        String size = ApiResponse.getString(data, "size");//文件大小
        String skey = ApiResponse.getString(data, "skey");
        String file_id = ApiResponse.getString(data, "file_id");
        String mtime = ApiResponse.getString(data, "mtime");
        String emojiType = ApiResponse.getString(data, "emojiType");
        boolean isEncrypted = ApiResponse.getBoolean(data, "isEncrypted");
        int ftype = data.optInt("ftype");
        String previewId = data.optString("previewId");
        String fileId = data.optString("file_id");

        item.name = name;
        item.type = ext;
        item.value = size;
        item.size = size;
        item.title = skey;
        item.picUrl = file_id;
        item.dateTime = mtime;
        item.emojiType = emojiType;
        item.isEncrypted = isEncrypted;
        item.ftype = ftype;
        item.previewId = previewId;
        item.file_id = fileId;

        // Exact, case-sensitive match on the extension, so "GIF" does not set the flag. The flag
        // is only ever raised here, never cleared, and chatMessage must be non-null.
        if ("gif".equals(item.type)){
            chatMessage.isGif = 1;
        }
        items.add(item);
        return items;
    }

    /**
     *
     * 合并类型
     "mergeId": "1297080810698600448",
     "title": "接受通知的人提示todo1",
     "content": "过来吧"
     */
    public static List<ChatMessage> parseMergeMsg(JSONObject data) throws Exception{
        // Always returns a single item; every field other than mergeId, title and content keeps
        // its default.
        List<ChatMessage> items = new ArrayList<ChatMessage>();
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.mergeId =ApiResponse.getString(data, "mergeId");
        chatMessage.title = ApiResponse.getString(data, "title");
        chatMessage.content =ApiResponse.getString(data, "content");
        items.add(chatMessage);
        return items;
    }

    /**
     * Dispatch on chatMessage.msgType: 6 goes to parseNews, 7 to parseShare, 2 and 4 to parseText,
     * 8, 10 and 15 to parseShareFile, 16 to parseMergeMsg, and anything else to parse. An empty or
     * null attach returns an empty list without touching chatMessage.
     */
    public static List<ChatMessage> parseMessageAttach(String attach, ChatMessage2 chatMessage) {

        List<ChatMessage> attaches = new ArrayList<ChatMessage>();

        if(TextUtils.isEmpty(attach))
            return attaches;
        try {
            JSONObject jsAttach = new JSONObject(attach);
            // 如果是图文消息 , 多图文消息 ,文本消息
            if(chatMessage.msgType == 6){
                attaches = ChatMessage.parseNews(jsAttach);
            }else if(chatMessage.msgType == 7){
                attaches = ChatMessage.parseShare(jsAttach);
            }else if(chatMessage.msgType == 2){
                attaches = ChatMessage.parseText(jsAttach);
            }else if(chatMessage.msgType == 4){
                attaches = ChatMessage.parseText(jsAttach);
            } else if (chatMessage.msgType == 8 || chatMessage.msgType == 15
                    || chatMessage.msgType == 10) {
                attaches = ChatMessage.parseShareFile(jsAttach, chatMessage);
            }else if (chatMessage.msgType == 16) {
                attaches = ChatMessage.parseMergeMsg(jsAttach);
            }else {
                attaches = ChatMessage.parse(jsAttach);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return attaches;
    }


    public static List<ChatMessage> parseNews(JSONObject data)throws Exception{
        List<ChatMessage> items = new ArrayList<ChatMessage>();

        if(!data.has("list") || data.isNull("list"))
            return items;
        String model = ApiResponse.getString(data, "model");
        JSONArray list = data.getJSONArray("list");
        for(int i=0,count=list.length();i<count;i++){

            JSONObject object = list.getJSONObject(i);
            String title= ApiResponse.getString(object, "title");
            String time = ApiResponse.getString(object, "date");
            String text = ApiResponse.getString(object, "text");
            String url = ApiResponse.getString(object, "url");
            String picUrl = ApiResponse.getString(object,"name");
            String appid = ApiResponse.getString(object,"appid");
            // The title alone does not keep an entry; it needs a non-blank text or url.
            if(StringUtils.isBlank(text) && StringUtils.isBlank(url))
                continue;

            ChatMessage item = new ChatMessage();

            item.type = model;
            item.name = text;
            item.value = url;
            item.picUrl = picUrl;
            item.title = title;
            item.dateTime = time;
            item.appid = appid;
            item.todoNotify = data.optBoolean("todoNotify",false);
            makeAsynImageSupport(item);

            // Buttons are parsed only for model "4". Each element goes through JsShareInfo.parse,
            // and a missing or empty button array leaves buttons null.
            if(model != null && model.equals("4")){
                //取得子节点
                JSONArray button = ApiResponse.getJSONArray(object, "button");

                if(button != null && button.length() > 0){
                    List<JsShareInfo> list2 = new ArrayList<JsShareInfo>(button.length());
                    for (int j = 0; j < button.length(); j++) {
                        list2.add(JsShareInfo.parse(button.getJSONObject(j)));
                    }
                    item.buttons = list2;
                }
            }
            items.add(item);
        }

        return items;
    }

    /**
     * Always returns exactly one item; appId and appName land in type and name, and content lands
     * in value.
     */
    public static List<ChatMessage> parseShare(JSONObject data)throws Exception{
        List<ChatMessage> items = new ArrayList<ChatMessage>();

        ChatMessage item = new ChatMessage();

        String appId = ApiResponse.getString(data, "appId");
        String appName = ApiResponse.getString(data, "appName");
        String title = ApiResponse.getString(data, "title");
        String content = ApiResponse.getString(data, "content");
        String thumbUrl = ApiResponse.getString(data, "thumbUrl");
        String webpageUrl = ApiResponse.getString(data, "webpageUrl");
        String appid = ApiResponse.getString(data, "appid");
        String lightAppId = ApiResponse.getString(data, "lightAppId");

        item.type = appId;  //first type property  then name property
        item.name = appName;
        item.title = title;
        item.value = content;
        item.picUrl = thumbUrl;
        item.localDrawableUri = data.optString(LocalDrawableKey);
        item.webpageUrl = webpageUrl;
        item.appid = appid;
        // A non-blank lightAppId replaces the appid read just above.
        if (!StringUtils.isBlank(lightAppId)) {
            item.appid = lightAppId;
        }
        makeAsynImageSupport(item);
        items.add(item);

        return items;
    }

    /**
     * 解析文件分享消息，非多文件分享的消息类型统一设为文件消息
     */
    public static List<ChatMessage> parseShareFile(JSONObject data, ChatMessage2 chatMessage) throws Exception {
        // Fills one item the same way as parseImageView, adds folderId and folderName, and may
        // rewrite the owning message's msgType.
        List<ChatMessage> items = new ArrayList<ChatMessage>();

        ChatMessage item = new ChatMessage();

        String name = ApiResponse.getString(data, "name");//文件名
        String ext = ApiResponse.getString(data, "ext");//文件后缀
        String size = ApiResponse.getString(data, "size");//文件大小
        String skey = ApiResponse.getString(data, "skey");
        String file_id = ApiResponse.getString(data, "file_id");
        String mtime = ApiResponse.getString(data, "mtime");
        String emojiType = ApiResponse.getString(data, "emojiType");
        boolean isEncrypted = ApiResponse.getBoolean(data, "isEncrypted");
        int ftype = data.optInt("ftype");
        String previewId = data.optString("previewId");
        String fileId = data.optString("file_id");
        String folderId = data.optString("folderId");
        String folderName = data.optString("folderName");

        item.name = name;
        item.type = ext;
        item.value = size;
        item.size = size;
        item.title = skey;
        item.picUrl = file_id;
        item.dateTime = mtime;
        item.emojiType = emojiType;
        item.isEncrypted = isEncrypted;
        item.ftype = ftype;
        item.previewId = previewId;
        item.file_id = fileId;
        item.folderId = folderId;
        item.folderName = folderName;

        if ("gif".equals(item.type)){
            chatMessage.isGif = 1;
        }

        //非多文件分享时统一为文件消息
        if (chatMessage.msgType != 15) {
            // Example: msgType 10 becomes 8, while 15 stays 15 and 8 stays 8.
            chatMessage.msgType = 8;
        }

        // Every item from this parser gets the literal "1" in webpageUrl, whereas parseImageView
        // leaves that field null.
        item.webpageUrl = "1";
        items.add(item);
        return items;
    }

    /**
     * Used for msgType 2 and 4. value holds effectiveDuration as a string and dateTime holds
     * clientTime; the reply fields use optString, so missing keys give "".
     */
    public static List<ChatMessage> parseText(JSONObject data)throws Exception{

        List<ChatMessage> items = new ArrayList<ChatMessage>();

        ChatMessage item = new ChatMessage();

        String appId = ApiResponse.getString(data, "appId");
        String appName = ApiResponse.getString(data, "appName");
        String webpageUrl = ApiResponse.getString(data, "webpageUrl");
        String effectiveDuration = ApiResponse.getString(data, "effectiveDuration");
        String clientTime = ApiResponse.getString(data, "clientTime");

        item.type = appId;
        item.name = appName;
        item.webpageUrl = webpageUrl;
        item.value = effectiveDuration;
        item.dateTime = clientTime;

        makeAsynImageSupport(item);
        item.replyMsgId = data.optString("replyMsgId");
        item.replySummary = data.optString("replySummary");
        item.replyPersonName = data.optString("replyPersonName");
        items.add(item);
        return items;
    }

    /**
     * Prints only type, name and value; the other fields are left out.
     */
    @Override
    public String toString() {
        return "type:" + type + " name:" + name + " value:" + value;
    }
}

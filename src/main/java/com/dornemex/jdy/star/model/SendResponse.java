/*
 * Holds the result of a message-send request. decodeBody reads the "data" object of the response
 * body and copies its group id, message id, send time, client message id and unread-user count
 * into fields, which callers read through the getters. The setters let the same fields be filled
 * by hand.
 */
package com.dornemex.jdy.star.model;

import com.dornemex.jdy.star.webview.ApiResponse;

import org.json.JSONObject;

public class SendResponse extends ApiResponse {

    private String groupId;
    private String clientMsgId;
    private String sendTime;
    private String msgId;
    private int unreadUserCount;

    /**
     * Not filled by decodeBody; it is set only through setSourceMsg.
     */
    private SendMessageItem sourceMsg;

    public String getGroupId() {
        return groupId;
    }

    public String getClientMsgId() {
        return clientMsgId;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getUnreadUserCount() {
        return unreadUserCount;
    }

    public SendMessageItem getSourceMsg() {
        return sourceMsg;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setClientMsgId(String clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setUnreadUserCount(int unreadUserCount) {
        this.unreadUserCount = unreadUserCount;
    }

    public void setSourceMsg(SendMessageItem sourceMsg) {
        this.sourceMsg = sourceMsg;
    }

    @Override
    protected void decodeBody(JSONObject bodyJSON) throws Exception {
        // The fields sit one level down under "data". org.json's getJSONObject throws
        // JSONException when that key is missing or is not an object, and the throws clause passes
        // it on to the caller.
        bodyJSON = bodyJSON.getJSONObject("data");
        groupId = ApiResponse.getString(bodyJSON, "groupId");
        msgId = ApiResponse.getString(bodyJSON, "msgId");
        sendTime = ApiResponse.getString(bodyJSON, "sendTime");
        clientMsgId = ApiResponse.getString(bodyJSON, "clientMsgId");
        // unreadUserCount is the only numeric field, read with getInt. The other four stay
        // strings, so sendTime keeps whatever text form the body holds.
        unreadUserCount = ApiResponse.getInt(bodyJSON, "unreadUserCount");
    }
}

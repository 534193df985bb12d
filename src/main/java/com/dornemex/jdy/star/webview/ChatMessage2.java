/*
 * Chat message model built by parse from a server JSON object. Flat fields are read through
 * ApiResponse's null-tolerant getters. When a "param" object is present, parse also fills the
 * reply, notify and background fields and turns "param" into a list of ChatMessage items, with the
 * parser chosen by msgType. The ifCan… and is… checks decide which actions apply, mostly from
 * msgType and the first param item's emojiType or type. The static status helpers read status as
 * bits: bit 0 read, bit 1 message notification, bit 2 phone notification.
 */
package com.dornemex.jdy.star.webview;

import android.text.TextUtils;

import com.dornemex.jdy.star.model.Group;
import com.dornemex.jdy.star.utils.StringUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessage2 implements Serializable {
	private static final long serialVersionUID = -8729135065071879174L;
	
	public static final String CLIENT_DESKTOP = "10204";
	public static final String CLIENT_WEB = "10203";
	public static final String CLIENT_ANDROID = "10210";
	public static final String CLIENT_IOS = "10209";
	public static final String CLIENT_WEIXIN = "10205";
	
	public static final int MSG_SINGLE_MAX_LEN = 500; // 单条消息最大字数


	/**
	 * 是否含有离线@未阅提醒
	 */
	public static final int NOTIFY_TYPE_MENTION = 1; // @
	public static final int NOTIFY_TYPE_TASK = 2; // 任务
	public static final int NOTIFY_TYPE_APP = 3; // 消息

	/** 消息类型 */
	public int msgType;
	/** 客户端消息ID */
	public String clientMsgId;
	/** 发送状态 */
	public int status;
	/** 消息方向：0接收 */
	public int direction;
	/** 消息是否重要，默认false */
	public boolean important = false;
	/** 发送时间 */
	public String sendTime = "";
	/** 消息体长度 */
	public int msgLen;
	/** 文本内容 */
	public String content;
	/** 发送者信息 */
	public String fromUserId;
	public String nickname;
	
	/** 所属群 */
    public String groupId;
    /** 离线消息摘要，这里主要存储@的信息 */
	public String notifyDesc;
	/** 离线消息类型 1-@未阅数据; 2-任务未读数据; 3-消息未读数据 */
	public int notifyType;
	/** 离线之后，是否被阅读的标志 */
	public int notifyStatus = 1;
	public TodoStatusItem mTodoStatusItem=new TodoStatusItem();
	
	/** 消息服务端ID */
	public String msgId;
	/*消息背景*/
	public String bgType="0";
	/** 消息参数 */
	public List<ChatMessage> param;
	
	public String paramJson;

	public int isGif;
	// 回复消息相关参数
	public String replyMsgId;
	public String sourceMsgId;
	public String fromClientId;

	public String replyPersonName;
	public String replySummary;
	public int syncFlag=1;
	/**
	 * 是否是视频消息
	 */
	public boolean isVideo;

	/** 原图文件路径 */
	public String oriPath = "";

	public int unReadUserCount = 0;

	public boolean isImg = false;

	/**
	 * Wraps the whole content in a one-element list, with no splitting.
	 */
	public static List<String> getParksMsg(String content) {
		List<String> list = new ArrayList<>();
		list.add(content);
		return list;
	}

	/**
	 * Missing or JSON-null string keys become null and numeric keys become 0. sourceMsgId and
	 * fromClientId are read with optString, so they become "" when missing.
	 */
	public static ChatMessage2 parse(JSONObject json) throws Exception {
		ChatMessage2 message = new ChatMessage2();
		message.msgId = ApiResponse.getString(json, "msgId");
		message.clientMsgId = ApiResponse.getString(json, "clientMsgId");
		message.fromUserId = ApiResponse.getString(json, "fromUserId");
		message.nickname = ApiResponse.getString(json, "nickname");
		message.sendTime = ApiResponse.getString(json, "sendTime");
		message.content = ApiResponse.getString(json, "content");
		message.msgLen = ApiResponse.getInt(json, "msgLen");
		message.msgType = ApiResponse.getInt(json, "msgType");
		message.status = ApiResponse.getInt(json, "status");
		message.direction = ApiResponse.getInt(json, "direction");
		message.sourceMsgId = json.optString("sourceMsgId");
		message.fromClientId = json.optString("fromClientId");
		// 有来源消息的视为公众号消息
		if (!StringUtils.isBlankOrNullLiteral(message.sourceMsgId)) {
			message.mTodoStatusItem.msgId = message.sourceMsgId;
			message.mTodoStatusItem.msgFrom = TodoStatusItem.FROM_PUBACC;
		} else {
			message.mTodoStatusItem.msgId = message.msgId;
			message.mTodoStatusItem.msgFrom = TodoStatusItem.FROM_OTHER;
		}
		// Only a non-null "param" sets the notify, reply, background and param fields; otherwise
		// they keep their defaults, such as notifyStatus 1 and bgType "0".
		if (json.has("param") && !json.isNull("param")) {
			message.paramJson = json.optJSONObject("param").toString();
			message.notifyDesc = json.optJSONObject("param").optString("notifyDesc");
			message.notifyType = json.optJSONObject("param").optInt("notifyType");
			// A message without notifyDesc counts as handled (1); one with a summary takes its own
			// status value.
			message.notifyStatus = StringUtils.isBlank(message.notifyDesc) ? 1 : message.status;
			message.important = json.optJSONObject("param").optBoolean("important", false);
			message.replyMsgId = json.optJSONObject("param").optString("replyMsgId");
			message.replySummary = json.optJSONObject("param").optString("replySummary");
			message.replyPersonName = json.optJSONObject("param").optString("replyPersonName");
			// bgType is taken from the top-level object, not from "param", although it is read
			// only when "param" exists.
			if (json.has("bgType") && !json.isNull("bgType")) {
				message.bgType = json.getString("bgType");
			} else {
				message.bgType = "0";
			}
			// Types 6 and 7 go to parseNews and parseShare, 2 and 4 to parseText, and 8, 10 and 15
			// to parseShareFile, which also receives the message; every other type goes to
			// ChatMessage.parse. Example: msgType 15 fails the != test and lands in
			// parseShareFile.
			int msgType = message.msgType;
			if (msgType == 6) {
				message.param = ChatMessage.parseNews(json.getJSONObject("param"));
			} else if (msgType == 7) {
				message.param = ChatMessage.parseShare(json.getJSONObject("param"));
			} else if (msgType == 2) {
				message.param = ChatMessage.parseText(json.getJSONObject("param"));
			} else if (msgType == 4) {
				message.param = ChatMessage.parseText(json.getJSONObject("param"));
			} else if (msgType != 10 && msgType != 8 && msgType != 15) {
				message.param = ChatMessage.parse(json.getJSONObject("param"));
			} else {
				message.param = ChatMessage.parseShareFile(json.getJSONObject("param"), message);
			}
		}
		return message;
	}

	/**
	 * Resets bgType to "0", then takes "bgType" from the stored paramJson when that key holds a
	 * non-null value; a JSON error is printed and leaves "0".
	 */
	public static void parseBg(ChatMessage2 message) {
		message.bgType = "0";
		String paramJson = message.paramJson;
		if (paramJson != null && paramJson != "") {
			try {
				JSONObject json = new JSONObject(paramJson);
				if (!json.has("bgType") || json.isNull("bgType")) {
					return;
				}
				message.bgType = json.getString("bgType");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public static ChatMessage2 resetNewsImage(ChatMessage2 message, int index, Group group) {
		if (message != null && group != null) {
			List<ChatMessage> param = message.param;
			if (param != null && !param.isEmpty()) {
				ChatMessage news = param.get(param.size() <= index ? 0 : index);
			}
		}
		return message;
	}

	/**
	 * Type 16 can always be relayed and types 3, 4 and 5 never can. For type 10, an "original"
	 * emoji as first item blocks relaying, and for type 15 an encrypted first item does; any other
	 * type can be relayed.
	 */
	public boolean ifCanRelay() {
		if (msgType == 16) {
			return true;
		}
		if (msgType == 3 || msgType == 4
				|| msgType == 5) {
			return false;
		}
		if (msgType == 10) {
			if (param != null && !param.isEmpty()) {
				if ("original".equals(param.get(0).emojiType)) {
					return false;
				}
			}
		}
		// 加密消息不允许转发
		else if (msgType == 15) {
			if (param != null && !param.isEmpty() && param.get(0).isEncrypted)
				return false;
		}
		return true;
	}

	/**
	 * Only types 2, 7 and 8 can be marked, and type 8 not when its first item is an "original"
	 * emoji.
	 */
	public boolean ifCanMark() {
		if (msgType != 2 && msgType != 7 && msgType != 8) {
			return false;
		}
		if (msgType == 8) {
			if (param != null && !param.isEmpty() && "original".equals(param.get(0).emojiType)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Types 8, 10, 2 and 6 can be shared unless the first param item is an "original" emoji; a
	 * null or empty param list allows sharing.
	 */
	public boolean ifCanShare() {
		if (msgType != 8 && msgType != 10 && msgType != 2 && msgType != 6) {
			return false;
		}
		return param == null || param.isEmpty() || !"original".equals(param.get(0).emojiType);
	}

	/**
	 * Type 9 keeps its kind in the first param item's type; this checks for "favorite", and
	 * ifWithdrawMsg checks for "withdrawMsg".
	 */
	public boolean ifFavoriteMsg() {
		if (msgType != 9) {
			return false;
		}
		if (param == null || param.isEmpty() || !"favorite".equals(param.get(0).type)) {
			return false;
		}
		return true;
	}

	public boolean ifWithdrawMsg() {
		if (msgType != 9) {
			return false;
		}
		if (param == null || param.isEmpty() || !"withdrawMsg".equals(param.get(0).type)) {
			return false;
		}
		return true;
	}

	/**
	 * For types 8 and 10, true unless the first item is an "original" emoji; false for every other
	 * type.
	 */
	public boolean ifOnlyShareToStatus() {
		if (msgType == 8
				|| msgType == 10) {
			if (param == null || param.isEmpty() || !"original".equals(param.get(0).emojiType)) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * 发送方的消息在发送后指定分钟数内可撤回
	 */
	public boolean ifMsgCanWithdraw(int minutes) {
		// Received messages (direction 0) never qualify. sendTime is parsed as "yyyy-MM-dd
		// HH:mm:ss" in the device's default time zone, and a text that cannot be parsed leaves
		// false. Example: minutes 2 allows a gap of up to 120000 ms either way, because the
		// difference is taken as an absolute value.
		boolean canWithdraw = false;
		if (!isLeftShow() && sendTime != null) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
			try {
				long time = format.parse(sendTime).getTime();
				if (Math.abs(System.currentTimeMillis() - time) <= minutes * 60 * 1000) {
					canWithdraw = true;
				}
			} catch (ParseException e) {
			}
		}
		return canWithdraw;
	}

	public boolean isEmojiOriginal() {
		if (msgType == 8) {
			if (param != null && !param.isEmpty() && "original".equals(param.get(0).emojiType)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * sendTime is taken only when the other's value is not blank. param is shared by reference,
	 * not duplicated. clientMsgId, nickname and the reply fields are not copied.
	 */
	public void copy(ChatMessage2 copy) {
		this.msgId = copy.msgId;
		this.groupId = copy.groupId;
		this.fromUserId = copy.fromUserId;
		if (!StringUtils.isBlank(copy.sendTime))
			this.sendTime = copy.sendTime;
		this.msgLen = copy.msgLen;
		this.msgType = copy.msgType;
		this.content = copy.content;
		this.status = copy.status;
		this.direction = copy.direction;
		this.important = copy.important;
		this.param = copy.param;
		this.paramJson = copy.paramJson;
	}

	/**
	 * Tests the argument, not this message's own msgType; types 1 and 2 can merge.
	 */
	public boolean isCanMerge(int msgType) {
		return msgType == 1 || msgType == 2;
	}

	/**
	 * description : 将状态最低位置1（即标记为已读）
	 * 
	 * @param status
	 *            ：
	 * @return ：
	 */
	public static int resetUnReadStatus(int status) {
		// Example: status 4 (phone bit only) becomes 5; a status that is already read is
		// unchanged.
		status = status | 1;
		return status;
	}

	/**
	 * description : 该条消息是不是已读
	 * 
	 * @param status
	 *            ：
	 */
	public static boolean isHasRead(int status) {
		return ((status & 0x01) == 1);
	}

	/**
	 * description : 该条消息是不是需要电话通知（状态第2位）
	 * 
	 * @param status
	 *            ：
	 */
	public static boolean isHasNotifyByPhone(int status) {
		return ((status >> 2) & 0x01) == 1;
	}

	/**
	 * description : 该条消息是不是需要发通知（状态第1位）
	 * 
	 * @param status
	 *            ：
	 */
	public static boolean isHasNotifyByMessage(int status) {
		return ((status >> 1) & 0x01) == 1;
	}

	/**
	 * For a reply, prefixes content with "回复@name：", using "**" when no name is set. That default
	 * is written back into replyPersonName, so later calls see it.
	 */
	public String getMsgContentForShowing() {
		if (isReplyMsg()) {
			StringBuilder sb = new StringBuilder();
			if (replyPersonName == null) {
				replyPersonName = "**";//如果没有发这条消息的人，默认是**
			}
			if (replyPersonName != null) {
				sb.append("回复@").append(replyPersonName).append("：");
			}
			sb.append(content);
			return sb.toString();
		}
		return content;
	}

	/**
	 * 去除summary里边的换行
	 * 
	 * @return
	 */
	public String getMsgReplyForShowing() {
		// Handles the name as getMsgContentForShowing does, but shows the reply summary with its
		// newlines removed instead of the content; non-replies get the plain content.
		if (isReplyMsg()) {
			StringBuilder sb = new StringBuilder();
			if (replyPersonName == null) {
				replyPersonName = "**";//如果没有发这条消息的人，默认是**
			}
			if (replyPersonName != null) {
				sb.append(replyPersonName).append("：");
			}
			if (replySummary != null) {
				sb.append(replySummary.replaceAll("\\n", ""));
			}
			return sb.toString();
		}
		return content;

	}

	/**
	 * For a reply, wraps replySummary as "：(summary)//" followed by a newline; non-replies get
	 * null.
	 */
	public String getMsgReplySummaruForHight() {
		if (isReplyMsg()) {
			return "：(" + replySummary + ")//\n";
		}
		return null;
	}

	public String getReplyHint() {
		return "回复@" + nickname;
	}

	public String getSendReplySummary() {
		return content;
	}

	/**
	 * The reply formatting methods all depend on this: a message is a reply when replyMsgId is
	 * neither null nor empty.
	 */
	public boolean isReplyMsg() {
		return !TextUtils.isEmpty(replyMsgId);
	}

	/**
	 * description：表情消息中非原图表情可收藏
	 *
	 * @return ：
	 */
	public boolean ifFileCollection() {
		if (msgType == 8) {
			return param == null || param.isEmpty() || !"original".equals(param.get(0).emojiType);
		}
		return false;
	}

	/**
	 * Direction 0 means received; ifMsgCanWithdraw uses this to exclude other people's messages.
	 */
	public boolean isLeftShow() {
		return direction == 0;
	}

	public boolean isImg() {
		return isImg;
	}

	public void setIsImg(boolean isImg) {
		this.isImg=isImg;
	}

	/**
	 * A null message or click 0 returns the original object. Any other index gives a new message
	 * with the identity, status and notify fields copied. If the index falls inside param, the new
	 * message holds only that item and uses its title as content; otherwise param stays null and
	 * the content is unchanged. Example: click 2 on a three-item message keeps only the third
	 * item.
	 */
	public static ChatMessage2 getMsgAttachClickItem(ChatMessage2 chatMessage2, int click) {
		if (chatMessage2 == null || click == 0) {
			return chatMessage2;
		} else {
			ChatMessage2 message = new ChatMessage2();
			message.msgId = chatMessage2.msgId;
			message.msgType = chatMessage2.msgType;
			message.content = chatMessage2.content;
			message.status = chatMessage2.status;
			message.direction = chatMessage2.direction;
			message.important = chatMessage2.important;
			message.fromUserId = chatMessage2.fromUserId;
			message.fromClientId = chatMessage2.fromClientId;
			message.groupId = chatMessage2.groupId;
			message.notifyDesc = chatMessage2.notifyDesc;
			message.notifyStatus = chatMessage2.notifyStatus;
			message.notifyType = chatMessage2.notifyType;


			if (chatMessage2.param != null && !chatMessage2.param.isEmpty() && click < chatMessage2.param.size()) {

				message.param = new ArrayList<>();
				ChatMessage msg = chatMessage2.param.get(click);
				if (msg != null) {
					message.param.add(msg);
					message.content = msg.title;
				}
			}
			return message;
		}
	}

	@Override
	public String toString() {
		return "msgId:" + msgId + " status:" + status;
	}

	/**
	 * True only for type 6 whose first item has type "3".
	 */
	public boolean isTypeNewsMutil() {
		if (msgType == 6 ) {
			if (param != null && !param.isEmpty()) {
				ChatMessage chatMessage2 = param.get(0);
				if (null != chatMessage2 && "3".equals(chatMessage2.type))
					return true;
			}
		}
		return false;
	}

	public static boolean isNeedCutMsg(String content) {
		return false;
	}

	public boolean isTypeNewsTodo(Group group) {
		if (msgType == 6) {
			if (param != null && !param.isEmpty()) {
				ChatMessage chatMessage2 = param.get(0);
				if ((null != group && group.groupType == 8)
						|| (null != chatMessage2 && chatMessage2.todoNotify && !"4".equals(chatMessage2.type))) {
					return true;
				}
			}
		}
		return false;
	}
}

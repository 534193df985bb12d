/*
 * Receives MiPush callbacks. A clicked notification is turned into a PushResult built from its
 * extra map and handed to PushManager.handlePushMessage. A successful register result forwards the
 * registration id to PushManager.regDeviceToken. The other callbacks only log the message.
 */
package com.dornemex.jdy.star.push.xiaomi;

import android.content.Context;
import android.text.TextUtils;

import com.dornemex.jdy.star.push2.PushManager;
import com.dornemex.jdy.star.push2.PushPrefs;
import com.dornemex.jdy.star.push.model.PushResult;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

/**
 * 小米推送消息接收
 */

public class JXiaoMiPushMessageReceiver extends PushMessageReceiver {

    /**
     * Registration id taken from the first command argument of a successful register command; null
     * until this instance sees one.
     */
    private String mRegId;

    /**
     * Called when a notification is displayed; nothing is routed to PushManager here, the message
     * is only logged.
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        String mTopic = null;
        String mAlias = null;
        String mUserAccount = null;
        String mContent = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }

        PushPrefs.log("onNotificationMessageArrived:" + message.toString());

    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        String mTopic = null;
        String mAlias = null;
        String mUserAccount = null;
        String mContent = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        // Only the click path reaches handlePushMessage, not the arrival path, so the app reacts
        // when the user taps. This matches how JHuaWeiPushBridgeActivity handles HMS taps.
        PushManager.getInstance().handlePushMessage(context, this.toPushMessage(message));
        PushPrefs.log("onNotificationMessageClicked:" + message.toString());
    }

    /**
     * Builds the same PushResult shape as the HMS bridge activity, but reads the five keys from
     * the MiPush extra map instead of URI query parameters. An absent key gives null from Map.get,
     * except forwardType.
     */
    private PushResult toPushMessage(MiPushMessage message) {
        PushResult result = new PushResult();
        Map<String, String> extra = message.getExtra();
        result.setDbid(extra.get("dbid"));
        result.setType(extra.get("type"));
        result.setUrl(extra.get("url"));
        result.setBillId(extra.get("billId"));
        String forwardType = extra.get("forwardType");
        // An empty or missing forwardType falls back to 2, so an extra map {forwardType=3} gives 3
        // and {url=...} gives 2.
        forwardType = TextUtils.isEmpty(forwardType) ? "2" : forwardType;
        result.setForwardType(Integer.parseInt(forwardType));
        return result;
    }

    /**
     * Pass-through messages carry data without showing a notification; here they are only logged.
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage msgId) {
        String mTopic = null;
        String mAlias = null;
        String mUserAccount = null;
        String mContent = msgId.getContent();
        if (!TextUtils.isEmpty(msgId.getTopic())) {
            mTopic = msgId.getTopic();
        } else if (!TextUtils.isEmpty(msgId.getAlias())) {
            mAlias = msgId.getAlias();
        } else if (!TextUtils.isEmpty(msgId.getUserAccount())) {
            mUserAccount = msgId.getUserAccount();
        }
        PushPrefs.log("onReceivePassThroughMessage:" + msgId.toString());
    }

    /**
     * Handles the results of commands sent through MiPushClient. The command name selects the
     * branch, and a result code of 0 marks success, as the register branch checks.
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage commandMessage) {
        String command = commandMessage.getCommand();
        List<String> arguments = commandMessage.getCommandArguments();
        // A null or short argument list yields null instead of an index exception.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (commandMessage.getResultCode() == 0) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            commandMessage.getResultCode();
        } else if ("unset-alias".equals(command)) {
            commandMessage.getResultCode();
        } else if ("subscribe-topic".equals(command)) {
            commandMessage.getResultCode();
        } else if ("unsubscibe-topic".equals(command)) {
            commandMessage.getResultCode();
        } else if ("accept-time".equals(command)) {
            commandMessage.getResultCode();
        }
        PushPrefs.log("onCommandResult:" + commandMessage.toString());
    }

    /**
     * Delivers the outcome of MiPushClient.registerPush. On result code 0 the first argument is
     * the registration id, which is stored and registered with PushManager as the device token.
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0) {
                mRegId = cmdArg1;
                PushPrefs.log("register token: " + mRegId);
                PushManager.getInstance().regDeviceToken(context, mRegId);
            }
        }
        PushPrefs.log("onReceiveRegisterResult:" + message.toString());
    }
}

/*
 * Implements PushClient on the HMS agent. init initialises the agent and connects, register asks
 * HMS for a token, and unregister deletes the token stored in PushPrefs. Each handler only logs
 * its result code. The token itself arrives later in JHuaWeiPushMessageReceiver.onToken, which
 * passes it to PushManager.
 */
package com.dornemex.jdy.star.push.huawei;

import android.app.Application;
import android.content.Context;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.DeleteTokenHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.dornemex.jdy.star.push2.PushClient;
import com.dornemex.jdy.star.push2.PushPrefs;

/**
 * 华为push provider
 */

public class HuaweiPushProvider implements PushClient {
    @Override
    public void init(final Application application) {
        // HMSAgent.init comes before connect, so init must run before register or unregister use
        // HMSAgent.Push.
        HMSAgent.init(application);
        HMSAgent.connect(application, new ConnectHandler() {
            @Override
            public void onConnect(int i) {
                PushPrefs.log("HMS connect end: " + i);
            }
        });
    }

    @Override
    public void unregister(Context context) {
        HMSAgent.Push.deleteToken(PushPrefs.getToken(), new DeleteTokenHandler() {
            @Override
            public void onResult(int i) {
                PushPrefs.log("delete token: end" + i);
            }
        });
    }

    @Override
    public void register(Context context) {
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int i) {
                PushPrefs.log("get token end: " + i);
            }
        });
    }

    @Override
    public String getToken() {
        // Returns a fixed provider label, not the push token; unregister reads the real token from
        // PushPrefs.
        return "huawei";
    }
}

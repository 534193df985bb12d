/*
 * Activity launched from a tapped HMS notification. It logs every query parameter of the launching
 * Intent's data URI and builds a PushResult from billId, dbid, forwardType, type and url. It then
 * hands the result to PushManager.handlePushMessage and finishes at once, without setting any
 * content view.
 */
package com.dornemex.jdy.star.push.huawei;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dornemex.jdy.star.push2.PushManager;
import com.dornemex.jdy.star.push2.PushPrefs;
import com.dornemex.jdy.star.push.model.PushResult;

import java.util.Set;

/**
 * 负责接收华为推送
 */

public class JHuaWeiPushBridgeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushPrefs.log("jump to JHuaWeiPushBridgeActivity");
        if (getIntent() != null && getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            if (uri != null && uri.getQueryParameterNames() != null) {
                Set<String> params = uri.getQueryParameterNames();
                // A URI with no query parameters builds nothing; the activity still finishes
                // below.
                if (params.size() > 0) {
                    PushPrefs.log("---------------- push received params -------------------");
                    PushPrefs.log(uri.toString());
                    PushPrefs.log("---------------- push received params -------------------");
                    for (String name : params) {
                        PushPrefs.log(name + " : " + uri.getQueryParameter(name));
                    }
                    PushPrefs.log("---------------- push received params -------------------");
                    PushResult msg = new PushResult();
                    msg.setBillId(uri.getQueryParameter("billId"));
                    msg.setDbid(uri.getQueryParameter("dbid"));
                    String forwardType = uri.getQueryParameter("forwardType");
                    // A missing or empty forwardType defaults to 2, so "?billId=7" gives
                    // forwardType 2 and "?forwardType=1" gives 1. A non-numeric value makes
                    // parseInt throw NumberFormatException.
                    forwardType = TextUtils.isEmpty(forwardType) ? "2" : forwardType;
                    msg.setForwardType(Integer.parseInt(forwardType));
                    msg.setType(uri.getQueryParameter("type"));
                    msg.setUrl(uri.getQueryParameter("url"));
                    PushManager.getInstance().handlePushMessage(this, msg);
                }
            }
        }
        PushPrefs.log("finish JHuaWeiPushBridgeActivity");
        // Runs on every path, so the activity closes even when no data URI was present.
        finish();
    }
}

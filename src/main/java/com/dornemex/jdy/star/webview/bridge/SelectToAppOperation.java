/*
 * Answers the "postSelectRange" action. It parses the page's "data" JSON into a
 * JV7SelectMemberEntity, returns that to this activity's caller under "RESULT_SCM_SELECT_TO_APP",
 * and closes the page without replying to it.
 */
package com.dornemex.jdy.star.webview.bridge;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.dornemex.jdy.star.GsonUtils;
import com.dornemex.jdy.star.model.JV7SelectMemberEntity;
import com.dornemex.jdy.star.utils.LogUtils;
import com.dornemex.jdy.star.webview.BridgeMessage;
import com.dornemex.jdy.star.webview.JsResult2;
import com.dornemex.jdy.star.webview.LightAppActivity;

import org.json.JSONObject;

/**
 * 调用android 选择界面
 */

public class SelectToAppOperation extends BridgeOperation {

    protected SelectToAppOperation(LightAppActivity activity) {
        super(activity);
    }

    @Override
    protected void handle(BridgeMessage request, JsResult2 response) {
        // When params is null, the response is marked failed and respond is not called, so the
        // page receives nothing from here.
        JSONObject params = request.getParams();
        if (params == null) {
            response.setSuccess(false);
            response.setError("解析参数异常");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(tag, "tag" + "---:" + params);
                String data = params.optString("data");
                JV7SelectMemberEntity obj = GsonUtils.getGson().fromJson(data, new TypeToken<JV7SelectMemberEntity>() {
                }.getType());
                Intent intent = new Intent();
                intent.putExtra("RESULT_SCM_SELECT_TO_APP", obj);
                // -1 is Activity.RESULT_OK, so the caller sees a successful selection.
                activity.setResult(-1, intent);
                activity.finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

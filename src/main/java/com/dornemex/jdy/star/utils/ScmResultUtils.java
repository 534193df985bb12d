/*
 * Builds JSON results and hands them back to the calling activity as a string extra.
 * buildResultJson echoes the request type and, for CUSTOMER, adds the static customerEntity, while
 * buildLoginNameJson wraps the stored login name.
 */
package com.dornemex.jdy.star.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dornemex.jdy.star.GsonUtils;
import com.dornemex.jdy.star.model.h5.JCustomerEntity;
import com.dornemex.jdy.star.utils.ActivityRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ScmResultUtils {

    private static JCustomerEntity customerEntity;

    public static void finishWithResult(Activity context, JSONObject json) {
        // A PRINT_BILL type leaves the activity open with no result set. Any other type, including
        // a missing one, is returned as a string under RESULT_SCM_SELECT_TO_APP with RESULT_OK.
        if (!"PRINT_BILL".equals(json.optString("type"))) {
            Intent intent = new Intent();
            intent.putExtra("RESULT_SCM_SELECT_TO_APP", json.toString());
            context.setResult(Activity.RESULT_OK, intent);
            context.finish();
        }
    }

    public static JSONObject buildResultJson(JSONObject json) {
        JSONObject resultJson = new JSONObject();
        try {
            String type = json.optString("type");
            resultJson.put("type", type);
            // Only CUSTOMER adds an item, built by turning customerEntity into a Gson string and
            // then into a JSONObject. Other types echo just the type, which is "" when absent.
            if ("CUSTOMER".equals(type)) {
                String jsonStr = GsonUtils.getGson().toJson(customerEntity);
                JSONObject jObject = new JSONObject(jsonStr);
                resultJson.put("item", jObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (ActivityRequest.DebugConfig.isEnabled()) {
            Log.e("tag---", resultJson.toString());
        }
        return resultJson;
    }

    public static JSONObject buildLoginNameJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("loginName", UserSessionStore.getTokenLoginName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

}

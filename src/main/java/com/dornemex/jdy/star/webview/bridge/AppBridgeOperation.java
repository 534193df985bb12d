/*
 * Handles business requests that the web page sends under a single bridge action, choosing a
 * branch by the "type" field of the request params: printer selection, bill printing, stock-check
 * navigation, product sync and base-data selection. handle moves onto the UI thread. Some branches
 * answer the page at once through respond. Printer selection and printing instead start another
 * activity and finish their work in onActivityResult, which reads the request and response that
 * the base class's execute stored. Branches that navigate away or return a result call
 * activity.finish() without replying to the page, and an unknown type gets an error reply asking
 * the user to upgrade the app.
 */
package com.dornemex.jdy.star.webview.bridge;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.dornemex.jdy.star.GsonUtils;
import com.dornemex.jdy.star.db.SyncProductUtils;
import com.dornemex.jdy.star.model.JV7PrintParams;
import com.dornemex.jdy.star.model.common.EmpEntity;
import com.dornemex.jdy.star.ui.activity.print.JPrinterSelectActivity;
import com.dornemex.jdy.star.ui.activity.print.JV7PrintActivity;
import com.dornemex.jdy.star.utils.LogUtils;
import com.dornemex.jdy.star.utils.ToastUtilsKt;
import com.dornemex.jdy.star.utils.config.DebugConfig;
import com.dornemex.jdy.star.webview.BridgeMessage;
import com.dornemex.jdy.star.webview.JsResult2;
import com.dornemex.jdy.star.webview.LightAppActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务js bridge 集中处理
 */

public class AppBridgeOperation extends BridgeOperation {

    protected AppBridgeOperation(LightAppActivity activity) {
        super(activity);
    }

    private void onProductAdded() {
        // Starts a product sync, then closes the web page; nothing is sent back to the page.
        SyncProductUtils.Companion.getInstance().startSync();
        activity.finish();
    }

    private void goCheckList() {
        // The broadcast goes out before the route to "/check/list" is opened and before this page
        // is finished.
        activity.sendBroadcast(new Intent("check.bill.changed"));
        ARouter.getInstance().build("/check/list").navigation();
        activity.finish();
    }

    // 来自JS 选择基础资料
    private void selectBaseData(String json) {
        //解析数据。
        try {
            // json is the request's "data" string. A key of 1 means "data" holds an EmpEntity,
            // which is put under "KEY_DATA". Any other key still returns RESULT_OK, but with an
            // empty intent.
            JSONObject object = new JSONObject(json);
            String resultData = object.optString("data");
            // optInt gives 0 when "key" is missing, so that case takes the empty-intent path.
            int key = object.optInt("key");
            Intent intent = new Intent();
            if (key == 1) {
                EmpEntity emp = GsonUtils.getGson().fromJson(resultData,
                        new TypeToken<EmpEntity>() {
                        }.getType());
                intent.putExtra("KEY_DATA", emp);
            }
            // The result goes to the activity that started this one; the page itself gets no reply
            // on success.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
            response.setSuccess(false);
            response.setError("选择基础资料信息有误");
            respond(null, request, response, false);
        }
    }

    @Override
    protected void handle(BridgeMessage request, JsResult2 response) {
        // When params is null, the response is marked failed and the method returns without
        // calling respond, so nothing is sent from here.
        JSONObject params = request.getParams();
        if (params == null) {
            response.setSuccess(false);
            response.setError("解析参数异常");
            return;
        }
        // Every branch runs on the UI thread, where the toasts, activity starts and finish calls
        // below take place.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (DebugConfig.Companion.isEnabled()) {
                    LogUtils.d("JV7SelectToAppOperation--- ", params.toString());
                }
                // optString gives "" for a missing "type", so such a request falls to the default
                // branch.
                String type = params.optString("type");
                String data = params.optString("data");
                switch (type) {
                    case "selectPrinter":
                        selectPrinter();
                        break;
                    case "printBill":
                        printBill(data);
                        break;
                    case "getDefaultPrinter":
                        getDefaultPrinter();
                        break;
                    case "goPanDianList":
                        goCheckList();
                        break;
                    case "goPanDian":
                        goPandian(data);
                        break;
                    case "addProductSuccess":
                        onProductAdded();
                        break;
                    //选择基础资料的数据。
                    case "selectBaseData":
                        selectBaseData(data);
                        break;
                    default:
                        response.setSuccess(false);
                        response.setError("没有找到对应的JS桥，请升级APP后再试！");
                        respond(null, request, response, false);
                        break;
                }
            }
        });
    }

    /**
     * An empty json only shows a toast. Otherwise the method just asks the user to enable
     * Bluetooth with request code 24578. The print parameters are read again from the stored
     * request in onActivityResult, not taken from json here.
     */
    private void printBill(String json) {
        if (TextUtils.isEmpty(json)) {
            ToastUtilsKt.showToast(activity, "打印参数为空");
            return;
        }
        Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // 打开蓝牙的请求码
        activity.startActivityForResult(enabler, 24578);
    }

    private void goPandian(String json) {
        try {
            // An empty or malformed json, or a missing "id" that makes getString throw, all end in
            // the same "盘点id不能为空" error reply.
            JSONObject object = new JSONObject(json);
            String id = object.getString("id");
            activity.sendBroadcast(new Intent("check.bill.changed"));
            ARouter.getInstance().build("/check/jump")
                    .withTransition(com.dornemex.jdy.star.R.anim.alpha_in, com.dornemex.jdy.star.R.anim.alpha_out)
                    .withString("KEY_DATA", id)
                    .navigation(activity);
            activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
            response.setSuccess(false);
            response.setError("盘点id不能为空");
            respond(null, request, response, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, for either request code, replies with a null json and
        // needName false, which respond turns into the "用户取消操作" error.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 选择打印机
                case 24577:
                    // Result of selectPrinter: the chosen BluetoothDevice comes back under
                    // "KEY_DATA", and its name and address are sent to the page.
                    BluetoothDevice device = data.getParcelableExtra("KEY_DATA");
                    JSONObject object = new JSONObject();
                    try {
                        object.put("printName", device.getName());
                        object.put("printAddress", device.getAddress());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        response.setSuccess(false);
                        response.setError("android app 拼接参数有误");
                    }
                    response.setSuccess(true);
                    response.setData(object);
                    respond(object, request, response, true);
                    break;
                // 打开蓝牙
                case 24578:
                    // Bluetooth was enabled, so the "data" field of the request that started
                    // printBill is parsed into JV7PrintParams and passed to JV7PrintActivity. The
                    // page gets no reply here.
                    String data1 = request.getParams().optString("data");
                    JV7PrintParams params = GsonUtils.getGson().fromJson(data1, new TypeToken<JV7PrintParams>() {
                    }.getType());
                    JV7PrintActivity.start(activity, params);
                    break;
                default:
                    break;
            }
        } else {// 取消
            respond(null, request, response, false);
        }
    }

    /**
     * 选择打印机
     */
    private void selectPrinter() {
        Intent intent = new Intent(activity, JPrinterSelectActivity.class);
        // The selection arrives in onActivityResult with request code 24577.
        activity.startActivityForResult(intent, 24577);
    }

    /**
     * 获取默认打印机
     */
    private void getDefaultPrinter() {
        // Reads the name and address saved under the two preference keys. Each one defaults to ""
        // when nothing is saved, so the page gets empty strings rather than an error. The reply is
        // sent right away, marked as success.
        JSONObject object = new JSONObject();
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            object.put("", "");
            String printName = preferences.getString("sp_default_printer_name", "");
            String btAddress = preferences.getString("sp_default_printer", "");
            object.put("printName", printName);
            object.put("printAddress", btAddress);
        } catch (JSONException e) {
            e.printStackTrace();
            response.setSuccess(false);
            response.setError("android app 拼接参数有误");
        }
        response.setSuccess(true);
        response.setData(object);
        respond(object, request, response, true);
    }
}

/*
 * Result envelope returned to page script: callers set success, error, code and data, then toJson
 * serializes them into one JSON string.
 */
package com.dornemex.jdy.star.webview;

import org.json.JSONObject;

public class JsResult2 {

    private String error;
    /**
     * 错误编码
     */
    private int errorCode;
    private boolean success = true;

    private JSONObject data;

    /**
     * 是否已经处理了
     */
    private boolean handled = false;

    /**
     * A failure always gets error code 1; call setErrorCode afterwards for a different code.
     */
    public void setFailure(String error) {
        this.success = false;
        this.errorCode = 1;
        this.error = error;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setError(String error) {
        this.error = error;
    }

    public boolean isHandled() {
        return handled;
    }

    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // success is written as the string "true" or "false", not as a JSON boolean. A null
            // error or data is left out, since org.json drops keys put with null.
            jsonObject.put("success", String.valueOf(success));
            jsonObject.put("error", error);
            jsonObject.put("errorCode", errorCode);
            jsonObject.put("data", data);
        } catch (Exception ex) {
            //若出现异常，则置为失败
            setFailure("返回结果编码失败");
        }
        return jsonObject.toString();
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}

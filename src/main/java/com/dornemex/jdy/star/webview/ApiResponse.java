/*
 * Base for parsed server replies. decode turns the UTF-8 body into a JSONObject through
 * decodeHeader, which fills success, error and errorCode from the envelope, and then passes the
 * object to the subclass's decodeBody only when "data" holds a non-empty value. A client failure
 * recorded with raiseException must come before decode, which then throws instead of parsing. isOk
 * needs both no client exception and a server success flag.
 */
package com.dornemex.jdy.star.webview;

import com.dornemex.jdy.star.utils.LogUtils;
import com.dornemex.jdy.star.utils.StringUtils;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public abstract class ApiResponse {

	protected final String TAG = getClass().getSimpleName();

	/**
	 * Set by raiseException or setException; once true, decode throws and isOk returns false.
	 */
	protected boolean exception;
	protected String exceptionMsg;
	protected int exceptionStatusCode;

	private okhttp3.Headers headers;

	public static final int CODE_SUCCESS = 0;
	public static final int CODE_ERROR = 1;
	public static final int CODE_CLIENT_ERROR = -1;

	/** 服务器返回是否调用成功 **/
	public boolean success;
	/**
	 * Starts empty, then takes the envelope's "error" text, or a fixed message when a failed reply
	 * carries none.
	 */
	protected String error = "";
	/** 错误码 **/
	protected int errorCode;

	/**
	 * Holds the whole reply, envelope included, once decode has run; stays null if the body could
	 * not be parsed.
	 */
	protected JSONObject json = null;
	private int type;

	private boolean isOpen = false;

	/**
	 * An absent or JSON-null key gives false; otherwise optBoolean is used, which also yields
	 * false for a value it cannot read as a boolean.
	 */
	public static boolean getBoolean(JSONObject json, String key) throws Exception {
		if (!json.has(key) || json.isNull(key)) {
			return false;
		}
		return json.optBoolean(key);
	}

	public static double getDouble(JSONObject json, String key) throws Exception {
		if (!json.has(key) || json.isNull(key)) {
			return 0d;
		}
		return json.getDouble(key);
	}

	public static int getInt(JSONObject json, String key) throws Exception {
		if (!json.has(key) || json.isNull(key)) {
			return 0;
		}
		return json.getInt(key);

	}

	/**
	 * Unlike the numeric getters, a missing or null key gives null here, so callers must check
	 * before use.
	 */
	public static JSONArray getJSONArray(JSONObject json, String key) throws Exception {
		if (!json.has(key) || json.isNull(key)) {
			return null;
		}
		return json.getJSONArray(key);
	}

	public static long getLong(JSONObject json, String key) throws Exception {
		if (!json.has(key) || json.isNull(key)) {
			return 0;
		}
		return json.getLong(key);
	}

	public static String getString(JSONObject json, String key) throws Exception {
		if (!json.has(key) || json.isNull(key)) {
			return null;
		}
		return json.getString(key);
	}

	protected abstract void decodeBody(JSONObject json) throws Exception;

	/**
	 * @param content
	 *            返回结果
	 * @throws Exception
	 */
	public void decode(byte[] content) throws Exception {

		if (isException()) {
			// The message carries the stored error text, which raiseException has set to the
			// client message.
			throw new Exception("消息错误：" + error);
		}

		JSONObject json = decodeHeader(content);
		this.json = json;
		// With "data" null or an empty string, only the envelope fields are set and decodeBody is
		// skipped.
		if (json.isNull("data")
				|| json.getString("data").equals("")) {
			return;
		}

		decodeBody(json);
	}

	public JSONObject decodeHeader(byte[] content) throws Exception {
		JSONObject json = null;

		try {
			String res = new String(content, "UTF-8");
			LogUtils.log("HttpRemoter", "返回消息(" + this.getClass().getSimpleName() + "):" + res);
			json = new JSONObject(res);

			// The opt getters give false, "" and 0 for missing keys, so a reply without "success"
			// counts as failed and gets the fallback message below.
			success = json.optBoolean("success");
			error = json.optString("error");
			errorCode = json.optInt("errorCode");
			if(!success && StringUtils.isBlankOrNullLiteral(error)){
				error = "服务器返回未知错误！";
			}
		} catch (Throwable e) {
			LogUtils.log("HttpRemoter", "返回消息(" + this.getClass().getSimpleName() + "):" + e.getMessage());
		}
		return json;
	}

	public String getError() {
		return error;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getExceptionMsg() {
		return exceptionMsg;
	}

	public int getExceptionStatusCode() {
		return exceptionStatusCode;
	}

	public okhttp3.Headers getHeaders() {
		return headers;
	}

	public JSONObject getJson() {
		return json;
	}

	/**
	 * 获取协议类型
	 */
	public int getType() {
		return type;
	}

	public boolean isException() {
		return exception;
	}

	/**
	 * 客户端没有发生异常且服务器返回成功时为true
	 *
	 * @return true 结果OK
	 */
	public boolean isOk() {
		if (exception || !success){
			return false;
		}
		return true;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public boolean isServerEndPointMissing() {
		return exceptionStatusCode == HttpURLConnection.HTTP_NOT_FOUND;
	}

	/**
	 * 请求未成功且错误码为2时视为会话超时
	 */
	public boolean isSessionTimeout() {
		if (isOk()) {
			return false;
		}
		if (errorCode == 2 ){
			return true;
		}
		return false;
	}

	public boolean isSuccess() {
		return success;
	}

	/**
	 * @param errorMsg
	 */
	public void raiseException(String errorMsg) {
		// errorCode becomes -1 (CODE_CLIENT_ERROR), and the same text goes into both error and
		// exceptionMsg.
		this.errorCode = CODE_CLIENT_ERROR;
		this.error = errorMsg;
		this.exception = true;
		this.exceptionMsg = errorMsg;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setErrorCode(int error) {
		this.errorCode = error;
	}

	public void setException(boolean exception) {
		this.exception = exception;
	}

	public void setExceptionMsg(String msg) {
		this.exceptionMsg = msg;
	}

	public void setExceptionStatusCode(int statusCode) {
		this.exceptionStatusCode = statusCode;
	}

	public void setHeaders(okhttp3.Headers headers) {
		this.headers = headers;
	}

	public void setJson(JSONObject json) {
		this.json = json;
	}

	public void setOpen(boolean open) {
		isOpen = open;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setType(int type) {
		this.type = type;
	}
}

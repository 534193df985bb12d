/*
 * Share details (title, event, url, appid) read from a JSON object by parse, where each missing or
 * JSON-null key becomes null through ApiResponse.getString.
 */
package com.dornemex.jdy.star.webview;

import java.io.Serializable;

import org.json.JSONObject;

public class JsShareInfo  implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title; //分享标题
	private String event;
	private String url; //地址
	private String  appid;

	/**
	 * Every field comes from the key of the same name and gets no default other than null, so a
	 * partial object gives a partly filled instance.
	 */
	public static JsShareInfo parse(JSONObject json) throws Exception {
		JsShareInfo jsShareInfo = new JsShareInfo();

		jsShareInfo.setTitle(ApiResponse.getString(json, "title"));
		jsShareInfo.setEvent(ApiResponse.getString(json, "event"));
		jsShareInfo.setUrl(ApiResponse.getString(json, "url"));
		jsShareInfo.setAppid(ApiResponse.getString(json, "appid"));
		return jsShareInfo;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

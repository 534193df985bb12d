/*
 * Parses a bridge URL sent from page script into a method name, a callback id and optional JSON
 * parameters, which callers then read through the getters.
 */
package com.dornemex.jdy.star.webview;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONObject;

public class BridgeMessage {

    private String method;
    private String callbackId;
    private JSONObject params;

    /**
     * 解析格式：
     * scheme:method:callbackId:param
     * 最后一个参数为可选参数，需经过URL编码
     */
    public void parse(String bridgeUrl) throws Exception {
        // Null or blank input leaves method, callbackId and params all null.
        if (bridgeUrl == null || bridgeUrl.trim().length() == 0) {
            return;
        }
        // Example: "scheme:getInfo:7:%7B%22a%22%3A1%7D" gives method getInfo, callbackId 7 and
        // params {"a":1}. The parameter must be URL-encoded so its own colons don't split it, and
        // fields past the fourth are ignored.
        String[] f = bridgeUrl.split(":");
        if (f.length < 3) {
            throw new IllegalArgumentException("输入参数无法识别");
        }
        this.method = f[1];
        this.callbackId = f[2];
        if (f.length > 3) {
            String p = f[3];
            if (p == null || p.trim().length() == 0) {
                return;
            }
            try {
                p = URLDecoder.decode(f[3], "UTF-8");
            } catch (UnsupportedEncodingException e) {
                //没有这个编码格式
                throw new IllegalArgumentException("参数无法解码,编码错误");
            }
            // The literal "undefined" counts as no parameter, leaving params null instead of
            // reaching the JSON parser.
            if ("undefined".equals(p)) {
                return;
            }
            this.params = new JSONObject(p);
        }
    }

    public String getMethod() {
        return method;
    }

    public JSONObject getParams() {
        return params;
    }

    public String getCallbackId() {
        return callbackId;
    }
}

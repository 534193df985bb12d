/*
 * Answers WebView resource requests from two sources. The first is a fixed table that maps known
 * script URLs to files in the app's yzjpublic assets folder. The second applies only to URLs on
 * one host: an OkHttp fetch that adds a groupName header taken from the selected session group.
 * Each of the two steps has one overload for the com.tencent.smtt WebView types and one for the
 * platform android.webkit types, and the two overloads repeat the same logic. The singleton's
 * constructor fills the static URL table, so interception relies on getInstance having run. A null
 * return means the request is not handled here and the WebView loads it normally.
 */
package com.dornemex.jdy.star.webview;

import android.net.Uri;
import android.os.Build;

import com.dornemex.jdy.star.AppApplication;
import com.dornemex.jdy.star.utils.UserSessionStore;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class JsResourceCache {

    /**
     * 可从本地加载的js
     */
    private static Map<String , String> localJsMap = new HashMap<>();

    private JsResourceCache(){
        initJsMap();
    }

    /**
     * volatile together with the second null check inside the lock makes the singleton, and so the
     * table fill, happen once even when several threads race.
     */
    private static volatile JsResourceCache instance = null;
    public static JsResourceCache getInstance() {
        if (instance == null) {
            synchronized (JsResourceCache.class) {
                if (instance == null) {
                    instance = new JsResourceCache();
                }
            }
        }
        return instance;
    }
    /**
     * Each script is listed under both http and https, so either scheme hits the same asset.
     */
    private void initJsMap() {
        localJsMap.put("http://static.yunzhijia.com/yzjpublic/zepto-1.1.4.min.js", "zepto-1.1.4.min.js");
        localJsMap.put("https://static.yunzhijia.com/yzjpublic/zepto-1.1.4.min.js", "zepto-1.1.4.min.js");

        localJsMap.put("http://static.yunzhijia.com/yzjpublic/vue-1.0.27.min.js", "vue-1.0.27.min.js");
        localJsMap.put("https://static.yunzhijia.com/yzjpublic/vue-1.0.27.min.js", "vue-1.0.27.min.js");

        localJsMap.put("http://do.yunzhijia.com/pub/js/qingjs.js", "qingjs.js");
        localJsMap.put("https://do.yunzhijia.com/pub/js/qingjs.js", "qingjs.js");

        localJsMap.put("http://kdweibo.com/pub/js/qingjs.js", "qingjs.js");
        localJsMap.put("https://kdweibo.com/pub/js/qingjs.js", "qingjs.js");
    }

    /**
     * 是否为 sale.jdy.com 域名
     */
    private boolean isSaleHost(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url.trim()).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("sale.jdy.com") || host.endsWith(".sale.jdy.com");
    }

    /**
     * 加载本地js
     * @param url
     * @return
     */
    public WebResourceResponse shouldInterceptAndroid(String url, WebResourceRequest request) {
        if (localJsMap.containsKey(url)) {
            String jsFile = "yzjpublic/" + localJsMap.get(url);
            InputStream js = null;
            WebResourceResponse wrrp = null;
            try {
                js = AppApplication.appContext.getAssets().open(jsFile);
                // The MIME type comes from the asset name's extension, so every current table
                // entry is served as application/x-javascript with utf-8.
                wrrp = new WebResourceResponse(getMimeType(jsFile), "utf-8", js);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // 创建响应后由 WebView 读取并关闭流
                if (js != null && wrrp == null) {
                    try {
                        js.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // If the asset cannot be opened, the IOException is only printed and wrrp stays null,
            // so the WebView loads the original URL instead.
            return wrrp;
        } else if (isSaleHost(url)) {
            if (request != null) {
                return fetchRemoteAndroid(url, request);
            }
        }
        return null;
    }

    /**
     * A new OkHttpClient is built on each call. The call is made with execute(), so it blocks
     * whichever thread runs the interception.
     */
    private WebResourceResponse fetchRemoteAndroid(String url, WebResourceRequest request){
        try {
            OkHttpClient okHttpClient = new OkHttpClient();
            Request.Builder builder = new Request.Builder();
            builder.url(url.trim());
            // The groupName header is added before the page's own headers, so both are sent when
            // the page also sets a header with that name.
            builder.addHeader("groupName", UserSessionStore.getSelectedGroup().getGroupName());
            // Request headers are only read on API 21 and up. Below that nothing is fetched and
            // null is returned.
            if (Build.VERSION.SDK_INT>=21){
                Map<String, String> requestHeaders = request.getRequestHeaders();
                for (String key:requestHeaders.keySet()){
                    // OkHttp unpacks a gzip body by itself only when it added Accept-Encoding on
                    // its own. Copying the page's value would leave the body compressed.
                    if (!"Accept-Encoding".equalsIgnoreCase(key)) builder.addHeader(key,requestHeaders.get(key));
                }
                Response startResponse = okHttpClient.newCall(builder.build()).execute();
                // The Content-Type header is used when present; otherwise the value comes from the
                // body's content type via toString().
                String type = startResponse.header("Content-Type",startResponse.body().contentType().toString());

                // For example, "text/html; charset=UTF-8" becomes "text/html; " here, and the
                // semicolon step below then turns it into "text/html".
                if (type.toLowerCase().contains("charset=utf-8")){
                    type = type.replaceAll("(?i)charset=utf-8","");
                }

                if (type.contains(";")){
                    type = type.replaceAll(";","").trim();
                }

                // The response body stream is handed over open, for the WebView to read. OkHttp
                // decodes any compression, and "utf-8" is passed as the encoding.
                return new WebResourceResponse(type,
                        "utf-8", startResponse.body().byteStream());
            }
        }catch (Exception e){
        }

        // Any exception, whether from the network call or from building the type string, ends in
        // the catch, and null is returned so the WebView fetches the URL itself.
        return null;
    }


    /**
     * 加载本地js
     * @param url
     * @return
     */
    public android.webkit.WebResourceResponse shouldInterceptAndroid(String url, android.webkit.WebResourceRequest request) {
        if (localJsMap.containsKey(url)) {
            String jsFile = "yzjpublic/" + localJsMap.get(url);
            InputStream js = null;
            android.webkit.WebResourceResponse wrrp  = null;
            try {
                js = AppApplication.appContext.getAssets().open(jsFile);
                // This check comes after the asset is opened. On an old API the early return
                // leaves wrrp null, so the finally block still closes the stream.
                if (Build.VERSION.SDK_INT < 11) {
                    return null;
                }
                wrrp = new android.webkit.WebResourceResponse(getMimeType(jsFile), "utf-8", js);

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // 创建响应后由 WebView 读取并关闭流
                if (js != null && wrrp == null) {
                    try {
                        js.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return wrrp;
        }  else if (isSaleHost(url)) {
            if (request != null) {
                return fetchRemoteAndroid(url, request);
            }
        }
        return null;
    }

    /**
     * Mirrors the smtt fetch step by step, including the header filtering, the charset stripping
     * and the null on any failure.
     */
    private android.webkit.WebResourceResponse fetchRemoteAndroid(String url, android.webkit.WebResourceRequest request){
        try {
            OkHttpClient okHttpClient = new OkHttpClient();
            Request.Builder builder = new Request.Builder();
            builder.url(url.trim());
            builder.addHeader("groupName", UserSessionStore.getSelectedGroup().getGroupName());
            if (Build.VERSION.SDK_INT>=21){
                Map<String, String> requestHeaders = request.getRequestHeaders();
                for (String key:requestHeaders.keySet()){
                    if (!"Accept-Encoding".equalsIgnoreCase(key)) builder.addHeader(key,requestHeaders.get(key));
                }
                Response startResponse = okHttpClient.newCall(builder.build()).execute();
                String type = startResponse.header("Content-Type",startResponse.body().contentType().toString());

                if (type.toLowerCase().contains("charset=utf-8")){
                    type = type.replaceAll("(?i)charset=utf-8","");
                }

                if (type.contains(";")){
                    type = type.replaceAll(";","").trim();
                }

                return new android.webkit.WebResourceResponse(type,
                        "utf-8", startResponse.body().byteStream());
            }
        }catch (Exception e){
        }

        return null;
    }



    /**
     * 获取文件后缀名
     * @param uri
     * @return
     */
    private String getFileExtension(String uri) {
        if (uri == null || uri.length() <= 0) {
            return "";
        }

        int i = uri.lastIndexOf('.');
        if (i > -1 && i < uri.length() - 1) {
            return uri.substring(i + 1);
        } else {
            return "";
        }
    }

    /**
     * 获取mime type
     * @param uri
     * @return
     */
    private String getMimeType(String uri) {
        switch (getFileExtension(uri)) {
            case "js":
                return "application/x-javascript";
            case "jpg":
                return "image/jpeg";
            case "png":
                return "image/png";
            default:
                break;
        }

        return null;
    }
}

// Stand-in for the app's backend: web pages, images and the update download, and the WebSocket push channel (/sky/long).
package com.dornemex.jdy.star.server;

import static com.dornemex.jdy.star.server.Store.obj;

import com.dornemex.jdy.star.server.Dispatcher.Req;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalTime;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class WebHandlers {
  static final String PAGES = "portal.example,www.appvendor.example,m.appvendor.example,club.vendorgroup.example,m.vendor.example,"
      + "office.example,docs.example";
  static final String IMAGES = "files.example,files-main.example,files-mirror.example,www.app.example,www.shop-cloud.example";
  private static final byte[] PNG = Base64.getDecoder().decode(
      "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
  /** open sockets -> their channel */
  final Map<WebSocket, String> sockets = new ConcurrentHashMap<>();
  private final Store st;

  WebHandlers(Dispatcher d) {
    st = d.store;
    for (String host : PAGES.split(",")) d.on(host, "*", this::page);
    for (String host : IMAGES.split(",")) d.on(host, "*", this::file);
    d.on("*", "/sky/long", this::channel);
  }

  /** A page: the H5 light apps are one page under portal.example whose route is the #fragment. */
  private MockResponse page(Req r) {
    String title = r.url.encodedPath().contains("agreement") ? "用户协议" : r.url.encodedPath().contains("resetPassword") ? "找回密码"
        : r.host.startsWith("portal") ? "轻应用" : r.host;
    String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title><script>"
        + "window.XuntongJSBridge={handleMessageFromXT:function(id,r){(window.xtReplies=window.xtReplies||[]).push([id,r]);}};"
        + "function xt(m,d){location.href='xuntong:'+m+':'+Date.now()+':'+encodeURIComponent(JSON.stringify(d||{}));}"
        + "</script></head><body><h3>" + title + "</h3><p>" + r.host + r.url.encodedPath() + "</p><p id=\"route\"></p>"
        + "<script>document.getElementById('route').textContent=location.hash;</script></body></html>";
    return new MockResponse().setHeader("Content-Type", "text/html;charset=utf-8").setBody(html);
  }

  /** Images (any .png/.jpg path) and the update package (/download/...). */
  private MockResponse file(Req r) {
    String path = r.url.encodedPath();
    if (path.startsWith("/download/") && path.endsWith(".apk")) {
      byte[] apk = ("stand-in package " + path).getBytes();
      return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody(new Buffer().write(apk));
    }
    if (path.matches(".*\\.(png|jpg|jpeg|gif)$")) {
      return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
    }
    System.err.println("[stand-in] 404 no file " + r);
    return new MockResponse().setResponseCode(404);
  }

  /**
   * wss://{socket host}/sky/long?channel=v7_main_page_{dataCenterId}&from=app&ti={sec}&sign=md5(...) : on open it says
   * {"err":0,"act":"ws.uid"}, and it answers {"cmd":"ws.heartbeat"}; it prints each socket it opens and closes and each
   * heartbeat it answers.
   */
  private MockResponse channel(Req r) throws Exception {
    String channel = r.q("channel"), ti = r.q("ti");
    String sign = AccountHandlers.md5("channel=" + channel + "&from=" + r.q("from") + "&ti=" + ti + "&SIGN_SECRET_PLACEHOLDER");
    if (!sign.equalsIgnoreCase(r.q("sign"))) return Dispatcher.json(403, obj("err", 403, "msg", "sign error"));
    if (!channel.startsWith("v7_main_page_")) return Dispatcher.json(404, obj("err", 404, "msg", "unknown channel"));
    if (!"websocket".equalsIgnoreCase(r.header("Upgrade"))) return Dispatcher.json(400, obj("err", 400, "msg", "websocket only"));
    String uid = channel.substring("v7_main_page_".length());
    return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
      @Override
      public void onOpen(WebSocket ws, Response response) {
        sockets.put(ws, channel);
        log("channel " + channel + ": socket opened, " + sockets.size() + " open");
        ws.send(Dispatcher.GSON.toJson(obj("err", 0, "act", "ws.uid", "uid", uid)));
      }

      @Override
      public void onMessage(WebSocket ws, String text) {
        JsonObject m;
        try {
          m = JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) {
          ws.send(Dispatcher.GSON.toJson(obj("err", 400, "msg", "bad message")));
          return;
        }
        if ("ws.heartbeat".equals(Store.s(m, "cmd"))) {
          ws.send(Dispatcher.GSON.toJson(obj("err", 0, "act", "ws.heartbeat", "ti", System.currentTimeMillis() / 1000)));
          log("channel " + channel + ": heartbeat answered");
        }
      }

      @Override
      public void onClosing(WebSocket ws, int code, String reason) {
        closed(ws, "closed by the app, " + code);
        ws.close(1000, null);
      }

      @Override
      public void onFailure(WebSocket ws, Throwable t, Response response) {
        closed(ws, "lost: " + t);
      }
    });
  }

  /** Sends a message down every open socket; returns how many got it. */
  int send(String message) {
    int n = 0;
    for (WebSocket ws : sockets.keySet()) if (ws.send(message)) n++;
    return n;
  }

  /** Closes every open socket from the server's side, as a server restart does (1001, going away); returns how many. */
  int drop() {
    int n = 0;
    for (WebSocket ws : sockets.keySet()) {
      ws.close(1001, "server restart");
      if (closed(ws, "dropped by the server")) n++;
    }
    return n;
  }

  /** Forgets a socket that has closed and prints it, once; true when it was open. */
  private boolean closed(WebSocket ws, String how) {
    String channel = sockets.remove(ws);
    if (channel != null) log("channel " + channel + ": socket " + how + ", " + sockets.size() + " open");
    return channel != null;
  }

  private static void log(String what) {
    System.err.println("[stand-in] " + LocalTime.now().withNano(0) + " " + what);
  }
}

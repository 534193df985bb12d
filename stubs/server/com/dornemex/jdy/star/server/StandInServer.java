// Stand-in for the app's backend: starts one server per JVM on 127.0.0.1:80 (plain) and :443 (TLS, certificate made at start).
package com.dornemex.jdy.star.server;

import com.google.gson.JsonParser;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Scanner;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Test hooks: {@link #sendToApp}, {@link #pushProductSync}, {@link #sendPush}, {@link #expireSessions},
 * {@link #expireCentreTokens}, {@link #dropSockets}. When the ports are already held by a
 * stand-in of another class loader or process, start() returns a handle that drives it over http://127.0.0.1/__standin/.
 */
public final class StandInServer {
  private static StandInServer instance;
  /** MockWebServer logs every request at INFO; kept here so the level set stays. */
  private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());
  private final boolean remote;
  private Dispatcher dispatcher;
  private WebHandlers web;
  private AccountHandlers accounts;
  private HomeHandlers home;

  private StandInServer(boolean remote) {
    this.remote = remote;
  }

  public static synchronized StandInServer start() {
    if (instance != null) return instance;
    StandInServer s = new StandInServer(false);
    try {
      s.boot();
    } catch (BindException busy) {
      if (!"pong".equals(control("ping", ""))) throw new IllegalStateException("ports 80/443 are taken by something else", busy);
      s = new StandInServer(true);
    } catch (Exception e) {
      throw new IllegalStateException("stand-in server did not start", e);
    }
    return instance = s;
  }

  public static void main(String[] args) throws Exception {
    start();
    System.out.println("stand-in server: 127.0.0.1:80 and :443 (data " + Store.locate("stubs/server/data.json") + ")");
    Thread.currentThread().join();
  }

  /** Sends a message down every open WebSocket of the app; returns how many sockets got it. */
  public int sendToApp(String message) {
    return remote ? Integer.parseInt(control("send", message)) : web.send(message);
  }

  /** Closes every open WebSocket of the app from the server's side, as a server restart does; returns how many. */
  public int dropSockets() {
    return remote ? Integer.parseInt(control("drop", "")) : web.drop();
  }

  /** The push that makes the app sync its products: {"type":1,"exec":{"entity":"bd_material"}}. */
  public int pushProductSync() {
    return sendToApp("{\"type\":1,\"exec\":{\"entity\":\"bd_material\"}}");
  }

  /**
   * Sends a notification push, {"title","description" and the extras "url","forwardType","type","billId","dbid"}, to
   * each device whose push token is bound; returns how many devices it went to.
   */
  public int sendPush(String json) {
    if (remote) return Integer.parseInt(control("push", json));
    synchronized (dispatcher.store) {
      return home.push(JsonParser.parseString(json).getAsJsonObject());
    }
  }

  /** Ends every open session: the app's next token check gets 1103 and logs out. */
  public void expireSessions() {
    if (remote) {
      control("expire", "");
      return;
    }
    synchronized (dispatcher.store) {
      accounts.expireSessions();
    }
  }

  /** Ends every data-centre (v7) token: the app's next data-centre call gets 401 and renews its token. */
  public void expireCentreTokens() {
    if (remote) {
      control("expire-v7", "");
      return;
    }
    synchronized (dispatcher.store) {
      dispatcher.store.v7Tokens.clear();
    }
  }

  private void boot() throws Exception {
    Store store = new Store(Store.locate("stubs/server/data.json"));
    dispatcher = new Dispatcher(store);
    accounts = new AccountHandlers(dispatcher);
    home = new HomeHandlers(dispatcher);
    new CheckBillHandlers(dispatcher);
    new ProductHandlers(dispatcher);
    new SearchHandlers(dispatcher);
    web = new WebHandlers(dispatcher);
    dispatcher.on("localhost,127.0.0.1", "/__standin/ping", r -> new MockResponse().setBody("pong"));
    dispatcher.on("localhost,127.0.0.1", "/__standin/send", r -> new MockResponse().setBody(String.valueOf(web.send(r.text()))));
    dispatcher.on("localhost,127.0.0.1", "/__standin/drop", r -> new MockResponse().setBody(String.valueOf(web.drop())));
    dispatcher.on("localhost,127.0.0.1", "/__standin/push", r -> new MockResponse().setBody(String.valueOf(home.push(r.body()))));
    dispatcher.on("localhost,127.0.0.1", "/__standin/expire", r -> {
      accounts.expireSessions();
      return new MockResponse().setBody("ok");
    });
    dispatcher.on("localhost,127.0.0.1", "/__standin/expire-v7", r -> {
      expireCentreTokens();
      return new MockResponse().setBody("ok");
    });

    HeldCertificate.Builder cert = new HeldCertificate.Builder().commonName("stand-in server").addSubjectAlternativeName("localhost")
        .addSubjectAlternativeName("127.0.0.1");
    for (String host : hostNames()) cert.addSubjectAlternativeName(host);
    HeldCertificate held = cert.build();
    HandshakeCertificates server = new HandshakeCertificates.Builder().heldCertificate(held).build();

    LOG.setLevel(java.util.logging.Level.WARNING);
    InetAddress loopback = InetAddress.getByName("127.0.0.1");
    MockWebServer http = new MockWebServer(), https = new MockWebServer();
    http.setDispatcher(dispatcher);
    https.setDispatcher(dispatcher);
    https.useHttps(server.sslSocketFactory(), false);
    http.start(loopback, 80);
    try {
      https.start(loopback, 443);
    } catch (Exception e) {
      http.shutdown();
      throw e;
    }
    trustInJvm(held);
  }

  /** The names of stubs/hosts (or of -Djdk.net.hosts.file), for the certificate. */
  private static List<String> hostNames() throws Exception {
    String prop = System.getProperty("jdk.net.hosts.file");
    File f = prop != null ? new File(prop) : Store.locate("stubs/hosts");
    List<String> names = new ArrayList<>();
    for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
      String[] parts = line.replaceAll("#.*", "").trim().split("\\s+");
      for (int n = 1; n < parts.length; n++) if (!names.contains(parts[n])) names.add(parts[n]);
    }
    return names;
  }

  /**
   * The app's WebSocket client (Java-WebSocket) checks certificates with the JVM's default trust store: that store becomes
   * the current one (the JDK's CA certificates) plus this server's certificate (javax.net.ssl.trustStore). Start the server
   * before the app opens its first TLS connection, as trust managers may be cached.
   */
  private static void trustInJvm(HeldCertificate held) throws Exception {
    KeyStore ks = KeyStore.getInstance("PKCS12");
    ks.load(null, null);
    File current = new File(System.getProperty("javax.net.ssl.trustStore",
        new File(System.getProperty("java.home"), "lib/security/cacerts").getPath()));
    if (current.isFile()) {
      KeyStore old = KeyStore.getInstance(System.getProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType()));
      String pw = System.getProperty("javax.net.ssl.trustStorePassword");
      try (InputStream in = Files.newInputStream(current.toPath())) {
        old.load(in, pw == null ? null : pw.toCharArray());
      }
      for (Enumeration<String> e = old.aliases(); e.hasMoreElements(); ) {
        String alias = e.nextElement();
        if (old.isCertificateEntry(alias)) ks.setCertificateEntry(alias, old.getCertificate(alias));
      }
    }
    ks.setCertificateEntry("stand-in-server", held.certificate());
    File store = File.createTempFile("stand-in-trust", ".p12");
    store.deleteOnExit();
    try (OutputStream out = new FileOutputStream(store)) {
      ks.store(out, "changeit".toCharArray());
    }
    System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
    System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
  }

  /** Calls the control routes of a stand-in that runs elsewhere. */
  private static String control(String what, String body) {
    try {
      HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:80/__standin/" + what).openConnection();
      c.setRequestMethod("POST");
      c.setDoOutput(true);
      c.setConnectTimeout(3000);
      c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
      try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
        return in.hasNext() ? in.next() : "";
      }
    } catch (Exception e) {
      return "";
    }
  }
}

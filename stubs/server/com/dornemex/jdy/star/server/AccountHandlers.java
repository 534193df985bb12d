// Stand-in for the app's backend: passport/SSO login, account checks, register, company, service list and account groups.
package com.dornemex.jdy.star.server;

import static com.dornemex.jdy.star.server.Dispatcher.json;
import static com.dornemex.jdy.star.server.Dispatcher.result;
import static com.dornemex.jdy.star.server.Dispatcher.sso;
import static com.dornemex.jdy.star.server.Dispatcher.v7;
import static com.dornemex.jdy.star.server.Store.arr;
import static com.dornemex.jdy.star.server.Store.b;
import static com.dornemex.jdy.star.server.Store.obj;
import static com.dornemex.jdy.star.server.Store.s;

import com.dornemex.jdy.star.server.Dispatcher.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;

/**
 * Answers the app's account calls from the Dispatcher's Store rather than from a live account
 * system: each handler is bound by host and path in the constructor, and login, register and
 * company creation change the Store's users, corps and token maps that the other handlers then
 * read.
 */
final class AccountHandlers {
  static final String PASSPORT = "passport.vendor.example", SSO = "sso.example", API = "api.example";
  static final String TF = "files.example,files-mirror.example,files-main.example";
  private static final String BAD_LOGIN = "登录名或者密码错误";
  private final Store st;

  AccountHandlers(Dispatcher d) {
    st = d.store;
    d.on(PASSPORT, "/loginServlet", this::login);
    d.on(PASSPORT, "/mvc/token/user", this::tokenUser);
    d.on(SSO, "/mvc/token/checkToken", this::checkToken);
    d.on(API, "/commonservice/ajaxChecking.do#checkMobileYZJAndJDY", this::checkMobile);
    d.on(API, "/commonservice/ajaxChecking.do#checkMobileYZJAndJDYForRegister", this::checkMobileForRegister);
    d.on(API, "/commonservice/ajaxChecking.do#checkUserName", r -> json(st.user(r.q("loginName")) == null ? "0" : "1"));
    // The app's "ysjdy" host is not known: the register and SMS calls are served on any host.
    d.on("*", "/commonservice/register/registerForJdy.do", this::register);
    d.on(API, "/commonservice/geetest/register.do", this::captcha);
    d.on(API, "/commonservice/geetest/sendSmsCode.do", this::sendSms);
    d.on(API, "/openapi/rest#jdy.app.member.addCorpByUser", this::createCompany);
    d.on(API, "/api/portal.do#serviceList", this::serviceList);
    d.on(TF, "/api/login/accountGroup", this::accountGroup);
  }

  /** POST form: entityId, name, password, mobile, isJson, uqKey, source. */
  private MockResponse login(Req r) {
    String name = r.q("name");
    JsonObject u = st.user(name);
    if (u == null) {
      List<JsonObject> byMobile = st.usersByMobile(!r.q("mobile").isEmpty() ? r.q("mobile") : name);
      if (byMobile.size() == 1) u = byMobile.get(0);
    }
    if (u == null) return sso(1, BAD_LOGIN, obj("result", BAD_LOGIN));
    String key = s(u, "userId");
    Long locked = st.lockedUntil.get(key);
    if (locked != null && locked > System.currentTimeMillis()) return sso(1, "userLocked", obj("result", "userLocked"));
    if (!s(u, "password").equals(r.q("password"))) {
      int n = st.failures.merge(key, 1, Integer::sum);
      if (n >= 5) {
        st.lockedUntil.put(key, System.currentTimeMillis() + 30 * 60_000L);
        st.failures.remove(key);
        return sso(1, "userLocked", obj("result", "userLocked"));
      }
      return sso(1, BAD_LOGIN, obj("result", BAD_LOGIN));
    }
    st.failures.remove(key);
    String uqKey = r.q("uqKey");
    if (!b(u, "demo")) {
      // a login on another device ends the sessions of the others
      for (String[] t : st.jdyTokens.values()) {
        if (t[0].equals(key) && "valid".equals(t[2]) && !t[1].equals(uqKey)) t[2] = "replaced";
      }
    }
    String token = st.newToken("jt");
    st.jdyTokens.put(token, new String[] {key, uqKey, "valid"});
    return sso(0, "", obj("token", token, "refreshToken", st.newToken("rt"), "expire", 7200, "userId", key,
        "userName", s(u, "userName"), "checkMobile", s(u, "mobile"), "syncPassword", 0, "result", "",
        "jdyPageVersion", "v7", "styleVersion", "1"));
  }

  /** GET entityId, token, uqKey: the user behind a token. */
  private MockResponse tokenUser(Req r) {
    JsonObject u = st.userOfToken(r.q("token"));
    if (u == null) return sso(1101, "token无效或已过期", null);
    JsonObject corp = st.corp(s(u, "corpId"));
    return sso(0, "", obj("userId", s(u, "userId"), "userName", s(u, "userName"), "mobile", s(u, "mobile"),
        "corpId", s(u, "corpId"), "corpName", s(corp, "corpName"), "email", s(u, "email"), "eid", s(u, "eid"),
        "realName", s(u, "realName"), "isNew", b(u, "isNew") ? "1" : "0", "isadmin", b(u, "isadmin"), "admin", b(u, "isadmin"),
        "uid", s(u, "uid"), "returnCode", "0", "returnMsg", ""));
  }

  /** success 1103 ends the app's session (logged in elsewhere, or ended by the server). */
  private MockResponse checkToken(Req r) {
    String[] t = st.jdyTokens.get(r.q("token"));
    if (t == null) return json(obj("success", 1101, "msg", "token不存在"));
    if ("replaced".equals(t[2])) return json(obj("success", 1103, "msg", "您的账号已在其他设备登录"));
    if ("ended".equals(t[2])) return json(obj("success", 1103, "msg", "登录已失效，请重新登录"));
    return json(obj("success", 0, "msg", "ok"));
  }

  /** result 0 with loginName: one user; 6: several users share the mobile; 1: none. */
  private MockResponse checkMobile(Req r) {
    String mobile = r.q("mobile");
    List<JsonObject> users = st.usersByMobile(mobile);
    if (users.isEmpty()) return json(obj("result", 1, "mobile", mobile, "bindMobile", "", "loginName", ""));
    return json(obj("result", users.size() > 1 ? 6 : 0, "mobile", mobile, "bindMobile", mobile,
        "loginName", s(users.get(0), "userName")));
  }

  private MockResponse checkMobileForRegister(Req r) {
    String mobile = r.q("mobile");
    return json(obj("result", st.usersByMobile(mobile).isEmpty() ? 0 : 1, "mobile", mobile, "bindMobile", "", "loginName", ""));
  }

  /**
   * Geetest API1: the captcha parameters (gt, challenge) for the app's captcha SDK. The captcha vendor's server cannot be
   * reached here, so this answers as a backend does when it is down: success 0, and the SDK runs its downtime mode.
   */
  private MockResponse captcha(Req r) {
    String challenge = st.newToken("").substring(0, 32);
    st.smsSent.put("challenge:" + challenge, "");
    return json(obj("success", 0, "gt", "0f3c1a7e5b2d4c6e8a9b1c2d3e4f5a6b", "challenge", challenge, "new_captcha", true));
  }

  /** Geetest API2: checks the captcha answer, then "sends" the SMS code (always the seed's smsCode). */
  private MockResponse sendSms(Req r) {
    String mobile = r.q("mobile");
    if (!mobile.matches("1\\d{10}")) return json(obj("success", "1", "msg", "手机号格式不正确"));
    // No captcha vendor verifies the answer here: a challenge passes if this server issued it and
    // it has not been used yet, and geetest_validate and geetest_seccode only need to be
    // non-empty.
    if (st.smsSent.remove("challenge:" + r.q("geetest_challenge")) == null || r.q("geetest_validate").isEmpty()
        || r.q("geetest_seccode").isEmpty()) {
      return json(obj("success", "1", "msg", "图形验证未通过，请重试"));
    }
    st.smsSent.put(mobile, s(st.root, "smsCode"));
    // Nothing is sent to the phone: the code is the same seed value for every mobile and is only
    // printed to stderr.
    System.err.println("[stand-in] SMS to " + mobile + ": " + s(st.root, "smsCode"));
    return json(obj("success", "0", "msg", "验证码已发送"));
  }

  /** POST query: mobile, name, vcode, password, sourceFrom, channelCode. */
  private MockResponse register(Req r) {
    String mobile = r.q("mobile"), name = r.q("name"), password = r.q("password");
    String fail = !mobile.matches("1\\d{10}") ? "手机号格式不正确"
        : !st.usersByMobile(mobile).isEmpty() ? "该手机号已注册，请登录"
        : name.isEmpty() || st.user(name) != null ? "用户名已存在"
        : !r.q("vcode").equals(st.smsSent.get(mobile)) ? "验证码错误"
        : password.length() < 8 || password.length() > 16 || password.matches("\\d+") ? "密码须为8-16位，且不能全为数字"
        : null;
    if (fail != null) return json(obj("success", "1", "msg", fail));
    st.root.getAsJsonArray("users").add(obj("userId", st.nextId(), "userName", name, "mobile", mobile, "password", password,
        "realName", mobile, "email", "", "eid", "", "uid", st.newToken("u").substring(0, 9), "corpId", "0", "isadmin", false, "isNew", true));
    return json(obj("success", "0", "msg", "注册成功"));
  }

  /** POST query: corpName, loginName, timestamp, sign = upper-case MD5 of "corpName=..&loginName=..&timestamp=..". */
  private MockResponse createCompany(Req r) throws Exception {
    String corpName = r.q("corpName").trim(), loginName = r.q("loginName");
    String expected = md5("corpName=" + r.q("corpName") + "&loginName=" + loginName + "&timestamp=" + r.q("timestamp"));
    if (!expected.equalsIgnoreCase(r.q("sign"))) return result(403, "签名错误", null);
    JsonObject u = st.user(loginName);
    if (u == null) return result(404, "用户不存在", null);
    if (corpName.isEmpty()) return result(400, "请输入企业名称", null);
    if (!s(u, "corpId").isEmpty() && !"0".equals(s(u, "corpId"))) return result(400, "该账号已加入企业", null);
    for (JsonElement c : st.root.getAsJsonArray("corps")) {
      if (corpName.equals(s(c.getAsJsonObject(), "corpName"))) return result(400, "企业名称已存在", null);
    }
    String corpId = st.nextId(), dc = st.nextId();
    JsonArray centres = new JsonArray();
    centres.add(obj("dataCenterId", dc, "dataCenterName", corpName + "账套", "groupId", st.nextId(), "groupName", "g" + dc));
    JsonArray services = new JsonArray();
    services.add(obj("serviceId", st.nextId(), "name", corpName, "accessUrl", "https://gateway.example/ierp", "centres", centres));
    st.root.getAsJsonArray("corps").add(obj("corpId", corpId, "corpName", corpName, "services", services));
    u.addProperty("corpId", corpId);
    u.addProperty("isadmin", true);
    return result(200, "创建成功", obj("result", 200, "msg", "创建成功", "data", corpId, "requestid", corpId));
  }

  /** GET logonName: the services (data-centre groups) of the user's company, with their accessUrl. */
  private MockResponse serviceList(Req r) {
    JsonObject u = st.user(r.q("logonName"));
    if (u == null) return json(obj("returnCode", "0", "returnMsg", "用户不存在", "action", "serviceList"));
    JsonArray depots = new JsonArray();
    JsonObject corp = st.corp(s(u, "corpId"));
    for (JsonElement e : arr(corp, "services")) {
      JsonObject sv = e.getAsJsonObject();
      depots.add(obj("serviceId", s(sv, "serviceId"), "name", s(sv, "name"), "serviceType", obj("accessUrl", s(sv, "accessUrl"))));
    }
    return json(obj("returnCode", "1", "returnMsg", "", "action", "serviceList", "count", String.valueOf(depots.size()),
        "corpId", s(u, "corpId"), "logonUserStyle", "", "serviceDepots", depots));
  }

  /** GET entityId, jdyToken, uqKey, userId: a v7 access token and the data centres of the user. */
  private MockResponse accountGroup(Req r) {
    JsonObject u = st.userOfToken(r.q("jdyToken"));
    if (u == null || !s(u, "userId").equals(r.q("userId"))) return v7(1101, "jdyToken无效或已过期", null);
    String token = st.newToken("v7");
    st.v7Tokens.put(token, s(u, "userId"));
    JsonArray groups = new JsonArray();
    JsonObject corp = st.corp(s(u, "corpId"));
    for (JsonElement e : arr(corp, "services")) {
      JsonObject sv = e.getAsJsonObject();
      JsonArray centres = new JsonArray();
      for (JsonElement ce : arr(sv, "centres")) {
        JsonObject c = ce.getAsJsonObject();
        centres.add(obj("dataCenterId", s(c, "dataCenterId"), "dataCenterName", s(c, "dataCenterName"),
            "groupId", s(c, "groupId"), "groupName", s(c, "groupName"), "enable", "1"));
      }
      groups.add(obj("number", s(sv, "serviceId"), "name", s(sv, "name"), "accessUrl", s(sv, "accessUrl"), "dataCenterGroups", centres));
    }
    JsonObject jdyUser = obj("userId", s(u, "userId"), "userName", s(u, "userName"), "realName", s(u, "realName"),
        "mobile", s(u, "mobile"), "email", s(u, "email"), "corpId", s(u, "corpId"), "corpName", s(corp, "corpName"),
        "eid", s(u, "eid"), "uid", s(u, "uid"), "admin", b(u, "isadmin"), "isNew", b(u, "isNew") ? "1" : "0");
    return v7(0, "", obj("accessToken", token, "refreshToken", st.newToken("rt"), "expiresIn", "7200",
        "jdyUser", jdyUser, "dataCenterGroupList", groups));
  }

  /** Ends every open session (checkToken then answers 1103, which logs the app out). */
  void expireSessions() {
    for (Map.Entry<String, String[]> e : st.jdyTokens.entrySet()) {
      if ("valid".equals(e.getValue()[2])) e.getValue()[2] = "ended";
    }
  }

  static String md5(String text) throws Exception {
    byte[] dig = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
    return String.format("%032X", new BigInteger(1, dig));
  }
}

// Stand-in for the app's backend: gateway openapi (apps, banners, push, print), the push service's hand-over of notification
// pushes to the device (polled by the Xiaomi and HMS push stand-ins), update check, and the home/analyse figures and rights.
package com.dornemex.jdy.star.server;

import static com.dornemex.jdy.star.server.Dispatcher.json;
import static com.dornemex.jdy.star.server.Dispatcher.result;
import static com.dornemex.jdy.star.server.Dispatcher.trade;
import static com.dornemex.jdy.star.server.Store.arr;
import static com.dornemex.jdy.star.server.Store.b;
import static com.dornemex.jdy.star.server.Store.byId;
import static com.dornemex.jdy.star.server.Store.d;
import static com.dornemex.jdy.star.server.Store.has;
import static com.dornemex.jdy.star.server.Store.i;
import static com.dornemex.jdy.star.server.Store.money;
import static com.dornemex.jdy.star.server.Store.obj;
import static com.dornemex.jdy.star.server.Store.s;
import static com.dornemex.jdy.star.server.Store.strings;

import com.dornemex.jdy.star.server.Dispatcher.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import okhttp3.mockwebserver.MockResponse;

final class HomeHandlers {
  /** The urlname "api" host; api.example too, in case the app's mapping points there. */
  static final String GATEWAY = "gateway.example,api.example";
  private final Store st;
  /** Notification pushes waiting for the push stand-in's poll, by device token; the latest poller of each token, and the
   *  pollers a newer one replaced. */
  private final Map<String, JsonArray> pushQueues = new HashMap<>();
  private final Map<String, String> pollers = new HashMap<>();
  private final Set<String> replacedPollers = new HashSet<>();

  HomeHandlers(Dispatcher d) {
    st = d.store;
    d.on(GATEWAY, "/openapi/rest#jdy.app.appinfo.findV7StarAppInfo", this::apps);
    d.on(GATEWAY, "/openapi/rest#jdy.app.appinfo.findBanner", this::banners);
    d.on(GATEWAY, "/openapi/rest#jdy.app.appinfo.addUserApp", r -> userApp(r, true));
    d.on(GATEWAY, "/openapi/rest#jdy.app.appinfo.removeUserApp", r -> userApp(r, false));
    d.on(GATEWAY, "/openapi/rest#jdy.app.push.register", this::pushRegister);
    d.on(GATEWAY, "/openapi/rest#jdy.app.push.logout", this::pushLogout);
    d.on("localhost,127.0.0.1", "/__standin/mipush", this::pushPoll);
    d.on("localhost,127.0.0.1", "/__standin/hmspush", this::pushPoll);
    d.on(GATEWAY, "/openapi/rest#jdy.app.print.printData", this::print);
    d.on(AccountHandlers.API, "/api/portal.do#appUpdate", this::appUpdate);
    d.fdb("pur/pur_homepage_todolist", (r, f) -> trade(todo(f.book, "purOnWay", "unAuditInvOtherInbound", "unAuditInvOtherOutbound",
        "unAuditPurInbound", "unAuditPurOrder", "unAuditPurOutbound")));
    d.fdb("sal/sal_homepage_undo", (r, f) -> {
      JsonObject out = todo(f.book, "unOutSaleOrder", "unAuditSaleOrder", "uncontactnum", "unvisitnum");
      int outbound = 0, inbound = 0, unpaid = 0;
      for (JsonObject bill : SearchHandlers.sorted(f.book)) {
        boolean ret = "return".equals(s(bill, "type"));
        if (!"C".equals(s(bill, "status"))) {
          if (ret) inbound++;
          else outbound++;
        }
        if (!ret && d(bill, "paid").compareTo(SearchHandlers.amount(bill)) < 0) unpaid++;
      }
      out.addProperty("unAuditSaleOutbound", String.valueOf(outbound));
      out.addProperty("unAuditSaleInbound", String.valueOf(inbound));
      out.addProperty("unPaid", String.valueOf(unpaid));
      return trade(out);
    });
    d.fdb("sal/sal_homepage_board", (r, f) -> trade(board(f.book, r.body())));
    d.fdb("sal/analyse_home_stat", (r, f) -> {
      BigDecimal[] month = sums(f.book, LocalDate.now().withDayOfMonth(1).toString(), Store.today(), null, null);
      BigDecimal stockValue = BigDecimal.ZERO, debts = BigDecimal.ZERO;
      for (JsonElement e : arr(f.book, "stock")) {
        JsonObject row = e.getAsJsonObject();
        stockValue = stockValue.add(d(row, "qty").multiply(d(byId(f.book, "products", s(row, "material")), "cost")));
      }
      for (JsonElement e : arr(f.book, "customers")) debts = debts.add(SearchHandlers.debt(f.book, s(e.getAsJsonObject(), "id")));
      JsonObject fig = f.book.has("figures") ? f.book.getAsJsonObject("figures") : new JsonObject();
      return trade(obj("sal_analyse", money(month[0].subtract(month[1])).toPlainString(),
          "salprofit_analyse", money(month[0].subtract(month[1]).subtract(month[2])).toPlainString(),
          "material_analyse", money(stockValue).toPlainString(), "customer_analyse", money(debts).toPlainString(),
          "pur_analyse", figure(fig, "pur_analyse"), "amount_analyse", figure(fig, "amount_analyse"),
          "income_analyse", figure(fig, "income_analyse"), "pay_analyse", figure(fig, "pay_analyse")));
    });
    d.fdb("basedata/user_func_perm_list", (r, f) -> trade(rights(f.user, false)));
    d.fdb("basedata/user_field_perm_list", (r, f) -> trade(rights(f.user, true)));
  }

  // ---------------------------------------------------------------- gateway

  private MockResponse apps(Req r) {
    if (st.userOfV7(r.q("v7_access_token")) == null) return result(1101, "access_token无效", null);
    Set<String> usual = st.usual(r.q("userName"), r.q("sid"));
    JsonArray out = new JsonArray();
    for (JsonElement e : st.root.getAsJsonArray("apps")) {
      JsonObject a = e.getAsJsonObject();
      String url = s(a, "url").startsWith("/") ? "https://portal.example" + s(a, "url") : s(a, "url");
      out.add(obj("appid", s(a, "appid"), "appname", s(a, "appname"), "apptype", i(a, "apptype", 8), "applogo", Store.imageUrl("app" + s(a, "appid")),
          "url", url, "add_url", url, "add", true, "tagid", i(a, "tagid", 0), "tagname", s(a, "tagname"),
          "commonUse", usual.contains(s(a, "appid")) ? 1 : 0));
    }
    return result(200, "", out);
  }

  private MockResponse banners(Req r) {
    if (st.userOfV7(r.q("v7_access_token")) == null) return result(1101, "access_token无效", null);
    JsonArray out = new JsonArray();
    for (JsonElement e : st.root.getAsJsonArray("banners")) {
      JsonObject bn = e.getAsJsonObject();
      if (!r.q("type").isEmpty() && !r.q("type").equals(s(bn, "type"))) continue;
      out.add(obj("id", i(bn, "id", 0), "title", s(bn, "title"), "imgurl", Store.imageUrl("banner" + s(bn, "id")),
          "linkurl", s(bn, "linkurl"), "content", s(bn, "content")));
    }
    return result(200, "", out);
  }

  /** query: username, id (appid), dbid (service id), type. */
  private MockResponse userApp(Req r, boolean add) {
    if (st.user(r.q("username")) == null) return result(404, "用户不存在", null);
    if (Store.find(st.root.getAsJsonArray("apps"), "appid", r.q("id")) == null) return result(404, "应用不存在", null);
    Set<String> usual = st.usual(r.q("username"), r.q("dbid"));
    if (add ? !usual.add(r.q("id")) : !usual.remove(r.q("id"))) return result(400, add ? "该应用已是常用应用" : "该应用不是常用应用", null);
    return result(200, add ? "添加成功" : "移除成功", "ok");
  }

  private MockResponse pushRegister(Req r) {
    if (st.user(r.q("userId")) == null) return result(404, "用户不存在", null);
    if (r.q("deviceId").isEmpty() || r.q("deviceToken").isEmpty()) return result(400, "缺少设备标识", null);
    JsonObject binding = new JsonObject();
    for (String k : new String[] {"deviceId", "deviceToken", "deviceType", "packageName", "pushMethod", "userId", "v7dbid"}) {
      binding.addProperty(k, r.q(k));
    }
    st.pushBindings.put(r.q("deviceId"), binding);
    System.err.println("[stand-in] push token " + r.q("deviceToken") + " bound to user " + r.q("userId") + " on device " + r.q("deviceId")
        + " (push method " + r.q("pushMethod") + ")");
    return result(200, "注册成功", r.q("deviceToken"));
  }

  private MockResponse pushLogout(Req r) {
    JsonObject binding = st.pushBindings.get(r.q("deviceId"));
    if (binding == null || !s(binding, "userId").equals(r.q("userId"))) return result(404, "设备未注册推送", null);
    st.pushBindings.remove(r.q("deviceId"));
    System.err.println("[stand-in] push token " + s(binding, "deviceToken") + " unbound from user " + r.q("userId") + " on device " + r.q("deviceId"));
    return result(200, "注销成功", "ok");
  }

  /** Queues a notification push (title, description, extras) for each bound device token; returns how many it went to. */
  int push(JsonObject message) {
    Map<String, JsonObject> tokens = new HashMap<>();
    for (JsonObject binding : st.pushBindings.values()) tokens.put(s(binding, "deviceToken"), binding);
    tokens.forEach((token, binding) -> pushQueues.computeIfAbsent(token, k -> new JsonArray())
        .add("huawei".equals(s(binding, "pushMethod")) ? hmsPush(message, s(binding, "packageName")) : message));
    return tokens.size();
  }

  /** The push as the backend hands it to HMS: its tap action an intent that opens the app's JHuaWeiPushBridgeActivity
   *  with the extras (url, forwardType, type, billId, dbid) in the link's query. */
  private static JsonObject hmsPush(JsonObject message, String app) {
    StringBuilder query = new StringBuilder();
    for (String k : new String[] {"url", "forwardType", "type", "billId", "dbid"}) {
      if (has(message, k)) {
        query.append(query.length() == 0 ? '?' : '&').append(k).append('=').append(URLEncoder.encode(s(message, k), StandardCharsets.UTF_8));
      }
    }
    JsonObject push = message.deepCopy();
    push.addProperty("intent", "intent://push" + query + "#Intent;scheme=" + app + ";launchFlags=0x10000000;component=" + app
        + "/com.dornemex.jdy.star.push.huawei.JHuaWeiPushBridgeActivity;end");
    return push;
  }

  /** The Xiaomi or HMS push stand-in's poll (token, poller): the pushes queued for that token, or "stop" to a poller that
   *  a newer registration of the token replaced. */
  private MockResponse pushPoll(Req r) {
    String token = r.q("token"), poller = r.q("poller");
    if (replacedPollers.contains(poller)) return new MockResponse().setBody("stop");
    String before = pollers.put(token, poller);
    if (before != null && !before.equals(poller)) replacedPollers.add(before);
    JsonArray queued = pushQueues.remove(token);
    return json(queued == null ? new JsonArray() : queued);
  }

  /** query: v7_access_token, accountid, billId, billType, printType...: ESC/POS bytes of the bill, as hex. */
  private MockResponse print(Req r) throws Exception {
    JsonObject user = st.userOfV7(r.q("v7_access_token"));
    if (user == null) return result(1101, "access_token无效", null);
    JsonObject[] sc = st.centre(user, r.q("accountid"));
    if (sc == null) return result(403, "无权访问该数据中心", null);
    JsonObject book = st.book(sc[1]);
    JsonObject bill = byId(book, "saleBills", r.q("billId"));
    StringBuilder t = new StringBuilder("\u001b@\u001ba\u0001");
    if (bill != null) {
      JsonObject c = byId(book, "customers", s(bill, "customer"));
      t.append("return".equals(s(bill, "type")) ? "销售退货单" : "销售出库单").append("\n\u001ba\u0000");
      t.append("单号：").append(s(bill, "billno")).append("\n日期：").append(s(bill, "billdate")).append("\n客户：").append(s(c, "name")).append("\n");
      for (JsonElement e : arr(bill, "lines")) {
        JsonObject l = e.getAsJsonObject();
        t.append(s(byId(book, "products", s(l, "material")), "name")).append("  ").append(s(l, "qty")).append(" x ")
            .append(s(l, "price")).append("\n");
      }
      t.append("合计：").append(SearchHandlers.amount(bill).toPlainString()).append("\n");
    } else {
      bill = byId(book, "checkBills", r.q("billId"));
      if (bill == null) return result(404, "单据不存在：" + r.q("billId"), null);
      t.append("盘点单").append("\n\u001ba\u0000").append("单号：").append(s(bill, "billno")).append("\n日期：").append(s(bill, "billdate")).append("\n");
      for (JsonElement e : CheckBillHandlers.entries(book, bill)) {
        JsonObject en = e.getAsJsonObject();
        t.append(s(en, "materialid_name")).append(" ").append(s(en, "auxpropid_name")).append("  账存 ").append(s(en, "inv_qty"))
            .append("  实盘 ").append(has(en, "qty") ? s(en, "qty") : "-").append("\n");
      }
    }
    t.append("\n\n\n\u001dV\u0001");
    StringBuilder hex = new StringBuilder();
    for (byte x : t.toString().getBytes(Charset.forName("GBK"))) hex.append(String.format("%02X", x));
    return result(200, "", hex.toString());
  }

  /**
   * paraData {"paras":[{packagename, type, versioncode}]}. Answers in the fields as the app reads them: fileSize 1 = an
   * update is there, versionCode 1 = it may be skipped, md5 = the notes shown.
   */
  private MockResponse appUpdate(Req r) {
    JsonObject up = st.root.getAsJsonObject("update"), para = new JsonObject();
    try {
      para = com.google.gson.JsonParser.parseString(r.q("paraData")).getAsJsonObject().getAsJsonArray("paras").get(0).getAsJsonObject();
    } catch (Exception ignored) {
      // no paraData: nothing to compare
    }
    boolean newer = s(up, "packageName").equals(s(para, "packagename")) && i(para, "versioncode", 0) < i(up, "versionCode", 0);
    if (!newer) return json(obj("fileSize", 0, "versionCode", 0, "versionName", "", "md5", "", "downloadUrl", "", "releaseNotes", "", "updateType", 0));
    return json(obj("fileSize", 1, "versionCode", b(up, "force") ? 0 : 1, "versionName", s(up, "versionName"),
        "md5", s(up, "releaseNotes"), "releaseNotes", s(up, "releaseNotes"), "downloadUrl", s(up, "downloadUrl"),
        "updateType", b(up, "force") ? 1 : 0));
  }

  // ---------------------------------------------------------------- figures

  private static JsonObject todo(JsonObject book, String... keys) {
    JsonObject seed = book.has("todos") ? book.getAsJsonObject("todos") : new JsonObject(), out = new JsonObject();
    for (String k : keys) out.addProperty(k, has(seed, k) ? s(seed, k) : "0");
    return out;
  }

  private static String figure(JsonObject fig, String k) {
    return money(d(fig, k)).toPlainString();
  }

  /** {sales, returns, net cost} of the audited sale bills in [from, to], of the given employees/departments. */
  static BigDecimal[] sums(JsonObject book, String from, String to, List<String> emps, List<String> depts) {
    BigDecimal sales = BigDecimal.ZERO, returns = BigDecimal.ZERO, cost = BigDecimal.ZERO;
    for (JsonObject bill : SearchHandlers.sorted(book)) {
      String date = s(bill, "billdate");
      if (!"C".equals(s(bill, "status")) || (!from.isEmpty() && date.compareTo(from) < 0) || (!to.isEmpty() && date.compareTo(to) > 0)) continue;
      if (emps != null && !emps.isEmpty() && !emps.contains(s(bill, "emp"))) continue;
      if (depts != null && !depts.isEmpty() && !depts.contains(s(bill, "dept"))) continue;
      boolean ret = "return".equals(s(bill, "type"));
      if (ret) returns = returns.add(SearchHandlers.amount(bill));
      else sales = sales.add(SearchHandlers.amount(bill));
      cost = ret ? cost.subtract(SearchHandlers.cost(book, bill)) : cost.add(SearchHandlers.cost(book, bill));
    }
    return new BigDecimal[] {sales, returns, cost};
  }

  /**
   * HomeBoardReq {type, startdate, enddate, deptids, empids}. salevalue = sales, saletvalue = returns, netsalevalue = their
   * difference, saltrate = return rate %, expectprofit = net sales less cost; periodcomparedrate compares the net sales with
   * the month before (type 1), the year before (type 2) or the period before.
   */
  private static JsonObject board(JsonObject book, JsonObject q) {
    String from = s(q, "startdate"), to = s(q, "enddate");
    List<String> emps = strings(q, "empids"), depts = strings(q, "deptids");
    emps.remove("0");
    depts.remove("0");
    BigDecimal[] cur = sums(book, from, to, emps, depts);
    BigDecimal net = cur[0].subtract(cur[1]), profit = net.subtract(cur[2]);
    BigDecimal rate = BigDecimal.ZERO;
    if (!from.isEmpty() && !to.isEmpty()) {
      LocalDate f = LocalDate.parse(from), t = LocalDate.parse(to);
      int type = i(q, "type", 0);
      LocalDate pf = type == 1 ? f.minusMonths(1) : type == 2 ? f.minusYears(1) : f.minusDays(ChronoUnit.DAYS.between(f, t) + 1);
      LocalDate pt = type == 1 ? t.minusMonths(1) : type == 2 ? t.minusYears(1) : f.minusDays(1);
      BigDecimal[] prev = sums(book, pf.toString(), pt.toString(), emps, depts);
      BigDecimal prevNet = prev[0].subtract(prev[1]);
      rate = prevNet.signum() == 0 ? (net.signum() > 0 ? new BigDecimal(100) : BigDecimal.ZERO) : percent(net.subtract(prevNet), prevNet);
    }
    return obj("salevalue", money(cur[0]), "saletvalue", money(cur[1]), "netsalevalue", money(net),
        "expectprofitvalue", money(profit), "saltrate", percent(cur[1], cur[0]), "expectprofitrate", percent(profit, net),
        "periodcomparedrate", rate);
  }

  private static BigDecimal percent(BigDecimal part, BigDecimal whole) {
    return whole.signum() == 0 ? BigDecimal.ZERO.setScale(2) : part.multiply(new BigDecimal(100)).divide(whole, 2, RoundingMode.HALF_UP);
  }

  /**
   * Function rights (each object gets the actions of the seed, held unless the user's "deny" names the object, its module
   * or "object|action text"), or field rights (the user's "hidden" fields per object).
   */
  private JsonArray rights(JsonObject user, boolean fields) {
    List<String> deny = strings(user, "deny");
    JsonObject hidden = user.has("hidden") ? user.getAsJsonObject("hidden") : new JsonObject();
    JsonArray out = new JsonArray();
    for (JsonElement pe : st.root.getAsJsonArray("rights")) {
      JsonObject parent = pe.getAsJsonObject();
      JsonArray children = new JsonArray();
      for (JsonElement ce : arr(parent, "children")) {
        JsonObject c = ce.getAsJsonObject();
        Object data;
        if (fields) {
          data = obj("canNotReadFields", strings(hidden, s(c, "id")), "canNotWriteFields", strings(hidden, s(c, "id")));
        } else {
          JsonArray actions = new JsonArray();
          for (JsonElement ae : st.root.getAsJsonArray("actions")) {
            JsonObject a = ae.getAsJsonObject();
            boolean denied = deny.contains(s(parent, "id")) || deny.contains(s(c, "id")) || deny.contains(s(c, "id") + "|" + s(a, "text"));
            actions.add(obj("id", s(a, "id"), "text", s(a, "text"), "hasperm", !denied));
          }
          data = actions;
        }
        children.add(obj("id", s(c, "id"), "text", s(c, "text"), "parentid", s(parent, "id"), "data", data));
      }
      out.add(obj("id", s(parent, "id"), "text", s(parent, "text"), "parentid", "", "children", children));
    }
    return out;
  }
}

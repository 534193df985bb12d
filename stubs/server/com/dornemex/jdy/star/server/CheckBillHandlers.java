// Stand-in for the app's backend: check bills (list, detail, save, audit/unaudit/delete, gain/loss) and storage positions.
package com.dornemex.jdy.star.server;

import static com.dornemex.jdy.star.server.Dispatcher.page;
import static com.dornemex.jdy.star.server.Dispatcher.trade;
import static com.dornemex.jdy.star.server.Dispatcher.tradeFail;
import static com.dornemex.jdy.star.server.Store.arr;
import static com.dornemex.jdy.star.server.Store.b;
import static com.dornemex.jdy.star.server.Store.byId;
import static com.dornemex.jdy.star.server.Store.contains;
import static com.dornemex.jdy.star.server.Store.d;
import static com.dornemex.jdy.star.server.Store.has;
import static com.dornemex.jdy.star.server.Store.obj;
import static com.dornemex.jdy.star.server.Store.plain;
import static com.dornemex.jdy.star.server.Store.putRef;
import static com.dornemex.jdy.star.server.Store.ref;
import static com.dornemex.jdy.star.server.Store.s;
import static com.dornemex.jdy.star.server.Store.strings;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class CheckBillHandlers {
  private static final String[] ENTRY_KEYS = {"spid", "aux", "batchno", "kfdate", "kfperiod", "kftype", "validdate", "qty",
      "baseqty", "unit", "sn_list", "comment", "auxqty", "auxunit"};
  private final Store st;

  CheckBillHandlers(Dispatcher d) {
    st = d.store;
    // CheckBillListFilterParams: billstatus, checkstatus, creator[], empid[], startdate, enddate, search, stockid[], checkmodel
    d.fdb("inv/inv_check_bill_list", (r, f) -> {
      JsonObject q = r.body();
      String key = s(q, "search"), from = s(q, "startdate"), to = s(q, "enddate");
      List<JsonObject> bills = new ArrayList<>();
      for (JsonElement e : arr(f.book, "checkBills")) {
        JsonObject bill = e.getAsJsonObject(), task = task(bill);
        if (has(q, "billstatus") && !s(q, "billstatus").equals(s(bill, "billstatus"))) continue;
        if (has(q, "checkstatus") && !s(q, "checkstatus").equals(s(bill, "checkstatus"))) continue;
        if (has(q, "checkmodel") && !s(q, "checkmodel").equals(has(task, "checkmodel") ? s(task, "checkmodel") : "1")) continue;
        if (!strings(q, "creator").isEmpty() && !strings(q, "creator").contains(s(bill, "creator"))) continue;
        if (!strings(q, "empid").isEmpty() && !strings(q, "empid").contains(s(bill, "emp"))) continue;
        if (!strings(q, "stockid").isEmpty() && !strings(q, "stockid").contains(s(task, "stock"))) continue;
        if ((!from.isEmpty() && s(bill, "billdate").compareTo(from) < 0) || (!to.isEmpty() && s(bill, "billdate").compareTo(to) > 0)) continue;
        if (!key.isEmpty() && !matches(f.book, bill, key)) continue;
        bills.add(bill);
      }
      bills.sort((a, c) -> (s(c, "billdate") + s(c, "billno")).compareTo(s(a, "billdate") + s(a, "billno")));
      List<JsonObject> rows = new ArrayList<>();
      for (JsonObject bill : bills) rows.add(listRow(f.book, bill));
      return trade(page(rows, q));
    });
    d.fdb("inv/inv_check_bill_detail", (r, f) -> {
      JsonObject bill = byId(f.book, "checkBills", s(r.body(), "id"));
      return bill == null ? tradeFail("盘点单不存在或已被删除") : trade(detail(f.book, bill));
    });
    d.fdb("inv/inv_check_bill_save", (r, f) -> trade(save(f.book, r.body())));
    // {entity_number:"inv_check_bill", ids:[..], operate_type: audit|unaudit|delete}
    d.fdb("sal/common_batch_operate", (r, f) -> {
      JsonObject q = r.body();
      String op = s(q, "operate_type");
      List<String> ok = new ArrayList<>();
      JsonArray errors = new JsonArray();
      for (String id : strings(q, "ids")) {
        JsonObject bill = "inv_check_bill".equals(s(q, "entity_number")) ? byId(f.book, "checkBills", id) : null;
        String err = bill == null ? "单据不存在：" + id : operate(f.book, bill, op);
        if (err == null) ok.add(id);
        else errors.add(obj("id", id, "msg", (bill == null ? "" : s(bill, "billno") + "：") + err));
      }
      return trade(result(ok, errors, opName(op) + (errors.size() == 0 ? "成功" : "失败")));
    });
    // {ids:[..]}: generates gain/loss bills for the differences of audited bills
    d.fdb("inv/inv_check_bill_gainloss_deal", (r, f) -> {
      List<String> ok = new ArrayList<>();
      JsonArray errors = new JsonArray();
      List<String> gains = new ArrayList<>(), losses = new ArrayList<>();
      for (String id : strings(r.body(), "ids")) {
        JsonObject bill = byId(f.book, "checkBills", id);
        String err = bill == null ? "单据不存在：" + id : !"C".equals(s(bill, "billstatus")) ? "单据未审核，不能盈亏处理"
            : !"A".equals(s(bill, "checkstatus")) ? "单据不是待盈亏处理状态" : null;
        if (err != null) {
          errors.add(obj("id", id, "msg", err));
          continue;
        }
        BigDecimal gain = BigDecimal.ZERO, loss = BigDecimal.ZERO;
        for (JsonElement e : entries(f.book, bill)) {
          BigDecimal diff = d(e.getAsJsonObject(), "diffqty");
          if (diff.signum() > 0) gain = gain.add(diff);
          if (diff.signum() < 0) loss = loss.add(diff);
        }
        // Only the gain and loss bill numbers are written onto the check bill here, and no gain or
        // loss bill record is stored, whereas the backend's gain/loss handling creates those
        // bills.
        if (gain.signum() > 0) bill.addProperty("gainbillno", "PY-" + s(bill, "billno"));
        if (loss.signum() < 0) bill.addProperty("lossbillno", "PK-" + s(bill, "billno"));
        if (gain.signum() > 0) gains.add(s(bill, "gainbillno"));
        if (loss.signum() < 0) losses.add(s(bill, "lossbillno"));
        bill.addProperty("checkstatus", gain.signum() > 0 || loss.signum() < 0 ? "Z" : "C");
        bill.addProperty("modifytime", Store.now());
        ok.add(id);
      }
      JsonObject res = result(ok, errors, errors.size() == 0 ? "盈亏处理成功" : "盈亏处理失败");
      res.addProperty("gainNo", String.join(",", gains));
      res.addProperty("lossNo", String.join(",", losses));
      return trade(res);
    });
    // {"stockids":[id,..]}: positions of the warehouses, with what they hold
    d.fdb("inv/spid_inv_list", (r, f) -> {
      List<String> stocks = strings(r.body(), "stockids");
      JsonArray out = new JsonArray();
      for (JsonElement e : arr(f.book, "positions")) {
        JsonObject p = e.getAsJsonObject();
        if (!stocks.isEmpty() && !stocks.contains(s(p, "stock"))) continue;
        String qty = plain(Store.sumQty(Store.stockRows(f.book, null, null, s(p, "stock"), s(p, "id"), null)));
        out.add(obj("id", s(p, "id"), "number", s(p, "number"), "name", s(p, "name"), "parentId", s(p, "stock"),
            "groupid", s(p, "group"), "qty", qty, "validqty", qty));
      }
      return trade(out);
    });
  }

  private static JsonObject task(JsonObject bill) {
    return bill.has("task") ? bill.getAsJsonObject("task") : new JsonObject();
  }

  private static JsonObject result(List<String> ok, JsonArray errors, String message) {
    return obj("success", errors.size() == 0, "message", message, "errorLevel", errors.size() == 0 ? "" : "error",
        "errorInfo", errors, "successPkIds", ok);
  }

  private static String opName(String op) {
    return "audit".equals(op) ? "审核" : "unaudit".equals(op) ? "反审核" : "delete".equals(op) ? "删除" : op;
  }

  /** Changes a bill's state; returns the reason it cannot, or null. */
  private static String operate(JsonObject book, JsonObject bill, String op) {
    boolean audited = "C".equals(s(bill, "billstatus"));
    switch (op) {
      case "audit":
        if (audited) return "单据已审核";
        int counted = 0;
        for (JsonElement e : arr(bill, "entries")) {
          if (!has(e.getAsJsonObject(), "qty")) return "存在未盘点的商品，请先录入盘点数量";
          counted++;
        }
        if (counted == 0) return "盘点单没有盘点数据，不能审核";
        bill.addProperty("billstatus", "C");
        bill.addProperty("checkstatus", "A");
        bill.addProperty("audittime", Store.now());
        return null;
      case "unaudit":
        if (!audited) return "单据未审核，不能反审核";
        if ("C".equals(s(bill, "checkstatus"))) return "盘点已完成，不能反审核";
        bill.addProperty("billstatus", "Z");
        bill.addProperty("checkstatus", arr(bill, "entries").size() == 0 ? "D" : "E");
        bill.remove("gainbillno");
        bill.remove("lossbillno");
        bill.remove("audittime");
        return null;
      case "delete":
        if (audited) return "已审核的单据不能删除";
        arr(book, "checkBills").remove(bill);
        return null;
      default:
        return "不支持的操作：" + op;
    }
  }

  /** CommitCheckBill: replaces the bill's entries with those sent (the app sends each with id ""), and its header. */
  private JsonObject save(JsonObject book, JsonObject q) {
    JsonObject bill = byId(book, "checkBills", s(q, "id"));
    JsonArray errors = new JsonArray();
    if (bill == null) errors.add(obj("id", s(q, "id"), "msg", "盘点单不存在或已被删除"));
    else if ("C".equals(s(bill, "billstatus"))) errors.add(obj("id", s(q, "id"), "msg", "单据已审核，不能修改"));
    JsonArray entries = new JsonArray();
    int n = 0;
    for (JsonElement e : errors.size() == 0 ? arr(q, "material_entity") : new JsonArray()) {
      JsonObject in = e.getAsJsonObject(), product = byId(book, "products", s(in, "materialid_id"));
      n++;
      if (product == null) {
        errors.add(obj("id", s(in, "id"), "msg", "第" + n + "行：商品不存在"));
        continue;
      }
      JsonObject entry = obj("id", has(in, "id") ? s(in, "id") : s(bill, "id") + String.format("%03d", n), "material", s(product, "id"));
      for (String k : ENTRY_KEYS) {
        String from = k.equals("spid") || k.equals("unit") ? k + "_id" : k.equals("aux") ? "auxpropid_id" : k.equals("auxunit") ? "auxunitid_id" : k;
        if (has(in, from)) entry.addProperty(k, s(in, from));
      }
      entries.add(entry);
    }
    if (errors.size() > 0) return result(new ArrayList<>(), errors, "保存失败");
    bill.add("entries", entries);
    if (q.has("remark")) bill.addProperty("remark", s(q, "remark"));
    if (has(q, "empid_id") && byId(book, "employees", s(q, "empid_id")) != null) bill.addProperty("emp", s(q, "empid_id"));
    if (has(q, "billdate")) bill.addProperty("billdate", s(q, "billdate"));
    boolean counted = false;
    for (JsonElement e : entries) counted |= has(e.getAsJsonObject(), "qty");
    bill.addProperty("checkstatus", counted ? "E" : "D");
    bill.addProperty("billsource", s(q, "billsource"));
    bill.addProperty("modifytime", Store.now());
    List<String> ok = new ArrayList<>();
    ok.add(s(bill, "id"));
    return result(ok, errors, "保存成功");
  }

  /** The search box and scan: bill number, task, warehouse, or a product (name, number, barcode) on the bill. */
  private static boolean matches(JsonObject book, JsonObject bill, String key) {
    JsonObject task = task(bill);
    if (contains(s(bill, "billno"), key) || contains(s(task, "name"), key) || contains(s(task, "number"), key)
        || contains(s(byId(book, "warehouses", s(task, "stock")), "name"), key)) return true;
    for (JsonElement e : arr(bill, "entries")) {
      JsonObject p = byId(book, "products", s(e.getAsJsonObject(), "material"));
      if (p != null && SearchHandlers.matchesProduct(p, key)) return true;
    }
    return false;
  }

  private static JsonArray refs(JsonObject book, String kind, List<String> ids) {
    JsonArray out = new JsonArray();
    for (String id : ids) {
      JsonObject rec = byId(book, kind, id);
      if (rec != null) out.add(ref(rec));
    }
    return out;
  }

  /** A row of CheckBillListEntity. */
  private static JsonObject listRow(JsonObject book, JsonObject bill) {
    JsonObject task = task(bill), stock = byId(book, "warehouses", s(task, "stock"));
    return obj("id", s(bill, "id"), "billno", s(bill, "billno"), "billdate", s(bill, "billdate"), "billstatus", s(bill, "billstatus"),
        "checkstatus", s(bill, "checkstatus"), "createtime", s(bill, "createtime"), "remark", s(bill, "remark"),
        "check_task_id", s(task, "id"), "check_task_name", s(task, "name"), "check_task_number", s(task, "number"),
        "check_task_stockid_id", s(stock, "id"), "check_task_stockid_name", s(stock, "name"), "check_task_stockid_number", s(stock, "number"),
        "check_task_checkdate", s(task, "checkdate"), "check_task_checkmodel", has(task, "checkmodel") ? s(task, "checkmodel") : "1",
        "checkerid", refs(book, "employees", strings(task, "checkers")),
        "material_brand", refs(book, "brands", strings(task, "brands")), "material_category", refs(book, "types", strings(task, "categories")),
        "materialid", refs(book, "products", strings(task, "materials")), "spid", refs(book, "positions", strings(task, "spids")));
  }

  /** CheckBill: the 54 bill fields, its task's lists and its entries. */
  private static JsonObject detail(JsonObject book, JsonObject bill) {
    JsonObject task = task(bill), out = listRow(book, bill);
    for (String k : new String[] {"checkerid", "material_brand", "material_category", "materialid", "spid"}) {
      out.add("check_task_" + k, out.remove(k));
    }
    out.add("checkerid", refs(book, "employees", strings(task, "checkers")));
    putRef(out, "creatorid", byId(book, "employees", s(bill, "creator")));
    putRef(out, "modifierid", byId(book, "employees", s(bill, "creator")));
    putRef(out, "empid", byId(book, "employees", s(bill, "emp")));
    putRef(out, "currencyid", obj("id", "1", "name", "人民币", "number", "CNY"));
    putRef(out, "billtypeid", obj("id", "1001001", "name", "盘点单", "number", "inv_check_bill_BT_S"));
    for (String k : new String[] {"modifytime", "checktime", "audittime", "gainbillno", "lossbillno", "gainid", "lossid"}) {
      out.addProperty(k, s(bill, k));
    }
    out.addProperty("billsource", has(bill, "billsource") ? s(bill, "billsource") : "PC");
    out.addProperty("printtimes", "0");
    out.addProperty("divcheckbillnos", "");
    out.addProperty("gainloss_type", "1");
    out.addProperty("check_task_checkscope", s(task, "checkscope"));
    out.addProperty("check_task_checktype", "1");
    out.addProperty("check_task_checkstatus", "C".equals(s(bill, "checkstatus")) ? "C" : "B");
    out.addProperty("check_task_create_type", s(task, "createType"));
    out.addProperty("check_task_material_source", s(task, "materialSource"));
    out.addProperty("check_task_omit_rule", "1");
    out.addProperty("check_task_remark", s(task, "remark"));
    out.addProperty("check_task_lockstatus", b(task, "lock"));
    out.addProperty("check_task_include_zero", b(task, "includeZero"));
    out.addProperty("check_task_include_forbidden", b(task, "includeForbidden"));
    out.addProperty("check_task_check_serial", b(task, "checkSerial"));
    out.addProperty("check_task_check_batch_kfperiod", b(task, "checkBatch"));
    out.add("material_entity", entries(book, bill));
    return out;
  }

  /** The entries in the shape of MaterialEntry: names, units, book quantity from stock, difference, serials. */
  static JsonArray entries(JsonObject book, JsonObject bill) {
    JsonArray out = new JsonArray();
    String stock = s(task(bill), "stock");
    int n = 0;
    for (JsonElement e : arr(bill, "entries")) {
      JsonObject en = e.getAsJsonObject(), p = byId(book, "products", s(en, "material"));
      n++;
      if (p == null) continue;
      String aux = s(en, "aux"), spid = s(en, "spid"), batch = s(en, "batchno");
      JsonObject base = Store.baseUnit(book, p), unit = has(en, "unit") ? byId(book, "units", s(en, "unit")) : base;
      BigDecimal coef = BigDecimal.ONE;
      for (JsonElement u : arr(p, "units")) {
        if (s(u.getAsJsonObject(), "unit").equals(s(unit, "id"))) coef = Store.d(u.getAsJsonObject(), "coefficient");
      }
      List<JsonObject> rows = Store.stockRows(book, s(p, "id"), aux, stock, spid, batch);
      BigDecimal inv = Store.sumQty(rows);
      JsonObject row = rows.isEmpty() ? en : rows.get(0);
      String kfdate = has(en, "kfdate") ? s(en, "kfdate") : s(row, "kfdate");
      String kfperiod = has(en, "kfperiod") ? s(en, "kfperiod") : has(row, "kfperiod") ? s(row, "kfperiod") : "0";
      String kftype = has(en, "kftype") ? s(en, "kftype") : s(row, "kftype");
      JsonObject o = obj("id", has(en, "id") ? s(en, "id") : s(bill, "id") + String.format("%03d", n), "seq", String.valueOf(n),
          "materialid_id", s(p, "id"), "materialid_number", s(p, "number"), "materialid_name", s(p, "name"),
          "material_model_export", s(p, "model"), "picture", Store.imageUrl("p" + s(p, "id")),
          "barcode", has(en, "barcode") ? s(en, "barcode") : Store.mainBarcode(p, aux),
          "batchno", batch, "kfdate", kfdate, "kfperiod", kfperiod, "kftype", kftype,
          "validdate", has(en, "validdate") ? s(en, "validdate") : Store.validDate(kfdate, kfperiod, kftype),
          "coefficient", plain(coef), "conversionrate", plain(coef), "unittype", "1", "auxunittype", "",
          "inv_baseqty", plain(inv), "inv_qty", plain(inv.divide(coef, 4, java.math.RoundingMode.HALF_UP)),
          "price", Store.money(d(p, "cost")).toPlainString(), "comment", s(en, "comment"), "entrystatus", "A",
          "sn_list", s(en, "sn_list"), "inv_sn_list", String.join(";", serials(book, p, stock, spid, batch)));
      putRef(o, "unit", unit);
      putRef(o, "baseunit", base);
      putRef(o, "spid", byId(book, "positions", spid));
      if (!aux.isEmpty()) {
        o.addProperty("auxpropid_id", aux);
        o.addProperty("auxpropid_number", Store.skuNumber(book, p, aux));
        o.addProperty("auxpropid_name", Store.skuName(book, p, aux));
        o.addProperty("auxpropname", Store.skuName(book, p, aux));
        int k = 1;
        for (JsonObject v : Store.skuValues(book, p, aux)) putRef(o, "auxid" + k++, v);
      }
      if (has(en, "qty")) {
        BigDecimal base2 = has(en, "baseqty") ? d(en, "baseqty") : d(en, "qty").multiply(coef), diff = base2.subtract(inv);
        o.addProperty("qty", plain(d(en, "qty")));
        o.addProperty("baseqty", plain(base2));
        o.addProperty("diffqty", plain(diff));
        o.addProperty("diffamount", Store.money(diff.multiply(d(p, "cost"))).toPlainString());
        o.addProperty("serialqty", has(en, "sn_list") ? String.valueOf(s(en, "sn_list").split(";").length) : "0");
      }
      if (has(en, "auxqty")) o.addProperty("auxqty", s(en, "auxqty"));
      out.add(o);
    }
    return out;
  }

  /** The serial numbers in stock at a place. */
  static List<String> serials(JsonObject book, JsonObject p, String stock, String spid, String batch) {
    List<String> out = new ArrayList<>();
    if (!b(p, "isserial")) return out;
    for (JsonElement e : arr(book, "serials")) {
      JsonObject sn = e.getAsJsonObject();
      if (s(sn, "material").equals(s(p, "id")) && !s(sn, "stock").isEmpty() && s(sn, "stock").equals(stock)
          && s(sn, "spid").equals(spid) && s(sn, "batchno").equals(batch)) {
        out.add(s(sn, "serialnum") + (has(sn, "remark") ? ":" + s(sn, "remark") : ""));
      }
    }
    return out;
  }
}

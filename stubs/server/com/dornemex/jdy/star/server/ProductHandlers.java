// Stand-in for the app's backend: base data of a data centre (products, categories, brands, labels, warehouses, employees) and stock (batches, serials).
package com.dornemex.jdy.star.server;

import static com.dornemex.jdy.star.server.Dispatcher.page;
import static com.dornemex.jdy.star.server.Dispatcher.trade;
import static com.dornemex.jdy.star.server.Dispatcher.tradeFail;
import static com.dornemex.jdy.star.server.Store.arr;
import static com.dornemex.jdy.star.server.Store.b;
import static com.dornemex.jdy.star.server.Store.byId;
import static com.dornemex.jdy.star.server.Store.has;
import static com.dornemex.jdy.star.server.Store.obj;
import static com.dornemex.jdy.star.server.Store.putRef;
import static com.dornemex.jdy.star.server.Store.ref;
import static com.dornemex.jdy.star.server.Store.s;
import static com.dornemex.jdy.star.server.Store.strings;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class ProductHandlers {
  ProductHandlers(Dispatcher d) {
    // {page, pagesize, enable ("-1" all), begintime (ms, -1 all), searchbarcode, showunits, showimages, showauxprice, selectfields}
    d.fdb("basedata/material_list_v2", (r, f) -> {
      JsonObject q = r.body();
      long since = has(q, "begintime") ? (long) Double.parseDouble(s(q, "begintime")) : -1;
      List<JsonObject> rows = new ArrayList<>();
      for (JsonElement e : arr(f.book, "products")) {
        JsonObject p = e.getAsJsonObject();
        if ("1".equals(s(q, "enable")) && "0".equals(s(p, "enable"))) continue;
        if (since > 0 && (has(p, "modified") ? Long.parseLong(s(p, "modified")) : 0) <= since) continue;
        JsonObject out = Store.productJson(f.book, p);
        if (has(q, "searchbarcode") && !b(q, "searchbarcode")) out.remove("barcodeentity");
        if (has(q, "showunits") && !b(q, "showunits")) out.remove("units");
        if (has(q, "showimages") && !b(q, "showimages")) out.remove("images");
        if (has(q, "showauxprice") && !b(q, "showauxprice")) out.remove("priceentity");
        rows.add(out);
      }
      return trade(page(rows, q));
    });
    d.fdb("basedata/bd_id_list", (r, f) -> {
      String entity = s(r.body(), "entity_number");
      String kind = "bd_material".equals(entity) ? "products" : "bd_customer".equals(entity) ? "customers"
          : "bd_store".equals(entity) ? "warehouses" : "bd_emp".equals(entity) ? "employees" : null;
      JsonArray ids = new JsonArray();
      if (kind != null) for (JsonElement e : arr(f.book, kind)) ids.add(s(e.getAsJsonObject(), "id"));
      return kind == null ? tradeFail("不支持的实体：" + entity) : trade(ids);
    });
    // categories as a tree: level, parent, long number, full name, leaf
    d.fdb("basedata/material_group_list_v2", (r, f) -> {
      List<JsonObject> rows = new ArrayList<>();
      for (JsonElement e : arr(f.book, "types")) {
        JsonObject t = e.getAsJsonObject(), parent = byId(f.book, "types", s(t, "parent"));
        boolean leaf = Store.find(arr(f.book, "types"), "parent", s(t, "id")) == null;
        rows.add(obj("id", s(t, "id"), "number", s(t, "number"), "name", s(t, "name"), "level", parent == null ? 1 : 2,
            "parent_id", parent == null ? "0" : s(parent, "id"), "parent_name", s(parent, "name"), "parent_number", s(parent, "number"),
            "longnumber", parent == null ? s(t, "number") : s(parent, "number") + "." + s(t, "number"),
            "fullname", parent == null ? s(t, "name") : s(parent, "name") + "." + s(t, "name"), "isleaf", leaf));
      }
      return trade(page(rows, r.body()));
    });
    d.fdb("basedata/material_brand_list_v2", (r, f) -> trade(page(plainList(f.book, "brands", null), r.body())));
    d.fdb("basedata/material_label_list_v2", (r, f) -> trade(page(plainList(f.book, "labels", s(r.body(), "enable")), r.body())));
    // {page, pagesize, orderby}
    d.fdb("basedata/store_list_v2", (r, f) -> {
      List<JsonObject> rows = new ArrayList<>();
      for (JsonElement e : arr(f.book, "warehouses")) rows.add(location(e.getAsJsonObject()));
      return trade(page(order(rows, s(r.body(), "orderby")), r.body()));
    });
    d.fdb("basedata/store_detail_v2", (r, f) -> {
      JsonObject w = byId(f.book, "warehouses", s(r.body(), "id"));
      return w == null ? tradeFail("仓库不存在：" + s(r.body(), "id")) : trade(location(w));
    });
    d.fdb("basedata/emp_list_v2", (r, f) -> {
      List<JsonObject> rows = new ArrayList<>();
      for (JsonElement e : arr(f.book, "employees")) {
        JsonObject emp = e.getAsJsonObject(), row = obj("id", s(emp, "id"), "number", s(emp, "number"), "name", s(emp, "name"),
            "mobile", s(emp, "mobile"));
        putRef(row, "deptid", byId(f.book, "depts", s(emp, "dept")));
        rows.add(row);
      }
      return trade(page(order(rows, s(r.body(), "orderby")), r.body()));
    });
    // {serialnum, materialid, stockid, spid, batchno, kfdate, kfperiod, kftype, page, pagesize}: serials in stock
    d.fdb("inv/inv_serial_baselist", (r, f) -> {
      JsonObject q = r.body();
      List<JsonObject> rows = new ArrayList<>();
      for (JsonElement e : arr(f.book, "serials")) {
        JsonObject sn = e.getAsJsonObject();
        if (s(sn, "stock").isEmpty()) continue;
        if (!same(q, "serialnum", sn, "serialnum") || !same(q, "materialid", sn, "material") || !same(q, "stockid", sn, "stock")
            || !same(q, "spid", sn, "spid") || !same(q, "batchno", sn, "batchno") || !same(q, "kfdate", sn, "kfdate")
            || !same(q, "kfperiod", sn, "kfperiod") || !same(q, "kftype", sn, "kftype")) continue;
        JsonObject pos = byId(f.book, "positions", s(sn, "spid"));
        rows.add(obj("id", s(sn, "id"), "snlistid", s(sn, "id"), "serialnum", s(sn, "serialnum"), "materialid_id", s(sn, "material"),
            "auxpropid_id", s(sn, "aux"), "stockid_id", s(sn, "stock"), "spid_id", s(sn, "spid"), "spid_name", s(pos, "name"),
            "spid_number", s(pos, "number"), "batchno", s(sn, "batchno"), "kfdate", s(sn, "kfdate"), "kfperiod", s(sn, "kfperiod"),
            "kftype", s(sn, "kftype"), "validdate", Store.validDate(s(sn, "kfdate"), s(sn, "kfperiod"), s(sn, "kftype")),
            "remark", s(sn, "remark")));
      }
      return trade(page(rows, q));
    });
    // {materialids, auxpropids, stockids, spids} (single ids or comma lists; empty = any): batch stock
    d.fdb("inv/batch_kfperiod_inv_list", (r, f) -> {
      JsonObject q = r.body();
      List<JsonObject> rows = new ArrayList<>();
      JsonArray stock = arr(f.book, "stock");
      for (int n = 0; n < stock.size(); n++) {
        JsonObject st = stock.get(n).getAsJsonObject();
        if (!has(st, "batchno") && !has(st, "kfdate")) continue;
        if (!in(q, "materialids", st, "material") || !in(q, "auxpropids", st, "aux") || !in(q, "stockids", st, "stock")
            || !in(q, "spids", st, "spid")) continue;
        JsonObject p = byId(f.book, "products", s(st, "material"));
        String qty = Store.plain(Store.d(st, "qty"));
        JsonObject aux = obj("id", s(st, "aux"), "number", has(st, "aux") ? Store.skuNumber(f.book, p, s(st, "aux")) : "",
            "name", has(st, "aux") ? Store.skuName(f.book, p, s(st, "aux")) : "");
        rows.add(obj("id", "B" + s(st, "material") + "-" + n, "materialid", ref(p), "auxpropid", aux,
            "stockid", ref(byId(f.book, "warehouses", s(st, "stock"))), "spid", ref(byId(f.book, "positions", s(st, "spid"))),
            "batchno", s(st, "batchno"), "kfdate", s(st, "kfdate"), "kfperiod", has(st, "kfperiod") ? s(st, "kfperiod") : "0",
            "kftype", s(st, "kftype"), "validdate", Store.validDate(s(st, "kfdate"), s(st, "kfperiod"), s(st, "kftype")),
            "qty", qty, "validqty", qty, "auxqty", "0", "validauxqty", "0"));
      }
      return trade(page(rows, q));
    });
  }

  /** Brands or labels: {id, name, number, parent_*}; labels filtered by enable when given. */
  private static List<JsonObject> plainList(JsonObject book, String kind, String enable) {
    List<JsonObject> rows = new ArrayList<>();
    for (JsonElement e : arr(book, kind)) {
      JsonObject x = e.getAsJsonObject();
      if (enable != null && !enable.isEmpty() && !enable.equals(has(x, "enable") ? s(x, "enable") : "1")) continue;
      rows.add(obj("id", s(x, "id"), "name", s(x, "name"), "number", s(x, "number"), "parent_id", "0", "parent_name", "", "parent_number", ""));
    }
    return rows;
  }

  private static JsonObject location(JsonObject w) {
    List<String> g = strings(w, "group");
    return obj("id", s(w, "id"), "number", s(w, "number"), "name", s(w, "name"), "isallowneg", b(w, "isallowneg"),
        "isallowfreight", b(w, "isallowfreight"), "groupid_id", g.size() > 0 ? g.get(0) : "",
        "groupid_number", g.size() > 1 ? g.get(1) : "", "groupid_name", g.size() > 2 ? g.get(2) : "");
  }

  /** orderby like " number asc " or "name desc". */
  private static List<JsonObject> order(List<JsonObject> rows, String orderby) {
    String[] parts = orderby.trim().split("\\s+");
    if (parts[0].isEmpty()) return rows;
    boolean desc = parts.length > 1 && "desc".equalsIgnoreCase(parts[1]);
    rows.sort((a, c) -> desc ? s(c, parts[0]).compareTo(s(a, parts[0])) : s(a, parts[0]).compareTo(s(c, parts[0])));
    return rows;
  }

  /** A filter field matches when it is empty (or "0" for a shelf life) or equals the record's. */
  private static boolean same(JsonObject q, String qk, JsonObject rec, String rk) {
    String want = s(q, qk);
    if (qk.equals("kfperiod") && "0".equals(want)) want = "";
    String have = s(rec, rk);
    return want.isEmpty() || want.equals(have);
  }

  private static boolean in(JsonObject q, String qk, JsonObject rec, String rk) {
    List<String> want = strings(q, qk);
    return want.isEmpty() || want.contains(s(rec, rk));
  }
}

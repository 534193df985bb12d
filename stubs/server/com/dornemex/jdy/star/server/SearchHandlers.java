// Stand-in for the app's backend: the search lists (products, customers, sale bills) of a data centre, and sale figures.
package com.dornemex.jdy.star.server;

import static com.dornemex.jdy.star.server.Dispatcher.trade;
import static com.dornemex.jdy.star.server.Store.arr;
import static com.dornemex.jdy.star.server.Store.b;
import static com.dornemex.jdy.star.server.Store.byId;
import static com.dornemex.jdy.star.server.Store.contains;
import static com.dornemex.jdy.star.server.Store.d;
import static com.dornemex.jdy.star.server.Store.i;
import static com.dornemex.jdy.star.server.Store.money;
import static com.dornemex.jdy.star.server.Store.obj;
import static com.dornemex.jdy.star.server.Store.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class SearchHandlers {
  SearchHandlers(Dispatcher d) {
    // body {search, enable, page, pagesize}
    d.fdb("sal/material_list", (r, f) -> {
      JsonObject q = r.body();
      String key = s(q, "search");
      List<JsonElement> rows = new ArrayList<>();
      for (JsonElement e : arr(f.book, "products")) {
        JsonObject p = e.getAsJsonObject();
        if ("1".equals(s(q, "enable")) && "0".equals(s(p, "enable"))) continue;
        if (!key.isEmpty() && !matchesProduct(p, key)) continue;
        JsonObject base = Store.baseUnit(f.book, p);
        JsonObject row = obj("id", s(p, "id"), "number", s(p, "number"), "name", s(p, "name"), "model", s(p, "model"),
            "barcode", Store.mainBarcode(p, null), "url", Store.imageUrl("p" + s(p, "id")),
            "baseunitid", s(base, "id"), "storeunitid", s(base, "id"), "saleunitid", s(base, "id"), "purchaseunitid", s(base, "id"),
            "isbatch", b(p, "isbatch"), "iskfperiod", b(p, "iskfperiod"), "isserial", b(p, "isserial"), "isweight", b(p, "isweight"),
            "isasstattr", arr(p, "skus").size() > 0, "isshowauxbarcode", arr(p, "skus").size() > 0,
            "ismulti_unit", arr(p, "units").size() > 1,
            "qty", Store.plain(Store.sumQty(Store.stockRows(f.book, s(p, "id"), null, null, null, null))));
        row.add("priceentity", Store.el(java.util.Collections.singletonList(obj("price_retailprice", money(d(p, "retail"))))));
        rows.add(row);
      }
      return trade(obj("rows", pageOf(rows, q)));
    });
    // body {search, page, pagesize}: sale outbound bills, newest first
    d.fdb("sal/sal_outbound_list", (r, f) -> {
      JsonObject q = r.body();
      String key = s(q, "search");
      List<JsonElement> rows = new ArrayList<>();
      for (JsonObject bill : sorted(f.book)) {
        if ("return".equals(s(bill, "type"))) continue;
        JsonObject c = byId(f.book, "customers", s(bill, "customer"));
        if (!key.isEmpty() && !contains(s(bill, "billno"), key) && !contains(s(c, "name"), key) && !contains(s(c, "number"), key)) continue;
        rows.add(obj("id", s(bill, "id"), "billno", s(bill, "billno"), "billdate", s(bill, "billdate"),
            "totalamount", amount(bill), "customerid", obj("id", s(c, "id"), "name", s(c, "name"), "number", s(c, "number"))));
      }
      return trade(obj("rows", pageOf(rows, q)));
    });
    // body {search, showdebt, page, pagesize}
    d.fdb("basedata/customer_list", (r, f) -> {
      JsonObject q = r.body();
      String key = s(q, "search");
      List<JsonElement> rows = new ArrayList<>();
      for (JsonElement e : arr(f.book, "customers")) {
        JsonObject c = e.getAsJsonObject();
        if (!key.isEmpty() && !contains(s(c, "name"), key) && !contains(s(c, "number"), key)
            && !contains(s(c, "mobile"), key) && !contains(s(c, "contact"), key)) continue;
        JsonObject row = obj("id", s(c, "id"), "number", s(c, "number"), "name", s(c, "name"),
            "mobile_main", s(c, "mobile"), "phone_main", s(c, "phone"), "contactperson_main", s(c, "contact"));
        if ("1".equals(s(q, "showdebt"))) row.add("debt", Store.el(debt(f.book, s(c, "id"))));
        rows.add(row);
      }
      return trade(obj("rows", pageOf(rows, q)));
    });
  }

  static boolean matchesProduct(JsonObject p, String key) {
    if (contains(s(p, "name"), key) || contains(s(p, "number"), key) || contains(s(p, "model"), key) || contains(s(p, "helpcode"), key)) return true;
    for (String k : new String[] {"units", "skus"}) {
      for (JsonElement e : arr(p, k)) if (key.equals(s(e.getAsJsonObject(), "barcode"))) return true;
    }
    return false;
  }

  private static List<JsonElement> pageOf(List<JsonElement> rows, JsonObject q) {
    int size = Math.max(i(q, "pagesize", 10), 1), page = Math.max(i(q, "page", 1), 1);
    return rows.subList(Math.min((page - 1) * size, rows.size()), Math.min(page * size, rows.size()));
  }

  static List<JsonObject> sorted(JsonObject book) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : arr(book, "saleBills")) out.add(e.getAsJsonObject());
    out.sort((a, c) -> (s(c, "billdate") + s(c, "billno")).compareTo(s(a, "billdate") + s(a, "billno")));
    return out;
  }

  static BigDecimal amount(JsonObject bill) {
    BigDecimal sum = BigDecimal.ZERO;
    for (JsonElement e : arr(bill, "lines")) sum = sum.add(d(e.getAsJsonObject(), "qty").multiply(d(e.getAsJsonObject(), "price")));
    return money(sum);
  }

  static BigDecimal cost(JsonObject book, JsonObject bill) {
    BigDecimal sum = BigDecimal.ZERO;
    for (JsonElement e : arr(bill, "lines")) {
      sum = sum.add(d(e.getAsJsonObject(), "qty").multiply(d(byId(book, "products", s(e.getAsJsonObject(), "material")), "cost")));
    }
    return money(sum);
  }

  /** Opening debt plus what the customer's audited sale bills leave unpaid, less returns. */
  static BigDecimal debt(JsonObject book, String customerId) {
    BigDecimal sum = d(byId(book, "customers", customerId), "openingDebt");
    for (JsonObject bill : sorted(book)) {
      if (!customerId.equals(s(bill, "customer")) || !"C".equals(s(bill, "status"))) continue;
      BigDecimal open = amount(bill).subtract(d(bill, "paid"));
      sum = "return".equals(s(bill, "type")) ? sum.subtract(open) : sum.add(open);
    }
    return money(sum);
  }
}

// Stand-in for the app's backend: its in-memory data (seeded from stubs/server/data.json), sessions and shared JSON helpers.
package com.dornemex.jdy.star.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {
  final JsonObject root;
  final Map<String, JsonObject> books = new HashMap<>();
  /** jdyToken -> {userId, uqKey, state: valid|replaced|ended} */
  final Map<String, String[]> jdyTokens = new HashMap<>();
  /** v7 access token -> userId */
  final Map<String, String> v7Tokens = new HashMap<>();
  final Map<String, Integer> failures = new HashMap<>();
  final Map<String, Long> lockedUntil = new HashMap<>();
  final Map<String, Set<String>> usualApps = new HashMap<>();
  final Map<String, JsonObject> pushBindings = new HashMap<>();
  /** SMS codes sent, by mobile; and the captcha challenges handed out ("challenge:" + id). */
  final Map<String, String> smsSent = new HashMap<>();
  private int seq = 100;

  Store(File data) throws Exception {
    try (Reader r = new InputStreamReader(Files.newInputStream(data.toPath()), StandardCharsets.UTF_8)) {
      root = resolveDates(JsonParser.parseReader(r)).getAsJsonObject();
    }
    for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("books").entrySet()) {
      books.put(e.getKey(), e.getValue().getAsJsonObject());
    }
  }

  /** Finds a file of the project: -Dstandin.root, then the folders above this class and the working dir. */
  static File locate(String relative) {
    List<File> starts = new ArrayList<>();
    if (System.getProperty("standin.root") != null) starts.add(new File(System.getProperty("standin.root")));
    try {
      starts.add(new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
    } catch (Exception ignored) {
      // no code source: use the working dir
    }
    starts.add(new File(System.getProperty("user.dir")));
    for (File start : starts) {
      for (File dir = start.getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
        File f = new File(dir, relative);
        if (f.isFile()) return f;
      }
    }
    throw new IllegalStateException("stand-in server: " + relative + " not found above " + starts);
  }

  synchronized String nextId() {
    return String.valueOf(++seq + 900000);
  }

  String newToken(String prefix) {
    return prefix + UUID.randomUUID().toString().replace("-", "");
  }

  // ---------------------------------------------------------------- accounts

  JsonObject user(String key) {
    for (JsonElement e : root.getAsJsonArray("users")) {
      JsonObject u = e.getAsJsonObject();
      if (key.equals(s(u, "userId")) || key.equalsIgnoreCase(s(u, "userName"))) return u;
    }
    return null;
  }

  List<JsonObject> usersByMobile(String mobile) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : root.getAsJsonArray("users")) {
      if (!mobile.isEmpty() && mobile.equals(s(e.getAsJsonObject(), "mobile"))) out.add(e.getAsJsonObject());
    }
    return out;
  }

  JsonObject corp(String corpId) {
    return find(root.getAsJsonArray("corps"), "corpId", corpId);
  }

  /** The user of a valid jdyToken, or null. */
  JsonObject userOfToken(String token) {
    String[] t = jdyTokens.get(token);
    return t != null && "valid".equals(t[2]) ? user(t[0]) : null;
  }

  /** The user of a v7 access token (bearer or query), or null. */
  JsonObject userOfV7(String token) {
    if (token == null) return null;
    token = token.trim();
    if (token.toLowerCase().startsWith("bearer ")) token = token.substring(7).trim();
    String id = v7Tokens.get(token);
    return id == null ? null : user(id);
  }

  /** {service, centre} of a data centre the user's company holds, or null. */
  JsonObject[] centre(JsonObject user, String dataCenterId) {
    JsonObject corp = user == null ? null : corp(s(user, "corpId"));
    if (corp == null) return null;
    for (JsonElement se : arr(corp, "services")) {
      for (JsonElement ce : arr(se.getAsJsonObject(), "centres")) {
        if (dataCenterId.equals(s(ce.getAsJsonObject(), "dataCenterId"))) {
          return new JsonObject[] {se.getAsJsonObject(), ce.getAsJsonObject()};
        }
      }
    }
    return null;
  }

  /** The business data of a data centre; a centre without seed data gets an empty one. */
  JsonObject book(JsonObject centre) {
    String name = s(centre, "book").isEmpty() ? "dc-" + s(centre, "dataCenterId") : s(centre, "book");
    return books.computeIfAbsent(name, k -> new JsonObject());
  }

  Set<String> usual(String userName, String sid) {
    return usualApps.computeIfAbsent(userName + "|" + sid, k -> {
      Set<String> set = new LinkedHashSet<>();
      for (JsonElement e : root.getAsJsonArray("usualApps")) set.add(e.getAsString());
      return set;
    });
  }

  // ---------------------------------------------------------------- business data

  static JsonObject byId(JsonObject book, String kind, String id) {
    return id == null || id.isEmpty() ? null : find(arr(book, kind), "id", id);
  }

  /** {id, name, number} of a record, empty strings when absent. */
  static JsonObject ref(JsonObject rec) {
    return obj("id", s(rec, "id"), "name", s(rec, "name"), "number", s(rec, "number"));
  }

  static void putRef(JsonObject out, String prefix, JsonObject rec) {
    out.addProperty(prefix + "_id", s(rec, "id"));
    out.addProperty(prefix + "_name", s(rec, "name"));
    out.addProperty(prefix + "_number", s(rec, "number"));
  }

  static String imageUrl(String key) {
    return "https://files.example/img/" + key + ".png";
  }

  static JsonObject baseUnit(JsonObject book, JsonObject product) {
    for (JsonElement e : arr(product, "units")) {
      if (d(e.getAsJsonObject(), "coefficient").compareTo(BigDecimal.ONE) == 0) return byId(book, "units", s(e.getAsJsonObject(), "unit"));
    }
    return byId(book, "units", s(arr(product, "units").get(0).getAsJsonObject(), "unit"));
  }

  static String mainBarcode(JsonObject product, String skuId) {
    for (JsonElement e : arr(product, "skus")) {
      if (s(e.getAsJsonObject(), "id").equals(skuId)) return s(e.getAsJsonObject(), "barcode");
    }
    for (JsonElement e : arr(product, "units")) {
      if (b(e.getAsJsonObject(), "default") && has(e.getAsJsonObject(), "barcode")) return s(e.getAsJsonObject(), "barcode");
    }
    for (JsonElement e : arr(product, "units")) {
      if (has(e.getAsJsonObject(), "barcode")) return s(e.getAsJsonObject(), "barcode");
    }
    return arr(product, "skus").size() > 0 ? s(arr(product, "skus").get(0).getAsJsonObject(), "barcode") : "";
  }

  /** The attribute values of a SKU of a product, or an empty list. */
  static List<JsonObject> skuValues(JsonObject book, JsonObject product, String skuId) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : arr(product, "skus")) {
      if (!s(e.getAsJsonObject(), "id").equals(skuId)) continue;
      for (JsonElement a : arr(e.getAsJsonObject(), "aux")) out.add(byId(book, "auxValues", a.getAsString()));
    }
    return out;
  }

  static String skuName(JsonObject book, JsonObject product, String skuId) {
    StringBuilder sb = new StringBuilder();
    for (JsonObject v : skuValues(book, product, skuId)) sb.append(sb.length() > 0 ? "," : "").append(s(v, "name"));
    return sb.toString();
  }

  static String skuNumber(JsonObject book, JsonObject product, String skuId) {
    StringBuilder sb = new StringBuilder(s(product, "number"));
    for (JsonObject v : skuValues(book, product, skuId)) sb.append("-").append(s(v, "number"));
    return sb.toString();
  }

  /** Stock rows of a product, each optional key matched when given (null = any). */
  static List<JsonObject> stockRows(JsonObject book, String material, String aux, String stock, String spid, String batchno) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : arr(book, "stock")) {
      JsonObject r = e.getAsJsonObject();
      if (material != null && !material.equals(s(r, "material"))) continue;
      if (aux != null && !aux.equals(s(r, "aux"))) continue;
      if (stock != null && !stock.equals(s(r, "stock"))) continue;
      if (spid != null && !spid.equals(s(r, "spid"))) continue;
      if (batchno != null && !batchno.equals(s(r, "batchno"))) continue;
      out.add(r);
    }
    return out;
  }

  static BigDecimal sumQty(List<JsonObject> rows) {
    BigDecimal sum = BigDecimal.ZERO;
    for (JsonObject r : rows) sum = sum.add(d(r, "qty"));
    return sum;
  }

  /** Expiry date from production date, shelf life and its unit (1 day, 2 month, 3 year). */
  static String validDate(String kfdate, String kfperiod, String kftype) {
    if (kfdate.isEmpty() || kfperiod.isEmpty() || "0".equals(kfperiod)) return "";
    LocalDate d = LocalDate.parse(kfdate);
    long n = Long.parseLong(kfperiod);
    return ("3".equals(kftype) ? d.plusYears(n) : "2".equals(kftype) ? d.plusMonths(n) : d.plusDays(n)).toString();
  }

  /** A product in the shape of the app's db.model.product.Product. */
  static JsonObject productJson(JsonObject book, JsonObject p) {
    String id = s(p, "id");
    JsonObject out = obj("id", id, "number", s(p, "number"), "name", s(p, "name"), "model", s(p, "model"),
        "helpcode", s(p, "helpcode"), "remark", s(p, "remark"), "enable", has(p, "enable") ? s(p, "enable") : "1",
        "kfperiod", s(p, "kfperiod"), "kfperiodtype", s(p, "kfperiodtype"), "alarmday", s(p, "alarmday"), "checktype", "1",
        "isbatch", b(p, "isbatch"), "iskfperiod", b(p, "iskfperiod"), "isserial", b(p, "isserial"),
        "isasstattr", arr(p, "skus").size() > 0, "isshowauxbarcode", arr(p, "skus").size() > 0, "isweight", b(p, "isweight"),
        "isautosplit", false, "ismulti_unit", arr(p, "units").size() > 1, "barcode", mainBarcode(p, null),
        "url", imageUrl("p" + id), "originalurl", imageUrl("p" + id), "qty", plain(sumQty(stockRows(book, id, null, null, null, null))));
    JsonObject type = byId(book, "types", s(p, "type"));
    out.addProperty("parent_id", s(type, "id"));
    out.addProperty("parent_name", s(type, "name"));
    out.addProperty("parent_number", s(type, "number"));
    putRef(out, "brandid", byId(book, "brands", s(p, "brand")));
    JsonObject base = baseUnit(book, p);
    putRef(out, "baseunitid", base);
    JsonArray units = new JsonArray(), barcodes = new JsonArray(), prices = new JsonArray(), auxes = new JsonArray(), labels = new JsonArray();
    int i = 0;
    for (JsonElement e : arr(p, "units")) {
      JsonObject u = e.getAsJsonObject(), unit = byId(book, "units", s(u, "unit"));
      BigDecimal coef = d(u, "coefficient");
      JsonObject row = obj("id", id + "0" + i, "materialid", id, "index", String.valueOf(i), "coefficient", plain(coef),
          "isdefault", b(u, "default"), "isfloat", false);
      putRef(row, "unitid", unit);
      putRef(row, "conversionunitid", base);
      units.add(row);
      if (has(u, "barcode")) {
        JsonObject bc = obj("id", id + "1" + i, "barcode_barcode", s(u, "barcode"), "barcode_name", s(p, "name"), "barcode_skuid", "",
            "barcode_skunumber", "", "barcode_unitid_id", s(unit, "id"), "barcode_unitid_name", s(unit, "name"));
        barcodes.add(bc);
      }
      BigDecimal retail = d(p, "retail").multiply(coef), cost = d(p, "cost").multiply(coef);
      JsonObject price = obj("id", id + "2" + i, "price_retailprice", amount(retail), "price_costprice", amount(cost),
          "price_purchaseprice", amount(cost), "price_maxpurchaseprice", amount(cost),
          "price_tradeprice", amount(retail.multiply(new BigDecimal("0.9"))),
          "price_distributionprice", amount(retail.multiply(new BigDecimal("0.8"))), "price_skuid", "", "price_barcode", s(u, "barcode"));
      putRef(price, "price_unitid", unit);
      prices.add(price);
      i++;
    }
    for (JsonElement e : arr(p, "skus")) {
      JsonObject sku = e.getAsJsonObject();
      String skuId = s(sku, "id");
      JsonObject aux = obj("id", skuId, "skuid", skuId, "skunumber", skuNumber(book, p, skuId),
          "auxcombinationname", skuName(book, p, skuId), "pictureurl", imageUrl("p" + id + "-" + skuId), "mulpictureurl", "");
      int n = 1;
      for (JsonObject v : skuValues(book, p, skuId)) {
        putRef(aux, "auxid" + n, v);
        aux.addProperty("auxtypeid" + n + "_id", s(v, "typeId"));
        aux.addProperty("auxtypeid" + n + "_name", s(v, "typeName"));
        n++;
      }
      auxes.add(aux);
      if (has(sku, "barcode")) {
        barcodes.add(obj("id", id + "3" + skuId, "barcode_barcode", s(sku, "barcode"), "barcode_name", s(p, "name"),
            "barcode_skuid", skuId, "barcode_skunumber", skuNumber(book, p, skuId),
            "barcode_unitid_id", s(base, "id"), "barcode_unitid_name", s(base, "name")));
      }
    }
    for (JsonElement e : arr(p, "labels")) labels.add(ref(byId(book, "labels", e.getAsString())));
    JsonArray images = new JsonArray();
    images.add(obj("id", id + "40", "url", imageUrl("p" + id), "index", 0, "auxpropid", ""));
    out.add("units", units);
    out.add("barcodeentity", barcodes);
    out.add("priceentity", prices);
    out.add("auxentity", auxes);
    out.add("mullabel", labels);
    out.add("images", images);
    return out;
  }

  // ---------------------------------------------------------------- JSON helpers

  static JsonObject obj(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
    return o;
  }

  static JsonElement el(Object v) {
    if (v == null) return JsonNull.INSTANCE;
    if (v instanceof JsonElement) return (JsonElement) v;
    if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
    if (v instanceof Number) return new JsonPrimitive((Number) v);
    if (v instanceof Iterable) {
      JsonArray a = new JsonArray();
      for (Object x : (Iterable<?>) v) a.add(el(x));
      return a;
    }
    return new JsonPrimitive(v.toString());
  }

  static boolean has(JsonObject o, String k) {
    return o != null && o.has(k) && !o.get(k).isJsonNull() && !(o.get(k).isJsonPrimitive() && o.get(k).getAsString().isEmpty());
  }

  static String s(JsonObject o, String k) {
    if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
    JsonElement e = o.get(k);
    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  static boolean b(JsonObject o, String k) {
    String v = s(o, k);
    return "true".equalsIgnoreCase(v) || "1".equals(v);
  }

  static BigDecimal d(JsonObject o, String k) {
    try {
      return has(o, k) ? new BigDecimal(s(o, k).trim()) : BigDecimal.ZERO;
    } catch (NumberFormatException e) {
      return BigDecimal.ZERO;
    }
  }

  static int i(JsonObject o, String k, int def) {
    try {
      return has(o, k) ? new BigDecimal(s(o, k).trim()).intValue() : def;
    } catch (NumberFormatException e) {
      return def;
    }
  }

  /** An array field; a missing one is added empty, so that what is put in it is kept. */
  static JsonArray arr(JsonObject o, String k) {
    if (o == null) return new JsonArray();
    if (!o.has(k) || o.get(k).isJsonNull()) o.add(k, new JsonArray());
    return o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
  }

  /** The strings of an array field, or of a comma-separated string field. */
  static List<String> strings(JsonObject o, String k) {
    List<String> out = new ArrayList<>();
    if (o == null || !o.has(k) || o.get(k).isJsonNull()) return out;
    if (o.get(k).isJsonArray()) {
      for (JsonElement e : o.getAsJsonArray(k)) if (!e.isJsonNull() && !e.getAsString().isEmpty()) out.add(e.getAsString());
    } else {
      for (String x : s(o, k).split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
    }
    return out;
  }

  static JsonObject find(JsonArray a, String k, String v) {
    if (a == null || v == null) return null;
    for (JsonElement e : a) if (e.isJsonObject() && v.equals(s(e.getAsJsonObject(), k))) return e.getAsJsonObject();
    return null;
  }

  static boolean contains(String hay, String needle) {
    return hay != null && hay.toLowerCase().contains(needle.toLowerCase());
  }

  static String plain(BigDecimal v) {
    return v.stripTrailingZeros().toPlainString();
  }

  /** A money amount as the text the app's String fields take. */
  static String amount(BigDecimal v) {
    return money(v).toPlainString();
  }

  static BigDecimal money(BigDecimal v) {
    return v.setScale(2, RoundingMode.HALF_UP);
  }

  static String today() {
    return LocalDate.now().toString();
  }

  static String now() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
  }

  /** Replaces the date tokens of the seed file: @d0, @d-N, @d+N, @m1, @now. */
  private static JsonElement resolveDates(JsonElement e) {
    if (e.isJsonObject()) {
      for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(resolveDates(m.getValue()));
    } else if (e.isJsonArray()) {
      JsonArray a = e.getAsJsonArray();
      for (int n = 0; n < a.size(); n++) a.set(n, resolveDates(a.get(n)));
    } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
      String v = e.getAsString();
      if (v.equals("@now")) return new JsonPrimitive(now());
      if (v.equals("@m1")) return new JsonPrimitive(LocalDate.now().withDayOfMonth(1).toString());
      if (v.matches("@d[+-]?\\d+")) return new JsonPrimitive(LocalDate.now().plusDays(Long.parseLong(v.substring(2).replace("+", ""))).toString());
    }
    return e;
  }
}

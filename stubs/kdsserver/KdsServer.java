// Stand-in for the KDS shop server, which can't be had here: serves the three endpoints the app calls
// (kdsOrderDetail, kdsMealHandle, shop/info) from a JSON data file held in memory, on 127.0.0.1 only.
package kdsserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small HTTP server speaking the KDS protocol: order/item lists by meal status, serving and sending
 * back dishes, and the shop info. Errors in the protocol are answered with HTTP 200 and envelope
 * code 500; unknown paths get HTTP 404.
 */
public class KdsServer {

    private static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Relative time such as "-12m": that long before the server started (s, m, h or d). */
    private static final Pattern RELATIVE_TIME = Pattern.compile("-(\\d+)([smhd])");

    private final HttpServer server;
    private final JSONObject shop;
    private final JSONArray orders;

    private KdsServer(HttpServer server, JSONObject data) {
        this.server = server;
        this.shop = data.getJSONObject("shop");
        this.orders = data.getJSONArray("orders");
        LocalDateTime now = LocalDateTime.now();
        for (int i = 0; i < orders.size(); i++) {
            JSONObject order = orders.getJSONObject(i);
            order.put("createTime", resolveTime(order.getString("createTime"), now));
            order.put("lotTime", order.containsKey("lotTime") ? resolveTime(order.getString("lotTime"), now) : order.getString("createTime"));
            // The item bean has deskName, so every item carries its order's.
            forEachItem(order, item -> item.put("deskName", order.getString("deskName")));
        }
    }

    /** Loads the data file and starts serving on 127.0.0.1:port (0 picks a free port). */
    public static KdsServer start(int port, File dataFile) {
        try {
            JSONObject data = JSON.parseObject(Files.readString(dataFile.toPath()), Feature.OrderedField);
            HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            KdsServer kdsServer = new KdsServer(httpServer, data);
            httpServer.createContext("/", kdsServer::handle);
            httpServer.start();
            return kdsServer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Args: port, data file path. Runs until killed. */
    public static void main(String[] args) {
        if (args.length < 2) {
            System.err.println("usage: KdsServer <port> <data file>");
            System.exit(2);
        }
        KdsServer kdsServer = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("KDS server at http://127.0.0.1:" + kdsServer.getPort() + "/");
    }

    private static String resolveTime(String text, LocalDateTime now) {
        Matcher m = text == null ? null : RELATIVE_TIME.matcher(text.trim());
        if (m == null || !m.matches()) {
            return text;
        }
        long n = Long.parseLong(m.group(1));
        LocalDateTime time = switch (m.group(2)) {
            case "s" -> now.minusSeconds(n);
            case "m" -> now.minusMinutes(n);
            case "h" -> now.minusHours(n);
            default -> now.minusDays(n);
        };
        return time.format(TIME_FORMAT);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if ("GET".equals(method) && path.equals("/item/order/meal/kdsOrderDetail")) {
                send(exchange, 200, orderDetail(query));
            } else if ("POST".equals(method) && path.equals("/item/order/meal/kdsMealHandle")) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                send(exchange, 200, mealHandle(JSON.parseObject(body)));
            } else if ("GET".equals(method) && path.equals("/shop/info")) {
                String shopId = query.get("shopId");
                send(exchange, 200, shopId != null && wrongShop(shopId) ? fail("unknown shopId " + shopId) : ok(shop.toJSONString()));
            } else {
                send(exchange, 404, fail("not found: " + method + " " + path));
            }
        } catch (RuntimeException e) {
            send(exchange, 200, fail("bad request: " + e));
        } finally {
            exchange.close();
        }
    }

    private JSONObject orderDetail(Map<String, String> query) {
        if (wrongShop(query.get("shopId"))) {
            return fail("unknown shopId " + query.get("shopId"));
        }
        int mealStatus = Integer.parseInt(query.getOrDefault("mealStatus", "0"));
        int infoType = Integer.parseInt(query.getOrDefault("infoType", "1"));
        String search = query.getOrDefault("searchValue", "").toLowerCase(Locale.ROOT);
        String approve = query.get("approveStatus");
        String stalls = query.get("stallIds");
        JSONArray result = new JSONArray();
        for (int i = 0; i < orders.size(); i++) {
            JSONObject order = orders.getJSONObject(i);
            if (approve != null && order.getIntValue("approveStatus") != Integer.parseInt(approve)) {
                continue;
            }
            if (!search.isEmpty() && !contains(order.getString("orderSn"), search) && !contains(order.getString("deskName"), search)) {
                continue;
            }
            JSONArray detail = new JSONArray();
            for (Object g : order.getJSONArray("detail")) {
                JSONArray items = new JSONArray();
                for (Object o : ((JSONObject) g).getJSONArray("item")) {
                    JSONObject item = (JSONObject) o;
                    boolean matches = mealStatus == 0 ? item.getIntValue("toMealCount") > 0 : item.getIntValue("mealedCount") > 0;
                    if (matches && (stalls == null || stalls.isEmpty() || ("," + stalls + ",").contains("," + item.getString("stallId") + ","))) {
                        items.add(item);
                    }
                }
                if (items.isEmpty()) {
                    continue;
                }
                if (infoType == 2) {
                    for (Object o : items) {
                        JSONObject row = new JSONObject(true);
                        row.put("orderId", order.get("id"));
                        for (String key : new String[]{"deskName", "takeNoDes", "orderType", "rushStatus", "remark", "orderSn", "createTime", "lotTime"}) {
                            row.put(key, order.get(key));
                        }
                        row.putAll((JSONObject) o);
                        result.add(row);
                    }
                } else {
                    JSONObject group = new JSONObject(true);
                    group.putAll((JSONObject) g);
                    group.put("item", items);
                    detail.add(group);
                }
            }
            if (!detail.isEmpty()) {
                JSONObject copy = new JSONObject(true);
                copy.putAll(order);
                copy.put("detail", detail);
                result.add(copy);
            }
        }
        return ok(result);
    }

    private JSONObject mealHandle(JSONObject body) {
        if (wrongShop(body.getString("shopId"))) {
            return fail("unknown shopId " + body.getString("shopId"));
        }
        boolean serve = body.getIntValue("isMeal") == 0;
        int infoType = body.getIntValue("infoType");
        if (infoType == 1) {
            JSONObject order = findOrder(body.getLongValue("orderId"));
            if (order == null) {
                return fail("unknown order " + body.get("orderId"));
            }
            forEachItem(order, item -> move(item, serve, serve ? item.getIntValue("toMealCount") : item.getIntValue("mealedCount")));
            return ok("ok");
        }
        JSONArray goodsList = body.getJSONArray("goodsList");
        if (infoType != 2 || goodsList == null) {
            return fail("need infoType 1 with orderId or infoType 2 with goodsList");
        }
        // Validate every entry (summing repeats of one item) before changing anything.
        Map<JSONObject, Integer> plan = new IdentityHashMap<>();
        for (int i = 0; i < goodsList.size(); i++) {
            JSONObject entry = goodsList.getJSONObject(i);
            JSONObject item = findItem(entry.getLongValue("itemId"));
            int quantity = entry.getIntValue("quantity");
            if (item == null) {
                return fail("unknown item " + entry.get("itemId"));
            }
            int total = plan.getOrDefault(item, 0) + quantity;
            int available = item.getIntValue(serve ? "toMealCount" : "mealedCount");
            if (quantity <= 0 || total > available) {
                return fail("item " + entry.get("itemId") + ": cannot " + (serve ? "serve " : "send back ") + total + ", only " + available + " left");
            }
            plan.put(item, total);
        }
        plan.forEach((item, quantity) -> move(item, serve, quantity));
        return ok("ok");
    }

    /** Serving moves quantity from toMealCount to mealedCount; sending back moves it the other way. */
    private static void move(JSONObject item, boolean serve, int quantity) {
        int sign = serve ? 1 : -1;
        item.put("mealedCount", item.getIntValue("mealedCount") + sign * quantity);
        item.put("toMealCount", item.getIntValue("toMealCount") - sign * quantity);
    }

    private JSONObject findOrder(long id) {
        for (int i = 0; i < orders.size(); i++) {
            if (orders.getJSONObject(i).getLongValue("id") == id) {
                return orders.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject findItem(long itemId) {
        JSONObject[] found = new JSONObject[1];
        for (int i = 0; i < orders.size(); i++) {
            forEachItem(orders.getJSONObject(i), item -> {
                if (item.getLongValue("itemId") == itemId) {
                    found[0] = item;
                }
            });
        }
        return found[0];
    }

    private static void forEachItem(JSONObject order, java.util.function.Consumer<JSONObject> action) {
        JSONArray detail = order.getJSONArray("detail");
        for (int i = 0; detail != null && i < detail.size(); i++) {
            JSONArray items = detail.getJSONObject(i).getJSONArray("item");
            for (int j = 0; items != null && j < items.size(); j++) {
                action.accept(items.getJSONObject(j));
            }
        }
    }

    private boolean wrongShop(String shopId) {
        return !shop.getString("shopId").equals(shopId);
    }

    private static boolean contains(String text, String lowerNeedle) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(lowerNeedle);
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery == null) {
            return map;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JSONObject ok(Object data) {
        JSONObject result = new JSONObject(true);
        result.put("code", 200);
        result.put("msg", "success");
        result.put("data", data);
        return result;
    }

    private static JSONObject fail(String msg) {
        JSONObject result = new JSONObject(true);
        result.put("code", 500);
        result.put("msg", msg);
        return result;
    }

    private static void send(HttpExchange exchange, int status, JSONObject body) throws IOException {
        byte[] bytes = body.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

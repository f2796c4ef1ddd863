// Replacement of the company's server (it can't be had), for tests and the start command: see the class comment.
package stubserver;

import com.cyverel.bus.passenger.util.DESUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Replacement of the company's server, for tests and the start command (the real one can't be had).
 * It serves every path of http/impl/*: a POST whose form field {@code data} is Base64(3DES-ECB(json)) with
 * {@code DESUtil.KEY}, answered with plain JSON ({@code stat} "1" on success, else {@code message}); the geocoder's
 * reverse lookup (JSONP); images under /upload/ and the ad pages under /page/. The path names the call (the JSON has
 * no method field). State is kept in memory, seeded from /stubserver/seed.json; every answer is computed from the
 * request and that state.
 *
 * <p>In a test: {@code BusServer s = BusServer.start(); SettingPre.saveServer("127.0.0.1:" + s.port()); ... s.stop();}
 * By hand: {@code java -cp <test class path> stubserver.BusServer} prints the port and serves until killed.
 */
public class BusServer {

    static final String API = "/api/app/user";
    static final DateTimeFormatter SLASH = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    static final DateTimeFormatter SN = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final java.util.regex.Pattern NAME = java.util.regex.Pattern.compile("\\bname=\"([^\"]*)\"");
    static final Map<Integer, String> TRAVEL = Map.of(11, "等待司机报价", 12, "请选择报价", 13, "请支付订单",
            14, "等待司机服务", 15, "请确认服务", 21, "已完成", 30, "已取消");

    // Seed (read only)
    public final JsonObject seed;
    public final List<JsonObject> cities, lines, runs, buses, drivers, ads, activities;
    // State
    public final List<JsonObject> users = new ArrayList<>();
    public final List<JsonObject> busOrders = new ArrayList<>();      // free bus seat bookings
    public final List<JsonObject> airportOrders = new ArrayList<>();  // free airport drop-offs
    public final List<JsonObject> travelOrders = new ArrayList<>();   // charter orders
    public final List<JsonObject> prices = new ArrayList<>();         // drivers' quotes on charter orders
    public final List<JsonObject> invoices = new ArrayList<>();
    public final List<JsonObject> busBooks = new ArrayList<>();       // wished-for commuter lines
    public final List<JsonObject> comments = new ArrayList<>();
    public final List<JsonObject> charges = new ArrayList<>();        // payment charges handed out
    public final List<JsonObject> messages = new ArrayList<>();       // {userId, bizType, msgContent, pushTime}
    public final Map<String, String> codes = new HashMap<>();         // mobile -> last verification code
    public final Map<String, byte[]> files = new HashMap<>();         // uploaded images, published downloads, by path

    private final Random random = new Random();
    private int nextId = 1000;
    private HttpServer server;
    private ExecutorService executor;

    BusServer() {
        seed = JsonParser.parseReader(new InputStreamReader(
                BusServer.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        cities = list(seed, "cities");
        lines = list(seed, "lines");
        runs = list(seed, "runs");
        buses = list(seed, "buses");
        drivers = list(seed, "drivers");
        ads = list(seed, "ads");
        activities = list(seed, "activities");
        for (JsonObject b : list(seed, "busBooks")) {
            b.add("supporters", new JsonArray());
            busBooks.add(b);
        }
    }

    public static BusServer start() {
        BusServer s = new BusServer();
        try {
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        s.executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "bus-server");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::handle);
        // The dispatcher thread inherits daemon status from the thread that starts the server.
        Thread starter = new Thread(s.server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        BusServer s = start();
        System.out.println("BusServer on http://127.0.0.1:" + s.port() + "  (port " + s.port() + ")");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- small queries for tests

    public synchronized JsonObject user(String phone) {
        return find(users, "userName", phone);
    }

    /** Adds a user as register does; answers the stored user. */
    public synchronized JsonObject addUser(String phone, String password, int sex) {
        JsonObject u = obj("userId", ++nextId, "userName", phone, "password", password, "sex", sex, "token", token(),
                "headPic", "", "corpUserStatus", 0, "trueName", "", "idCard", "", "unread", obj("1", 0, "2", 0, "3", 0));
        users.add(u);
        return u;
    }

    /** Seat number to passenger sex of the taken seats of a run on a date (seeded passengers and bookings). */
    public synchronized Map<Integer, Integer> takenSeats(String jobId, String date) {
        Map<Integer, Integer> taken = new TreeMap<>();
        JsonObject run = find(runs, "jobId", jobId);
        if (run != null) {
            for (JsonObject t : list(run, "taken")) taken.put(i(t, "seatNo"), i(t, "sex"));
        }
        for (JsonObject o : busOrders) {
            if (s(o, "jobId").equals(jobId) && s(o, "carDate").equals(date) && i(o, "orderStatus") != 30) {
                taken.put(i(o, "seatNo"), i(o, "sex"));
            }
        }
        return taken;
    }

    /** The payment provider's notice that a charter order was paid (the app's payment stand-in never pays). */
    public synchronized void markPaid(String orderId) {
        JsonObject o = find(travelOrders, "orderId", orderId);
        o.addProperty("payStatus", "1");
        travel(o, 14);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            if (path.startsWith(API)) {
                Map<String, byte[]> form = form(ex.getRequestHeaders().getFirst("Content-Type"), body);
                JsonObject answer;
                synchronized (this) {
                    answer = call(path.substring(API.length()), decrypt(form.get("data")), form.get("image"));
                }
                out = utf8(answer.toString());
            } else if (path.startsWith("/geocoder/")) {
                type = "text/javascript; charset=utf-8";
                out = utf8(geocode(query(ex.getRequestURI().getRawQuery())));
            } else if (path.startsWith("/upload/")) {
                byte[] f;
                synchronized (this) {
                    f = files.get(path);
                }
                out = f != null ? f : Base64.getDecoder().decode(s(seed, "png"));
                type = out.length > 1 && out[1] == 'P' ? "image/png" : "image/jpeg";
            } else if (path.startsWith("/download/") && files.containsKey(path)) {
                synchronized (this) {
                    out = files.get(path);
                }
                type = "application/vnd.android.package-archive";
            } else if (path.startsWith("/page/")) {
                type = "text/html; charset=utf-8";
                out = utf8(page(path));
            } else {
                code = 404;
                type = "text/plain";
                out = utf8("not found: " + path);
            }
        } catch (Exception e) {
            out = utf8(fail("服务器错误：" + e).toString());
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Form fields of a urlencoded or multipart body, as bytes. */
    static Map<String, byte[]> form(String contentType, byte[] body) {
        Map<String, byte[]> m = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        if (contentType != null && contentType.startsWith("multipart/")) {
            String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                java.util.regex.Matcher name = NAME.matcher(part.substring(0, head));
                if (!name.find()) continue;
                String value = part.substring(head + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                m.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
            }
        } else {
            for (Map.Entry<String, String> e : query(text).entrySet()) m.put(e.getKey(), utf8(e.getValue()));
        }
        return m;
    }

    static Map<String, String> query(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null) return m;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            m.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Base64(3DES-ECB) with DESUtil.KEY back to the request JSON; no field or "" gives {}. */
    static JsonObject decrypt(byte[] data) throws Exception {
        if (data == null || data.length == 0) return new JsonObject();
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede")
                .generateSecret(new DESedeKeySpec(DESUtil.KEY.getBytes(StandardCharsets.UTF_8))));
        String json = new String(cipher.doFinal(Base64.getDecoder().decode(new String(data, StandardCharsets.UTF_8).trim())),
                StandardCharsets.UTF_8);
        JsonElement e = json.isBlank() ? null : JsonParser.parseString(json);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private JsonObject call(String p, JsonObject q, byte[] image) {
        switch (p) {
            // HttpIndexApi
            case "/index/getAd.ashx": return ok(adList(q));
            case "/index/getActivity.ashx": return ok(urls(activities));
            case "/sys/getDistrict.ashx": return ok(districts(s(q, "parentNo")));
            case "/bus/getStation.ashx": return ok(stations(q));
            case "/bus/getNearBusLine.ashx": return ok(nearLines(q));
            case "/bus/getBusLine.ashx": return ok(searchLines(q));
            case "/bus/getBusLbs.ashx": return ok(busPositions());
            case "/bus/selBusLineJob.ashx": return lineRuns(q);
            case "/bus/getBusSeatDispatch.ashx": return seats(q);
            case "/bus/addBusOrder.ashx": return addBusOrder(q);
            case "/bus/getBusBook.ashx": return ok(myBusBooks(q));
            case "/bus/getBusBookHot.ashx": return ok(hotBusBooks(q));
            case "/bus/addBusBook.ashx": return addBusBook(q);
            case "/bus/clickBusBook.ashx": return supportBusBook(q);
            // HttpMyApi, HttpTicketApi
            case "/bus/getBusOrder.ashx": return ok(busOrderList(q));
            case "/bus/cancelBusOrder.ashx": return cancelBusOrder(q);
            case "/bus/getTicket.ashx": return ok(tickets(q));
            case "/airport/addAirportOrder.ashx": return addAirportOrder(q);
            case "/airport/getAirportOrder.ashx": return ok(airportOrderList(q));
            case "/airport/cancelAirportOrder.ashx": return cancelAirportOrder(q);
            case "/travel/addTravelOrder.ashx": return addTravelOrder(q);
            case "/travel/getTravelOrder.ashx": return ok(travelOrderList(q));
            case "/travel/cancelTravelOrder.ashx": return cancelTravelOrder(q);
            case "/travel/getTravelOrderPrice.ashx": return quoteList(q);
            case "/travel/viewOrderPrice.ashx": return viewQuote(q);
            case "/travel/selTravelOrderPrice.ashx": return selectQuote(q);
            case "/travel/confirmTravelOrderSevice.ashx": return confirmService(q);
            case "/travel/addTravelOrderComment.ashx": return addComment(q);
            case "/travel/viewBus.ashx": return viewBus(s(q, "carId"));
            case "/travel/viewDriver.ashx": return viewDriver(s(q, "driverUserId"));
            case "/travel/getInvoiceAddr.ashx": return ok(invoiceList(s(q, "userId")));
            case "/travel/addInvoiceAddr.ashx": return saveInvoice(q);
            case "/travel/delInvoiceAddr.ashx": return deleteInvoice(q);
            case "/travel/defaultInvoiceAddr.ashx": return defaultInvoice(q);
            case "/sys/getPingCharge.ashx": return charge(q);
            case "/sys/getMessage.ashx": return ok(smsList(q));
            case "/sys/getCity.ashx": return ok(cityList());
            case "/sys/getVer.ashx": return version();
            case "/my/rebindMobile.ashx": return rebindMobile(q);
            // HttpUserApi
            case "/sys/getVerifyCode.ashx": return verifyCode(s(q, "mobile"));
            case "/login/userReg.ashx": return register(q);
            case "/login/userLogin.ashx": return login(q);
            case "/login/forgotPwd.ashx": return forgotPwd(q);
            case "/my/changePwd.ashx": return changePwd(q);
            case "/my/uploadHeadPic.ashx": return uploadHead(q, image);
            case "/my/checkCorpUser.ashx": return corpCheck(q);
            case "/my/checkTrueName.ashx": return trueNameCheck(q);
            case "/sys/getUpdateStatus.ashx": return ok(unread(me(q)));
            case "/sys/setUpdateStatus.ashx": return setRead(q);
            default: return fail("未知接口：" + p);
        }
    }

    // ---------------------------------------------------------------- home page, cities, geocoder

    private JsonArray adList(JsonObject q) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : ads) if (i(a, "position") == i(q, "adId")) l.add(a);
        return urls(l);
    }

    /** Ads and activities with their relative URLs made absolute on this server. */
    private JsonArray urls(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) {
            JsonObject c = o.deepCopy();
            c.addProperty("mediaUrl", abs(s(o, "mediaUrl")));
            c.addProperty("adUrl", abs(s(o, "adUrl")));
            a.add(c);
        }
        return a;
    }

    private String page(String path) {
        String text = "";
        for (JsonObject o : concat(ads, activities)) if (s(o, "adUrl").equals(path)) text = s(o, "adText");
        return "<html><head><meta charset=\"utf-8\"></head><body><h3>" + text + "</h3></body></html>";
    }

    private JsonObject version() {
        JsonObject v = seed.getAsJsonObject("version").deepCopy();
        v.addProperty("userAndroidUrl", abs(s(v, "userAndroidUrl")));
        return ok(v);
    }

    private JsonArray districts(String parentNo) {
        JsonArray a = new JsonArray();
        for (JsonObject c : cities) {
            if (parentNo.equals("000000") || parentNo.isEmpty()) a.add(pick(c, "cityNo", "districtName"));
            else if (s(c, "cityNo").equals(parentNo)) for (JsonObject d : list(c, "districts")) a.add(d);
        }
        return a;
    }

    private JsonArray cityList() {
        JsonArray a = new JsonArray();
        for (JsonObject c : cities) a.add(pick(c, "cityNo", "districtName"));
        return a;
    }

    /** Reverse geocoding: the seeded city nearest to location=lat,lng, as the geocoder's JSONP. */
    private String geocode(Map<String, String> q) {
        // Only location and callback are read; ak, mcode, output and pois are ignored, whereas
        // Baidu's geocoder checks the ak and answers an error status for a bad one. Also unlike
        // the real service, formatted_address is just the nearest seeded city's province plus its
        // name, with district, street and street_number left empty.
        String[] ll = q.getOrDefault("location", "0,0").split(",");
        double lat = num(ll[0]), lng = ll.length > 1 ? num(ll[1]) : 0;
        JsonObject near = null;
        for (JsonObject c : cities) {
            if (near == null || km(lat, lng, d(c, "lat"), d(c, "lng")) < km(lat, lng, d(near, "lat"), d(near, "lng"))) near = c;
        }
        JsonObject json = obj("status", 0, "result", obj("location", obj("lng", lng, "lat", lat),
                "formatted_address", s(near, "province") + s(near, "districtName"),
                "addressComponent", obj("country", "中国", "province", s(near, "province"), "city", s(near, "districtName"),
                        "district", "", "street", "", "street_number", ""),
                "cityCode", s(near, "cityNo")));
        String cb = q.get("callback");
        return cb == null || cb.isEmpty() ? json.toString() : cb + "&&" + cb + "(" + json + ")";
    }

    // ---------------------------------------------------------------- lines, runs, seats

    private JsonObject lineJson(JsonObject line) {
        List<JsonObject> st = list(line, "stations");
        JsonArray local = new JsonArray();
        for (int k = 0; k < st.size(); k++) local.add(obj("sortOrder", "" + (k + 1), "stationName", s(st.get(k), "stationName")));
        return obj("lineId", s(line, "lineId"), "startStationName", s(st.get(0), "stationName"),
                "endStationName", s(st.get(st.size() - 1), "stationName"), "stationLocalList", local);
    }

    /** A line is in cityNo when cityNo is empty, the line's city, or its province (e.g. 320000). */
    private static boolean inCity(JsonObject line, String cityNo) {
        String c = s(line, "cityNo");
        return cityNo.isEmpty() || cityNo.equals(c) || (cityNo.endsWith("0000") && c.startsWith(cityNo.substring(0, 2)));
    }

    /** The city's lines, nearest station to lat/lng first. */
    private JsonArray nearLines(JsonObject q) {
        double lat = num(s(q, "lat")), lng = num(s(q, "lng"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject line : lines) if (inCity(line, s(q, "cityNo"))) l.add(line);
        l.sort(Comparator.comparingDouble(line -> {
            double best = Double.MAX_VALUE;
            for (JsonObject st : list(line, "stations")) best = Math.min(best, km(lat, lng, d(st, "lat"), d(st, "lng")));
            return best;
        }));
        JsonArray a = new JsonArray();
        for (JsonObject line : l) a.add(lineJson(line));
        return a;
    }

    /** Lines with an alighting (startOrEnd 0, UIApplyFreeBus's 目的地: not the first) or boarding (1, 出发地: not the last) station matching the text. */
    private JsonArray searchLines(JsonObject q) {
        String text = s(q, "stationName");
        JsonArray a = new JsonArray();
        for (JsonObject line : lines) {
            if (!inCity(line, s(q, "cityNo"))) continue;
            List<JsonObject> st = list(line, "stations");
            int from = i(q, "startOrEnd") == 0 ? 1 : 0, to = i(q, "startOrEnd") == 0 ? st.size() : st.size() - 1;
            boolean match = text.isEmpty();
            for (int k = from; k < to; k++) match |= s(st.get(k), "stationName").contains(text);
            if (match) a.add(lineJson(line));
        }
        return a;
    }

    private JsonArray stations(JsonObject q) {
        JsonArray a = new JsonArray();
        for (JsonObject line : lines) {
            if (!inCity(line, s(q, "cityNo"))) continue;
            for (JsonObject st : list(line, "stations")) if (s(st, "stationName").contains(s(q, "keyword"))) a.add(st);
        }
        return a;
    }

    private JsonArray busPositions() {
        JsonArray a = new JsonArray();
        for (JsonObject b : buses) if (b.has("lat")) a.add(pick(b, "carId", "plateNumber", "lat", "lng"));
        return a;
    }

    private JsonObject lineRuns(JsonObject q) {
        String date = s(q, "buyDate");
        if (parseDate(date) == null) return fail("日期有误");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : runs) if (s(r, "lineId").equals(s(q, "lineId"))) l.add(r);
        l.sort(Comparator.comparing(r -> s(r, "carTime")));
        JsonArray a = new JsonArray();
        for (JsonObject r : l) {
            int left = i(bus(s(r, "carId")), "seatNumber") - takenSeats(s(r, "jobId"), date).size();
            a.add(obj("jobId", s(r, "jobId"), "carTime", s(r, "carTime"), "surplusTicket", "" + left));
        }
        return ok(a);
    }

    private JsonObject seats(JsonObject q) {
        JsonObject run = find(runs, "jobId", s(q, "jobId"));
        if (run == null) return fail("班次不存在");
        Map<Integer, Integer> taken = takenSeats(s(q, "jobId"), s(q, "dispatchDate"));
        JsonArray a = new JsonArray();
        for (int n = 1; n <= i(bus(s(run, "carId")), "seatNumber"); n++) {
            a.add(obj("seatNo", n, "seatState", taken.containsKey(n) ? 1 : 0, "sex", taken.getOrDefault(n, -1)));
        }
        return ok(a);
    }

    // ---------------------------------------------------------------- free bus orders and tickets

    private JsonObject addBusOrder(JsonObject q) {
        JsonObject u = me(q);
        if (u == null) return fail("请先登录");
        JsonObject run = find(runs, "jobId", s(q, "jobId"));
        if (run == null) return fail("班次不存在");
        LocalDate date = parseDate(s(q, "carDate"));
        if (date == null) return fail("日期有误");
        if (departure(date.toString(), s(run, "carTime")).isBefore(LocalDateTime.now())) return fail("该班次已发车");
        JsonObject bus = bus(s(run, "carId"));
        int seat = (int) num(s(q, "seatNo"));
        if (seat < 1 || seat > i(bus, "seatNumber")) return fail("座位号有误");
        if (takenSeats(s(run, "jobId"), date.toString()).containsKey(seat)) return fail("该座位已被预订");
        JsonObject line = lineJson(find(lines, "lineId", s(run, "lineId")));
        int id = ++nextId;
        JsonObject o = obj("orderId", id, "orderSn", "B" + LocalDate.now().format(SN) + id, "userId", s(u, "userId"),
                "sex", i(u, "sex"), "jobId", s(run, "jobId"), "carDate", date.toString(), "carTime", s(run, "carTime"),
                "seatNo", seat, "onStationName", s(line, "startStationName"), "offStationName", s(line, "endStationName"),
                "buyDate", LocalDateTime.now().format(SLASH), "plateNumber", s(bus, "plateNumber"),
                "driver", s(find(drivers, "driverUserId", s(bus, "driverUserId")), "trueName"),
                "carBrand", s(bus, "carBrand"), "seatNumber", i(bus, "seatNumber"), "devices", s(bus, "devices"),
                "orderStatus", 10, "orderStatusName", "未完成");
        busOrders.add(o);
        notify(u, 2, "您已预订" + date + " " + s(run, "carTime") + "的班车，座位" + seat + "号");
        return ok(obj("orderId", id));
    }

    /** Updates a free bus order's status: 10 未完成 until the run departs, then 20 已完成; 30 已取消 stays. */
    private JsonObject busStatus(JsonObject o) {
        if (i(o, "orderStatus") == 10 && departure(s(o, "carDate"), s(o, "carTime")).isBefore(LocalDateTime.now())) {
            o.addProperty("orderStatus", 20);
            o.addProperty("orderStatusName", "已完成");
        }
        return o;
    }

    /** orderStatus 10: unfinished, 20: finished, else both; newest first. */
    private JsonArray busOrderList(JsonObject q) {
        JsonArray a = new JsonArray();
        for (JsonObject o : reversed(mine(busOrders, q))) {
            int st = i(busStatus(o), "orderStatus");
            if (st != 30 && (i(q, "orderStatus") != 10 && i(q, "orderStatus") != 20 || st == i(q, "orderStatus"))) a.add(o);
        }
        return a;
    }

    private JsonObject cancelBusOrder(JsonObject q) {
        JsonObject o = mineById(busOrders, q);
        if (o == null) return fail("订单不存在");
        if (i(busStatus(o), "orderStatus") != 10) return fail("订单已完成或已取消，不能取消");
        o.addProperty("orderStatus", 30);
        o.addProperty("orderStatusName", "已取消");
        return ok(obj("orderId", i(o, "orderId")));
    }

    /** The user's booked seats whose run has not departed yet, soonest first. */
    private JsonArray tickets(JsonObject q) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : mine(busOrders, q)) if (i(busStatus(o), "orderStatus") == 10) l.add(o);
        l.sort(Comparator.comparing(o -> s(o, "carDate") + s(o, "carTime")));
        JsonArray a = new JsonArray();
        for (JsonObject o : l) {
            JsonObject t = pick(o, "plateNumber", "seatNo", "onStationName", "offStationName", "carTime", "carDate",
                    "jobId", "userId");
            t.addProperty("ticketSn", s(o, "orderSn"));
            a.add(t);
        }
        return a;
    }

    // ---------------------------------------------------------------- wished-for lines (bus books)

    private JsonObject bookJson(JsonObject b) {
        return pick(b, "bookId", "startStationName", "endStationName", "onWorkTime", "offWorkTime", "bookCount");
    }

    private JsonArray myBusBooks(JsonObject q) {
        JsonArray a = new JsonArray();
        for (JsonObject b : mine(busBooks, q)) a.add(bookJson(b));
        return a;
    }

    /** Other users' lines, most supported first. */
    private JsonArray hotBusBooks(JsonObject q) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : busBooks) if (!s(b, "userId").equals(s(q, "userId"))) l.add(b);
        l.sort(Comparator.comparingInt(b -> -i(b, "bookCount")));
        JsonArray a = new JsonArray();
        for (JsonObject b : l) a.add(bookJson(b));
        return a;
    }

    private JsonObject addBusBook(JsonObject q) {
        JsonObject u = me(q);
        if (u == null) return fail("请先登录");
        if (s(q, "startStationName").isEmpty() || s(q, "endStationName").isEmpty()) return fail("请填写起点和终点");
        JsonArray supporters = new JsonArray();
        supporters.add(s(u, "userId"));
        JsonObject b = obj("bookId", ++nextId, "userId", s(u, "userId"), "startStationName", s(q, "startStationName"),
                "endStationName", s(q, "endStationName"), "onWorkTime", s(q, "onWorkTime"),
                "offWorkTime", s(q, "offWorkTime"), "bookCount", 1, "supporters", supporters);
        busBooks.add(b);
        return ok(obj("bookId", i(b, "bookId")));
    }

    private JsonObject supportBusBook(JsonObject q) {
        JsonObject u = me(q);
        if (u == null) return fail("请先登录");
        JsonObject b = find(busBooks, "bookId", s(q, "bookId"));
        if (b == null) return fail("路线不存在");
        JsonArray supporters = b.getAsJsonArray("supporters");
        if (supporters.contains(new JsonPrimitive(s(u, "userId")))) return fail("您已经支持过该路线");
        supporters.add(s(u, "userId"));
        b.addProperty("bookCount", i(b, "bookCount") + 1);
        return ok(bookJson(b));
    }

    // ---------------------------------------------------------------- free airport drop-offs

    private JsonObject addAirportOrder(JsonObject q) {
        JsonObject u = me(q);
        if (u == null) return fail("请先登录");
        if (s(q, "fromAddr").isEmpty() || s(q, "toAddr").isEmpty()) return fail("请填写上车和下车地点");
        JsonObject o = text(q, "fromAddr", "toAddr", "useCarDate", "useCarTime", "flightNumber", "passengerNumber", "remark");
        o.addProperty("orderId", ++nextId);
        o.addProperty("userId", s(u, "userId"));
        o.addProperty("orderStatus", 1);
        o.addProperty("orderStatusName", "审核中");
        airportOrders.add(o);
        notify(u, 3, "您的免费送机订单已提交，正在审核");
        return ok(obj("orderId", i(o, "orderId")));
    }

    /** orderStatus 0: all the user's orders that are not cancelled; else those of that status. */
    private JsonArray airportOrderList(JsonObject q) {
        JsonArray a = new JsonArray();
        for (JsonObject o : reversed(mine(airportOrders, q))) {
            if (i(o, "orderStatus") != -1 && (i(q, "orderStatus") == 0 || i(o, "orderStatus") == i(q, "orderStatus"))) a.add(o);
        }
        return a;
    }

    private JsonObject cancelAirportOrder(JsonObject q) {
        JsonObject o = mineById(airportOrders, q);
        if (o == null) return fail("订单不存在");
        if (!s(o, "orderStatusName").equals("审核中")) return fail("该订单不能取消");
        o.addProperty("orderStatus", -1);
        o.addProperty("orderStatusName", "已取消");
        return ok(obj("orderId", i(o, "orderId")));
    }

    // ---------------------------------------------------------------- charter (travel) orders and quotes

    private void travel(JsonObject o, int status) {
        o.addProperty("orderStatus", "" + status);
        o.addProperty("orderStatusName", TRAVEL.get(status));
    }

    private JsonObject addTravelOrder(JsonObject q) {
        JsonObject u = me(q);
        if (u == null) return fail("请先登录");
        if (s(q, "fromAddr").isEmpty() || s(q, "toAddr").isEmpty()) return fail("请填写出发地和目的地");
        JsonObject o = text(q, "line", "carBrand", "seatNumber", "carNumber", "useCarDate", "useCarTime", "returnCarDate",
                "returnCarTime", "fromAddr", "toAddr", "fromLat", "fromLng", "toLat", "toLng", "needService", "remark", "returnAddr",
                "isInvoice", "invoiceName", "invoiceSubj", "invoiceAddr", "invoiceLinkMan", "invoiceLinkPhone", "recvScope");
        // Without an invoice (isInvoice not 1) the order has no invoice details: they go out as null.
        if (i(q, "isInvoice") != 1) for (String k : new String[]{"invoiceName", "invoiceSubj", "invoiceAddr", "invoiceLinkMan", "invoiceLinkPhone"}) o.add(k, JsonNull.INSTANCE);
        int id = ++nextId;
        double km = km(num(s(q, "fromLat")), num(s(q, "fromLng")), num(s(q, "toLat")), num(s(q, "toLng")));
        o.addProperty("orderId", "" + id);
        o.addProperty("orderSN", "T" + LocalDate.now().format(SN) + id);
        o.addProperty("userId", s(u, "userId"));
        o.addProperty("publishTime", LocalDateTime.now().format(SLASH));
        o.addProperty("lineKM", String.format(java.util.Locale.ROOT, "%.1f", km));
        for (String k : new String[]{"selStatus", "payStatus", "commentStatus", "selPrice"}) o.addProperty(k, "0");
        for (String k : new String[]{"selTime", "selTrueName", "selMobile", "selPriceId", "selUserId"}) o.addProperty(k, "");
        travel(o, 11);
        travelOrders.add(o);
        // Each seeded charter driver quotes when he has carNumber buses with at least the asked seats.
        int seatsAsked = (int) num(s(q, "seatNumber").replaceAll("\\D", "")), carsAsked = Math.max(1, (int) num(s(q, "carNumber")));
        for (JsonObject d : drivers) {
            List<JsonObject> cars = new ArrayList<>();
            for (JsonObject b : buses) {
                if (s(b, "driverUserId").equals(s(d, "driverUserId")) && i(b, "bizType") != 2 && i(b, "seatNumber") >= seatsAsked) cars.add(b);
            }
            if (cars.size() < carsAsked) continue;
            cars = cars.subList(0, carsAsked);
            JsonArray carList = new JsonArray();
            for (JsonObject b : cars) carList.add(pick(b, "plateNumber", "carId"));
            long price = Math.round(Math.max(km, 10) * d(d, "pricePerKm") * carsAsked);
            prices.add(obj("priceId", "" + ++nextId, "orderId", "" + id, "priceUserId", s(d, "driverUserId"),
                    "priceTrueName", s(d, "trueName"), "driverPrice", "" + price, "priceTime", LocalDateTime.now().format(SLASH),
                    "carBrand", s(cars.get(0), "carBrand"), "seatNumber", "" + i(cars.get(0), "seatNumber"),
                    "carNumber", "" + carsAsked, "devices", s(cars.get(0), "devices"), "carList", carList));
        }
        int n = quotesOf("" + id).size();
        o.addProperty("priceCount", "" + n);
        if (n > 0) {
            travel(o, 12);
            notify(u, 1, "您的包车订单收到" + n + "个报价");
        }
        return ok(obj("orderId", "" + id));
    }

    private List<JsonObject> quotesOf(String orderId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : prices) if (s(p, "orderId").equals(orderId)) l.add(p);
        return l;
    }

    /** orderStatus 10: unfinished (11-15), 20: finished (21), else both; cancelled ones never; newest first. */
    private JsonArray travelOrderList(JsonObject q) {
        JsonArray a = new JsonArray();
        for (JsonObject o : reversed(mine(travelOrders, q))) {
            int st = i(o, "orderStatus"), want = i(q, "orderStatus");
            if (st != 30 && (want == 10 ? st < 20 : want != 20 || st >= 20)) a.add(o);
        }
        return a;
    }

    private JsonObject cancelTravelOrder(JsonObject q) {
        JsonObject o = mineById(travelOrders, q);
        if (o == null) return fail("订单不存在");
        if (i(o, "orderStatus") >= 20) return fail("订单已完成或已取消，不能取消");
        travel(o, 30);
        return ok(obj("orderId", s(o, "orderId")));
    }

    private JsonObject quoteList(JsonObject q) {
        JsonObject o = mineById(travelOrders, q);
        if (o == null) return fail("订单不存在");
        JsonArray a = new JsonArray();
        for (JsonObject p : quotesOf(s(o, "orderId"))) {
            JsonObject j = pick(p, "priceId", "priceTime", "carBrand", "driverPrice", "seatNumber", "carNumber");
            j.addProperty("lineKM", s(o, "lineKM"));
            a.add(j);
        }
        return ok(a);
    }

    private JsonObject viewQuote(JsonObject q) {
        JsonObject p = find(prices, "priceId", s(q, "priceId"));
        if (p == null || find(mine(travelOrders, q), "orderId", s(p, "orderId")) == null) return fail("报价不存在");
        return ok(pick(p, "driverPrice", "priceTrueName", "carBrand", "seatNumber", "carNumber", "devices", "carList",
                "priceUserId", "orderId", "priceId"));
    }

    private JsonObject selectQuote(JsonObject q) {
        JsonObject o = mineById(travelOrders, q);
        JsonObject p = find(prices, "priceId", s(q, "priceId"));
        if (o == null || p == null || !s(p, "orderId").equals(s(o, "orderId"))) return fail("报价不存在");
        if (i(o, "orderStatus") != 12) return fail("该订单已选择报价");
        JsonObject d = find(drivers, "driverUserId", s(p, "priceUserId"));
        o.addProperty("selStatus", "1");
        o.addProperty("selPrice", s(p, "driverPrice"));
        o.addProperty("selPriceId", s(p, "priceId"));
        o.addProperty("selUserId", s(p, "priceUserId"));
        o.addProperty("selTrueName", s(d, "trueName"));
        o.addProperty("selMobile", s(d, "mobile"));
        o.addProperty("selTime", LocalDateTime.now().format(SLASH));
        travel(o, 13);
        return ok(obj("orderId", s(o, "orderId")));
    }

    /** A payment charge for an order waiting for payment; the amount must be the chosen quote's price. */
    private JsonObject charge(JsonObject q) {
        JsonObject o = mineById(travelOrders, q);
        if (o == null) return fail("订单不存在");
        if (i(o, "orderStatus") != 13) return fail("该订单不需要支付");
        if (num(s(q, "amount")) != num(s(o, "selPrice"))) return fail("支付金额有误");
        // Unlike a Ping++ charge, this one has no credential object for a client payment SDK to
        // start paying with, and its paid flag stays false, since markPaid changes only the order.
        JsonObject c = obj("id", "ch_" + ++nextId, "object", "charge", "order_no", s(o, "orderSN"),
                "amount", Math.round(num(s(o, "selPrice")) * 100), "channel", s(q, "channel"), "currency", "cny",
                "subject", "包车订单", "paid", false);
        charges.add(c);
        return ok(c);
    }

    /** The passenger confirms the service of a paid order (14 or 15): the order is finished. */
    private JsonObject confirmService(JsonObject q) {
        JsonObject o = mineById(travelOrders, q);
        if (o == null) return fail("订单不存在");
        if (i(o, "orderStatus") != 14 && i(o, "orderStatus") != 15) return fail("该订单当前不能确认服务");
        travel(o, 21);
        return ok(obj("orderId", s(o, "orderId")));
    }

    private JsonObject addComment(JsonObject q) {
        JsonObject o = mineById(travelOrders, q);
        if (o == null) return fail("订单不存在");
        if (i(o, "orderStatus") != 21) return fail("订单完成后才能评价");
        if (i(o, "commentStatus") != 0) return fail("该订单已评价");
        JsonObject c = pick(q, "orderId", "userId", "star", "star2", "star3", "commentContent");
        c.addProperty("commentTime", LocalDateTime.now().format(SLASH));
        comments.add(c);
        o.addProperty("commentStatus", "1");
        return ok(obj("orderId", s(o, "orderId")));
    }

    private JsonObject viewBus(String carId) {
        JsonObject b = bus(carId);
        if (b == null) return fail("车辆不存在");
        JsonObject d = find(drivers, "driverUserId", s(b, "driverUserId"));
        JsonObject j = pick(b, "carBrand", "plateNumber", "seatNumber", "buyCarDate", "devices", "operateType");
        j.addProperty("driver", s(d, "trueName"));
        j.addProperty("driverPhone", s(d, "mobile"));
        String[] pics = {"driveringLicPic", "operLicPic", "workLicPic", "driverLicPic", "carFrontPic", "carSidePic", "carInsidePic"};
        for (String k : pics) j.addProperty(k, carId + "_" + k + ".png");
        return ok(j);
    }

    private JsonObject viewDriver(String driverUserId) {
        JsonObject d = find(drivers, "driverUserId", driverUserId);
        if (d == null) return fail("司机不存在");
        JsonArray cars = new JsonArray();
        for (JsonObject b : buses) {
            if (!s(b, "driverUserId").equals(driverUserId)) continue;
            JsonObject c = pick(b, "carId", "carBrand", "plateNumber", "seatNumber", "bizType");
            c.addProperty("carFrontPic", s(b, "carId") + "_carFrontPic.png");
            cars.add(c);
        }
        return ok(obj("trueName", s(d, "trueName"), "mobile", s(d, "mobile"), "driverAge", s(d, "driverAge"),
                "headPic", abs(s(d, "headPic")), "carCount", "" + cars.size(), "carList", cars));
    }

    // ---------------------------------------------------------------- invoices

    private List<JsonObject> invoicesOf(String userId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : invoices) if (s(v, "userId").equals(userId)) l.add(v);
        return l;
    }

    private JsonArray invoiceList(String userId) {
        JsonArray a = new JsonArray();
        for (JsonObject v : invoicesOf(userId)) a.add(v);
        return a;
    }

    private void makeDefault(JsonObject v) {
        for (JsonObject o : invoicesOf(s(v, "userId"))) o.addProperty("isDefault", o == v ? 1 : 0);
    }

    /** addrId "0" (or empty) adds an invoice title, else edits the user's one; isDefault "1" makes it the default. */
    private JsonObject saveInvoice(JsonObject q) {
        JsonObject u = me(q);
        if (u == null) return fail("请先登录");
        JsonObject v;
        if (num(s(q, "addrId")) == 0) {
            v = obj("addrId", ++nextId, "userId", s(u, "userId"), "isDefault", 0);
            invoices.add(v);
        } else {
            v = find(invoicesOf(s(u, "userId")), "addrId", s(q, "addrId"));
            if (v == null) return fail("发票信息不存在");
        }
        for (String k : new String[]{"invoiceTitle", "invoiceSubject", "address", "linkMan", "linkPhone"}) v.addProperty(k, s(q, k));
        if (s(q, "isDefault").equals("1")) makeDefault(v);
        return ok(userData(u));
    }

    private JsonObject deleteInvoice(JsonObject q) {
        JsonObject v = find(invoicesOf(s(q, "userId")), "addrId", s(q, "addrId"));
        if (v == null) return fail("发票信息不存在");
        invoices.remove(v);
        return ok(obj("addrId", i(v, "addrId")));
    }

    private JsonObject defaultInvoice(JsonObject q) {
        JsonObject u = me(q);
        JsonObject v = find(invoicesOf(s(q, "userId")), "addrId", s(q, "addrId"));
        if (u == null || v == null) return fail("发票信息不存在");
        makeDefault(v);
        return ok(userData(u));
    }

    // ---------------------------------------------------------------- users

    /** The user named by the request's userId, or null (logged out is "0"). */
    private JsonObject me(JsonObject q) {
        return find(users, "userId", s(q, "userId"));
    }

    private String token() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    /** LoginResponse.data: the user without the password, with the default invoice (null when there is none). */
    private JsonObject userData(JsonObject u) {
        JsonObject d = pick(u, "userId", "userName", "headPic", "corpUserStatus", "trueName", "token", "idCard", "sex");
        JsonElement def = JsonNull.INSTANCE;
        for (JsonObject v : invoicesOf(s(u, "userId"))) if (i(v, "isDefault") == 1) def = v;
        d.add("defaultInvoice", def);
        return d;
    }

    private JsonObject verifyCode(String mobile) {
        if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        return ok(obj("verifyCode", code));
    }

    private boolean codeOk(String mobile, String code) {
        return !code.isEmpty() && code.equals(codes.get(mobile));
    }

    private JsonObject register(JsonObject q) {
        String phone = s(q, "userName");
        if (!codeOk(phone, s(q, "verifyCode"))) return fail("验证码错误");
        if (user(phone) != null) return fail("该手机号已注册");
        if (s(q, "password").isEmpty()) return fail("密码不能为空");
        codes.remove(phone);
        JsonObject u = addUser(phone, s(q, "password"), i(q, "sex"));
        return ok(obj("userId", s(u, "userId"), "userName", phone, "token", s(u, "token"), "sex", i(u, "sex")));
    }

    private JsonObject login(JsonObject q) {
        JsonObject u = user(s(q, "userName"));
        if (u == null) return fail("该手机号未注册");
        if (!s(u, "password").equals(s(q, "password"))) return fail("密码错误");
        u.addProperty("token", token());
        return ok(userData(u));
    }

    private JsonObject forgotPwd(JsonObject q) {
        JsonObject u = user(s(q, "userName"));
        if (u == null) return fail("该手机号未注册");
        if (!codeOk(s(q, "userName"), s(q, "verifyCode"))) return fail("验证码错误");
        if (s(q, "password").isEmpty()) return fail("密码不能为空");
        codes.remove(s(q, "userName"));
        u.addProperty("password", s(q, "password"));
        u.addProperty("token", token());
        return ok(userData(u));
    }

    private JsonObject changePwd(JsonObject q) {
        JsonObject u = me(q);
        if (u == null) return fail("请先登录");
        if (!s(u, "password").equals(s(q, "oldPwd"))) return fail("原密码错误");
        if (s(q, "newPwd").isEmpty()) return fail("新密码不能为空");
        u.addProperty("password", s(q, "newPwd"));
        return ok(userData(u));
    }

    private JsonObject uploadHead(JsonObject q, byte[] image) {
        JsonObject u = me(q);
        if (u == null) return fail("请先登录");
        if (image == null || image.length == 0) return fail("请选择头像图片");
        String path = "/upload/head/" + s(u, "userId") + "_" + ++nextId + ".jpg";
        files.put(path, image);
        u.addProperty("headPic", abs(path));
        return ok(userData(u));
    }

    /** Company certification: the details are stored and the status becomes 1 (under review). */
    private JsonObject corpCheck(JsonObject q) {
        JsonObject u = me(q);
        if (u == null) return fail("请先登录");
        for (String k : new String[]{"trueName", "idCard", "corpName", "corpCode", "legalName", "legalIDCard"}) {
            if (s(q, k).isEmpty()) return fail("请填写完整的认证信息");
            u.addProperty(k, s(q, k));
        }
        u.addProperty("corpUserStatus", 1);
        return ok(userData(u));
    }

    private JsonObject trueNameCheck(JsonObject q) {
        JsonObject u = me(q);
        if (u == null) return fail("请先登录");
        if (s(q, "trueName").isEmpty() || s(q, "idCard").isEmpty()) return fail("请填写姓名和身份证号");
        u.addProperty("trueName", s(q, "trueName"));
        u.addProperty("idCard", s(q, "idCard"));
        return ok(userData(u));
    }

    private JsonObject rebindMobile(JsonObject q) {
        JsonObject u = me(q);
        if (u == null) return fail("请先登录");
        String phone = s(q, "newMobile");
        if (!codeOk(phone, s(q, "verifyCode"))) return fail("验证码错误");
        if (user(phone) != null) return fail("该手机号已注册");
        codes.remove(phone);
        u.addProperty("userName", phone);
        return ok(userData(u));
    }

    // ---------------------------------------------------------------- messages (per business: 1 charter, 2 free bus, 3 airport)

    private void notify(JsonObject u, int bizType, String text) {
        u.getAsJsonObject("unread").addProperty("" + bizType, 1);
        messages.add(obj("userId", s(u, "userId"), "bizType", bizType, "msgContent", text,
                "pushTime", LocalDateTime.now().format(SLASH)));
    }

    private JsonArray unread(JsonObject u) {
        JsonArray a = new JsonArray();
        if (u == null) return a;
        for (Map.Entry<String, JsonElement> e : u.getAsJsonObject("unread").entrySet()) {
            a.add(obj("bizType", Integer.parseInt(e.getKey()), "status", e.getValue().getAsInt()));
        }
        return a;
    }

    private JsonObject setRead(JsonObject q) {
        JsonObject u = me(q);
        if (u == null) return fail("请先登录");
        u.getAsJsonObject("unread").addProperty("" + i(q, "bizType"), 0);
        return ok(unread(u));
    }

    private JsonArray smsList(JsonObject q) {
        JsonArray a = new JsonArray();
        for (JsonObject m : reversed(mine(messages, q))) a.add(pick(m, "msgContent", "pushTime"));
        return a;
    }

    // ---------------------------------------------------------------- helpers

    private String abs(String url) {
        return url.startsWith("/") ? "http://127.0.0.1:" + port() + url : url;
    }

    private JsonObject bus(String carId) {
        return find(buses, "carId", carId);
    }

    private static List<JsonObject> mine(List<JsonObject> l, JsonObject q) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : l) if (s(o, "userId").equals(s(q, "userId"))) r.add(o);
        return r;
    }

    private static JsonObject mineById(List<JsonObject> l, JsonObject q) {
        return find(mine(l, q), "orderId", s(q, "orderId"));
    }

    private static <T> List<T> reversed(List<T> l) {
        List<T> r = new ArrayList<>(l);
        java.util.Collections.reverse(r);
        return r;
    }

    private static List<JsonObject> concat(List<JsonObject> a, List<JsonObject> b) {
        List<JsonObject> r = new ArrayList<>(a);
        r.addAll(b);
        return r;
    }

    static JsonObject find(List<JsonObject> l, String key, String value) {
        for (JsonObject o : l) if (s(o, key).equals(value)) return o;
        return null;
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    /** A field as text ("" when missing); numbers and strings alike. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String key) {
        return (int) num(s(o, key));
    }

    static double d(JsonObject o, String key) {
        return num(s(o, key));
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static LocalDate parseDate(String v) {
        try {
            return LocalDate.parse(v);
        } catch (Exception e) {
            return null;
        }
    }

    static LocalDateTime departure(String date, String time) {
        try {
            return LocalDateTime.parse(date + "T" + time);
        } catch (Exception e) {
            return LocalDateTime.MIN;
        }
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180, a = Math.pow(Math.sin((lat2 - lat1) * p / 2), 2)
                + Math.cos(lat1 * p) * Math.cos(lat2 * p) * Math.pow(Math.sin((lng2 - lng1) * p / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            String key = (String) kv[k];
            if (v == null) o.add(key, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(key, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(key, (Number) v);
            else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
            else o.addProperty(key, v.toString());
        }
        return o;
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    /** The fields as text, "" for the missing ones. */
    static JsonObject text(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, s(src, k));
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return obj("stat", "1", "message", "成功", "data", data);
    }

    static JsonObject fail(String message) {
        return obj("stat", "0", "message", message);
    }

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}

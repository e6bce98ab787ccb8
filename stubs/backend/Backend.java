// Stand-in for the app's backend (both appUrl() and PHP_HOST): a small HTTP server that keeps
// users, dictionaries, reports, pictures and clock-ins in memory, seeded from /backend/seed.json,
// and stores uploaded files in a folder that it also serves (GET /files/...).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.ResponseBody;

public class Backend {

    // Report keys; the add-report form posts its rows under the same names.
    static final String ADDRESS = "csDingWeiDianDeZhiCcpa45u0cnj01", LNG = "csDingWeiDianJingDuCcpql9a0cv101",
            LAT = "csDingWeiDianWeiDuCcpql9j0cv101", TOP = "csLuQiaoLeiXingCcpf8420ce701",
            CATEGORY = "csLuQiaoFenLeiCcpf84g0ce701", ROAD = "csLuQiaoMingChengCcpf83k0ce701",
            KIND = "csBingHaiFenLeiCcqf3810cw901", DISEASE = "csBingHaiMingChengCcpc2n80ctk01",
            AMOUNT = "csShangBaoChangDuCcpbxjw0ctk01", UNIT = "csDanWeiCcpe47n0ce701",
            URGENCY = "csJinJiChengDuCcpbxmt0cnj01", SOURCE = "csShangBaoLaiYuanCcpbxn30cnj01",
            REMARK = "csZiBiaoBeiZhuCcpbxk70ctk01", DEPT = "csZiDingYiBuMenCcpe2450ce701",
            ASSIGNEE = "csZiDingYiRenYuanCcpa4290cnj02", DISPATCHER = "csPaiGongRenCcpkeec0cgh01",
            ITEMS = "csXcsblcpa49f0cnj01Items", REPAIRS = "csPgjwxcpfc2u0ce701Items", FLAG = "csShiFouShengXiaoCcpfc6g0ce701",
            TIME = "csShangBaoShiJianCcpa4h80cnj01", STATUS = "billFullStatus", TASKS = "userTasks",
            PUNCHES = "csDkjlcpv7690cxq01Items", PUNCH_LNG = "csZiBiaoJingDuCcq17ul0cxq01",
            PUNCH_LAT = "csZiBiaoWeiDuCcq17ur0cxq01", PUNCH_NODE = "csDaKaJieDianCcq16j70cxq01",
            PUNCH_STATUS = "csDaKaZhuangTaiCcq16je0cxq01", PUNCH_DEPT = "csZiDingYiBuMenCcpa42e0cnj01",
            PLACE = "csShangBaoDingWeiDianLiShiCcpbxkr0cnj01";
    static final String EFFECTIVE = "TEAUW660CE70078", SUBMITTED = "BillStatus.submitted",
            APPROVING = "BillStatus.approving", DONE = "BillStatus.effective";
    static final String CLOCK_IN = "J9SJ7760CXQ002N", CLOCK_OUT = "NBSJ7760CXQ001D",
            NORMAL = "A1SJ7760CXQ000U", ABNORMAL = "A1SJ7760CXQ0030", NO_LOCATION = "3A8H8760CXQ001F";

    /** A failure reported to the app as {"error": message}. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    private final HttpServer server;
    private final File folder;
    private final JSONObject seed;
    private final List<JSONObject> bills = new ArrayList<>(), pictures = new ArrayList<>(), clocks = new ArrayList<>();
    private final Map<String, Integer> counters = new HashMap<>();

    /** port 0 picks a free port; folder null uses a new temp dir. */
    public Backend(int port, File folder) throws IOException {
        this.folder = folder != null ? folder : Files.createTempDirectory("backend").toFile();
        try (InputStream in = Backend.class.getResourceAsStream("/backend/seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // The update package: any bytes, named by the version it announces.
        File apk = new File(this.folder, "app/road_app.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), ("road_app " + versionCode()).getBytes(StandardCharsets.UTF_8));
        for (Object o : seed.getJSONArray("requests")) {
            JSONObject r = (JSONObject) o;
            Map<String, String> p = new HashMap<>();
            r.getJSONObject("params").forEach((k, v) -> p.put(k, String.valueOf(v)));
            handle(r.getString("path"), p, new ArrayList<>(), "");
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 10001);
        String dir = args.length > 1 ? args[1] : System.getProperty("backend.dir");
        Backend backend = new Backend(port, dir == null ? null : new File(dir));
        System.out.println("Backend listening on http://127.0.0.1:" + backend.getPort() + "/ (files in " + backend.folder + ")");
    }

    private int versionCode() {
        return Integer.getInteger("backend.version.code", seed.getIntValue("versionCode"));
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] out;
        int code = 200;
        String type = "application/json; charset=utf-8";
        try {
            if (ex.getRequestMethod().equals("GET") && path.startsWith("files/")) {
                File f = new File(folder, path.substring(6));
                if (f.isFile()) {
                    out = Files.readAllBytes(f.toPath());
                    String probed = Files.probeContentType(f.toPath());
                    type = probed != null ? probed : f.getName().endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
                } else {
                    code = 404;
                    out = JSON.toJSONString(obj("error", "文件不存在")).getBytes(StandardCharsets.UTF_8);
                }
            } else {
                Map<String, String> p = new HashMap<>();
                List<Map.Entry<String, byte[]>> files = new ArrayList<>();
                form(ex.getRequestURI().getRawQuery(), p, false);
                byte[] body = ex.getRequestBody().readAllBytes();
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                if (ct != null && ct.startsWith("multipart/")) {
                    MultipartReader reader = new MultipartReader(ResponseBody.create(body, MediaType.get(ct)));
                    for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                        String cd = part.headers().get("Content-Disposition");
                        String name = attr(cd, "name"), fileName = attr(cd, "filename");
                        byte[] data = part.body().readByteArray();
                        if (fileName != null) {
                            files.add(new AbstractMap.SimpleEntry<>(fileName, data));
                        } else {
                            p.putIfAbsent(name, new String(data, StandardCharsets.UTF_8));
                        }
                    }
                } else if (ct != null && ct.contains("json") && body.length > 0) {
                    JSON.parseObject(new String(body, StandardCharsets.UTF_8)).forEach((k, v) -> p.putIfAbsent(k, v == null ? null : v.toString()));
                } else {
                    form(new String(body, StandardCharsets.UTF_8), p, path.contains("/"));
                }
                String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
                out = JSON.toJSONString(handle(path, p, files, base), SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail e) {
            out = JSON.toJSONString(obj("error", e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = 500;
            out = JSON.toJSONString(obj("error", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Adds urlencoded pairs; the first value of a repeated key wins, or the last with lastWins (PHP_HOST's paths, as PHP reads a form). */
    private static void form(String s, Map<String, String> p, boolean lastWins) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            if (lastWins || !p.containsKey(k)) {
                p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String disposition, String key) {
        Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(disposition);
        return m.find() ? m.group(1) : null;
    }

    private Object handle(String path, Map<String, String> p, List<Map.Entry<String, byte[]>> files, String base) throws IOException {
        switch (path) {
            // people
            case "LoginQuery": {
                JSONObject u = user(p.get("mobile"));
                if (u == null) {
                    return data(list(new JSONArray()));
                }
                String psw = new String(Base64.getDecoder().decode(p.getOrDefault("Password", "")), StandardCharsets.UTF_8);
                if (!psw.equals(u.getString("password"))) {
                    throw new Fail("密码错误");
                }
                if (u.getBooleanValue("mustChange")) {
                    throw new Fail("请修改初始密码");
                }
                return data(list(userView(u)));
            }
            case "FindID": {
                JSONObject u = user(p.get("mobile"));
                return data(list(u == null ? null : userView(u)));
            }
            case "FindRole": {
                JSONArray roles = new JSONArray();
                for (String id : need(p, "id").split(",")) {
                    JSONObject r = find("roles", id);
                    if (r != null) {
                        roles.add(r);
                    }
                }
                return data(list(roles));
            }
            case "updatePassword": {
                JSONObject u = find("users", p.get("id"));
                boolean ok = u != null && !u.getString("openId").isEmpty() && u.getString("openId").equals(p.get("openId"));
                if (ok) {
                    u.put("password", new String(Base64.getDecoder().decode(need(p, "password")), StandardCharsets.UTF_8));
                    u.put("mustChange", false);
                }
                return obj("success", ok);
            }
            case "versionUpdate":
                return obj("APP_VERSION_CODE", versionCode(), "downloadUrl", url(base, "app/road_app.apk"));
            // dictionaries
            case "getUnitCode": {
                JSONArray l = new JSONArray();
                rows("departments", d -> true).forEach(d -> l.add(obj("department", d)));
                return data(list(l));
            }
            case "getRoad": {
                JSONObject road = find("roads", p.get("type"));
                String top = road == null ? null : find("categories", road.getString("category")).getString("topType");
                return data(list(rows("topTypes", t -> top == null || t.getString("id").equals(top))));
            }
            case "roadtypes":
                return data(list(rows("categories", c -> like(p.get("type"), name("topTypes", c.getString("topType")), false))));
            case "roadtypesdown":
            case "getReporLike": {
                JSONArray l = new JSONArray();
                for (JSONObject r : rows("roads", r -> like(p.get("type"), r.getString("category"), false) && like(p.get("name"), r.getString("name"), true))) {
                    l.add(obj("id", r.get("id"), "name", r.get("name"), "code", r.get("code"),
                            "csDaoQiaoSuoCcpejsn0ce701", find("stations", r.getString("station")),
                            "csDaoQiaoFenLeiCcpek000ctk01", find("categories", r.getString("category"))));
                }
                return data(list(l));
            }
            case "getTopType": {
                JSONObject c = find("categories", p.get("id"));
                return list(c == null ? null : obj("csDaoQiaoDaLeiCcpejut0ce701Object", find("topTypes", c.getString("topType"))));
            }
            case "getXiaoLei":
            case "getDiseases": {
                boolean kinds = path.equals("getXiaoLei");
                JSONArray l = new JSONArray();
                for (JSONObject d : rows("diseases", d -> like(p.get("type"), kinds ? name("topTypes", d.getString("topType")) : d.getString("csXiaoLeiCcqf2sv0ce101"), false))) {
                    l.add(obj("id", d.get("id"), "name", d.get("name"), "csXiaoLeiCcqf2sv0ce101", d.get("csXiaoLeiCcqf2sv0ce101"),
                            "csDanWeiCcpe2dr0ce701", find("units", d.getString("unit"))));
                }
                return data(list(l));
            }
            case "getUrgency":
                return data(list(seed.getJSONArray("urgencies")));
            case "getReporting":
                return data(list(seed.getJSONArray("sources")));
            // reports
            case "addxcsb":
            case "addSonUpdate":
                return addReport(p, path.equals("addSonUpdate"));
            case "Road/updateXinChaImg": {
                JSONArray att = effective(bill(p.get("id"))).getJSONArray("attachments");
                for (String u : JSON.parseArray(need(p, "imgList"), String.class)) {
                    att.add(attachment(u, u.substring(u.lastIndexOf('/') + 1)));
                }
                return obj("success", true);
            }
            case "getCoordinates":
            case "getSoulCoordinates": {
                JSONArray l = new JSONArray();
                for (JSONObject b : bills) {
                    if (visible(b, p) && (path.equals("getCoordinates") || matches(b, p))) {
                        JSONObject m = obj();
                        m.putAll(b);
                        // Here the assignee is its name text; empty when not dispatched.
                        m.put(ASSIGNEE, b.containsKey(ASSIGNEE) ? b.getJSONObject(ASSIGNEE).getString("name") : "");
                        l.add(m);
                    }
                }
                return data(list(l));
            }
            case "getInspection":
                return data(list(bill(p.get("id"))));
            case "Road/getBanZuZhangList": {
                JSONArray l = new JSONArray();
                rows("users", u -> u.getJSONArray("roles").stream().anyMatch(r -> "维修人员".equals(name("roles", (String) r))))
                        .forEach(u -> l.add(person(u)));
                return obj("code", 200, "obj", list(l));
            }
            case "Road/dispatch": {
                JSONObject b = bill(p.get("id")), boss = person(find("users", p.get("paiGongRenId")));
                b.put(ASSIGNEE, person(ref("users", p.get("zuZhangId"), "分派班组")));
                b.put(DISPATCHER, boss);
                b.put("csBiaoTouBeiZhuCcpfcf60ce701", p.getOrDefault("remark", ""));
                b.put(STATUS, APPROVING);
                task(b, "内业派工", boss);
                return obj("code", 200, "success", true);
            }
            case "Road/maintenance": {
                JSONObject b = bill(p.get("id"));
                JSONArray att = new JSONArray();
                String[][] stages = {{"workBeforeImgList", "维修前"}, {"workIngImgList", "维修中"}, {"workAfterImgList", "维修后"}};
                for (String[] s : stages) {
                    if (p.get(s[0]) != null) {
                        for (String u : JSON.parseArray(p.get(s[0]), String.class)) {
                            att.add(attachment(u, s[1] + "-" + u.substring(u.lastIndexOf('/') + 1)));
                        }
                    }
                }
                b.getJSONArray(REPAIRS).add(0, obj("id", "R" + next("R"), REMARK, need(p, "remark"),
                        AMOUNT, (int) Math.round(Double.parseDouble(need(p, "length"))), "attachments", att));
                b.put("csPgjwxcpfc2u0ce701ItemsCount", b.getJSONArray(REPAIRS).size());
                b.put(STATUS, DONE);
                task(b, "维修上报", b.getJSONObject(ASSIGNEE));
                return obj("code", 200, "success", true);
            }
            // pictures
            case "Upload/batchUploadImage": {
                JSONArray urls = new JSONArray();
                for (Map.Entry<String, byte[]> f : files) {
                    urls.add(url(base, save("upload", f)));
                }
                return obj("code", files.isEmpty() ? 400 : 200, "obj", urls);
            }
            case "upload": {
                if (files.isEmpty()) {
                    throw new Fail("没有文件");
                }
                String key = save(p.getOrDefault("nameCode", ""), files.get(0));
                String name = key.substring(key.lastIndexOf('/') + 1);
                return obj("name", name, "extension", name.substring(name.lastIndexOf('.') + 1), "url", url(base, key), "size", files.get(0).getValue().length);
            }
            case "addPicture": {
                JSONObject pic = obj("id", "P" + next("P"), "eploader", need(p, "eploader"), ADDRESS, p.get("locationAddress"),
                        LAT, p.get("dimension"), LNG, p.get("longitude"),
                        "csShangBaoShiJianCcr7ftw0ce101", Long.parseLong(p.getOrDefault("reportingtime", "" + System.currentTimeMillis())),
                        "attachments", new JSONArray().fluentAdd(obj("name", need(p, "name"), "url", need(p, "url"),
                                "type", p.get("type"), "ext", p.get("ext"), "size", p.get("size"))));
                pictures.add(pic);
                return obj("id", pic.get("id"));
            }
            case "imageInformation":
                return data(list(pictures.stream().filter(x -> x.getString("eploader").equals(p.get("id"))).toList()));
            case "deleteImage":
                for (JSONObject d : JSON.parseArray(need(p, "picture"), JSONObject.class)) {
                    pictures.removeIf(x -> x.getString("id").equals(d.getString("id")));
                    new File(new File(folder, p.getOrDefault("filename", "")), d.getString("name")).delete();
                }
                return obj("success", true);
            case "urlList": {
                JSONArray urls = new JSONArray();
                for (String key : JSON.parseArray(need(p, "urlList"), String.class)) {
                    if (new File(folder, key).isFile()) {
                        urls.add(url(base, key));
                    }
                }
                return obj("list", urls);
            }
            // clock-in
            case "getCheckInInformation":
                return data(list(clocks.stream()
                        .filter(r -> r.getLongValue("businessDate") == today() && r.getJSONObject(ASSIGNEE).getString("id").equals(p.get("peopleid"))).toList()));
            case "addClockIn":
                return punch(p, p.get(ASSIGNEE), CLOCK_IN);
            case "addContinueClockIn":
                return punch(p, p.get("peopleid"), p.getOrDefault(PUNCH_NODE, CLOCK_OUT));
            default:
                throw new Fail("未知接口: " + path);
        }
    }

    // ---- reports ----

    private JSONObject addReport(Map<String, String> p, boolean followUp) {
        JSONObject bill, old = null;
        if (followUp) {
            bill = bill(p.get("id"));
            for (Object o : bill.getJSONArray(ITEMS)) {
                if (((JSONObject) o).getString("id").equals(p.get("sonID"))) {
                    old = (JSONObject) o;
                }
            }
        } else {
            String lng = p.get(LNG), lat = p.get(LAT), fix = p.get("csShangBaoDingWeiDianZuoBiaoCcpbxkj0cnj01");
            // Without the map point, the device fix "lat,lon" places the report.
            if ((lng == null || lng.isEmpty() || lat == null || lat.isEmpty()) && fix != null && fix.contains(",")) {
                lat = fix.split(",")[0];
                lng = fix.split(",")[1];
            }
            int n = next("B");
            bill = obj("id", "B" + n, "code", "XCSB" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%03d", n),
                    STATUS, SUBMITTED, ADDRESS, p.getOrDefault(ADDRESS, ""), LNG, lng, LAT, lat,
                    TOP, ref("topTypes", p.get(TOP), "路桥类型"), CATEGORY, ref("categories", p.get(CATEGORY), "路桥分类"),
                    ROAD, ref("roads", p.get(ROAD), "路桥名称"), KIND, need(p, KIND), DISEASE, ref("diseases", p.get(DISEASE), "病害名称"),
                    DEPT, ref("departments", p.get("deparTment"), "部门"),
                    "csPgjwxcpfc2u0ce701ItemsCount", 0, REPAIRS, new JSONArray(), TASKS, new JSONArray(), ITEMS, new JSONArray());
        }
        JSONObject item = obj();
        if (old != null) {
            item.putAll(old);
            old.put(FLAG, "");
        }
        String unit = p.get("unit") != null ? p.get("unit") : followUp ? null : find("diseases", p.get(DISEASE)).getString("unit");
        item.putAll(obj("id", "I" + next("I"), FLAG, EFFECTIVE, TIME, System.currentTimeMillis(), "attachments", new JSONArray(),
                "csZiDingYiRenYuanCcpe24a0ce701", person(find("users", p.get("people"))), DEPT, ref("departments", p.get("deparTment"), "部门"),
                "csShangBaoDingWeiDianZuoBiaoCcpbxkj0cnj01", p.get("csShangBaoDingWeiDianZuoBiaoCcpbxkj0cnj01"), PLACE, p.get(PLACE)));
        if (p.get(AMOUNT) != null) {
            Double.parseDouble(p.get(AMOUNT));
            item.put(AMOUNT, p.get(AMOUNT));
        }
        if (unit != null) {
            item.put(UNIT, ref("units", unit, "单位"));
        }
        if (p.get(URGENCY) != null) {
            item.put(URGENCY, ref("urgencies", p.get(URGENCY), "紧急程度"));
        }
        if (p.get(SOURCE) != null) {
            item.put(SOURCE, ref("sources", p.get(SOURCE), "来源"));
        }
        if (p.get(REMARK) != null || !item.containsKey(REMARK)) {
            item.put(REMARK, p.getOrDefault(REMARK, ""));
        }
        for (String k : new String[]{AMOUNT, UNIT, URGENCY, SOURCE}) {
            if (item.get(k) == null) {
                throw new Fail("缺少" + k);
            }
        }
        bill.getJSONArray(ITEMS).add(0, item);
        if (!followUp) {
            bills.add(bill);
        }
        return obj("id", bill.get("id"));
    }

    /** Which bills a role sees: patrol all open ones, dispatchers the undispatched and their own, repairers those assigned to them, leaders all. */
    private boolean visible(JSONObject b, Map<String, String> p) {
        String status = b.getString(STATUS), me = p.get("approvingName");
        switch (p.getOrDefault("number", "1")) {
            case "2":
                return status.equals(SUBMITTED) || status.equals(APPROVING) && me != null && me.equals(nameOf(b, DISPATCHER));
            case "3":
                return status.equals(APPROVING) && me != null && me.equals(nameOf(b, ASSIGNEE));
            case "4":
                return true;
            default:
                return !status.equals(DONE);
        }
    }

    /** The search criteria of getSoulCoordinates. */
    private boolean matches(JSONObject b, Map<String, String> p) {
        JSONObject e = effective(b);
        JSONArray items = b.getJSONArray(ITEMS);
        long created = items.getJSONObject(items.size() - 1).getLongValue(TIME);
        String status = p.get("lederNum1") == null ? null : Map.of("5", SUBMITTED, "6", APPROVING, "7", DONE).get(p.get("lederNum1"));
        return like(p.get("name"), nameOf(b, ROAD), true) && like(p.get("degree"), nameOf(e, URGENCY), false)
                && like(p.get("escalation"), nameOf(e, SOURCE), false) && like(p.get(DEPT), b.getJSONObject(DEPT).getString("id"), false)
                && like(status, b.getString(STATUS), false)
                && (p.get("startTime") == null || created >= time(p.get("startTime")))
                && (p.get("endTime") == null || created <= time(p.get("endTime")));
    }

    private JSONObject bill(String id) {
        for (JSONObject b : bills) {
            if (b.getString("id").equals(id)) {
                return b;
            }
        }
        throw new Fail("记录不存在");
    }

    private static JSONObject effective(JSONObject bill) {
        for (Object o : bill.getJSONArray(ITEMS)) {
            if (EFFECTIVE.equals(((JSONObject) o).getString(FLAG))) {
                return (JSONObject) o;
            }
        }
        throw new Fail("没有生效的上报");
    }

    private static void task(JSONObject bill, String name, JSONObject by) {
        JSONObject user = obj("actionDate", System.currentTimeMillis());
        if (by != null) {
            user.putAll(by);
        }
        bill.getJSONArray(TASKS).add(obj("taskName", name, "taskUsers", new JSONArray().fluentAdd(user)));
    }

    private JSONObject attachment(String url, String name) {
        String key = url.contains("/files/") ? URLDecoder.decode(url.substring(url.indexOf("/files/") + 7), StandardCharsets.UTF_8) : url;
        String ext = url.substring(url.lastIndexOf('.') + 1);
        return obj("name", name, "url", url, "key", key, "size", new File(folder, key).length(), "type", "image/" + ext);
    }

    // ---- clock-in ----

    private JSONObject punch(Map<String, String> p, String people, String node) {
        JSONObject rec = null;
        for (JSONObject r : clocks) {
            boolean mine = r.getJSONObject(ASSIGNEE).getString("id").equals(people);
            if (r.getString("id").equals(p.get("id")) || p.get("id") == null && mine && r.getLongValue("businessDate") == today()) {
                rec = r;
            }
        }
        if (rec == null) {
            rec = obj("id", "K" + next("K"), "businessDate", today(), PUNCH_DEPT, p.get(PUNCH_DEPT),
                    ASSIGNEE, person(ref("users", people, "人员")), "attachments", new JSONArray(), PUNCHES, new JSONArray());
            clocks.add(rec);
        }
        String lng = p.getOrDefault(PUNCH_LNG, ""), lat = p.getOrDefault(PUNCH_LAT, ""), status = p.get(PUNCH_STATUS);
        if (status == null) {
            LocalTime now = LocalTime.now();
            boolean off = node.equals(CLOCK_IN) ? now.isAfter(LocalTime.parse(seed.getJSONObject("clock").getString("start")))
                    : node.equals(CLOCK_OUT) && now.isBefore(LocalTime.parse(seed.getJSONObject("clock").getString("end")));
            status = !lng.contains(".") || !lat.contains(".") ? NO_LOCATION : off ? ABNORMAL : NORMAL;
        }
        rec.getJSONArray(PUNCHES).add(obj(PUNCH_NODE, node, "csDaKaShiJianCcq16l60cxq01", System.currentTimeMillis(), PUNCH_STATUS, status,
                PUNCH_LNG, lng, PUNCH_LAT, lat, PLACE, p.getOrDefault(PLACE, "")));
        return obj("id", rec.get("id"));
    }

    private static long today() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            throw new Fail("时间格式错误: " + text);
        }
    }

    // ---- files ----

    /** Stores an uploaded file under dir and returns its key (path in the folder). */
    private String save(String dir, Map.Entry<String, byte[]> file) throws IOException {
        String name = file.getKey(), ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "jpg";
        String key = (dir.isEmpty() ? "pic" : dir) + "/F" + next("F") + "." + ext;
        File f = new File(folder, key);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), file.getValue());
        return key;
    }

    private static String url(String base, String key) {
        StringBuilder b = new StringBuilder(base).append("files");
        for (String s : key.split("/")) {
            b.append('/').append(URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        return b.toString();
    }

    // ---- people and dictionaries ----

    private JSONObject user(String mobile) {
        List<JSONObject> l = rows("users", u -> ("+86" + u.getString("phone")).equals(mobile));
        return l.isEmpty() ? null : l.get(0);
    }

    private JSONObject userView(JSONObject u) {
        JSONArray roles = new JSONArray();
        for (Object r : u.getJSONArray("roles")) {
            roles.add(obj("role", find("roles", (String) r)));
        }
        return obj("id", u.get("id"), "name", u.get("name"), "code", u.get("code"), "csOpenidCcpa46x0cnj01", u.get("openId"),
                "department", find("departments", u.getString("department")), "roles", roles);
    }

    private static JSONObject person(JSONObject u) {
        return u == null ? null : obj("id", u.get("id"), "name", u.get("name"));
    }

    private List<JSONObject> rows(String table, Predicate<JSONObject> filter) {
        return seed.getJSONArray(table).stream().map(o -> (JSONObject) o).filter(filter).toList();
    }

    private JSONObject find(String table, String id) {
        List<JSONObject> l = rows(table, x -> x.getString("id").equals(id));
        return l.isEmpty() ? null : l.get(0);
    }

    private JSONObject ref(String table, String id, String label) {
        JSONObject x = find(table, id);
        if (x == null) {
            throw new Fail("请选择" + label);
        }
        return x;
    }

    private String name(String table, String id) {
        JSONObject x = find(table, id);
        return x == null ? null : x.getString("name");
    }

    private static String nameOf(JSONObject o, String key) {
        return o.getJSONObject(key) == null ? null : o.getJSONObject(key).getString("name");
    }

    /** A required request value; an empty or missing one is reported as an error. */
    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) {
            throw new Fail("缺少" + key);
        }
        return v;
    }

    /** An empty criterion matches anything. */
    private static boolean like(String want, String have, boolean part) {
        return want == null || want.isEmpty() || have != null && (part ? have.contains(want) : have.equals(want));
    }

    private int next(String kind) {
        return counters.merge(kind, 1, Integer::sum);
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static JSONObject data(Object payload) {
        return obj("data", payload);
    }

    /** {"list": [...]}: a list as it is, one object as a one-element list, null as an empty list. */
    private static JSONObject list(Object o) {
        return obj("list", o instanceof List ? o : o == null ? new JSONArray() : new JSONArray().fluentAdd(o));
    }
}

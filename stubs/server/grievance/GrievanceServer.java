/*
 * GrievanceServer: a stand-in for the grievance server the app talks to, written for this project
 * (the real server cannot be had). One loopback HTTP server (the JDK's com.sun.net.httpserver and
 * Gson) answers both path families the app names in rest/ApiClient.java:
 *   POST /index.php/json/<name>        -> a JSON object, "error":"0" on success, else "error":"1" and "msg"
 *   POST /nigamwebservice.php?task=N   -> a bare JSON array
 * State lives in memory and starts from seed.json (grievance/seed.json on the classpath, else
 * stubs/server/grievance/seed.json under the working directory): districts, blocks, panchayats and
 * villages (each row has an id, a code and its parent's code), schemes, complaint titles and
 * subtitles, departments and officer accounts. Citizens, complaints, photos, status changes with
 * their history, chat messages and notifications are stored as the app sends them; every list,
 * count and report is computed from what is stored.
 *
 * Start it alone from the project root (<gson jar>: the project's Gson, e.g.
 * ~/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar):
 *   javac -cp <gson jar> -d /tmp/srv stubs/server/grievance/GrievanceServer.java
 *   java -cp /tmp/srv:<gson jar> grievance.GrievanceServer [port]      (default 8080, 0 = any free port)
 * It prints its base URL; point ranchi.base_url and ranchi.base_url1 at it. From code:
 * GrievanceServer.start(0) ... baseUrl() ... stop().
 *
 * Decisions the app's code leaves open:
 * - Places: the app sends a parent's CODE as district_id / block_id / panchyat_id, so the
 *   block_master_district_id, panchyat_master_district_id and panchyat_master_block_id answered
 *   are parent codes too.
 * - A department is one scheme (seed "departments": id, name, scheme_id); an officer handles the
 *   departments and district codes listed in the seed. A new complaint goes to the first officer
 *   (by id) handling its scheme in its district, else the first handling its scheme, else the
 *   first officer.
 * - Status codes: "0" open, "2" pending (work in progress), "3" partially closed, "4" closed.
 *   Allowed changes: 0->2, 0->3, 2->3, 3->4. The reports (task 8/9) say "1" for open.
 * - Level of a pending complaint (status "2"), by whole days since it was recorded:
 *   L1 under 1 day, L2 1-6 days, L3 7-14 days, L4 15-29 days, L5 30 days or more.
 * - Report filters (tasks 8, 9, 13, 14): complaints assigned to the officer (userid), of the
 *   department's scheme when a department id is given, recorded on a day from fromdate/D1 to
 *   todate/D2 ("yyyy-MM-dd", inclusive, local time zone) when given.
 * - Complaint lists: newest first, 10 a page, page_no from 0; page_no -1 = unpaged;
 *   complain_type "-1" = every status; an empty answer is "error":"1" (the app's end of list).
 * - complaint_recorded_time and complain_actions_date are Unix seconds; chat time and
 *   notification timestamp are "yyyy-MM-dd HH:mm:ss".
 * - Notifications (task 23) go to the assigned officer when a complaint is filed and when its
 *   status changes.
 * Calls no screen makes (tasks 1, 4, 11, 12, 15, 22; get_slider, change_password_officer) get 404.
 */
package grievance;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class GrievanceServer {

    static final int PAGE_SIZE = 10;

    // ---- seed rows (field names are the seed.json keys) ----
    static class Row { int id; }
    static class Place extends Row { String code; String parent; String name; }
    static class Scheme extends Row { String name; String status; String image; }
    static class Title extends Row { int scheme_id; int title_id; String text; }
    static class Department extends Row { String name; int scheme_id; }
    static class Officer extends Row { String name; String mobile; String password; String usertype;
        List<Integer> departments = new ArrayList<>(); List<String> districts = new ArrayList<>(); }
    static class Seed { List<Place> districts, blocks, panchayats, villages; List<Scheme> schemes;
        List<Title> titles, subtitles; List<Department> departments; List<Officer> officers; }

    // ---- stored state ----
    static class Citizen { int id; String name, mobile, password, father, gender, dob, district, block,
        panchayat, village, androidId, created; }
    static class Complaint { int id; int citizenId; int officerId; int schemeId; String status; long recorded;
        Map<String, String> row = new LinkedHashMap<>(); Map<String, String> request = new LinkedHashMap<>();
        List<byte[]> images = new ArrayList<>(); }
    static class Chat { int from, to; String message, time; boolean read; }
    static class Notice { int officerId; int gid; String msgdata, timestamp; }

    private final Gson gson = new Gson();
    private final Seed seed;
    private final List<Citizen> citizens = new ArrayList<>();
    private final List<Complaint> complaints = new ArrayList<>();
    private final List<Map<String, String>> history = new ArrayList<>();
    private final List<Chat> chats = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private HttpServer http;

    private GrievanceServer(Seed seed) {
        this.seed = seed;
    }

    public static GrievanceServer start(int port) throws IOException {
        GrievanceServer s = new GrievanceServer(loadSeed());
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        GrievanceServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    private static Seed loadSeed() throws IOException {
        InputStream in = GrievanceServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = new FileInputStream("stubs/server/grievance/seed.json");
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, Seed.class);
        }
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object answer;
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            String text = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
            JsonObject body = text.isEmpty() ? new JsonObject() : gson.fromJson(text, JsonObject.class);
            String path = ex.getRequestURI().getPath();
            int i = path.indexOf("/index.php/json/");
            if (i >= 0) {
                answer = json(path.substring(i + "/index.php/json/".length()), body);
            } else if (path.endsWith("/nigamwebservice.php")) {
                answer = task(query(ex.getRequestURI().getRawQuery(), "task"), body);
            } else {
                answer = null;
            }
            if (answer == null) {
                code = 404;
                answer = fail("Not found");
            }
        } catch (Exception e) {
            code = 500;
            answer = fail(String.valueOf(e));
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String query(String q, String key) {
        if (q != null) {
            for (String kv : q.split("&")) {
                if (kv.startsWith(key + "=")) {
                    return kv.substring(key.length() + 1);
                }
            }
        }
        return "";
    }

    // ---- index.php/json/<name> ----

    private Object json(String name, JsonObject b) {
        switch (name) {
            case "user_signup": return userSignup(b);
            case "loginuser": return loginUser(b);
            case "loginofficer": return loginOfficer(b);
            case "get_district": return ok("data", districts());
            case "get_block": return ok("data", blocks(s(b, "district_id")));
            case "get_panchyat": return ok("data", panchayats(s(b, "block_id")));
            case "get_village": return ok("data", villages(s(b, "panchyat_id")));
            case "get_scheme_list": return ok("data", schemes());
            case "get_title": return ok("data", titles(s(b, "scheme_id")));
            case "get_subtitle": return ok("data", subtitles(s(b, "title_id")));
            case "get_own_info": return ownInfo(b);
            case "citizen_register_complain": return registerComplaint(b);
            case "upload_complain_image": return uploadImage(b);
            case "get_citizen_complain_list":
                return complaintPage(num(s(b, "citizen_id")), true, s(b, "complain_type"), num(s(b, "page_no")));
            case "get_officer_complain_list":
                return complaintPage(num(s(b, "officer_id")), false, s(b, "complain_type"), num(s(b, "page_no")));
            case "officer_dashboard": return dashboard(num(s(b, "officer_id")));
            case "update_complaint_officer": return updateStatus(b);
            case "get_complain_history": return history(s(b, "grievance_id"));
            case "change_password_citizen": return changePassword(b);
            default: return null;
        }
    }

    private Object userSignup(JsonObject b) {
        String mobile = s(b, "citizen_mobile");
        for (Citizen c : citizens) {
            if (Objects.equals(c.mobile, mobile)) {
                return fail("Mobile number already registered");
            }
        }
        Citizen c = new Citizen();
        c.id = citizens.size() + 1;
        c.name = s(b, "citizen_name");
        c.mobile = mobile;
        c.password = s(b, "citizen_password");
        c.father = s(b, "citizen_father_name");
        c.gender = s(b, "citizen_gender");
        c.dob = s(b, "citizen_dob");
        c.district = s(b, "citizen_district_id");
        c.block = s(b, "citizen_block");
        c.panchayat = s(b, "citizen_panchyat");
        c.village = s(b, "citizen_village");
        c.androidId = s(b, "android_id");
        c.created = dateTime(System.currentTimeMillis());
        citizens.add(c);
        return citizenAnswer(c, "Registration successful");
    }

    private Object loginUser(JsonObject b) {
        for (Citizen c : citizens) {
            if (Objects.equals(c.mobile, s(b, "mobile")) && Objects.equals(c.password, s(b, "password"))) {
                return citizenAnswer(c, "Login successful");
            }
        }
        return fail("Invalid mobile or password");
    }

    private Map<String, Object> citizenAnswer(Citizen c, String msg) {
        return ok("msg", msg, "id", "" + c.id, "name", c.name, "mobile", c.mobile, "users_gender", c.gender, "dob", c.dob);
    }

    private Object loginOfficer(JsonObject b) {
        for (Officer o : seed.officers) {
            if (o.mobile.equals(s(b, "mobile")) && o.password.equals(s(b, "password"))) {
                return ok("msg", "Login successful", "id", "" + o.id, "name", o.name, "mobile", o.mobile, "utype", o.usertype);
            }
        }
        return fail("Invalid mobile or password");
    }

    private Object ownInfo(JsonObject b) {
        Citizen c = citizen(num(s(b, "uid")));
        if (c == null) {
            return fail("User not found");
        }
        return ok("data", map("citizen_id", "" + c.id, "citizen_name", c.name, "citizen_father_name", c.father,
                "citizen_gender", c.gender, "citizen_dob", c.dob, "citizen_district_id", c.district,
                "citizen_location_type", "", "citizen_block", c.block, "citizen_panchyat", c.panchayat,
                "citizen_village", c.village, "citizen_mobile", c.mobile, "citizen_mobile2", "",
                "citizen_landmark", "", "citizen_android_device_id", c.androidId,
                "citizen_created_date", c.created, "citizen_status", "1"));
    }

    private Object registerComplaint(JsonObject b) {
        Citizen citizen = citizen(num(s(b, "citizen_id")));
        if (citizen == null) {
            return fail("Unknown citizen");
        }
        Complaint c = new Complaint();
        c.id = complaints.size() + 1;
        c.citizenId = citizen.id;
        c.schemeId = num(s(b, "complaint_scheme_id"));
        c.status = "0";
        c.recorded = System.currentTimeMillis() / 1000;
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            c.request.put(e.getKey(), s(b, e.getKey()));
        }
        Scheme scheme = find(seed.schemes, c.schemeId);
        Place district = place(seed.districts, s(b, "complaint_district_id"));
        Place block = place(seed.blocks, s(b, "complaint_block"));
        Place panchayat = place(seed.panchayats, s(b, "complaint_panchyat"));
        Place village = place(seed.villages, s(b, "complaint_village"));
        Title title = find(seed.titles, num(s(b, "complaint_title")));
        Title subtitle = find(seed.subtitles, num(s(b, "complaint_subtitle_id")));
        Officer officer = assign(c.schemeId, s(b, "complaint_district_id"));
        c.officerId = officer.id;
        String type = s(b, "complaint_type");

        Map<String, String> r = c.row;
        r.put("complaint_id", "" + c.id);
        r.put("complaint_scheme_id", "" + c.schemeId);
        r.put("complaint_user_id", "" + citizen.id);
        r.put("complaint_user_name", nz(s(b, "complaint_user_name")));
        r.put("complaint_father_name", nz(s(b, "complaint_father_name")));
        r.put("complaint_gender", nz(s(b, "complaint_gender")));
        r.put("complaint_dob", nz(s(b, "complaint_dob")));
        r.put("complaint_district_id", nz(s(b, "complaint_district_id")));
        r.put("complaint_location_type", "");
        r.put("complaint_block", nz(s(b, "complaint_block")));
        r.put("complaint_panchyat", nz(s(b, "complaint_panchyat")));
        r.put("complaint_village", nz(s(b, "complaint_village")));
        r.put("complaint_mobile", nz(s(b, "complaint_mobile")));
        r.put("complaint_mobile2", nz(s(b, "complaint_mobile2")));
        r.put("complaint_landmark", "");
        r.put("complaint_title", nz(s(b, "complaint_title")));
        r.put("complaint_subtitle_id", nz(s(b, "complaint_subtitle_id")));
        r.put("complaint_details", nz(s(b, "complaint_details")));
        r.put("complaint_mnregs_job_card", nz(s(b, "job_card")));
        r.put("complaint_related_to", "1".equals(type) ? "Individual" : "2".equals(type) ? "Work" : "");
        r.put("complaint_source", "Mobile App");
        r.put("complaint_created_by", "" + citizen.id);
        r.put("complaint_recorded_time", "" + c.recorded);
        r.put("complaint_current_status", c.status);
        r.put("scheme_id", "" + c.schemeId);
        r.put("schemes_name", scheme == null ? "" : scheme.name);
        r.put("scheme_image", scheme == null ? "" : scheme.image);
        r.put("schemes_status", scheme == null ? "" : scheme.status);
        r.put("district_id", district == null ? "" : "" + district.id);
        r.put("district_code", district == null ? "" : district.code);
        r.put("district_name", district == null ? "" : district.name);
        r.put("block_master_id", block == null ? "" : "" + block.id);
        r.put("block_master_district_id", block == null ? "" : block.parent);
        r.put("block_master_code", block == null ? "" : block.code);
        r.put("block_master_name", block == null ? "" : block.name);
        r.put("panchyat_master_id", panchayat == null ? "" : "" + panchayat.id);
        r.put("panchyat_master_district_id", panchayat == null || block == null ? "" : block.parent);
        r.put("panchyat_master_block_id", panchayat == null ? "" : panchayat.parent);
        r.put("panchyat_master_code", panchayat == null ? "" : panchayat.code);
        r.put("panchyat_master_name", panchayat == null ? "" : panchayat.name);
        r.put("village_master_id", village == null ? "" : "" + village.id);
        r.put("village_master_district_code", village == null || block == null ? "" : block.parent);
        r.put("village_master_block_code", village == null || panchayat == null ? "" : panchayat.parent);
        r.put("village_master_panchyat_code", village == null ? "" : village.parent);
        r.put("village_master_village_code", village == null ? "" : village.code);
        r.put("village_master_name", village == null ? "" : village.name);
        r.put("complaint_title_id", title == null ? "" : "" + title.id);
        r.put("complaint_title_scheme_id", title == null ? "" : "" + title.scheme_id);
        r.put("complaint_title_text", title == null ? "" : title.text);
        r.put("complaint_subtitle_scheme_id", subtitle == null || title == null ? "" : "" + title.scheme_id);
        r.put("complaint_subtitle_title_id", subtitle == null ? "" : "" + subtitle.title_id);
        r.put("complaint_subtitle_text", subtitle == null ? "" : subtitle.text);
        complaints.add(c);
        notify(c, "New complaint registered: " + r.get("complaint_title_text"));
        return ok("msg", "Complaint registered", "complain_id", "" + c.id);
    }

    private Officer assign(int schemeId, String districtCode) {
        Officer byScheme = null;
        for (Officer o : seed.officers) {
            if (handles(o, schemeId)) {
                if (o.districts.contains(districtCode)) {
                    return o;
                }
                if (byScheme == null) {
                    byScheme = o;
                }
            }
        }
        return byScheme != null ? byScheme : seed.officers.get(0);
    }

    private boolean handles(Officer o, int schemeId) {
        for (int d : o.departments) {
            Department dep = find(seed.departments, d);
            if (dep != null && dep.scheme_id == schemeId) {
                return true;
            }
        }
        return false;
    }

    private Object uploadImage(JsonObject b) {
        Complaint c = complaint(num(s(b, "complain_id")));
        if (c == null || c.citizenId != num(s(b, "citizen_id"))) {
            return fail("Complaint not found");
        }
        List<byte[]> decoded = new ArrayList<>();
        JsonArray images = b.has("complain_image") && b.get("complain_image").isJsonArray()
                ? b.getAsJsonArray("complain_image") : new JsonArray();
        try {
            for (JsonElement e : images) {
                decoded.add(Base64.getDecoder().decode(e.getAsString().replaceAll("\\s", "")));
            }
        } catch (IllegalArgumentException | UnsupportedOperationException | IllegalStateException e) {
            return fail("Image could not be read");
        }
        c.images.addAll(decoded);
        return ok("msg", decoded.size() + " image(s) uploaded for complaint " + c.id);
    }

    private Object complaintPage(int ownerId, boolean citizen, String type, int pageNo) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = complaints.size() - 1; i >= 0; i--) {
            Complaint c = complaints.get(i);
            if ((citizen ? c.citizenId : c.officerId) == ownerId && ("-1".equals(type) || c.status.equals(type))) {
                rows.add(c.row);
            }
        }
        if (pageNo >= 0) {
            int from = Math.min(pageNo * PAGE_SIZE, rows.size());
            rows = rows.subList(from, Math.min(from + PAGE_SIZE, rows.size()));
        }
        if (rows.isEmpty()) {
            return fail("No complaint found");
        }
        return ok("data", rows);
    }

    private Object dashboard(int officerId) {
        int[] n = new int[5];
        for (Complaint c : complaints) {
            if (c.officerId == officerId) {
                n[num(c.status)]++;
            }
        }
        return ok("total_open", n[0], "total_pending", n[2], "total_resolve", n[3], "total_close", n[4]);
    }

    private Object updateStatus(JsonObject b) {
        Complaint c = complaint(num(s(b, "complain_id")));
        Officer o = find(seed.officers, num(s(b, "officer_id")));
        if (c == null) {
            return fail("Complaint not found");
        }
        if (o == null || c.officerId != o.id) {
            return fail("Complaint is not assigned to you");
        }
        String next = s(b, "status");
        String move = c.status + "->" + next;
        if (!move.equals("0->2") && !move.equals("0->3") && !move.equals("2->3") && !move.equals("3->4")) {
            return fail("Status cannot change from " + statusName(c.status) + " to " + statusName(next));
        }
        String prev = c.status;
        c.status = next;
        c.row.put("complaint_current_status", next);
        history.add(map("complain_actions_id", "" + (history.size() + 1),
                "complain_actions_complain_id", "" + c.id,
                "complain_actions_action", next,
                "complain_actions_date", "" + System.currentTimeMillis() / 1000,
                "complain_actions_officer_holder_id", "" + o.id,
                "complain_actions_officer_name", o.name,
                "complain_actions_mobile", o.mobile,
                "complain_actions_comment", nz(s(b, "comment")),
                "complain_actions_lable", statusName(next) + " (" + nz(s(b, "sub_status")) + ")",
                "complain_actions_action_prev", prev));
        notify(c, "Status changed from " + statusName(prev) + " to " + statusName(next) + " by " + o.name);
        return ok("msg", "Status updated");
    }

    private Object history(String complaintId) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> h : history) {
            if (h.get("complain_actions_complain_id").equals(complaintId)) {
                rows.add(h);
            }
        }
        return rows;
    }

    private Object changePassword(JsonObject b) {
        Citizen c = citizen(num(s(b, "userid")));
        if (c == null || !Objects.equals(c.password, s(b, "oldpassword"))) {
            return fail("Old password is incorrect");
        }
        c.password = s(b, "password");
        return ok("msg", "Password changed successfully");
    }

    // ---- nigamwebservice.php?task=N ----

    private Object task(String task, JsonObject b) {
        switch (task) {
            case "7": return departments(num(s(b, "officer_id")));
            case "8": return reportCounts(b);
            case "9": return reportComplaints(b);
            case "13": return levelCounts(b);
            case "14": return levelComplaints(b);
            case "17": return officers(num(s(b, "userid")));
            case "18": return sendChat(b);
            case "19": return chatList(num(s(b, "senderid")), num(s(b, "recieverid")));
            case "20": return markRead(num(s(b, "senderid")), num(s(b, "recieverid")));
            case "21": return unreadCounts(num(s(b, "senderid")));
            case "23": return notifications(num(s(b, "userid")));
            default: return null;
        }
    }

    private Object departments(int officerId) {
        List<Object> rows = new ArrayList<>();
        Officer o = find(seed.officers, officerId);
        if (o != null) {
            for (int d : o.departments) {
                Department dep = find(seed.departments, d);
                rows.add(map("DeptID", "" + dep.id, "DeptName", dep.name));
            }
        }
        return rows;
    }

    /** Complaints of the officer, of the department's scheme (if given), recorded from..to (if given). */
    private List<Complaint> reportSet(String userid, String deptId, String from, String to) {
        List<Complaint> set = new ArrayList<>();
        Department dep = deptId == null || deptId.isEmpty() ? null : find(seed.departments, num(deptId));
        if (deptId != null && !deptId.isEmpty() && dep == null) {
            return set;
        }
        LocalDate lo = from == null || from.isEmpty() ? null : LocalDate.parse(from);
        LocalDate hi = to == null || to.isEmpty() ? null : LocalDate.parse(to);
        for (Complaint c : complaints) {
            LocalDate day = Instant.ofEpochSecond(c.recorded).atZone(ZoneId.systemDefault()).toLocalDate();
            if (c.officerId == num(userid) && (dep == null || dep.scheme_id == c.schemeId)
                    && (lo == null || !day.isBefore(lo)) && (hi == null || !day.isAfter(hi))) {
                set.add(c);
            }
        }
        return set;
    }

    private Object reportCounts(JsonObject b) {
        int[] n = new int[5];
        for (Complaint c : reportSet(s(b, "userid"), s(b, "departmentid"), s(b, "fromdate"), s(b, "todate"))) {
            n[num(c.status)]++;
        }
        List<Object> rows = new ArrayList<>();
        rows.add(map("open", n[0], "wip", n[2], "partialclose", n[3], "close", n[4]));
        return rows;
    }

    private Object reportComplaints(JsonObject b) {
        String status = "1".equals(s(b, "status")) ? "0" : s(b, "status");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Complaint c : reportSet(s(b, "userid"), s(b, "departmentid"), s(b, "fromdate"), s(b, "todate"))) {
            if (c.status.equals(status)) {
                rows.add(c.row);
            }
        }
        return rows;
    }

    /** Level 1..5 of a complaint by whole days since it was recorded (see the top comment). */
    static int level(long recorded) {
        long days = (System.currentTimeMillis() / 1000 - recorded) / 86400;
        return days < 1 ? 1 : days < 7 ? 2 : days < 15 ? 3 : days < 30 ? 4 : 5;
    }

    private Object levelCounts(JsonObject b) {
        List<Object> rows = new ArrayList<>();
        Officer o = find(seed.officers, num(s(b, "userid")));
        if (o == null) {
            return rows;
        }
        List<Complaint> set = reportSet(s(b, "userid"), null, s(b, "D1"), s(b, "D2"));
        String deptId = s(b, "d_id");
        for (int d : o.departments) {
            Department dep = find(seed.departments, d);
            if (deptId != null && !deptId.isEmpty() && dep.id != num(deptId)) {
                continue;
            }
            int[] n = new int[6];
            for (Complaint c : set) {
                if (c.schemeId == dep.scheme_id && c.status.equals("2")) {
                    n[level(c.recorded)]++;
                }
            }
            Scheme scheme = find(seed.schemes, dep.scheme_id);
            rows.add(map("SchemeName", scheme.name, "SchemeID", "" + scheme.id,
                    "L1", n[1], "L2", n[2], "L3", n[3], "L4", n[4], "L5", n[5]));
        }
        return rows;
    }

    private Object levelComplaints(JsonObject b) {
        int level = num(nz(s(b, "level")).replace("L", ""));
        List<Map<String, String>> rows = new ArrayList<>();
        for (Complaint c : reportSet(s(b, "userid"), s(b, "d_id"), s(b, "D1"), s(b, "D2"))) {
            if (c.schemeId == num(s(b, "schemeid")) && c.status.equals("2") && level(c.recorded) == level) {
                rows.add(c.row);
            }
        }
        return rows;
    }

    private Object officers(int askerId) {
        List<Object> rows = new ArrayList<>();
        for (Officer o : seed.officers) {
            if (o.id != askerId) {
                rows.add(map("id", o.id, "name", o.name, "usertype", o.usertype, "mobile", o.mobile));
            }
        }
        return rows;
    }

    private Object sendChat(JsonObject b) {
        Chat m = new Chat();
        m.from = num(s(b, "senderid"));
        m.to = num(s(b, "recieverid"));
        m.message = s(b, "message");
        m.time = dateTime(System.currentTimeMillis());
        chats.add(m);
        return list(map("STATUS", "1"));
    }

    private Object chatList(int a, int b) {
        List<Object> rows = new ArrayList<>();
        for (Chat m : chats) {
            if ((m.from == a && m.to == b) || (m.from == b && m.to == a)) {
                rows.add(map("sender_id", m.from, "reciever_id", m.to, "message", m.message, "time", m.time));
            }
        }
        return rows;
    }

    private Object markRead(int reader, int other) {
        for (Chat m : chats) {
            if (m.from == other && m.to == reader) {
                m.read = true;
            }
        }
        return list(map("Status", "1"));
    }

    private Object unreadCounts(int reader) {
        Map<Integer, Integer> count = new TreeMap<>();
        for (Chat m : chats) {
            if (m.to == reader && !m.read) {
                count.merge(m.from, 1, Integer::sum);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : count.entrySet()) {
            rows.add(map("count", e.getValue(), "sender_id", e.getKey()));
        }
        return rows;
    }

    private Object notifications(int officerId) {
        List<Object> rows = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            Notice n = notices.get(i);
            if (n.officerId == officerId) {
                rows.add(map("gid", n.gid, "msgdata", n.msgdata, "timestamp", n.timestamp));
            }
        }
        return rows;
    }

    private void notify(Complaint c, String text) {
        Notice n = new Notice();
        n.officerId = c.officerId;
        n.gid = c.id;
        n.msgdata = text;
        n.timestamp = dateTime(System.currentTimeMillis());
        notices.add(n);
    }

    // ---- places, schemes, titles ----

    private List<Object> districts() {
        List<Object> rows = new ArrayList<>();
        for (Place p : seed.districts) {
            rows.add(map("district_id", "" + p.id, "district_code", p.code, "district_name", p.name));
        }
        return rows;
    }

    private List<Object> blocks(String districtCode) {
        List<Object> rows = new ArrayList<>();
        for (Place p : seed.blocks) {
            if (p.parent.equals(districtCode)) {
                rows.add(map("block_master_id", "" + p.id, "block_master_district_id", p.parent,
                        "block_master_code", p.code, "block_master_name", p.name));
            }
        }
        return rows;
    }

    private List<Object> panchayats(String blockCode) {
        List<Object> rows = new ArrayList<>();
        Place block = place(seed.blocks, blockCode);
        for (Place p : seed.panchayats) {
            if (block != null && p.parent.equals(blockCode)) {
                rows.add(map("panchyat_master_id", "" + p.id, "panchyat_master_district_id", block.parent,
                        "panchyat_master_block_id", p.parent, "panchyat_master_code", p.code, "panchyat_master_name", p.name));
            }
        }
        return rows;
    }

    private List<Object> villages(String panchayatCode) {
        List<Object> rows = new ArrayList<>();
        Place panchayat = place(seed.panchayats, panchayatCode);
        Place block = panchayat == null ? null : place(seed.blocks, panchayat.parent);
        for (Place p : seed.villages) {
            if (block != null && p.parent.equals(panchayatCode)) {
                rows.add(map("village_master_id", "" + p.id, "village_master_district_code", block.parent,
                        "village_master_block_code", block.code, "village_master_panchyat_code", p.parent,
                        "village_master_village_code", p.code, "village_master_name", p.name));
            }
        }
        return rows;
    }

    private List<Object> schemes() {
        List<Object> rows = new ArrayList<>();
        for (Scheme s : seed.schemes) {
            rows.add(map("scheme_id", "" + s.id, "schemes_name", s.name, "schemes_status", s.status, "scheme_image", s.image));
        }
        return rows;
    }

    private List<Object> titles(String schemeId) {
        List<Object> rows = new ArrayList<>();
        for (Title t : seed.titles) {
            if (("" + t.scheme_id).equals(schemeId)) {
                rows.add(map("complaint_title_id", "" + t.id, "complaint_title_scheme_id", "" + t.scheme_id,
                        "complaint_title_text", t.text));
            }
        }
        return rows;
    }

    private List<Object> subtitles(String titleId) {
        List<Object> rows = new ArrayList<>();
        for (Title t : seed.subtitles) {
            if (("" + t.title_id).equals(titleId)) {
                Title title = find(seed.titles, t.title_id);
                rows.add(map("complaint_subtitle_id", "" + t.id, "complaint_subtitle_scheme_id", "" + title.scheme_id,
                        "complaint_subtitle_title_id", "" + t.title_id, "complaint_subtitle_text", t.text));
            }
        }
        return rows;
    }

    // ---- helpers ----

    private Citizen citizen(int id) {
        for (Citizen c : citizens) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    private Complaint complaint(int id) {
        return id >= 1 && id <= complaints.size() ? complaints.get(id - 1) : null;
    }

    private static Place place(List<Place> places, String code) {
        for (Place p : places) {
            if (p.code.equals(code)) {
                return p;
            }
        }
        return null;
    }

    private static <T extends Row> T find(List<T> rows, int id) {
        for (T row : rows) {
            if (row.id == id) {
                return row;
            }
        }
        return null;
    }

    static String statusName(String status) {
        switch (nz(status)) {
            case "0": return "Open";
            case "2": return "Pending";
            case "3": return "Partially Closed";
            case "4": return "Closed";
            default: return status;
        }
    }

    /** A request value as text (numbers too), or null when absent. */
    private static String s(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** A request id or number; -1 when absent or not a number. */
    private static int num(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String nz(String v) {
        return v == null ? "" : v;
    }

    private static String dateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> map(Object... kv) {
        Map<String, V> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[0 + i], (V) kv[i + 1]);
        }
        return m;
    }

    private static List<Object> list(Object row) {
        List<Object> rows = new ArrayList<>();
        rows.add(row);
        return rows;
    }

    private static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = map("error", "0");
        m.putAll(map(kv));
        return m;
    }

    private static Map<String, Object> fail(String msg) {
        return map("error", "1", "msg", msg);
    }
}

// Stand-in for the company server of the app, written from the app's callers only.
// Store: the in-memory state (seeded from seed.json) and the calculations built on it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

final class Store {
    static final DateTimeFormatter D = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class Company { String id, name; }
    static final class Employee {
        String id, companyId, number, name, password, phone = "", smsOptIn = "0", image = "";
        String active = "1", jobAssign = "1", inOut = "Yes", techappDisable = "0", showCrew = "0", assignWo = "0";
        List<String> jobIds = new ArrayList<>(), crew = new ArrayList<>();
        int straightTime = 40;
        double ptoBalance;
    }
    static final class Job { String id, companyId, name, number, lat = "0", lng = "0", radius = "0", geofencing = "0", address = "", wo = "", po = ""; }
    static final class Group { String id, companyId, name, primaryJobId; List<String[]> members = new ArrayList<>(); }
    static final class Tracker {
        String id, empId, jobId; LocalDate date;
        String hold = "0", reason = "", payroll = "0", reimburse = "0.00", override = "0.00", groupId = "", groupName = "", groupEntry = "0";
        double benefit; Integer allocMinutes; boolean snapshotTaken;
    }
    static final class Punch {
        String id, trackerId, empId, jobId, dir, type = "actual", lat = "", lng = "", device = "", geo = "", radiusStatus = "", crew = "";
        LocalDateTime at;
    }
    static final class Rto { String empId, companyId, jobId, status, comment; LocalDate date; double hours; }
    static final class Message { String id, empId, from, text, date, time, type, isCheck, jobId = "", payDate = ""; List<String> files = new ArrayList<>(); }
    static final class Schedule { String empId, jobId, in, out; LocalDate date; }
    static final class Upload { final String type; final byte[] data; Upload(String t, byte[] d) { type = t; data = d; } }

    final Map<String, Company> companies = new LinkedHashMap<>();
    final Map<String, Employee> employees = new LinkedHashMap<>();
    final Map<String, Job> jobs = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, Tracker> trackers = new LinkedHashMap<>();
    final List<Punch> punches = new ArrayList<>();
    final List<Rto> rtos = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Schedule> schedules = new ArrayList<>();
    final List<JsonObject> absences = new ArrayList<>(), lateNotices = new ArrayList<>(), devices = new ArrayList<>(), payouts = new ArrayList<>(), resetRequests = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    String appVersion = "4.0", apkPath = "/downloads/protracker.apk";
    LocalDate periodAnchor; int periodLength = 14;
    private int nextId = 10000;
    private final SecureRandom random = new SecureRandom();

    // ---------- seed ----------

    void load(Path seed) {
        JsonObject s;
        try { s = JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject(); }
        catch (IOException e) { throw new IllegalStateException("cannot read seed file " + seed, e); }
        Map<String, String> issued = new HashMap<>(tokens);   // issued tokens stay valid across a reset
        for (var c : List.of(companies, employees, jobs, groups, trackers, tokens, uploads)) c.clear();
        for (var l : List.of(punches, rtos, messages, schedules, absences, lateNotices, devices, payouts, resetRequests)) l.clear();
        nextId = 10000;
        LocalDate today = LocalDate.now();
        JsonObject app = obj(s, "app");
        appVersion = str(app, "tech_android_version", "4.0");
        apkPath = str(app, "techapp_apk_path", apkPath);
        JsonObject pp = obj(s, "pay_period");
        periodLength = Integer.parseInt(str(pp, "length_days", "14"));
        periodAnchor = today.plusDays(Integer.parseInt(str(pp, "start_offset_days", "-6")));
        for (JsonObject o : arr(s, "companies")) { Company c = new Company(); c.id = str(o, "id", null); c.name = str(o, "name", ""); companies.put(c.id, c); }
        for (JsonObject o : arr(s, "employees")) {
            Employee e = new Employee();
            e.id = str(o, "id", null); e.companyId = str(o, "company_id", null); e.number = str(o, "employee_number", null);
            e.name = str(o, "name", ""); e.password = str(o, "password", null); e.phone = str(o, "cellphone_number", "");
            e.smsOptIn = str(o, "sms_opt_in", "0"); e.active = str(o, "is_emp_active", "1"); e.jobAssign = str(o, "is_job_assign", "1");
            e.inOut = str(o, "is_in_out", "Yes"); e.techappDisable = str(o, "techapp_disable", "0");
            e.showCrew = str(o, "is_show_crew_list", "0"); e.assignWo = str(o, "is_assign_wo", "0");
            e.straightTime = Integer.parseInt(str(o, "straight_time", "40"));
            e.ptoBalance = Double.parseDouble(str(o, "available_pto", "0"));
            e.jobIds = strings(o, "job_ids"); e.crew = strings(o, "crew_ids");
            employees.put(e.id, e);
        }
        for (JsonObject o : arr(s, "jobs")) {
            Job j = new Job();
            j.id = str(o, "id", null); j.companyId = str(o, "company_id", null); j.name = str(o, "job_name", ""); j.number = str(o, "job_number", "");
            j.lat = str(o, "lat", "0"); j.lng = str(o, "long", "0"); j.radius = str(o, "radius", "0"); j.geofencing = str(o, "geofencing", "0");
            j.address = str(o, "site_address", ""); j.wo = str(o, "work_order_number", ""); j.po = str(o, "po_number", "");
            jobs.put(j.id, j);
        }
        for (JsonObject o : arr(s, "job_groups")) {
            Group g = new Group();
            g.id = str(o, "group_id", null); g.companyId = str(o, "company_id", null); g.name = str(o, "group_name", ""); g.primaryJobId = str(o, "primary_job_id", "");
            for (JsonObject m : arr(o, "jobs")) g.members.add(new String[]{str(m, "job_id", null), str(m, "allocation_percentage", "0")});
            groups.put(g.id, g);
        }
        for (JsonObject o : arr(s, "time_trackers")) {
            Tracker t = new Tracker();
            t.id = str(o, "id", null); t.empId = str(o, "emp_id", null); t.jobId = str(o, "job_id", null); t.date = day(o, today);
            t.reason = str(o, "hold_reason", ""); t.hold = t.reason.isEmpty() ? "0" : "1";
            t.payroll = str(o, "submit_for_payroll", "0"); t.reimburse = str(o, "reimburse", "0.00"); t.override = str(o, "override_hours", "0.00");
            t.benefit = Double.parseDouble(str(o, "benefit_hours", "0"));
            if (o.has("alloc_minutes")) t.allocMinutes = o.get("alloc_minutes").getAsInt();
            Group g = groups.get(str(o, "group_id", ""));
            if (g != null) { t.groupId = g.id; t.groupName = g.name; t.groupEntry = "1"; }
            trackers.put(t.id, t);
            for (String p : strings(o, "old_punches")) seedPunch(t, p, "old");
            t.snapshotTaken = o.has("old_punches");
            for (String p : strings(o, "punches")) seedPunch(t, p, t.snapshotTaken ? "new" : "actual");
        }
        for (JsonObject o : arr(s, "schedules")) {
            Schedule sc = new Schedule();
            sc.empId = str(o, "emp_id", null); sc.jobId = str(o, "job_id", null); sc.date = day(o, today);
            sc.in = str(o, "in", "07:00:00"); sc.out = str(o, "out", "15:30:00");
            schedules.add(sc);
        }
        for (JsonObject o : arr(s, "messages")) {
            Message m = new Message();
            m.id = str(o, "id", null); m.empId = str(o, "emp_id", null); m.from = str(o, "from", "Payroll Admin"); m.text = str(o, "text", "");
            m.date = D.format(day(o, today)); m.time = str(o, "time", "09:00 AM"); m.type = str(o, "type", "Receive"); m.isCheck = str(o, "read", "1");
            messages.add(m);
        }
        for (JsonObject o : arr(s, "rto")) {
            Rto r = new Rto();
            r.empId = str(o, "emp_id", null); Employee e = employees.get(r.empId);
            r.companyId = e == null ? "" : e.companyId; r.jobId = str(o, "job_id", defaultJob(e));
            r.date = day(o, today); r.hours = Double.parseDouble(str(o, "bt_hours", "0"));
            r.status = "schedule"; r.comment = str(o, "emp_comment", "");
            rtos.add(r);
        }
        for (JsonObject o : arr(s, "tokens")) tokens.put(str(o, "token", null), str(o, "emp_id", null));
        issued.forEach((t, id) -> { if (employees.containsKey(id)) tokens.putIfAbsent(t, id); });
    }

    private void seedPunch(Tracker t, String spec, String type) {
        String[] p = spec.trim().split("\\s+");
        Punch x = newPunch(t, p[0].toUpperCase(Locale.ROOT), t.date.atTime(parseTime(p[1])));
        x.type = type;
    }

    private static LocalDate day(JsonObject o, LocalDate today) {
        if (o.has("date")) return LocalDate.parse(o.get("date").getAsString(), D);
        return today.plusDays(o.has("day") ? o.get("day").getAsInt() : 0);
    }

    // ---------- JSON reading helpers ----------

    static String str(JsonObject o, String key, String dflt) {
        if (o == null) return dflt;
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? dflt : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
    static List<JsonObject> arr(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }
    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    /** Builds a JSON object from key/value pairs; null values become "". */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }
    static JsonElement el(Object v) {
        if (v == null) return new JsonPrimitive("");
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) { JsonArray a = new JsonArray(); for (Object x : (List<?>) v) a.add(el(x)); return a; }
        return new JsonPrimitive(v.toString());
    }

    // ---------- formats ----------

    /** Minutes as the app's "H.MM" hours string. */
    static String hm(long minutes) { return String.format(Locale.ROOT, "%d.%02d", minutes / 60, minutes % 60); }
    static String f2(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    private static final List<DateTimeFormatter> TIMES = List.of("H:m:s", "H:m", "h:m a", "h:m:s a", "hh:mm a", "hh:mm:ss a").stream()
            .map(p -> new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(p).toFormatter(Locale.US)).collect(Collectors.toList());

    /** Parses "HH:mm:ss", "HH:mm", "hh:mm AM" and unpadded variants; null when none fits. */
    static LocalTime parseTime(String s) {
        if (s == null) return null;
        String t = s.trim().replace('.', ':');
        for (DateTimeFormatter f : TIMES) {
            try { return LocalTime.parse(t, f); } catch (RuntimeException ignored) { }
        }
        return null;
    }
    static LocalDate parseDate(String s) {
        if (s == null || s.trim().length() < 10) return null;
        try { return LocalDate.parse(s.trim().substring(0, 10), D); } catch (RuntimeException e) { return null; }
    }
    /** The time part of "yyyy-MM-dd hh:mm AM"-like strings, or of a bare time. */
    static LocalTime timeAfterDate(String s) {
        if (s == null) return null;
        String t = s.trim();
        if (parseDate(t) != null) t = t.substring(10).trim();
        return parseTime(t);
    }
    static double num(String s, double dflt) {
        try { return s == null || s.isBlank() ? dflt : Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    // ---------- ids, tokens, uploads ----------

    String id() { return String.valueOf(nextId++); }

    String issueToken(Employee e) {
        byte[] b = new byte[24]; random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), e.id);
        return sb.toString();
    }

    String storeUpload(String prefix, String fileName, String type, byte[] data) {
        String clean = fileName == null ? "upload.jpg" : fileName.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        if (clean.isEmpty()) clean = "upload.jpg";
        String name = prefix + "_" + id() + "_" + clean;
        uploads.put(name, new Upload(type == null ? "application/octet-stream" : type, data));
        return name;
    }

    // ---------- lookups ----------

    Employee findEmp(String companyId, String number) {
        if (number == null) return null;
        List<Employee> m = employees.values().stream().filter(e -> e.number.equals(number.trim())
                && (companyId == null || companyId.isBlank() || e.companyId.equals(companyId.trim()))).collect(Collectors.toList());
        return m.size() == 1 || (m.size() > 1 && companyId != null && !companyId.isBlank()) ? m.get(0) : null;
    }

    String defaultJob(Employee e) { return e == null || e.jobIds.isEmpty() ? "" : e.jobIds.get(0); }

    LocalDate periodStart(LocalDate day) {
        long k = Math.floorDiv(ChronoUnit.DAYS.between(periodAnchor, day), periodLength);
        return periodAnchor.plusDays(k * periodLength);
    }
    LocalDate periodStart() { return periodStart(LocalDate.now()); }
    LocalDate periodEnd() { return periodStart().plusDays(periodLength - 1); }

    int unreadCount(Employee e) {
        return (int) messages.stream().filter(m -> m.empId.equals(e.id) && "Receive".equals(m.type) && "0".equals(m.isCheck)).count();
    }

    double requestedHours(Employee e) {
        LocalDate today = LocalDate.now();
        return rtos.stream().filter(r -> r.empId.equals(e.id) && !r.date.isBefore(today)).mapToDouble(r -> r.hours).sum();
    }

    // ---------- punches and time trackers ----------

    Punch newPunch(Tracker t, String dir, LocalDateTime at) {
        Punch p = new Punch();
        p.id = id(); p.trackerId = t.id; p.empId = t.empId; p.jobId = t.jobId; p.dir = dir; p.at = at.withNano(0);
        punches.add(p);
        return p;
    }

    List<Punch> live(Tracker t) {
        return punches.stream().filter(p -> p.trackerId.equals(t.id) && !"old".equals(p.type))
                .sorted(Comparator.comparing((Punch p) -> p.at).thenComparing(p -> Integer.parseInt(p.id))).collect(Collectors.toList());
    }
    List<Punch> old(Tracker t) {
        return punches.stream().filter(p -> p.trackerId.equals(t.id) && "old".equals(p.type))
                .sorted(Comparator.comparing((Punch p) -> p.at)).collect(Collectors.toList());
    }

    /** Before the first change to a past day, copy its punches as entry_type "old" for the comparison view. */
    void snapshot(Tracker t) {
        if (t.snapshotTaken) return;
        t.snapshotTaken = true;
        for (Punch p : live(t)) { Punch c = newPunch(t, p.dir, p.at); c.type = "old"; }
    }

    Tracker findTracker(String empId, String jobId, LocalDate date, String groupId) {
        String g = groupId == null ? "" : groupId;
        return trackers.values().stream().filter(t -> t.empId.equals(empId) && t.jobId.equals(jobId) && t.date.equals(date)
                && t.groupId.equals(g)).findFirst().orElse(null);
    }

    Tracker tracker(Employee e, String jobId, LocalDate date, Group g) {
        Tracker t = findTracker(e.id, jobId, date, g == null ? "" : g.id);
        if (t != null) return t;
        t = new Tracker();
        t.id = id(); t.empId = e.id; t.jobId = jobId; t.date = date;
        if (g != null) { t.groupId = g.id; t.groupName = g.name; t.groupEntry = "1"; }
        trackers.put(t.id, t);
        return t;
    }

    /** The employee's latest punch on a day (any job), or null. */
    Punch lastPunch(String empId, LocalDate date, String jobId) {
        return punches.stream().filter(p -> p.empId.equals(empId) && !"old".equals(p.type) && p.at.toLocalDate().equals(date)
                        && (jobId == null || p.jobId.equals(jobId)))
                .max(Comparator.comparing((Punch p) -> p.at).thenComparing(p -> Integer.parseInt(p.id))).orElse(null);
    }

    long workedMinutes(Tracker t) {
        if (t.allocMinutes != null) return t.allocMinutes;
        long total = 0; LocalDateTime open = null;
        for (Punch p : live(t)) {
            if ("IN".equals(p.dir)) { if (open == null) open = p.at; }
            else if (open != null) { total += Math.max(0, ChronoUnit.MINUTES.between(open, p.at)); open = null; }
        }
        return total;
    }

    long lunchMinutes(Tracker t) {
        long total = 0; LocalDateTime out = null;
        for (Punch p : live(t)) {
            if ("OUT".equals(p.dir)) out = p.at;
            else if (out != null) { total += ChronoUnit.MINUTES.between(out, p.at); out = null; }
        }
        return total;
    }

    boolean visible(Tracker t) {
        return t.benefit > 0 || t.allocMinutes != null || "1".equals(t.hold) || !live(t).isEmpty();
    }

    List<Tracker> trackersOf(String empId) {
        return trackers.values().stream().filter(t -> t.empId.equals(empId) && visible(t))
                .sorted(Comparator.comparing((Tracker t) -> t.date).reversed()
                        .thenComparing(t -> { List<Punch> l = live(t); return l.isEmpty() ? LocalDateTime.MIN : l.get(0).at; }, Comparator.reverseOrder()))
                .collect(Collectors.toList());
    }

    String[] rounded(Tracker t) {
        List<Punch> l = live(t);
        String in = l.stream().filter(p -> "IN".equals(p.dir)).map(p -> DT.format(p.at)).findFirst().orElse("");
        String out = !l.isEmpty() && "OUT".equals(l.get(l.size() - 1).dir) ? DT.format(l.get(l.size() - 1).at) : "";
        return new String[]{in, out};
    }

    JsonObject punchJson(Punch p) {
        Job j = jobs.get(p.jobId);
        Tracker t = trackers.get(p.trackerId);
        return o("id", p.id, "tt_temp_id", p.id, "time_tracker_id", p.trackerId, "employee_id", p.empId, "job_id", p.jobId,
                "job_number", j == null ? "" : j.number, "job_name", j == null ? "" : j.name, "actual_datetime", DT.format(p.at),
                "in_out_status", p.dir, "entry_type", p.type, "attendance_date", t == null ? D.format(p.at) : D.format(t.date));
    }

    static boolean same(String a, String b) { return Objects.equals(a == null ? null : a.trim(), b == null ? null : b.trim()); }
}

// Stand-in for the company server of the app, written from the app's callers only.
// Endpoints: one method per path of the app's API, working on Store.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.CompanyServer.ApiError;
import stubserver.CompanyServer.FilePart;
import stubserver.CompanyServer.Reply;
import stubserver.CompanyServer.Req;
import stubserver.Store.Employee;
import stubserver.Store.Group;
import stubserver.Store.Job;
import stubserver.Store.Message;
import stubserver.Store.Punch;
import stubserver.Store.Rto;
import stubserver.Store.Tracker;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import static stubserver.Store.D;
import static stubserver.Store.DT;
import static stubserver.Store.el;
import static stubserver.Store.f2;
import static stubserver.Store.hm;
import static stubserver.Store.o;

final class Endpoints {
    /** Paths the app calls without a Bearer-Token header. */
    static final Set<String> OPEN = Set.of("login", "companyList", "get_emp_data", "is_register", "register",
            "register_profile_image", "get_sms_contest_status", "forgot_password", "sr_importcsv.php");
    static final int PAGE = 20;
    static final java.time.format.DateTimeFormatter HMS = java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss");

    private final Store st;
    Endpoints(Store st) { this.st = st; }

    Reply handle(Req r) {
        Employee me = OPEN.contains(r.endpoint) ? null : auth(r);
        switch (r.endpoint) {
            case "login": return ok(login(r));
            case "companyList": return ok(el(st.companies.values().stream().map(c -> o("id", c.id, "name", c.name)).collect(Collectors.toList())));
            case "get_emp_data": return ok(empCompanies(r));
            case "is_register": return ok(isRegister(r));
            case "register": return ok(register(r));
            case "register_profile_image": case "set_profile_image": return ok(profileImage(r, me));
            case "get_sms_contest_status": return ok(o("sms_opt_in", byNumber(r).smsOptIn));
            case "forgot_password": return ok(forgot(r));
            case "check_version": return ok(o("techapp_apk_url", r.baseUrl + st.apkPath, "tech_android_version", st.appVersion));
            case "tech_app_device_info": return ok(deviceInfo(r, me));
            case "is_emp_active": { Employee e = emp(r, me); return ok(o("is_emp_active", e.active, "is_job_assign", e.jobAssign)); }
            case "emp_permission": { Employee e = emp(r, me);
                return ok(o("is_in_out", e.inOut, "payadmin_msg_notify_count", st.unreadCount(e), "isTechappDisable", e.techappDisable)); }
            case "get_st": return ok(o("straight_time", String.valueOf(emp(r, me).straightTime)));
            case "get_bt": { Employee e = emp(r, me);
                return ok(o("available_pto", f2(Math.max(0, e.ptoBalance - st.requestedHours(e))), "requested_hour", f2(st.requestedHours(e)),
                        "start_of_pay_period", D.format(st.periodStart()), "end_of_pay_period", D.format(st.periodEnd()))); }
            case "dashboard_cur_prev": return ok(dashboard(r, me));
            case "get_all_jobs": { Employee e = emp(r, me);
                return ok(el(e.jobIds.stream().map(st.jobs::get).filter(j -> j != null && j.companyId.equals(e.companyId)).map(this::jobJson).collect(Collectors.toList()))); }
            case "job_list": { String cid = companyOf(r, me);
                return ok(el(st.jobs.values().stream().filter(j -> j.companyId.equals(cid)).map(this::jobJson).collect(Collectors.toList()))); }
            case "get_current_payday_record": case "get_emp_in_out_record": return ok(payday(r, me));
            case "get_profile_details": return ok(profile(emp(r, me)));
            case "update_phone_number": return ok(updatePhone(r, me));
            case "update_preferences": return ok(updatePrefs(r, me));
            case "reset_password": return ok(resetPassword(r, me));
            case "service_crew_show_status": { Employee e = emp(r, me); return ok(o("is_show_crew_list", e.showCrew, "is_assign_wo", e.assignWo)); }
            case "service_get_emp_data": return ok(crewList(r, me));
            case "service_save_emp_show_list": { Employee e = emp(r, me); e.showCrew = flag(r.s("is_show_list", "is_show_crew_list"));
                return ok(o("message", "Crew list setting saved", "is_show_crew_list", e.showCrew)); }
            case "service_save_assign_wo_status": { Employee e = emp(r, me); e.assignWo = flag(r.s("is_assign_wo"));
                return ok(o("message", "Work order setting saved", "is_assign_wo", e.assignWo)); }
            case "service_save_emp_selected": return ok(saveCrew(r, me));
            case "service_get_wo_data": return ok(woData(r, me));
            case "get_job_wo_groups": return ok(groups(r, me));
            case "get_emp_in_job": return ok(empInJob(r, me));
            case "get_active_job": return ok(activeJob(r, me));
            case "get_job_details": { Job j = job(r.s("job_id", "id"), r.s("company_id"));
                return ok(el(List.of(o("id", j.id, "job_number", j.number, "job_name", j.name, "geofencing", j.geofencing, "lat", j.lat, "long", j.lng,
                        "radius", j.radius, "site_address", j.address)))); }
            case "clock_in": return ok(clockIn(r, me));
            case "get_updated_punch_data": return ok(punchList(r, me, false));
            case "get_time_tracker_punch_data": return ok(punchList(r, me, true));
            case "add_punch_data": return ok(addPunchPast(r, me));
            case "add_punch_direct": return ok(addPunchDirect(r, me));
            case "update_punch_data": return ok(updatePunchPast(r));
            case "update_punch_direct": return ok(updatePunchDirect(r));
            case "delete_punch_data": return ok(deletePunch(r, false));
            case "delete_punch_direct": return ok(deletePunch(r, true));
            case "submit_punch_data": return ok(submitPunch(r));
            case "submit_emp_absents": return ok(absence(r, me, false));
            case "submit_emp_late_notice": return ok(absence(r, me, true));
            case "get_rto_default_job": { Employee e = emp(r, me);
                return ok(el(st.rtos.stream().filter(x -> x.empId.equals(e.id)).sorted(Comparator.comparing((Rto x) -> x.date))
                        .map(x -> o("date", D.format(x.date), "status", x.status, "bt_hours", f2(x.hours), "job_id", x.jobId)).collect(Collectors.toList()))); }
            case "submit_rto": return ok(rtoSubmit(r, me, false));
            case "submit_rto_schedule_unschedule": return ok(rtoSubmit(r, me, false));
            case "submit_rto_schedule_unschedule_new": case "submit_rto_default_job": return ok(rtoSubmit(r, me, true));
            case "get_rto_range_status": case "get_rto_range_status_new": return ok(rtoStatus(r, me));
            case "unschedule_pto_hours": return ok(rtoRemove(r, emp(r, me), "Unschedule"));
            case "get_schedular": return ok(schedules(r, me));
            case "recent_history": return ok(recent(r, me));
            case "get_admin_msg_list": return ok(messages(r, me));
            case "admin_msg_read_status": return ok(readStatus(r, me));
            case "submit_challenge_image": return ok(challenge(r, me));
            case "get_emp_qr_code": { Employee e = emp(r, me);
                return ok(el(List.of(o("employee_number", e.number, "employee_name", e.name,
                        "text", "EMP|" + e.companyId + "|" + e.number + "|" + e.name)))); }
            case "sr_importcsv.php": return ptoPayout(r);
            default: throw err(404, "Unknown endpoint: " + r.endpoint);
        }
    }

    // ---------- helpers ----------

    static Reply ok(JsonElement body) { return new Reply(200, body); }
    static ApiError err(int status, String msg) { return new ApiError(status, msg); }
    static boolean blank(String s) { return s == null || s.isBlank(); }
    static String flag(String v) { return "1".equals(v) || "true".equalsIgnoreCase(v) || "yes".equalsIgnoreCase(v) ? "1" : "0"; }

    private Employee auth(Req r) {
        String t = r.token == null ? "" : r.token.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
        String id = st.tokens.get(t);
        Employee e = id == null ? null : st.employees.get(id);
        if (e == null) throw err(401, t.isEmpty() ? "Missing Bearer-Token header" : "Invalid or expired token, please log in again");
        return e;
    }

    private static final String[] EMP_KEYS = {"emp_id", "empId", "employee_id", "employeeId", "emp_ID", "empID"};

    /** The employee named in the body, else the token's employee. */
    private Employee emp(Req r, Employee me) { return empBy(r.s(EMP_KEYS), me); }

    private Employee empBy(String id, Employee me) {
        if (blank(id)) { if (me != null) return me; throw err(400, "emp_id is required"); }
        Employee e = st.employees.get(id.trim());
        if (e == null) throw err(404, "Employee not found");
        if (me != null && !e.companyId.equals(me.companyId)) throw err(403, "Employee belongs to another company");
        return e;
    }

    private String companyOf(Req r, Employee me) {
        String c = r.s("company_id", "companyId");
        return blank(c) ? (me == null ? "" : me.companyId) : c;
    }

    private Employee byNumber(Req r) {
        String num = r.s("employee_number", "employeeNumber", "employe_number");
        String cid = r.s("company_id", "companyId", "company.id");
        if (blank(num)) throw err(400, "Employee number is required");
        Employee e = st.findEmp(cid, num);
        if (e == null && blank(cid) && st.employees.values().stream().filter(x -> x.number.equals(num)).count() > 1)
            throw err(400, "Employee number " + num + " exists in several companies; please choose a company");
        if (e == null) throw err(404, "Employee number " + num + " was not found" + (blank(cid) ? "" : " in this company"));
        return e;
    }

    private Job job(String id, String companyId) {
        Job j = id == null ? null : st.jobs.get(id.trim());
        if (j == null || (!blank(companyId) && !j.companyId.equals(companyId.trim()))) throw err(404, "Job not found");
        return j;
    }

    private LocalDate date(String s, String what) {
        if (blank(s)) throw err(400, what + " is required");
        LocalDate d = Store.parseDate(s);
        if (d == null) throw err(400, what + " must be yyyy-MM-dd");
        return d;
    }

    private int page(Req r, String key, int dflt) {
        try { String p = r.s(key); return p == null ? dflt : (int) Double.parseDouble(p); } catch (NumberFormatException e) { return dflt; }
    }

    JsonObject jobJson(Job j) {
        return o("id", j.id, "job_name", j.name, "job_number", j.number, "lat", j.lat, "long", j.lng, "radius", j.radius,
                "geofencing", j.geofencing, "is_primary", false, "allocation_percentage", "0", "site_address", j.address,
                "work_order_number", j.wo, "po_number", j.po);
    }

    // ---------- authentication and registration ----------

    private JsonObject login(Req r) {
        String pw = r.s("password");
        Employee e = byNumber(r);
        if (blank(pw)) throw err(400, "Password is required");
        if (e.password == null) throw err(404, "You are not registered yet. Please register first.");
        if (!e.password.equals(pw)) throw err(401, "Invalid employee number or password");
        return userJson(e, st.issueToken(e), "Login successful");
    }

    /** UserModel keys are not in the app's source, so both snake_case and camelCase spellings are sent. */
    private JsonObject userJson(Employee e, String token, String message) {
        var c = st.companies.get(e.companyId);
        String img = e.image, start = D.format(st.periodStart()), end = D.format(st.periodEnd());
        return o("token", token, "emp_id", e.id, "empId", e.id, "name", e.name, "employee_name", e.name, "employeeName", e.name,
                "employee_number", e.number, "employeeNumber", e.number, "company_id", e.companyId, "companyId", e.companyId,
                "company", o("id", e.companyId, "name", c == null ? "" : c.name), "image_name", img, "imageName", img,
                "cellphone_number", e.phone, "sms_opt_in", e.smsOptIn, "start_date", start, "startDate", start, "end_date", end, "endDate", end,
                "techapp_disable", e.techappDisable, "techappDisable", e.techappDisable, "isTechappDisable", e.techappDisable,
                "message", message);
    }

    private JsonElement empCompanies(Req r) {
        String num = r.s("employee_number", "employeeNumber");
        if (blank(num)) throw err(400, "Employee number is required");
        List<JsonObject> list = st.employees.values().stream().filter(e -> e.number.equals(num)).map(e -> st.companies.get(e.companyId))
                .filter(c -> c != null).distinct().map(c -> o("id", c.id, "name", c.name)).collect(Collectors.toList());
        if (list.isEmpty()) throw err(404, "Invalid employee number");
        return el(list);
    }

    private JsonObject isRegister(Req r) {
        Employee e = byNumber(r);
        if (e.password == null) throw err(404, "You are not registered yet. Please register to continue.");
        return o("id", e.id);
    }

    private JsonObject register(Req r) {
        Employee e = byNumber(r);
        if (e.password != null) throw err(400, "This employee number is already registered. Please log in.");
        String pw = r.s("password"), phone = r.s("cellphone_number", "cellphoneNumber", "phone_number", "phoneNumber");
        if (pw == null || pw.length() < 4) throw err(400, "Password must be at least 4 characters");
        if (!blank(phone) && phone.replaceAll("\\D", "").length() < 10) throw err(400, "Phone number must have at least 10 digits");
        e.password = pw;
        if (!blank(phone)) e.phone = phone;
        e.smsOptIn = flag(r.s("sms_opt_in", "smsOptIn"));
        String name = r.s("employee_name", "employeeName", "name");
        if (blank(e.name) && !blank(name)) e.name = name;
        String token = st.issueToken(e);
        return o("message", "Registered successfully", "token", token, "emp_id", e.id, "empId", e.id, "id", e.id);
    }

    private JsonObject profileImage(Req r, Employee me) {
        Employee e = emp(r, me);
        FilePart f = r.files.stream().filter(x -> x.field.equals("file_to_upload")).findFirst().orElse(r.files.isEmpty() ? null : r.files.get(0));
        if (f == null || f.data.length == 0) throw err(400, "No image file received (part file_to_upload)");
        e.image = st.storeUpload("emp" + e.id, f.fileName, f.type, f.data);
        return o("image_path", e.image, "message", "Profile image updated");
    }

    private JsonObject forgot(Req r) {
        Employee e = byNumber(r);
        if (e.password == null) throw err(400, "You are not registered yet. Please register first.");
        String digits = e.phone.replaceAll("\\D", "");
        if (digits.length() < 4) throw err(400, "No phone number on file. Please contact your payroll administrator.");
        st.resetRequests.add(o("emp_id", e.id, "phone", e.phone, "requested_at", DT.format(LocalDateTime.now())));
        return o("message", "Password reset instructions were sent by SMS to the phone number ending in " + digits.substring(digits.length() - 4) + ".");
    }

    // ---------- home / profile ----------

    private JsonObject deviceInfo(Req r, Employee me) {
        JsonObject d = r.json.deepCopy();
        d.addProperty("emp_id", me.id);
        d.addProperty("received_at", DT.format(LocalDateTime.now()));
        st.devices.add(d);
        return o("message", "Device info saved");
    }

    private JsonObject profile(Employee e) {
        var c = st.companies.get(e.companyId);
        String img = e.image, cname = c == null ? "" : c.name;
        return o("emp_id", e.id, "empId", e.id, "employee_name", e.name, "employeeName", e.name, "employee_number", e.number,
                "employeeNumber", e.number, "company_id", e.companyId, "company_name", cname, "companyName", cname,
                "cellphone_number", e.phone, "phone_number", e.phone, "phoneNumber", e.phone, "image_name", img, "imageName", img,
                "sms_opt_in", e.smsOptIn, "smsOptIn", e.smsOptIn);
    }

    private JsonObject updatePhone(Req r, Employee me) {
        Employee e = emp(r, me);
        String phone = r.s("cellphone_number", "cellphoneNumber", "phone_number", "phoneNumber");
        if (blank(phone) || phone.replaceAll("\\D", "").length() < 10) throw err(400, "Please enter a valid phone number (at least 10 digits)");
        e.phone = phone;
        return o("message", "Phone number updated successfully");
    }

    private JsonObject updatePrefs(Req r, Employee me) {
        Employee e = emp(r, me);
        String v = r.s("sms_opt_in", "smsOptIn");
        if (blank(v)) throw err(400, "sms_opt_in is required");
        e.smsOptIn = flag(v);
        return o("message", "1".equals(e.smsOptIn) ? "You will receive SMS notifications" : "SMS notifications turned off");
    }

    private JsonObject resetPassword(Req r, Employee me) {
        Employee e = emp(r, me);
        String old = r.s("old_password", "oldPassword", "current_password"), pw = r.s("password", "new_password", "newPassword");
        if (old == null || !old.equals(e.password)) throw err(400, "Old password is incorrect");
        if (pw == null || pw.length() < 4) throw err(400, "New password must be at least 4 characters");
        e.password = pw;
        return o("code", 200, "status", 200, "message", "Password changed successfully", "description", "Password changed successfully");
    }

    // ---------- crew, work orders, groups, jobs ----------

    private JsonElement crewList(Req r, Employee me) {
        Employee e = emp(r, me);
        String cid = companyOf(r, me);
        List<JsonObject> list = st.employees.values().stream().filter(x -> x.companyId.equals(cid) && !x.id.equals(e.id) && "1".equals(x.active))
                .map(x -> o("id", x.id, "name", x.name, "employee_name", x.name, "employee_number", x.number, "is_select", e.crew.contains(x.id) ? "1" : "0"))
                .collect(Collectors.toList());
        if (list.isEmpty()) throw err(404, "No Record found");
        return el(list);
    }

    private JsonObject saveCrew(Req r, Employee me) {
        Employee e = emp(r, me);
        String raw = r.s("selected_crew_id", "crew_id");
        List<String> ids = new ArrayList<>();
        if (raw != null) for (String s : raw.replace("[", "").replace("]", "").split(",")) {
            Employee c = st.employees.get(s.trim());
            if (c != null && c.companyId.equals(e.companyId) && !c.id.equals(e.id) && "1".equals(c.active) && !ids.contains(c.id)) ids.add(c.id);
        }
        e.crew = ids;
        return o("message", ids.isEmpty() ? "Crew cleared" : "Crew saved", "selected_crew_id", String.join(",", ids));
    }

    private JsonElement woData(Req r, Employee me) {
        Employee e = emp(r, me);
        String q = r.s("search") == null ? "" : r.s("search").toLowerCase(Locale.ROOT);
        List<JsonObject> list = e.jobIds.stream().map(st.jobs::get).filter(j -> j != null && !j.wo.isEmpty())
                .filter(j -> (j.name + " " + j.number + " " + j.wo + " " + j.po).toLowerCase(Locale.ROOT).contains(q))
                .map(j -> { JsonObject x = jobJson(j); x.addProperty("workOrderNumber", j.wo); x.addProperty("poNumber", j.po); return x; })
                .collect(Collectors.toList());
        if (list.isEmpty()) throw err(404, "No Record found");
        return el(list);
    }

    private JsonElement groups(Req r, Employee me) {
        String cid = companyOf(r, me);
        String q = r.s("search") == null ? "" : r.s("search").toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (Group g : st.groups.values()) {
            if (!g.companyId.equals(cid) || !g.name.toLowerCase(Locale.ROOT).contains(q)) continue;
            JsonArray members = new JsonArray();
            for (String[] m : g.members) {
                Job j = st.jobs.get(m[0]);
                if (j == null) continue;
                JsonObject x = jobJson(j);
                x.addProperty("is_primary", j.id.equals(g.primaryJobId));
                x.addProperty("allocation_percentage", m[1]);
                members.add(x);
            }
            out.add(o("group_id", g.id, "group_name", g.name, "primary_job_id", g.primaryJobId, "jobs", members));
        }
        return out;
    }

    // ---------- punches ----------

    private JsonObject empInJob(Req r, Employee me) {
        Employee e = emp(r, me);
        LocalDate day = blank(r.s("punch_date")) ? LocalDate.now() : date(r.s("punch_date"), "punch_date");
        Punch p = st.lastPunch(e.id, day, null);
        if (p == null) {
            // Only the absence / late-notice calls get a default job; Clockin reads a 404 as "no punch today".
            if (!"1".equals(r.s("is_absent_type"))) throw err(404, "No Record found");
            String job = st.defaultJob(e);
            if (job.isEmpty()) throw err(404, "No Record found");
            return o("time_tracker_id", "", "job_id", job, "last_status", "", "last_status_datetime", "", "actual_in_datetime", "",
                    "attendance_date", D.format(day), "group_id", "", "group_name", "", "is_group_entry", "0");
        }
        Tracker t = st.trackers.get(p.trackerId);
        String lastIn = st.live(t).stream().filter(x -> "IN".equals(x.dir)).reduce((a, b) -> b).map(x -> DT.format(x.at)).orElse("");
        return o("time_tracker_id", t.id, "job_id", t.jobId, "last_status", p.dir.toLowerCase(Locale.ROOT), "last_status_datetime", DT.format(p.at),
                "actual_in_datetime", lastIn, "attendance_date", D.format(t.date), "group_id", t.groupId, "group_name", t.groupName,
                "is_group_entry", t.groupEntry);
    }

    private JsonObject activeJob(Req r, Employee me) {
        Employee e = emp(r, me);
        LocalDate day = blank(r.s("modified_date")) ? LocalDate.now() : date(r.s("modified_date"), "modified_date");
        String job = r.s("job_id");
        Punch p = st.lastPunch(e.id, day, blank(job) || "0".equals(job) ? null : job);
        if (p == null) throw err(404, "No Record found");
        return o("last_scan_actual_datetime", DT.format(p.at), "last_status", p.dir.toLowerCase(Locale.ROOT), "job_id", p.jobId);
    }

    private JsonObject clockIn(Req r, Employee me) {
        Employee e = emp(r, me);
        if (!"1".equals(e.active)) throw err(400, "You are not authorized to access the application.");
        if (!"Yes".equals(e.inOut)) throw err(400, "Clock in/out is not enabled for this employee");
        Job j = job(r.s("job_id"), e.companyId);
        String dir = r.s("inOut", "in_out", "in_out_status");
        if (dir == null || !(dir.equalsIgnoreCase("in") || dir.equalsIgnoreCase("out"))) throw err(400, "inOut must be \"in\" or \"out\"");
        LocalDate day = Store.parseDate(r.s("punch_date", "modified_date"));
        LocalTime time = Store.timeAfterDate(r.s("punch_time"));
        LocalDateTime at = (day == null ? LocalDate.now() : day).atTime(time == null ? LocalTime.now() : time);
        String groupId = r.s("group_id");
        Group g = blank(groupId) || "0".equals(groupId) ? null : st.groups.get(groupId);
        JsonElement entries = r.json.get("group_entries");
        String msg = punch(e, j, at, dir.toUpperCase(Locale.ROOT), g, entries != null && entries.isJsonArray() ? entries.getAsJsonArray() : null, r);
        String crew = r.s("crew_id");
        if (crew != null) for (String id : crew.split(",")) {
            Employee c = st.employees.get(id.trim());
            if (c == null || c.id.equals(e.id) || !c.companyId.equals(e.companyId) || !"1".equals(c.active)) continue;
            try { punch(c, j, at, dir.toUpperCase(Locale.ROOT), null, null, r); } catch (ApiError ignored) { }
        }
        return o("message", msg);
    }

    /** Opens (IN) or closes (OUT) a punch; an IN on another job first closes the open one. */
    private String punch(Employee e, Job j, LocalDateTime at, String dir, Group g, JsonArray entries, Req r) {
        Punch last = st.lastPunch(e.id, at.toLocalDate(), null);
        boolean open = last != null && "IN".equals(last.dir);
        if ("IN".equals(dir)) {
            if (open && last.jobId.equals(j.id)) return "You are already clocked IN on " + j.name;
            if (open) stamp(st.newPunch(st.trackers.get(last.trackerId), "OUT", at), r);
            stamp(st.newPunch(st.tracker(e, j.id, at.toLocalDate(), g), "IN", at), r);
            return "You are clocked IN on " + j.name + " at " + DT.format(at);
        }
        if (!open) throw err(404, "You are not clocked in");
        if (at.isBefore(last.at)) throw err(400, "Clock-out time is before the clock-in time " + DT.format(last.at));
        Tracker t = st.trackers.get(last.trackerId);
        stamp(st.newPunch(t, "OUT", at), r);
        if (entries != null && entries.size() > 0 && "1".equals(t.groupEntry)) {
            Group tg = st.groups.get(t.groupId);
            if (t.allocMinutes == null) t.allocMinutes = 0;
            for (JsonElement x : entries) {
                if (!x.isJsonObject()) continue;
                JsonObject en = x.getAsJsonObject();
                Job mj = st.jobs.get(Store.str(en, "job_id", ""));
                if (mj == null) continue;
                int minutes = (int) (Store.num(Store.str(en, "hours", "0"), 0) * 60 + Store.num(Store.str(en, "minutes", "0"), 0));
                Tracker mt = st.tracker(e, mj.id, t.date, tg);
                mt.allocMinutes = (mt.allocMinutes == null ? 0 : mt.allocMinutes) + minutes;
            }
        }
        return "You are clocked OUT of " + st.jobs.get(t.jobId).name + " at " + DT.format(at);
    }

    private static void stamp(Punch p, Req r) {
        p.lat = nz(r.s("lat")); p.lng = nz(r.s("long")); p.device = nz(r.s("device_name")); p.geo = nz(r.s("geo_detail"));
        p.radiusStatus = nz(r.s("radius_status")); p.crew = nz(r.s("crew_id"));
    }
    private static String nz(String s) { return s == null ? "" : s; }

    private JsonElement payday(Req r, Employee me) {
        Employee e = emp(r, me);
        LocalDate day = blank(r.s("modified_date")) ? LocalDate.now() : date(r.s("modified_date"), "modified_date");
        String job = r.s("job_id");
        List<JsonObject> rows = st.punches.stream().filter(p -> p.empId.equals(e.id) && !"old".equals(p.type) && p.at.toLocalDate().equals(day)
                        && (blank(job) || "0".equals(job) || p.jobId.equals(job)))
                .sorted(Comparator.comparing((Punch p) -> p.at)).map(p -> {
                    Job j = st.jobs.get(p.jobId); Tracker t = st.trackers.get(p.trackerId);
                    return o("job_number", j.number, "job_name", j.name, "Activity", p.dir, "date", D.format(p.at),
                            "time", HMS.format(p.at),
                            "group_id", t.groupId, "group_name", t.groupName, "is_group_entry", t.groupEntry);
                }).collect(Collectors.toList());
        if (rows.isEmpty()) throw err(404, "No Record found");
        return el(rows);
    }

    private Tracker trackerOf(Req r, Employee me, boolean create) {
        String id = r.s("time_tracker_id");
        Tracker t = blank(id) ? null : st.trackers.get(id);
        if (t != null) return t;
        String jobId = r.s("job_id"); LocalDate day = Store.parseDate(r.s("attendance_date"));
        Employee e = empBy(r.s("employee_id", "emp_id"), me);
        if (!blank(jobId) && day != null) {
            t = st.trackers.values().stream().filter(x -> x.empId.equals(e.id) && x.jobId.equals(jobId.trim()) && x.date.equals(day))
                    .findFirst().orElse(null);
            if (t == null && create) { job(jobId, e.companyId); t = st.tracker(e, jobId.trim(), day, null); }
        }
        if (t == null) throw err(404, "No Record found");
        return t;
    }

    private JsonElement punchList(Req r, Employee me, boolean withOld) {
        Tracker t = trackerOf(r, me, false);
        List<Punch> l = new ArrayList<>(withOld ? st.old(t) : List.of());
        l.addAll(st.live(t));
        if (l.isEmpty()) throw err(404, "No Record found");
        return el(l.stream().map(st::punchJson).collect(Collectors.toList()));
    }

    private static void editable(Tracker t) {
        if ("1".equals(t.payroll)) throw err(400, "This time entry was already submitted for payroll and cannot be changed");
        if ("1".equals(t.hold)) throw err(400, "This time entry is on hold waiting for approval");
    }

    private static String inOut(String s) {
        if (s == null || !(s.equalsIgnoreCase("in") || s.equalsIgnoreCase("out"))) throw err(400, "in_out_status must be IN or OUT");
        return s.toUpperCase(Locale.ROOT);
    }

    private JsonObject addPunchPast(Req r, Employee me) {
        Tracker t = trackerOf(r, me, true);
        editable(t);
        LocalTime time = Store.timeAfterDate(r.s("attendance_date"));
        if (time == null) throw err(400, "attendance_date must carry the punch time, e.g. 2024-01-05 07:30 AM");
        String dir = inOut(r.s("in_out_status", "inOut"));
        st.snapshot(t);
        st.newPunch(t, dir, t.date.atTime(time)).type = "new";
        return o("message", "Punch added. Submit the day with a reason to send it for approval.");
    }

    private JsonObject addPunchDirect(Req r, Employee me) {
        Employee e = emp(r, me);
        Job j = job(r.s("job_id"), e.companyId);
        LocalDate day = Store.parseDate(r.s("punch_date"));
        if (day == null) day = Store.parseDate(r.s("modified_date"));
        if (day == null) day = LocalDate.now();
        LocalTime time = Store.timeAfterDate(r.s("punch_time"));
        if (time == null) time = Store.timeAfterDate(r.s("modified_date"));
        if (time == null) throw err(400, "punch_time is required");
        String dir = inOut(r.s("inOut", "in_out_status"));
        Tracker t = st.tracker(e, j.id, day, null);
        editable(t);
        stamp(st.newPunch(t, dir, day.atTime(time)), r);
        return o("message", "Punch added successfully");
    }

    private Punch livePunch(String id) {
        Punch p = id == null ? null : st.punches.stream().filter(x -> x.id.equals(id.trim())).findFirst().orElse(null);
        if (p == null) throw err(404, "Punch entry not found");
        if ("old".equals(p.type)) throw err(400, "Original entries cannot be changed");
        return p;
    }

    private JsonObject updatePunchPast(Req r) {
        Punch p = livePunch(r.s("id", "tt_temp_id"));
        Tracker t = st.trackers.get(p.trackerId);
        editable(t);
        LocalTime time = Store.timeAfterDate(r.s("attendance_date"));
        if (time == null) throw err(400, "attendance_date must carry the punch time, e.g. 2024-01-05 07:30 AM");
        String dir = r.s("in_out_status") == null ? p.dir : inOut(r.s("in_out_status"));
        st.snapshot(t);
        p.at = t.date.atTime(time); p.dir = dir; p.type = "new";
        return o("message", "Punch updated. Submit the day with a reason to send it for approval.");
    }

    private JsonObject updatePunchDirect(Req r) {
        Punch p = livePunch(r.s("time_tracker_temp_id", "tt_temp_id", "id"));
        Tracker t = st.trackers.get(p.trackerId);
        editable(t);
        LocalTime time = Store.timeAfterDate(r.s("punch_time"));
        if (time == null) throw err(400, "punch_time is required");
        LocalDate day = Store.parseDate(r.s("punch_date"));
        p.at = (day == null ? t.date : day).atTime(time);
        return o("message", "Punch updated successfully");
    }

    private JsonObject deletePunch(Req r, boolean direct) {
        Punch p = livePunch(direct ? r.s("time_tracker_temp_id", "tt_temp_id", "id") : r.s("id", "tt_temp_id"));
        Tracker t = st.trackers.get(p.trackerId);
        editable(t);
        if (!direct) st.snapshot(t);
        st.punches.remove(p);
        return o("message", "Punch deleted successfully");
    }

    private JsonObject submitPunch(Req r) {
        String id = r.s("time_tracker_id");
        Tracker t = blank(id) ? null : st.trackers.get(id);
        if (t == null) throw err(404, "Time entry not found");
        String reason = r.s("submit_reason", "reason");
        if (reason == null || reason.length() < 3) throw err(400, "Please enter a reason of at least 3 characters");
        if ("1".equals(t.payroll)) throw err(400, "This time entry was already submitted for payroll");
        st.snapshot(t);
        t.hold = "1"; t.reason = reason;
        return o("message", "Your time entry changes were submitted for approval.");
    }

    // ---------- dashboard, history, schedules ----------

    private JsonObject trackerRow(Tracker t, boolean current) {
        Job j = st.jobs.get(t.jobId);
        String[] rd = st.rounded(t);
        return o("time_tracker_id", t.id, "attendance_date", D.format(t.date), "employee_id", t.empId, "job_id", t.jobId,
                "job_name", j == null ? "" : j.name, "job_number", j == null ? "" : j.number, "lunch_minute", String.valueOf(st.lunchMinutes(t)),
                "total_hours", hm(st.workedMinutes(t)), "overtime_hours", "0.00", "override_hours", t.override,
                "rounded_in_datetime", rd[0], "rounded_out_datetime", rd[1], "submit_for_payroll", t.payroll, "is_current", current ? "1" : "0",
                "is_hold", t.hold, "submit_reason", t.reason, "reimburse", t.reimburse, "benefit_hours", f2(t.benefit),
                "group_id", t.groupId, "group_name", t.groupName, "is_group_entry", t.groupEntry);
    }

    private JsonElement dashboard(Req r, Employee me) {
        Employee e = emp(r, me);
        LocalDate from = Store.parseDate(r.s("date")), to = Store.parseDate(r.s("todate"));
        if (from == null || to == null || to.isBefore(from)) { from = st.periodStart(); to = st.periodEnd(); }
        LocalDate prevFrom = from.minusDays(ChronoUnit.DAYS.between(from, to) + 1), curFrom = from, curTo = to;
        return el(st.trackersOf(e.id).stream().filter(t -> !t.date.isBefore(prevFrom) && !t.date.isAfter(curTo))
                .map(t -> trackerRow(t, !t.date.isBefore(curFrom))).collect(Collectors.toList()));
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        if (from >= all.size()) throw err(404, "No Record found");
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private JsonElement recent(Req r, Employee me) {
        Employee e = emp(r, me);
        boolean pto = "yes".equalsIgnoreCase(r.s("is_pto"));
        List<JsonObject> rows = st.trackersOf(e.id).stream().filter(t -> !pto || t.benefit > 0).map(t -> {
            JsonObject x = trackerRow(t, false);
            JsonObject y = new JsonObject();
            for (String k : List.of("attendance_date", "job_id", "job_name", "job_number", "rounded_in_datetime", "rounded_out_datetime",
                    "total_hours", "benefit_hours", "group_id", "group_name", "is_group_entry", "time_tracker_id")) y.add(k, x.get(k));
            return y;
        }).collect(Collectors.toList());
        int size = page(r, "items_per_page", PAGE);
        return el(page(rows, page(r, "page", 1), size <= 0 ? PAGE : size));
    }

    private JsonElement schedules(Req r, Employee me) {
        Employee e = emp(r, me);
        List<JsonObject> rows = st.schedules.stream().filter(s -> s.empId.equals(e.id)).sorted(Comparator.comparing((Store.Schedule s) -> s.date))
                .map(s -> { Job j = st.jobs.get(s.jobId);
                    return o("schedule_date", D.format(s.date), "shift_in_time", s.in, "shift_out_time", s.out, "job_id", s.jobId,
                            "job_name", j.name, "job_number", j.number, "lat", j.lat, "long", j.lng, "radius", j.radius, "site_address", j.address); })
                .collect(Collectors.toList());
        return el(page(rows, page(r, "page", 1), PAGE));
    }

    // ---------- absence, late notice ----------

    private JsonObject absence(Req r, Employee me, boolean late) {
        Employee e = emp(r, me);
        String jobId = r.s("job_id");
        if (blank(jobId) || "0".equals(jobId)) throw err(400, "Please select a job");
        Job j = job(jobId, e.companyId);
        String text = late ? r.s("reason") : r.s("comment");
        if (text == null || text.length() < 3) throw err(400, late ? "Please enter a reason of at least 3 characters" : "Please enter a comment of at least 3 characters");
        LocalDate day = date(r.s(late ? "arrival_date" : "absent_date"), late ? "arrival_date" : "absent_date");
        List<JsonObject> list = late ? st.lateNotices : st.absences;
        String key = late ? "arrival_date" : "absent_date";
        if (list.stream().anyMatch(x -> x.get("emp_id").getAsString().equals(e.id) && x.get(key).getAsString().equals(D.format(day))))
            throw err(400, (late ? "A late notice" : "An absence") + " was already sent for " + D.format(day));
        JsonObject rec = r.json.deepCopy();
        rec.addProperty("emp_id", e.id); rec.addProperty("job_id", j.id); rec.addProperty(key, D.format(day));
        list.add(rec);
        return o("message", late ? "Your supervisor has been notified that you will arrive late at " + j.name + "."
                : "Your supervisor has been notified that you will be absent on " + D.format(day) + ".", "status", "1");
    }

    // ---------- time off ----------

    private List<LocalDate> days(Req r) {
        LocalDate from = date(r.s("date"), "date");
        LocalDate to = Store.parseDate(r.s("todate"));
        if (to == null) to = from;
        if (to.isBefore(from)) throw err(400, "todate is before date");
        if (ChronoUnit.DAYS.between(from, to) > 366) throw err(400, "Date range is too long");
        List<LocalDate> out = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) out.add(d);
        return out;
    }

    private JsonObject rtoSubmit(Req r, Employee me, boolean range) {
        Employee e = emp(r, me);
        String status = r.s("status") == null ? "schedule" : r.s("status");
        if (!status.equalsIgnoreCase("schedule")) return rtoRemove(r, e, status);
        List<LocalDate> days = days(r);
        if (!range && days.size() > 1) days = days.subList(0, 1);
        double hours = Store.num(r.s("bt_hours"), 0);
        if (hours < 0) throw err(400, "bt_hours cannot be negative");
        if (hours > 0 && "0".equals(e.jobAssign)) throw err(400, "No job is assigned to you, so paid time off cannot be requested");
        if (hours > 0 && hours > e.ptoBalance - st.requestedHours(e) + 1e-9)
            throw err(400, "Requested " + f2(hours) + " hours exceeds your available PTO of " + f2(Math.max(0, e.ptoBalance - st.requestedHours(e))) + " hours");
        List<String> dup = days.stream().filter(d -> st.rtos.stream().anyMatch(x -> x.empId.equals(e.id) && x.date.equals(d)))
                .map(D::format).collect(Collectors.toList());
        if (!dup.isEmpty()) throw err(409, "Record for date " + String.join(", ", dup) + " already Exist!");
        String jobId = blank(r.s("job_id")) ? st.defaultJob(e) : r.s("job_id");
        for (LocalDate d : days) {
            Rto x = new Rto();
            x.empId = e.id; x.companyId = e.companyId; x.jobId = jobId; x.date = d; x.status = "schedule";
            x.hours = hours / days.size(); x.comment = nz(r.s("emp_comment"));
            st.rtos.add(x);
        }
        return o("message", "Time off scheduled for " + (days.size() == 1 ? D.format(days.get(0))
                : D.format(days.get(0)) + " to " + D.format(days.get(days.size() - 1))) + (hours > 0 ? " (" + f2(hours) + " hours PTO)" : ""));
    }

    private JsonObject rtoRemove(Req r, Employee e, String status) {
        List<LocalDate> days = days(r);
        List<Rto> hit = st.rtos.stream().filter(x -> x.empId.equals(e.id) && days.contains(x.date)).collect(Collectors.toList());
        if (hit.isEmpty()) throw err(404, "No Record found");
        st.rtos.removeAll(hit);
        return o("message", "Time off unscheduled for " + hit.stream().map(x -> D.format(x.date)).sorted().collect(Collectors.joining(", ")));
    }

    private JsonObject rtoStatus(Req r, Employee me) {
        Employee e = emp(r, me);
        List<LocalDate> days = days(r);
        List<Rto> hit = st.rtos.stream().filter(x -> x.empId.equals(e.id) && days.contains(x.date))
                .sorted(Comparator.comparing((Rto x) -> x.date)).collect(Collectors.toList());
        if (hit.isEmpty()) throw err(404, "No Record found");
        double hours = hit.stream().mapToDouble(x -> x.hours).sum();
        return o("message", "Time off is scheduled on " + hit.stream().map(x -> D.format(x.date)).collect(Collectors.joining(", "))
                + (hours > 0 ? " (" + f2(hours) + " PTO hours)" : "") + ". Do you want to unschedule it?", "rto_status", "Unschedule");
    }

    /** sr_importcsv.php: a PTO payout; multipart part "data" holds the JSON, token inside it. 206 = refused with a message. */
    private Reply ptoPayout(Req r) {
        String t = r.s("token");
        if (t != null && t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
        String id = t == null ? null : st.tokens.get(t);
        if (id == null) return new Reply(401, CompanyServer.error(401, "Invalid or missing token").body);
        Employee e = st.employees.get(id);
        String empId = r.s("empID", "emp_id");
        if (!blank(empId) && !empId.equals(e.id)) return refused("The token does not belong to employee " + empId);
        if ("0".equals(e.jobAssign)) return refused("No job is assigned to you, so PTO cannot be paid out");
        JsonElement list = r.json.get("EmpList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) return refused("EmpList is empty");
        double hours = 0;
        for (JsonElement x : list.getAsJsonArray()) {
            if (!x.isJsonObject()) return refused("EmpList entries must be objects");
            double b = Store.num(Store.str(x.getAsJsonObject(), "benefit", "0"), -1);
            if (b <= 0) return refused("Benefit hours must be greater than 0");
            hours += b;
        }
        double avail = e.ptoBalance - st.requestedHours(e);
        if (hours > avail + 1e-9) return refused("Requested " + f2(hours) + " hours exceeds your available PTO of " + f2(Math.max(0, avail)) + " hours");
        e.ptoBalance -= hours;
        JsonObject rec = r.json.deepCopy();
        rec.remove("token");
        rec.addProperty("emp_id", e.id); rec.addProperty("hours", f2(hours)); rec.addProperty("received_at", DT.format(LocalDateTime.now()));
        st.payouts.add(rec);
        return new Reply(200, o("data", o("emp_id", e.id, "hours", f2(hours), "available_pto", f2(avail - hours)),
                "message", "PTO payout of " + f2(hours) + " hours submitted successfully", "status", 1));
    }

    private static Reply refused(String msg) { return new Reply(206, o("message", msg, "status", 0)); }

    // ---------- messages ----------

    private JsonElement messages(Req r, Employee me) {
        Employee e = emp(r, me);
        int size = page(r, "page_limit", PAGE), pageNo = page(r, "page_no", 0);
        if (size <= 0) size = PAGE;
        List<Message> all = st.messages.stream().filter(m -> m.empId.equals(e.id))
                .sorted(Comparator.comparing((Message m) -> m.date + " " + to24(m.time)).thenComparing(m -> Integer.parseInt(m.id)).reversed())
                .collect(Collectors.toList());
        int from = Math.max(pageNo, 0) * size;
        JsonArray out = new JsonArray();
        for (Message m : all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size)))
            out.add(o("message_id", m.id, "employee_id", m.empId, "user_name", m.from, "message", m.text, "is_check", m.isCheck,
                    "message_date", m.date, "message_time", m.time, "message_type", m.type, "job_id", m.jobId, "pay_date", m.payDate,
                    "attachments", el(m.files.stream().map(f -> r.baseUrl + "/uploads/" + f).collect(Collectors.toList()))));
        return out;
    }

    private static String to24(String t) { LocalTime x = Store.parseTime(t); return x == null ? "" : x.toString(); }

    private JsonObject readStatus(Req r, Employee me) {
        Employee e = emp(r, me);
        String ids = r.s("message_id", "messageId", "message_ids", "messageIds");
        if (blank(ids)) throw err(400, "message_id is required");
        List<String> list = Arrays.stream(ids.replace("[", "").replace("]", "").split(",")).map(String::trim).collect(Collectors.toList());
        int n = 0;
        for (Message m : st.messages) if (m.empId.equals(e.id) && list.contains(m.id) && !"1".equals(m.isCheck)) { m.isCheck = "1"; n++; }
        return o("message", n + " message(s) marked as read", "unread_count", st.unreadCount(e));
    }

    private JsonObject challenge(Req r, Employee me) {
        Employee e = emp(r, me);
        String text = r.s("message");
        if (blank(text)) throw err(400, "Please enter a message");
        String jobId = r.s("job_id");
        if (!blank(jobId) && !"0".equals(jobId)) job(jobId, e.companyId);
        String payDate = nz(r.s("pay_date"));
        if (!payDate.isEmpty()) {
            LocalDate d;
            try { d = LocalDate.parse(payDate, java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")); }
            catch (RuntimeException ex) { d = Store.parseDate(payDate); }
            if (d == null) throw err(400, "pay_date must be MM/dd/yyyy");
            if (d.isAfter(LocalDate.now())) throw err(400, "pay_date cannot be in the future");
        }
        if (r.files.size() > 5) throw err(400, "At most 5 images can be attached");
        Message m = new Message();
        m.id = st.id(); m.empId = e.id; m.from = e.name; m.text = text; m.date = D.format(LocalDate.now());
        m.time = LocalTime.now().format(java.time.format.DateTimeFormatter.ofPattern("hh:mm a", Locale.US));
        m.type = "Send"; m.isCheck = "1"; m.jobId = nz(jobId); m.payDate = payDate;
        for (FilePart f : r.files) if (f.data.length > 0) m.files.add(st.storeUpload("challenge" + m.id, f.fileName, f.type, f.data));
        st.messages.add(m);
        return o("message", "Your message was sent to the payroll administrator.", "message_id", m.id, "emp_id", e.id, "job_id", m.jobId,
                "pay_date", payDate, "images", el(m.files.stream().map(f -> r.baseUrl + "/uploads/" + f).collect(Collectors.toList())));
    }
}

/*
 * Runs clock-in end to end under Robolectric. Each test signs in, starts Dashboard, taps FHome's
 * clock-in button and then works with the Clockin activity that opens. setUp sets the
 * protracker.server property to the local Relay. The Relay records the JSON body of each request
 * in Relay.sent, then either answers from Relay.replies or forwards the request to
 * AppTestSupport.server. call and post talk to that server directly, so seeding and state checks
 * never show up in Relay.sent. Tests rely on setUp clearing the relay's recordings and overrides
 * and resetting the server first.
 */
package com.galverel.protracker

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galverel.protracker.ui.dashboard.Dashboard
import com.galverel.protracker.ui.dashboard.ui.clockin.Clockin
import com.galverel.protracker.ui.dashboard.ui.home.FHome
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * Clock-in from the app's start: Dashboard → FHome clockInBtn → Clockin, against the
 * server stand-in. Requests pass through a recording relay so the punches the app sends can be read
 * back; the stand-in's own state is read over HTTP.
 */
@RunWith(RobolectricTestRunner::class)
class ClockinJobsTest {
    @Before fun setUp() {
        // Reads server before reset, then resets its data so every test starts from the same
        // server state.
        AppTestSupport.run { server; reset() }
        // Relay is a single object shared by all tests. Without clearing it, clockIns() and canned
        // replies from an earlier test would carry into the next one.
        Relay.sent.clear(); Relay.replies.clear()
        // Reading Relay.port starts the relay on first use. From here on, the app's requests pass
        // through it.
        System.setProperty("protracker.server", "http://127.0.0.1:${Relay.port}")
    }

    @After fun tearDown() {
        // Points the app back at the server's own port so that nothing after this test depends on
        // the relay.
        System.setProperty("protracker.server", "http://127.0.0.1:${AppTestSupport.server.port()}")
    }

    // Crew, crew status, jobs, groups and the last status load; no punch today, no Lunch rows.
    @Test fun openingClockinLoadsCrewJobsGroupsAndLastStatus() {
        AppTestSupport.signIn()
        val c = openClockin()
        // Each endpoint must have been requested at least once while Clockin loaded. The endpoint
        // name is the failure message.
        for (e in listOf("service_get_emp_data", "service_crew_show_status", "get_all_jobs", "get_job_wo_groups", "get_emp_in_job"))
            assertTrue(e, Relay.sent.any { it.first == e })
        assertTrue(c.viewBinding.swShowCrewList.isChecked)
        assertEquals(listOf("Jordan Lee (1002)"), texts(c.viewBinding.rvDrewSelectList))
        val picker = openPicker(c)
        assertEquals(listOf("Main Street Tower (J-1001)", "Harbor Warehouse (J-1002)", "North Plaza Retail (J-1003)",
            "Depot Maintenance (J-1004)", "North sites (Group)"), rows(picker))
    }

    // The first punch of the day is an "in" for the picked job,
    // the employee and the selected crew are punched in.
    @Test fun clockInToFilteredJobPunchesEmployeeAndCrew() {
        AppTestSupport.signIn()
        val c = openClockin()
        val picker = openPicker(c)
        // Upper-case search text still matches "Main Street Tower", so the picker's filter ignores
        // case.
        picker.findViewById<EditText>(R.id.edSearch).setText("TOWER")
        assertEquals(listOf("Main Street Tower (J-1001)"), rows(picker))
        pick(picker, 0)
        assertEquals("You are clocking in: Main Street Tower (J-1001)", confirmText())
        confirm()
        assertTrue(AppTestSupport.waitUntil { snackbar(c, "You are clocked IN") != null })
        assertEquals("Main Street Tower (J-1001)", c.viewBinding.jobSelect.text.toString())
        assertEquals("Main Street Tower (J-1001)", AppTestSupport.prefs().getString("LAST_SELECTED_JOB_NAME", ""))
        // single() fails if a second clock_in was sent, so the day's first punch goes out with no
        // preceding "out".
        val sent = clockIns().single()
        // job_id carries the job's server id (12), not the J-number shown in the list.
        assertEquals(listOf("12", "in", "8"), listOf(sent.s("job_id"), sent.s("inOut"), sent.s("crew_id")))
        // device_name must be semicolon-separated, with a name, a "Ver:" part, a numeric "SDK:"
        // part and a last field, and it must end in ';'.
        assertTrue(sent.s("device_name"), sent.s("device_name").matches(Regex(".+;Ver: .+;SDK: \\d+;.*;")))
        // Both the employee (7) and the crew member sent as crew_id (8) must now hold one IN punch
        // on job 12.
        assertEquals(listOf("IN"), punches("7", "12"))
        assertEquals(listOf("IN"), punches("8", "12"))
        assertTrue(AppTestSupport.waitUntil { table(c) == listOf("Main Street Tower (J-1001) IN") })
    }

    // With a punch today the last job is clocked out before the new job is clocked in.
    @Test fun clockInToOtherJobFirstClocksOutTheLastJob() {
        AppTestSupport.signIn()
        // Seeds an earlier "in" straight on the server. That makes it today's last punch without
        // appearing in clockIns().
        seedPunch("12", "in", LocalDateTime.now().minusMinutes(minutesBack()))
        val c = openClockin()
        assertTrue(AppTestSupport.waitUntil { table(c) == listOf("Main Street Tower (J-1001) IN") })
        val picker = openPicker(c)
        // The search box starts filled with the last job's name.
        assertEquals("Main Street Tower (J-1001)", picker.findViewById<EditText>(R.id.edSearch).text.toString())
        // Looks the row up by label, so the test does not depend on where Depot Maintenance sits
        // in the list.
        pick(picker, rows(picker).indexOf("Depot Maintenance (J-1004)"))
        confirm()
        assertTrue(AppTestSupport.waitUntil { snackbar(c, "You are clocked IN") != null })
        // The "out" for the previous job must reach the server before the "in" for the new job (id
        // 15).
        assertEquals(listOf("12" to "out", "15" to "in"), clockIns().map { it.s("job_id") to it.s("inOut") })
        assertEquals(listOf("IN", "OUT"), punches("7", "12"))
        assertEquals(listOf("IN"), punches("7", "15"))
        assertTrue(AppTestSupport.waitUntil {
            table(c) == listOf("Main Street Tower (J-1001) IN", "Main Street Tower (J-1001) OUT", "Depot Maintenance (J-1004) IN")
        })
    }

    // The member-job picker lists the primary job first, then by percentage; Next clocks in the pick.
    @Test fun groupJobClocksInTheChosenMemberJob() {
        AppTestSupport.signIn()
        // The stand-in's group, with its members listed in the other order.
        val groups = JsonParser.parseString(post("get_job_wo_groups", mapOf("company_id" to "1"))).asJsonArray
        // Swaps the group's first two member jobs.
        groups[0].asJsonObject.getAsJsonArray("jobs").let { val m = JsonArray(); m.add(it[1]); m.add(it[0]); groups[0].asJsonObject.add("jobs", m) }
        // The relay now serves this reordered copy. Primary-first ordering in the dialog therefore
        // cannot come from the reply's order.
        Relay.replies["get_job_wo_groups"] = 200 to groups.toString()
        val c = openClockin()
        // Position 4 is the group row, after the four single jobs.
        pick(openPicker(c), 4)
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<ListView>(R.id.jobListView)
        // Member rows put the J-number before the job name.
        assertEquals(listOf("(J-1003) North Plaza Retail", "(J-1004) Depot Maintenance"), rows(dialog))
        // Row 0 is the primary job, marked by its checked box.
        assertTrue(list.adapter.getView(0, null, list).findViewById<CheckBox>(R.id.checkBoxPrimary).isChecked)
        // Clicking row 1 chooses Depot Maintenance, which is sent as job_id 15.
        list.adapter.getView(1, null, list).performClick()
        dialog.findViewById<Button>(R.id.nextBtn).performClick()
        assertEquals("You are clocking in: North sites", confirmText())
        confirm()
        assertTrue(AppTestSupport.waitUntil { snackbar(c, "You are clocked IN") != null })
        assertEquals(listOf("15", "in", "3"), clockIns().single().let { listOf(it.s("job_id"), it.s("inOut"), it.s("group_id")) })
        // Reads the server's stored last status for today.
        val last = JsonParser.parseString(post("get_emp_in_job", mapOf("emp_id" to "7", "punch_date" to today()))).asJsonObject
        // The stored status must carry the group id and is_group_entry 1.
        assertEquals(listOf("15", "in", "3", "1"), listOf("job_id", "last_status", "group_id", "is_group_entry").map { last.s(it) })
    }

    // Lunch sends a plain "out" for the last job; a second out the stand-in refuses shows red.
    @Test fun lunchClocksOutAndARefusedOutShowsRed() {
        AppTestSupport.signIn()
        seedPunch("12", "in", LocalDateTime.now().minusMinutes(minutesBack()))
        val c = openClockin()
        var picker = openPicker(c)
        // With an "in" today, the picker opens with the two out options.
        assertEquals(listOf("Lunch (Out)", "End of day (Out)"), rows(picker).take(2))
        pick(picker, 0)
        assertEquals("You selected Lunch", confirmText())
        confirm()
        assertTrue(AppTestSupport.waitUntil { snackbar(c, "You are clocked OUT") != null })
        assertEquals(listOf("12" to "out"), clockIns().map { it.s("job_id") to it.s("inOut") })
        assertEquals(listOf("IN", "OUT"), punches("7", "12"))
        assertTrue(AppTestSupport.waitUntil { table(c) == listOf("Main Street Tower (J-1001) IN", "Main Street Tower (J-1001) OUT") })
        // Waits for Clockin to reload the last status as "out". The second out is then judged
        // against the lunch punch.
        assertTrue(AppTestSupport.waitUntil { c.lastJobStatusResponse.lastStatus == "out" })
        picker = openPicker(c)
        // Row 1 is End of day (Out), a second out that the server refuses.
        pick(picker, 1)
        confirm()
        var error: TextView? = null
        // The lambda keeps the found view in error so its colour can be checked afterwards.
        assertTrue(AppTestSupport.waitUntil { error = snackbar(c, "You are not clocked in"); error != null })
        // background() walks up from the text view to the first ColorDrawable and returns its
        // colour.
        assertEquals(ContextCompat.getColor(c, R.color.red), background(error!!))
        // The refused out added no punch.
        assertEquals(listOf("IN", "OUT"), punches("7", "12"))
    }

    // Group: the elapsed minutes are split by allocation percentage and sent as group_entries.
    @Test fun groupLunchSplitsElapsedMinutesByAllocation() {
        AppTestSupport.signIn()
        val back = minutesBack()
        // Seeds a group "in" (group 3) on job 14 as today's last punch.
        seedPunch("14", "in", LocalDateTime.now().minusMinutes(back), group = "3")
        val c = openClockin()
        pick(openPicker(c), 0)
        val dialog = ShadowDialog.getLatestDialog()
        // hm gives HH:MM of the elapsed minutes. For example, 125 minutes shows as "02:05".
        assertEquals("Working Hours\n" + hm(back), dialog.findViewById<TextView>(R.id.tvWorkingHrs).text.toString())
        // Expected split at 60 % and 40 %. With back = 125 that gives 75 and 50 minutes.
        val first = Math.round(back * 0.6)
        val second = Math.round(back * 0.4)
        // For 125 minutes the rows read "1","15","60" and "0","50","40".
        assertEquals(listOf(listOf("(J-1003) North Plaza Retail", "${first / 60}", "${first % 60}", "60"),
            listOf("(J-1004) Depot Maintenance", "${second / 60}", "${second % 60}", "40")), groupRows(dialog))
        dialog.findViewById<Button>(R.id.nextBtn).performClick()
        // The condition never holds, so this only lets 300 ms pass for queued UI work.
        AppTestSupport.waitUntil(300) { false }
        assertEquals("You selected Lunch", confirmText())
        confirm()
        assertTrue(AppTestSupport.waitUntil { snackbar(c, "You are clocked OUT") != null })
        val sent = clockIns().single()
        assertEquals(listOf("14", "out", "3"), listOf(sent.s("job_id"), sent.s("inOut"), sent.s("group_id")))
        // Each entry is converted to total minutes (hours × 60 + minutes) so it can be compared
        // with the split.
        assertEquals(listOf("14" to first, "15" to second), entries(sent))
        // The server's total_hours uses the hd format. For example, 75 minutes gives "1.15".
        assertEquals(mapOf("14" to hd(first), "15" to hd(second)), todayHours())
    }

    // Group rules: Next needs 100 % ("Working Hours Not Matched" otherwise); the rounding
    // difference goes to the entry with the highest percentage.
    @Test fun groupLunchNeedsHundredPercentAndGivesRoundingDifferenceToHighestShare() {
        AppTestSupport.signIn()
        // An odd count makes both 50 % halves round up. For 125, 62.5 becomes 63 twice, which is
        // 126 in total.
        val back = minutesBack(odd = true)
        seedPunch("14", "in", LocalDateTime.now().minusMinutes(back), group = "3")
        val c = openClockin()
        pick(openPicker(c), 0)
        val dialog = ShadowDialog.getLatestDialog()
        val next = dialog.findViewById<Button>(R.id.nextBtn)
        // Row 0 at 40 with row 1 still at 40 adds up to 80 %.
        percent(dialog, 0, "40")
        assertTrue(dialog.findViewById<TextView>(R.id.tvDistributedHrs).text.endsWith("(80%)"))
        assertFalse(next.isEnabled)
        // performClick runs the listener even on a disabled button, so the app's own check raises
        // the alert.
        next.performClick()
        AppTestSupport.waitUntil(300) { false }
        val alert = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Working Hours Not Matched", alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The alert blocked the punch, so nothing was sent.
        assertTrue(clockIns().isEmpty())
        // 50 + 50 brings the total to 100 %, which enables Next.
        percent(dialog, 0, "50"); percent(dialog, 1, "50")
        assertTrue(next.isEnabled)
        next.performClick()
        AppTestSupport.waitUntil(300) { false }
        confirm()
        assertTrue(AppTestSupport.waitUntil { snackbar(c, "You are clocked OUT") != null })
        // Both halves round up (back is odd), so the first 50 % entry gives back the extra minute.
        val half = Math.round(back / 2.0)
        // With back = 125, half is 63. The first entry drops to 62, so the entries add up to 125
        // again.
        assertEquals(listOf("14" to half - 1, "15" to half), entries(clockIns().single()))
        assertEquals(mapOf("14" to hd(half - 1), "15" to hd(half)), todayHours())
    }

    // In work-order mode the picker's search goes to service_get_wo_data after the delay.
    @Test fun workOrderSearchReloadsThePickerFromTheServer() {
        // A different employee, for whom the assign-WO switch starts checked.
        AppTestSupport.signIn("1001", "pass5678", "2")
        val c = openClockin(group = false)
        assertTrue(c.viewBinding.swAssignWo.isChecked)
        val picker = openPicker(c)
        assertEquals(listOf("Lakeside Clinic (B-2001)", "Riverside School (B-2002)"), rows(picker))
        picker.findViewById<EditText>(R.id.edSearch).setText("river")
        // The search reaches the server after a delay, so this polls until the picker shows the
        // filtered reply.
        assertTrue(AppTestSupport.waitUntil { rows(picker) == listOf("Riverside School (B-2002)") })
        assertEquals("river", Relay.sent.last { it.first == "service_get_wo_data" }.second.s("search"))
    }

    // Crew selection is saved, the show-crew switch and the assign-WO switch reach the stand-in,
    // and WO mode reloads the jobs.
    @Test fun crewSelectionAndSwitchesReachTheServer() {
        AppTestSupport.signIn()
        val c = openClockin()
        // ivMore reveals the crew options row that holds btnCrew.
        c.viewBinding.ivMore.performClick()
        assertEquals(View.VISIBLE, c.viewBinding.llCrewMore.visibility)
        c.viewBinding.btnCrew.performClick()
        AppTestSupport.waitUntil(300) { false }
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.rvWoDrewList)
        assertEquals(listOf("Jordan Lee (1002)" to true, "Sam Rivera (1003)" to false, "Taylor Quinn (1005)" to false, "Drew Patel (1006)" to false),
            (0 until list.childCount).map { (list.getChildAt(it).findViewById<CheckBox>(R.id.chEmpName)).let { b -> b.text.toString() to b.isChecked } })
        // Clears every selection, then checks only row 2 (Taylor Quinn).
        dialog.findViewById<Button>(R.id.btnClear).performClick()
        AppTestSupport.waitUntil(200) { false }
        list.getChildAt(2).findViewById<CheckBox>(R.id.chEmpName).performClick()
        dialog.findViewById<Button>(R.id.btnOkay).performClick()
        // Okay brings up a confirmation dialog, and confirm() accepts it.
        confirm()
        assertTrue(AppTestSupport.waitUntil { Relay.sent.any { it.first == "service_save_emp_selected" } && c.clockInVM.isLoading.value == false })
        // Reads the crew straight from the server. After the save only id 11 may be marked
        // selected.
        val crew = JsonParser.parseString(post("service_get_emp_data", mapOf("company_id" to "1", "employee_id" to "7"))).asJsonArray
        assertEquals(listOf("11"), crew.map { it.asJsonObject }.filter { it.s("is_select") == "1" }.map { it.s("id") })
        assertEquals(listOf("Taylor Quinn (1005)"), texts(c.viewBinding.rvDrewSelectList))

        // Turns the crew list off and WO mode on. Each switch posts its own change.
        c.viewBinding.swShowCrewList.performClick()
        c.viewBinding.swAssignWo.performClick()
        assertTrue(AppTestSupport.waitUntil { Relay.sent.any { it.first == "service_get_wo_data" } && c.clockInVM.isLoading.value == false })
        assertEquals(View.GONE, c.viewBinding.llCrewContent.visibility)
        // The two switch posts and the job reload run side by side: wait for the stand-in's state.
        assertTrue(AppTestSupport.waitUntil {
            val status = JsonParser.parseString(post("service_crew_show_status", mapOf("employee_id" to "7"))).asJsonObject
            listOf(status.s("is_show_crew_list"), status.s("is_assign_wo")) == listOf("0", "1")
        })
        // In WO mode, job 14 is no longer offered as a single job, but group rows remain.
        assertTrue(AppTestSupport.waitUntil { c.listJobData!!.none { it.id == "14" && it.isGroup == false } && c.listJobData!!.any { it.isGroup == true } })
        assertEquals(listOf("Main Street Tower (J-1001)", "Harbor Warehouse (J-1002)", "Depot Maintenance (J-1004)", "North sites (Group)"),
            rows(openPicker(c)))
    }

    // Alerts: no crew employees, and no jobs while the crew list is on.
    @Test fun noCrewAndNoJobAlerts() {
        AppTestSupport.signIn()
        // The relay answers these three endpoints itself. The crew call fails with 404, and jobs
        // and groups are empty.
        Relay.replies["service_get_emp_data"] = 404 to """{"code":404,"status":404,"description":"No Record found","message":"No Record found"}"""
        Relay.replies["get_all_jobs"] = 200 to "[]"
        Relay.replies["get_job_wo_groups"] = 200 to "[]"
        val c = openClockin(group = false)
        c.viewBinding.btnCrew.performClick()
        assertEquals("No crew employees are available.", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtMsg).text.toString())
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.doneBtn).performClick()
        // Dismissing the no-crew alert keeps Clockin open.
        assertFalse(c.isFinishing)
        assertEquals(View.VISIBLE, c.viewBinding.clockInOutbtn.visibility)
        c.viewBinding.clockInOutbtn.performClick()
        AppTestSupport.waitUntil(300) { false }
        assertEquals("No jobs are available for the crew.", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtMsg).text.toString())
    }

    // Location fixes feed each punch (lat/long, geo detail, geofence status); a fix outside the
    // job's radius marks the punch outside.
    @Test fun locationFixesFeedEachPunchAndOutsideGeofenceIsMarked() {
        AppTestSupport.signIn()
        val c = openClockin()
        // The first fix is inside job 12's radius, going by the radius_status asserted later.
        fix(c, 39.7830, -89.6501)
        val picker = openPicker(c)
        pick(picker, 0)
        confirm()
        assertTrue(AppTestSupport.waitUntil { snackbar(c, "You are clocked IN") != null })
        assertTrue(AppTestSupport.waitUntil { c.lastJobStatusResponse.lastStatus == "in" })
        // A fix about 0.117° of latitude further north, which the app reports as outside the
        // radius.
        fix(c, 39.9000, -89.6501)
        pick(openPicker(c), 1)
        confirm()
        assertTrue(AppTestSupport.waitUntil { snackbar(c, "You are clocked OUT") != null })
        // Destructuring takes the first two clock_in bodies in send order.
        val (inside, outside) = clockIns()
        assertEquals(listOf("12", "in", "39.783", "-89.6501", "true"), listOf("job_id", "inOut", "lat", "long", "radius_status").map { inside.s(it) })
        assertEquals(listOf("12", "out", "39.9", "-89.6501", "false"), listOf("job_id", "inOut", "lat", "long", "radius_status").map { outside.s(it) })
        // geo_detail is five ';'-separated fields: any text, the 5.0 accuracy from fix(), a
        // yyyy-MM-dd HH:mm:ss time, "gps", and false.
        assertTrue(inside.s("geo_detail"), inside.s("geo_detail").matches(Regex("[^;]*;5\\.0;\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d;gps;false")))
        assertEquals(listOf("IN", "OUT"), punches("7", "12"))
    }

    // ---------- helpers ----------

    /** Dashboard as Splash opens it, FHome's clockInBtn, and the Clockin it starts, loaded. */
    private fun openClockin(group: Boolean = true): Clockin {
        // Location permission as Dashboard's start-up prompt leaves it.
        grantLocation()
        // Starts Dashboard the way Splash does. get() returns the activity.
        val dash = AppTestSupport.start(Dashboard::class.java).get()
        lateinit var home: FHome
        // Polls until FHome is attached and its clock-in button is visible, and keeps the fragment
        // in home.
        assertTrue(AppTestSupport.waitUntil {
            (dash.supportFragmentManager.fragments.firstOrNull { it is FHome } as FHome?)?.also { home = it }?.viewBinding?.clockInBtn?.visibility == View.VISIBLE
        })
        // Drops activities started during Dashboard's start-up, so the next one found is the one
        // the tap opened.
        shadowOf(dash).clearNextStartedActivities()
        home.viewBinding.clockInBtn.performClick()
        var next: Activity? = null
        assertTrue(AppTestSupport.waitUntil { next = AppTestSupport.next(dash); next != null })
        val c = next as Clockin
        // Loading is done once the last status was requested and the view model is idle. When
        // group is true, at least one group row must also be loaded. Pass false where no group row
        // will appear.
        assertTrue(AppTestSupport.waitUntil {
            Relay.sent.any { it.first == "get_emp_in_job" } && c.clockInVM.isLoading.value == false && (!group || c.listJobData!!.any { it.isGroup == true })
        })
        // Extra settling time so lists and the punch table are drawn before the test reads them.
        AppTestSupport.waitUntil(200) { false }
        return c
    }

    private fun grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** Taps the shown picker button, as a user does. */
    private fun openPicker(c: Clockin): Dialog {
        // Fails instead of clicking a hidden button.
        assertEquals(View.VISIBLE, c.viewBinding.clockInOutbtn.visibility)
        c.viewBinding.clockInOutbtn.performClick()
        AppTestSupport.waitUntil(300) { false }
        // The search box shows that the latest dialog is the job picker.
        return ShadowDialog.getLatestDialog().also { assertNotNull(it.findViewById<EditText>(R.id.edSearch)) }
    }

    private fun pick(dialog: Dialog, position: Int) {
        val list = dialog.findViewById<ListView>(R.id.jobListView)
        // Clicks with a freshly built row view and uses the position as its id, as a user's tap
        // would.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        AppTestSupport.waitUntil(300) { false }
    }

    private fun confirmText() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtMsg).text.toString()

    private fun confirm() {
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.doneBtn).performClick()
        AppTestSupport.waitUntil(300) { false }
    }

    private fun rows(dialog: Dialog): List<String> {
        val list = dialog.findViewById<ListView>(R.id.jobListView)
        // Builds each row through the adapter, so rows that are not laid out are counted too.
        return (0 until list.adapter.count).map { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.jobName).text.toString() }
    }

    private fun groupRows(dialog: Dialog): List<List<String>> {
        val list = dialog.findViewById<RecyclerView>(R.id.jobRecyclerView)
        // Reads laid-out children only: label, hours, minutes and percentage for each group
        // member.
        return (0 until list.childCount).map { i -> list.getChildAt(i).let { v ->
            listOf(R.id.jobName, R.id.hrsET, R.id.minsET, R.id.perET).map { v.findViewById<TextView>(it).text.toString() } } }
    }

    private fun percent(dialog: Dialog, row: Int, value: String) {
        // Setting the text fires the row's watcher. The short wait lets totals and the Next state
        // update.
        dialog.findViewById<RecyclerView>(R.id.jobRecyclerView).getChildAt(row).findViewById<EditText>(R.id.perET).setText(value)
        AppTestSupport.waitUntil(100) { false }
    }

    private fun texts(list: RecyclerView): List<String> {
        AppTestSupport.waitUntil(100) { false }
        // Reads laid-out children after a short wait for the list to rebind.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.jobName).text.toString() }
    }

    /** The day's punch table rows as its adapter draws them: "job (number) activity". */
    private fun table(c: Clockin): List<String> {
        val list = c.viewBinding.jobDataRecyclerView
        AppTestSupport.waitUntil(100) { false }
        // Creates and binds a holder per item with view type 0. The result depends on the
        // adapter's data, not on what is laid out.
        return (0 until list.adapter!!.itemCount).map { list.adapter!!.createViewHolder(list, 0).also { h -> list.adapter!!.bindViewHolder(h, it) }.itemView.let { v ->
            "${v.findViewById<TextView>(R.id.jobName).text} ${v.findViewById<TextView>(R.id.activityTV).text}" } }
    }

    private fun fix(c: Clockin, lat: Double, lng: Double) {
        val lm = c.getSystemService(LocationManager::class.java)
        // Simulates a GPS fix with 5 m accuracy and the current time, delivered to the app's
        // location listeners.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
        })
        AppTestSupport.waitUntil(100) { false }
    }

    /** The shown snackbar text view holding [text], if any. */
    private fun snackbar(a: Activity, text: String): TextView? {
        // A depth-first search of the view tree for the snackbar's text view with exactly this
        // text.
        fun find(v: View): TextView? = when {
            v is TextView && v.id == com.google.android.material.R.id.snackbar_text && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(a.window.decorView)
    }

    private fun background(v: View): Int? {
        var p: View? = v
        // Returns the first ColorDrawable colour going up the parents, or null if there is none.
        while (p != null) { (p.background as? ColorDrawable)?.let { return it.color }; p = p.parent as? View }
        return null
    }

    /**
     * Only the app's own clock_in bodies, in send order. Seeded punches go directly to the server
     * and are not recorded.
     */
    private fun clockIns() = Relay.sent.filter { it.first == "clock_in" }.map { it.second }

    private fun entries(sent: JsonObject) = sent.getAsJsonArray("group_entries").map { it.asJsonObject }
        .map { it.s("job_id") to it.s("hours").toLong() * 60 + it.s("minutes").toLong() }

    /** Minutes to punch in before now: 125 where today allows, so the split has whole numbers to check. */
    private fun minutesBack(odd: Boolean = false): Long {
        // Minutes since midnight minus one, so the seeded punch still falls today. For example, at
        // 01:00 this gives 59, and 125 is used once the day is past 02:06.
        val sinceMidnight = java.time.Duration.between(LocalDate.now().atStartOfDay(), LocalDateTime.now()).toMinutes() - 1
        val m = minOf(125L, sinceMidnight)
        // Drops an even count by one. For example, 60 becomes 59.
        return if (odd && m % 2 == 0L) m - 1 else m
    }

    private fun hm(minutes: Long) = String.format("%02d:%02d", minutes / 60, minutes % 60)
    /**
     * hd writes hours and zero-padded minutes with a dot. For example, 62 minutes gives "1.02".
     */
    private fun hd(minutes: Long) = String.format("%d.%02d", minutes / 60, minutes % 60)
    private fun today() = LocalDate.now().toString()
    /**
     * Returns "" for a missing key or a JSON null.
     */
    private fun JsonObject.s(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""

    // ---------- the stand-in over HTTP ----------

    private fun seedPunch(job: String, inOut: String, at: LocalDateTime, group: String? = null) {
        // Posts a clock_in straight to the server with the punch's date and HH:mm:ss time.
        // group_id is added only when a group is given.
        post("clock_in", mapOf("emp_id" to "7", "company_id" to "1", "job_id" to job, "inOut" to inOut, "punch_date" to at.toLocalDate().toString(),
            "punch_time" to at.format(DateTimeFormatter.ofPattern("HH:mm:ss"))) + (group?.let { mapOf("group_id" to it) } ?: emptyMap()))
    }

    /** Today's punch directions of an employee on a job. */
    private fun punches(emp: String, job: String): List<String> {
        val reply = call("get_updated_punch_data", mapOf("employee_id" to emp, "job_id" to job, "attendance_date" to today()))
        // The server answers 404 when there are no punches, which is read as an empty list.
        if (reply.first == 404) return emptyList()
        return JsonParser.parseString(reply.second).asJsonArray.map { it.asJsonObject.s("in_out_status") }
    }

    /** Today's hours per job on the dashboard. */
    private fun todayHours(): Map<String, String> = JsonParser.parseString(post("dashboard_cur_prev", mapOf("employee_id" to "7", "emp_id" to "7")))
        .asJsonArray.map { it.asJsonObject }.filter { it.s("attendance_date") == today() }.associate { it.s("job_id") to it.s("total_hours") }

    /**
     * Fails with the reply body as its message unless the status is 200.
     */
    private fun post(endpoint: String, body: Map<String, String>) = call(endpoint, body).also { assertEquals(it.second, 200, it.first) }.second

    private fun call(endpoint: String, body: Map<String, String>): Pair<Int, String> {
        // Goes to the server's own port, not the relay, so these calls never enter Relay.sent.
        val c = URL("http://127.0.0.1:${AppTestSupport.server.port()}/api/techapp_dashboard.php/$endpoint").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json"); c.setRequestProperty("Bearer-Token", "Bearer seed-token-7")
        c.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        val status = c.responseCode
        // Replies at 400 or above are read from the error stream. A missing stream gives "".
        return status to ((if (status >= 400) c.errorStream else c.inputStream)?.use { String(it.readBytes()) } ?: "")
    }

    /** Passes the app's requests on to the stand-in, keeps each JSON body, and can answer an endpoint itself. */
    private object Relay {
        /**
         * A thread-safe list, because relay handler threads append to it while the test reads it.
         */
        val sent = CopyOnWriteArrayList<Pair<String, JsonObject>>()
        /**
         * Endpoint name to status and body. A matching entry is answered without contacting the
         * server.
         */
        val replies = ConcurrentHashMap<String, Pair<Int, String>>()
        val port: Int by lazy {
            // Port 0 lets the system pick a free port. Creation and start happen once, on first
            // access to port.
            HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { ex ->
                    val body = ex.requestBody.readBytes()
                    // The endpoint is the last path segment, the same key used by sent and
                    // replies.
                    val endpoint = ex.requestURI.path.substringAfterLast('/')
                    // Only bodies that parse as a JSON object are recorded. Other requests are
                    // still answered.
                    runCatching { JsonParser.parseString(String(body)).asJsonObject }.getOrNull()?.let { sent.add(endpoint to it) }
                    val (status, reply) = replies[endpoint] ?: run {
                        val c = URL("http://127.0.0.1:${AppTestSupport.server.port()}${ex.requestURI}").openConnection() as HttpURLConnection
                        c.requestMethod = ex.requestMethod
                        // Copies the app's headers but leaves host, length, encoding and
                        // connection to HttpURLConnection, which sets them for the new request.
                        ex.requestHeaders.forEach { (k, v) -> if (k != null && k.lowercase() !in setOf("host", "content-length", "transfer-encoding", "connection")) v.forEach { c.addRequestProperty(k, it) } }
                        // Sends a body only when the app sent one.
                        if (body.isNotEmpty()) { c.doOutput = true; c.outputStream.use { it.write(body) } }
                        val s = c.responseCode
                        s to ((if (s >= 400) c.errorStream else c.inputStream)?.use { String(it.readBytes()) } ?: "")
                    }
                    val bytes = reply.toByteArray()
                    ex.responseHeaders.add("Content-Type", "application/json")
                    // A length of -1 tells HttpServer there is no body.
                    ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                    ex.responseBody.use { it.write(bytes) }
                }
                // Daemon threads so the relay does not keep the JVM alive after the tests.
                executor = Executors.newCachedThreadPool { r -> Thread(r, "relay").apply { isDaemon = true } }
                start()
            }.address.port
        }
    }
}

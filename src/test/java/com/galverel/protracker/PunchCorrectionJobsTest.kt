/*
 * Exercises viewing and correcting a day's punches, starting from a row of Home's recent-days list
 * on Dashboard. Results are checked on screen and by posting to the same HTTP server directly.
 * openDay waits for the dashboard row, taps it and builds TimeEntryActivity from the started
 * intent; next does the same for the editor and reason screens. Earlier days go through endpoints
 * that keep old copies and need a submitted reason, while today's punches change directly. System
 * properties select the server address and seed file, and tearDown resets the server after a
 * custom seed.
 */
package com.galverel.protracker

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galverel.protracker.ui.dashboard.Dashboard
import com.galverel.protracker.ui.dashboard.ui.home.FHome
import com.galverel.protracker.ui.dashboard.ui.home.HomeAdapter
import com.galverel.protracker.ui.dashboard.ui.placinghold.AddPunchEntryActivity
import com.galverel.protracker.ui.dashboard.ui.placinghold.TimeEntryActivity
import com.galverel.protracker.ui.dashboard.ui.placinghold.TimeEntryReasonActivity
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.time.LocalDate

/** Punch corrections, from a FHome dashboard row against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp") // tall enough for FHome's recent-days list to lay out rows
class PunchCorrectionJobsTest {
    /**
     * ISO yyyy-MM-dd strings, compared with attendanceDate in dashboard rows and used in server
     * datetimes.
     */
    private val today = LocalDate.now().toString()
    private val yesterday = LocalDate.now().minusDays(1).toString() // seeded tracker 501, job 12

    /**
     * Resets the shared server before each test and grants both location permissions.
     */
    @Before fun setUp() {
        AppTestSupport.run { server; reset() }
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After fun tearDown() {
        // clearProperty returns the old value, so the server is reset again, now without that
        // property, only after a test that set a custom seed.
        if (System.clearProperty("stubserver.seed") != null) AppTestSupport.server.reset()
    }

    /** A dashboard row opens the day's punches; for another day Add and Submit show. */
    @Test fun dashboardRowListsTheDaysPunches() {
        AppTestSupport.signIn()
        val entry = openDay(yesterday, "12").get()
        assertTrue(AppTestSupport.waitUntil { punchRows(entry).size == 4 })
        // Yesterday's punches in order, as IN or OUT with 12-hour times.
        assertEquals(listOf("IN: 07:00 AM", "OUT: 11:30 AM", "IN: 12:00 PM", "OUT: 03:30 PM"), punchRows(entry))
        // The job name is shortened with ".." and followed by its code in parentheses.
        assertEquals("Main Stree.. (J-1001)", entry.findViewById<RecyclerView>(R.id.rvTimeEntry).getChildAt(0)
            .findViewById<TextView>(R.id.tvJob).text.toString())
        // For a day other than today, both Add and Submit are visible.
        assertEquals(View.VISIBLE, entry.findViewById<View>(R.id.ivAddPunch).visibility)
        assertEquals(View.VISIBLE, entry.findViewById<View>(R.id.btnSubmit).visibility)
    }

    /** Rule: techapp disabled ("1" from emp_permission) hides Add and Submit and makes rows read-only. */
    @Test fun techappDisabledHidesAddSubmitAndRowMenu() {
        // Copies the seed file with techapp_disable set to "1" on employee 7, points
        // stubserver.seed at the copy, and resets the server so it loads the copy.
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        seed.getAsJsonArray("employees").map { it.asJsonObject }.first { it["id"].asString == "7" }
            .addProperty("techapp_disable", "1")
        // deleteOnExit removes the temp copy when the JVM exits.
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
        System.setProperty("stubserver.seed", file.path)
        AppTestSupport.server.reset()
        AppTestSupport.signIn()
        val entry = openDay(yesterday, "12").get()
        assertTrue(AppTestSupport.waitUntil { punchRows(entry).size == 4 })
        assertEquals(View.GONE, entry.findViewById<View>(R.id.ivAddPunch).visibility)
        assertEquals(View.GONE, entry.findViewById<View>(R.id.btnSubmit).visibility)
        // Remembers the latest dialog, so a row menu opened by the tap would show up as a
        // different one.
        val before = ShadowDialog.getLatestDialog()
        entry.findViewById<RecyclerView>(R.id.rvTimeEntry).getChildAt(0).performClick()
        AppTestSupport.waitUntil(300) { false }
        // The same object means the tap opened no menu.
        assertTrue(ShadowDialog.getLatestDialog() === before)
    }

    /** Another day: time and In/Out both needed for Save; add_punch_data; message; the list reloads. */
    @Test fun addPunchToAnotherDay() {
        AppTestSupport.signIn()
        val entryCtl = openDay(yesterday, "12")
        val entry = entryCtl.get()
        assertTrue(AppTestSupport.waitUntil { punchRows(entry).size == 4 })
        entry.findViewById<View>(R.id.ivAddPunch).performClick()
        val add = next(entry, AddPunchEntryActivity::class.java).get()
        assertTrue(AppTestSupport.waitUntil { add.findViewById<RecyclerView>(R.id.rvCurrentJobInOut).childCount == 4 })
        val save = add.findViewById<View>(R.id.btnSave)
        // Save stays disabled until both the time and the type are set.
        assertFalse(save.isEnabled)
        // 16:45 shows as "04:45 PM".
        pickTime(add, 16, 45)
        assertEquals("04:45 PM", add.findViewById<TextView>(R.id.tvTimeValue).text.toString())
        assertFalse(save.isEnabled)
        pickType(add, R.id.menu_in)
        assertTrue(save.isEnabled)
        // Server unreachable: the failure is shown and the screen stays for a retry.
        System.setProperty("protracker.server", "http://127.0.0.1:1")
        save.performClick()
        assertEquals("Unknown error", alertAndOk())
        assertFalse(add.isFinishing)
        // Points back at the server's real port for the retry.
        System.setProperty("protracker.server", "http://127.0.0.1:${AppTestSupport.server.port()}")
        save.performClick()
        assertEquals("Punch added. Submit the day with a reason to send it for approval.", alertAndOk())
        assertTrue(add.isFinishing)
        // Pausing and resuming makes the list reload and show the new punch.
        entryCtl.pause().resume()
        assertTrue(AppTestSupport.waitUntil { punchRows(entry).size == 5 })
        assertEquals("IN: 04:45 PM", punchRows(entry)[4])
        val live = punches("get_updated_punch_data", "501")
        assertEquals(5, live.size())
        // The server keeps 24-hour times: 04:45 PM becomes 16:45:00, marked entry_type "new".
        assertEquals("$yesterday 16:45:00", live[4].asJsonObject["actual_datetime"].asString)
        assertEquals("new", live[4].asJsonObject["entry_type"].asString)
    }

    /** Another day: the row menu's Update prefills the punch; a PM punch edited by its minutes stays PM. */
    @Test fun editPunchOfAnotherDay() {
        AppTestSupport.signIn()
        val entry = openDay(yesterday, "12").get()
        assertTrue(AppTestSupport.waitUntil { punchRows(entry).size == 4 })
        // Row 3 is the OUT punch at 03:30 PM.
        val edit = openRowMenu(entry, 3, R.id.ivUpdate)
        assertEquals("03:30 PM", edit.findViewById<TextView>(R.id.tvTimeValue).text.toString())
        assertEquals("OUT", edit.findViewById<TextView>(R.id.tvTypeValue).text.toString())
        // A null hour keeps 15 from the picker, and minute 45 gives 15:45:00, still PM.
        pickTime(edit, null, 45)
        edit.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("Punch updated. Submit the day with a reason to send it for approval.", alertAndOk())
        val p = punches("get_updated_punch_data", "501")[3].asJsonObject
        assertEquals("$yesterday 15:45:00", p["actual_datetime"].asString)
        // The punch type stays OUT.
        assertEquals("OUT", p["in_out_status"].asString)
    }

    /** Another day: delete after the confirm goes to delete_punch_data; OK reloads the list. */
    @Test fun deletePunchOfAnotherDayAfterConfirm() {
        AppTestSupport.signIn()
        val entry = openDay(yesterday, "12").get()
        assertTrue(AppTestSupport.waitUntil { punchRows(entry).size == 4 })
        // Tapping row 3 opens its menu dialog, whose delete button brings up a confirm dialog.
        entry.findViewById<RecyclerView>(R.id.rvTimeEntry).getChildAt(3).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivDelete).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("Do you want to delete this entry?", confirm.findViewById<TextView>(R.id.txtMsg).text.toString())
        confirm.findViewById<View>(R.id.doneBtn).performClick()
        assertEquals("Punch deleted successfully", alertAndOk())
        assertTrue(AppTestSupport.waitUntil { punchRows(entry).size == 3 })
        assertEquals(listOf("IN: 07:00 AM", "OUT: 11:30 AM", "IN: 12:00 PM"), punchRows(entry))
        // The updated data lose the punch, while the tracker data still hold all four original
        // punches as "old" copies.
        assertEquals(3, punches("get_updated_punch_data", "501").size())
        assertEquals(4, punches("get_time_tracker_punch_data", "501").count { it.asJsonObject["entry_type"].asString == "old" })
    }

    /** Today's row: Submit hidden; add, edit (type locked) and delete go to the *_direct endpoints. */
    @Test fun todaysPunchesGoDirect() {
        AppTestSupport.signIn()
        // Posts a clock-in at 06:00 today, so the day has one punch.
        post("clock_in", mapOf("job_id" to "12", "inOut" to "in", "punch_date" to today, "punch_time" to "06:00"))
        val entryCtl = openDay(today, "12")
        val entry = entryCtl.get()
        assertTrue(AppTestSupport.waitUntil { punchRows(entry).size == 1 })
        assertEquals(View.GONE, entry.findViewById<View>(R.id.btnSubmit).visibility)
        // Without a tracker id, punches looks up today's punches by employee, job and date to
        // learn the tracker.
        val tracker = punches("get_updated_punch_data", null, today)[0].asJsonObject["time_tracker_id"].asString

        entry.findViewById<View>(R.id.ivAddPunch).performClick()
        val add = next(entry, AddPunchEntryActivity::class.java).get()
        pickTime(add, 10, 15)
        pickType(add, R.id.menu_out)
        add.findViewById<View>(R.id.btnSave).performClick()
        // Today's add reports success without asking for a submit.
        assertEquals("Punch added successfully", alertAndOk())
        entryCtl.pause().resume()
        assertTrue(AppTestSupport.waitUntil { punchRows(entry).size == 2 })

        val edit = openRowMenu(entry, 0, R.id.ivUpdate)
        // Remembers the editor's popup, so a new popup from tapping the type field would be
        // detected.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        edit.findViewById<View>(R.id.tvTypeValue).performClick()
        // The same popup means tapping the type opened nothing, so the type is locked.
        assertSame(popup, ShadowPopupMenu.getLatestPopupMenu())
        pickTime(edit, 6, 30)
        edit.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("Punch updated successfully", alertAndOk())
        var live = punches("get_updated_punch_data", tracker)
        // The IN punch moved from 06:00 to 06:30; the OUT punch added at 10:15 is unchanged.
        assertEquals(listOf("IN $today 06:30:00", "OUT $today 10:15:00"),
            live.map { it.asJsonObject.let { p -> p["in_out_status"].asString + " " + p["actual_datetime"].asString } })

        // Reloads so the list shows the edit before row 1 is deleted.
        entryCtl.pause().resume()
        assertTrue(AppTestSupport.waitUntil { punchRows(entry) == listOf("IN: 06:30 AM", "OUT: 10:15 AM") })
        // Row 1 is the OUT punch at 10:15 AM.
        entry.findViewById<RecyclerView>(R.id.rvTimeEntry).getChildAt(1).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.doneBtn).performClick()
        assertEquals("Punch deleted successfully", alertAndOk())
        assertTrue(AppTestSupport.waitUntil { punchRows(entry).size == 1 })
        live = punches("get_time_tracker_punch_data", tracker)
        assertEquals(listOf("actual"), live.map { it.asJsonObject["entry_type"].asString }) // no "old" copy: direct
    }

    /** Old and new punches, Submit needs a reason, submit_punch_data holds the day, then Dashboard. */
    @Test fun submitChangedDayWithReason() {
        AppTestSupport.signIn()
        // Moves the first punch to 06:45 AM at the server before the screen opens, so the old list
        // shows 07:00 and the new list 06:45.
        val first = punches("get_updated_punch_data", "501")[0].asJsonObject["id"].asString
        post("update_punch_data", mapOf("id" to first, "attendance_date" to "$yesterday 06:45 AM", "in_out_status" to "IN"))
        val entry = openDay(yesterday, "12").get()
        assertTrue(AppTestSupport.waitUntil { punchRows(entry).size == 4 })
        entry.findViewById<View>(R.id.btnSubmit).performClick()
        val reason = next(entry, TimeEntryReasonActivity::class.java).get()
        val old = reason.findViewById<RecyclerView>(R.id.rvCurrentJobInOut)
        val new = reason.findViewById<RecyclerView>(R.id.rvCurrentJobInOutNew)
        // The old and new lists each show four punches.
        assertTrue(AppTestSupport.waitUntil { old.childCount == 4 && new.childCount == 4 })
        assertEquals("IN: 07:00 AM", old.getChildAt(0).findViewById<TextView>(R.id.tvPunchTime).text.toString())
        assertEquals("IN: 06:45 AM", new.getChildAt(0).findViewById<TextView>(R.id.tvPunchTime).text.toString())
        assertEquals("Main Stree.. (J-1001)", reason.findViewById<TextView>(R.id.tvJobName).text.toString())
        val submit = reason.findViewById<View>(R.id.btnSubmit)
        // Submit is disabled until a reason is typed.
        assertFalse(submit.isEnabled)
        reason.findViewById<TextView>(R.id.edReason).text = "Gate scanner was down"
        assertTrue(submit.isEnabled)
        submit.performClick()
        assertEquals("Your time entry changes were submitted for approval.", alertAndOk())
        assertTrue(reason.isFinishing)
        // After submitting, the next started activity is Dashboard.
        assertEquals(Dashboard::class.java.name, shadowOf(reason).nextStartedActivity.component!!.className)
        val row = dashboardRow("501")
        // is_hold "1" shows the day is held together with the given reason.
        assertEquals("1", row["is_hold"].asString)
        assertEquals("Gate scanner was down", row["submit_reason"].asString)
    }

    /** Rule: an emptied reason disables Submit; a reason the server refuses shows its error and holds nothing. */
    @Test fun emptyOrShortReasonIsRefused() {
        AppTestSupport.signIn()
        val entry = openDay(yesterday, "12").get()
        assertTrue(AppTestSupport.waitUntil { punchRows(entry).size == 4 })
        entry.findViewById<View>(R.id.btnSubmit).performClick()
        val reason = next(entry, TimeEntryReasonActivity::class.java).get()
        val submit = reason.findViewById<View>(R.id.btnSubmit)
        val text = reason.findViewById<TextView>(R.id.edReason)
        // Any non-empty reason enables Submit, even one character.
        text.text = "x"
        assertTrue(submit.isEnabled)
        text.text = ""
        assertFalse(submit.isEnabled)
        // Two characters pass the on-screen check, but the server rejects them with its minimum
        // length of 3.
        text.text = "ok"
        submit.performClick()
        assertEquals("Please enter a reason of at least 3 characters", alertAndOk())
        assertFalse(reason.isFinishing)
        // The day is not held.
        assertEquals("0", dashboardRow("501")["is_hold"].asString)
    }

    // ---------- helpers ----------

    /** Dashboard as Splash opens it; after the dashboard load, taps the row of [date] and [jobId]. */
    private fun openDay(date: String, jobId: String): ActivityController<TimeEntryActivity> {
        val app = RuntimeEnvironment.getApplication()
        // Dashboard is started with a plain explicit intent.
        val dash = AppTestSupport.start(Dashboard::class.java, Intent(app, Dashboard::class.java)).get()
        val home = dash.supportFragmentManager.fragments.first { it is FHome } as FHome
        val rv = home.viewBinding.recyclerView
        // The adapter position of the row matching both date and job, or -1 while there is no data
        // or no match.
        fun pos() = (rv.adapter as? HomeAdapter)?.dashboradData?.indexOfFirst { it?.attendanceDate == date && it.jobId == jobId } ?: -1
        // Each poll moves the clock 100 ms so delayed loading can run, until the row appears.
        assertTrue("dashboard row $date/$jobId", AppTestSupport.waitUntil { AppTestSupport.advance(100); pos() >= 0 })
        rv.scrollToPosition(pos())
        // Waits until the row is bound after scrolling; its container is then tapped.
        AppTestSupport.waitUntil { rv.findViewHolderForAdapterPosition(pos()) != null }
        (rv.findViewHolderForAdapterPosition(pos()) as HomeAdapter.HomeBindingHolder).binding.container.performClick()
        return next(dash, TimeEntryActivity::class.java)
    }

    /** The started activity of class [cls] (skipping others), created and resumed with its intent. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): ActivityController<T> {
        var intent: Intent? = null
        assertTrue(AppTestSupport.waitUntil {
            intent = shadowOf(from).nextStartedActivity
            // Started intents for other classes are consumed and discarded until one for cls comes
            // up.
            while (intent != null && intent!!.component?.className != cls.name) intent = shadowOf(from).nextStartedActivity
            intent != null
        })
        // setup() creates, starts and resumes the activity with that intent.
        return Robolectric.buildActivity(cls, intent).setup()
    }

    private fun punchRows(entry: Activity): List<String> {
        val rv = entry.findViewById<RecyclerView>(R.id.rvTimeEntry)
        // Only rows attached to the RecyclerView are read, so the screen must be tall enough to
        // lay out every row.
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvPunchTime).text.toString() }
    }

    /** Taps punch row [row] of TimeEntryActivity and then [button] of its menu; returns the started editor. */
    private fun openRowMenu(entry: Activity, row: Int, button: Int): AddPunchEntryActivity {
        entry.findViewById<RecyclerView>(R.id.rvTimeEntry).getChildAt(row).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        return next(entry, AddPunchEntryActivity::class.java).get()
    }

    /** Sets the editor's time in its picker; a null [hour] keeps the hour the picker opened at. */
    private fun pickTime(add: Activity, hour: Int?, minute: Int) {
        add.findViewById<View>(R.id.tvTimeValue).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // Reads the hour the picker holds from its saved state under "hour".
        picker.updateTime(hour ?: picker.onSaveInstanceState().getInt("hour"), minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A short wait, so the chosen time is shown.
        AppTestSupport.waitUntil(100) { false }
    }

    private fun pickType(add: Activity, item: Int) {
        add.findViewById<View>(R.id.tvTypeValue).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's listener with the item directly instead of tapping the menu.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    /** Waits for the app's alert_msg dialog, presses OK, and returns its message. */
    private fun alertAndOk(): String {
        var dialog: Dialog? = null
        assertTrue("alert", AppTestSupport.waitUntil {
            // An alert has txtMsg but no cancelBtn; the confirm dialog has both, so it is skipped.
            dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.txtMsg) != null && it.findViewById<View>(R.id.cancelBtn) == null }
            dialog != null
        })
        val msg = dialog!!.findViewById<TextView>(R.id.txtMsg).text.toString()
        dialog!!.findViewById<View>(R.id.doneBtn).performClick()
        AppTestSupport.waitUntil(100) { false }
        return msg
    }

    /** The stand-in's reply to [endpoint] for the signed-in employee. */
    private fun post(endpoint: String, body: Map<String, String>): String {
        // Posts the map as a JSON body with the token the app saved at sign-in, and returns the
        // raw reply text.
        val request = okhttp3.Request.Builder()
            .url(AppTestSupport.server.baseUrl() + endpoint)
            .header("Bearer-Token", AppTestSupport.prefs().getString("TOKEN", "")!!)
            .post(okhttp3.RequestBody.create("application/json".toMediaType(), Gson().toJson(body))).build()
        return okhttp3.OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    private fun punches(endpoint: String, tracker: String?, date: String? = null): JsonArray {
        // With a tracker id, the query uses it; otherwise it asks for employee 7 and job 12 on
        // date, which must then be non-null.
        val body = if (tracker != null) mapOf("time_tracker_id" to tracker)
        else mapOf("employee_id" to "7", "job_id" to "12", "attendance_date" to date!!)
        val reply = JsonParser.parseString(post(endpoint, body))
        // A reply that is not a JSON array counts as no punches.
        return if (reply.isJsonArray) reply.asJsonArray else JsonArray()
    }

    /**
     * Returns the dashboard_cur_prev row for tracker; first throws if no row matches.
     */
    private fun dashboardRow(tracker: String): JsonObject =
        JsonParser.parseString(post("dashboard_cur_prev", mapOf())).asJsonArray.map { it.asJsonObject }
            .first { it["time_tracker_id"].asString == tracker }
}

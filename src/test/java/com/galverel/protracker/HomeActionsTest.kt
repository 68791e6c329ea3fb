/*
 * Exercises the dashboard's home fragment under Robolectric: the absence and late-notice dialogs,
 * rows of the punch list, the PTO menu and the searchable job picker. Each test signs in through
 * AppTestSupport and starts Dashboard. It waits until the saved job list arrives, and for employee
 * 1001 the dashboard rows too, then clicks views and finds dialogs by the view ids they contain.
 * Results are checked on screen and in CompanyServer's private store, read by reflection, so each
 * test sees exactly what the app sent. The server is reset before every test. One test seeds
 * earlier submissions through OkHttp to reach the server's refusal path.
 */
package com.galverel.protracker

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galverel.protracker.ui.dashboard.Dashboard
import com.galverel.protracker.ui.dashboard.ui.home.FHome
import com.galverel.protracker.ui.dashboard.ui.home.HomeAdapter
import com.galverel.protracker.ui.dashboard.ui.requestoff.PtoRequestReasonActivity
import com.galverel.protracker.ui.dashboard.ui.requestoff.RequestTimeOffActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.CompanyServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Home actions: absent today, late notice, held rows, the PTO menu and the job picker. */
@RunWith(RobolectricTestRunner::class)
class HomeActionsTest {
    /**
     * Reading server before reset() evaluates the property first, and every test then starts from
     * the reset server state.
     */
    @Before fun setUp() = AppTestSupport.run { server; reset() }

    /**
     * Today as yyyy-MM-dd, the form that the sent date fields and the message texts are compared
     * against.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    @Test fun absentTodayReportsAbsenceForPreselectedJob() {
        val home = openHome()
        val dialog = openAbsentDialog(home)
        // Employee 1001's job is preselected; this label puts spaces inside the parentheses,
        // unlike the picker rows' name (number) form.
        assertEquals("Main Street Tower ( J-1001 )", dialog.text(R.id.jobSelect))
        val send = dialog.findViewById<Button>(R.id.doneBtn)
        assertFalse(send.isEnabled)
        dialog.findViewById<EditText>(R.id.yourMsgET).setText("Sick with flu")
        assertTrue(send.isEnabled)
        send.performClick()
        // Sending first asks for confirmation, and confirm() checks its text and presses done
        // before any request goes out.
        confirm("This action will notify your supervisor that you will be absent today")
        val msg = "Your supervisor has been notified that you will be absent on $today."
        assertTrue(AppTestSupport.waitUntil { latest()?.text(R.id.txtMsg) == msg })
        assertFalse(dialog.isShowing)
        assertEquals(View.GONE, home.viewBinding.loader.visibility)
        // The server recorded exactly one absence, and each field is compared as a string:
        // employee 7, company 1, job 12, the typed reason and today.
        val sent = recorded("absences").single()
        assertEquals(listOf("7", "1", "12", "Sick with flu", today),
            listOf("emp_id", "company_id", "job_id", "comment", "absent_date").map { sent[it].asString })
    }

    @Test fun sendNeedsThreeCharactersAndAJob() {
        var home = openHome()
        var dialog = openAbsentDialog(home)
        val send = dialog.findViewById<Button>(R.id.doneBtn)
        val msg = dialog.findViewById<EditText>(R.id.yourMsgET)
        // Pairs of text and expected Send state: surrounding spaces do not count, so " ab " stays
        // off like "ab", while "abc" reaches three characters and turns it on.
        for ((text, enabled) in listOf("ab" to false, " ab " to false, "abc" to true, "  " to false)) {
            msg.setText(text)
            assertEquals(text, enabled, send.isEnabled)
        }
        // Cancel closes the absence dialog, so the dialog holding an hours spinner is the
        // late-notice one.
        dialog.findViewById<Button>(R.id.cancelBtn).performClick()
        home.viewBinding.lateNoticeBtn.performClick()
        dialog = waitDialog(R.id.hoursSelector)
        dialog.findViewById<EditText>(R.id.yourMsgET).setText("ab")
        assertFalse(dialog.findViewById<Button>(R.id.doneBtn).isEnabled)
        dialog.findViewById<EditText>(R.id.yourMsgET).setText("Traffic")
        assertTrue(dialog.findViewById<Button>(R.id.doneBtn).isEnabled)

        // Employee 1005 has no job: nothing is preselected and Send stays off whatever is typed.
        home = openHome("1005")
        dialog = openAbsentDialog(home)
        assertEquals("", dialog.text(R.id.jobSelect))
        dialog.findViewById<EditText>(R.id.yourMsgET).setText("Sick with flu")
        assertFalse(dialog.findViewById<Button>(R.id.doneBtn).isEnabled)
        // The click still reaches the handler, and the job check answers with an alert instead of
        // a request.
        dialog.findViewById<Button>(R.id.doneBtn).performClick()
        assertEquals("Please select job.", latest()!!.text(R.id.txtMsg))
        assertTrue(recorded("absences").isEmpty())
    }

    @Test fun lateNoticeSendsArrivalTimeFromSpinnersAndAmPm() {
        val home = openHome()
        home.viewBinding.lateNoticeBtn.performClick()
        val dialog = waitDialog(R.id.hoursSelector)
        assertEquals("Main Street Tower ( J-1001 )", dialog.text(R.id.jobSelect))
        assertTrue(dialog.text(R.id.tvCurTime).matches(Regex("Current Time \\d\\d:\\d\\d [AP]M")))
        val hours = dialog.findViewById<Spinner>(R.id.hoursSelector)
        val minutes = dialog.findViewById<Spinner>(R.id.minuteSelector)
        // Twelve hour entries: hour index 8 and minute index 45 with PM are sent as 09:45 PM, so
        // index 0 stands for hour 01.
        assertEquals(12, hours.adapter.count)
        hours.setSelection(8)
        minutes.setSelection(45)
        dialog.findViewById<View>(R.id.btnPM).performClick()
        shadowOf(Looper.getMainLooper()).idle() // the spinners report their picks

        // The time picker opens at 01:00 and writes the picked time in 12-hour form.
        dialog.findViewById<View>(R.id.tvTimeSelect).performClick()
        // updateTime(14, 5) sets 14:05, and the label then reads 02:05 PM.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(14, 5)
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
        assertEquals("02:05 PM", dialog.text(R.id.tvTimeSelect))

        dialog.findViewById<EditText>(R.id.yourMsgET).setText("Flat tyre")
        dialog.findViewById<Button>(R.id.doneBtn).performClick()
        confirm("This action will notify your supervisor that you will be late today")
        val msg = "Your supervisor has been notified that you will arrive late at Main Street Tower."
        assertTrue(AppTestSupport.waitUntil { latest()?.text(R.id.txtMsg) == msg })
        assertFalse(dialog.isShowing)
        val sent = recorded("lateNotices").single()
        // arrival_time comes from the spinners and the PM button (09:45 PM), not from the picker's
        // 02:05 PM.
        assertEquals(listOf("7", "12", today, "09:45 PM", "Flat tyre"),
            listOf("emp_id", "job_id", "arrival_date", "arrival_time", "reason").map { sent[it].asString })
        // sent_time is checked only for its hh:mm AM/PM shape, since it is the clock time of
        // sending.
        assertTrue(sent["sent_time"].asString.matches(Regex("\\d\\d:\\d\\d [AP]M")))
    }

    @Test fun refusedAbsenceAndLateNoticeShowErrorDescription() {
        // Signs in first so post() finds the saved token; each seeded call must succeed, or post()
        // fails with the response body.
        AppTestSupport.signIn()
        // Seeds an absence and a late notice for today, so the app's own submissions hit the
        // server's already-sent branch.
        post("submit_emp_absents", "emp_id" to "7", "company_id" to "1", "job_id" to "12", "comment" to "Earlier", "absent_date" to today)
        post("submit_emp_late_notice", "emp_id" to "7", "company_id" to "1", "job_id" to "12", "reason" to "Earlier",
            "arrival_date" to today, "arrival_time" to "09:00 AM")
        val home = openHome()
        val absent = openAbsentDialog(home)
        absent.findViewById<EditText>(R.id.yourMsgET).setText("Sick with flu")
        absent.findViewById<Button>(R.id.doneBtn).performClick()
        confirm("This action will notify your supervisor that you will be absent today")
        // The refusal text shows in the fragment's alertView, not in a dialog, and is found by
        // scanning every text view under it.
        assertTrue(AppTestSupport.waitUntil { "An absence was already sent for $today" in texts(home.viewBinding.alertView) })
        assertFalse(absent.isShowing)

        home.viewBinding.lateNoticeBtn.performClick()
        val late = waitDialog(R.id.hoursSelector)
        late.findViewById<EditText>(R.id.yourMsgET).setText("Flat tyre")
        late.findViewById<Button>(R.id.doneBtn).performClick()
        confirm("This action will notify your supervisor that you will be late today")
        assertTrue(AppTestSupport.waitUntil { "A late notice was already sent for $today" in texts(home.viewBinding.alertView) })
        assertEquals(View.GONE, home.viewBinding.loader.visibility)
        // Still one of each: the refused submissions added nothing to the store.
        assertEquals(1, recorded("absences").size)
        assertEquals(1, recorded("lateNotices").size)
    }

    @Config(qualifiers = "h1000dp") // a phone-sized screen: at the default 470dp the header leaves the list no height
    @Test fun heldRowComparesOldAndNewPunchesPayrollRowDoesNothing() {
        val home = openHome()
        val rv = home.viewBinding.recyclerView
        assertTrue(AppTestSupport.waitUntil { (rv.adapter?.itemCount ?: 0) > 0 })
        val adapter = rv.adapter as HomeAdapter
        // dashboradData is the adapter's row list, and its entries may be null, hence the safe
        // calls when finding the payroll and held rows.
        val rows = adapter.dashboradData!!
        val payroll = rows.indexOfFirst { it?.submitForPayroll == "1" }
        val held = rows.indexOfFirst { it?.is_hold == "1" }
        val dash = home.requireActivity()
        // Dialog count before the click, so any dialog opened by the payroll row would raise it.
        val before = ShadowDialog.getShownDialogs().size

        row(rv, payroll).performClick()
        // A plain 300 ms pause, since the expected outcome is that nothing happens.
        AppTestSupport.waitUntil(300) { false }
        assertNull(shadowOf(dash).nextStartedActivity)
        assertEquals(before, ShadowDialog.getShownDialogs().size)

        // The held row is clicked only once the adapter's isClicked flag is false again after the
        // payroll click, waiting up to 3 s.
        assertTrue(AppTestSupport.waitUntil(3000) { !adapter.isClicked })
        row(rv, held).performClick()
        val dialog = waitDialog(R.id.rvCurrentJobInOut)
        assertEquals("Forgot to clock in at the gate; arrived 06:45", dialog.text(R.id.edReason))
        // The job name is cut short with .. before the job number in parentheses.
        assertEquals("Harbor W..(J-1002)", dialog.text(R.id.tvJobName))
        // Old punches and the requested new ones sit in two separate lists, each read through
        // punches().
        assertEquals(listOf("IN: 07:00 AM", "OUT: 03:00 PM"), punches(dialog.findViewById(R.id.rvCurrentJobInOut)))
        assertEquals(listOf("IN: 06:45 AM", "OUT: 03:30 PM"), punches(dialog.findViewById(R.id.rvCurrentJobInOutNew)))
        // Back only closes the dialog, and no activity is started.
        dialog.findViewById<View>(R.id.btnBack).performClick()
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(dash).nextStartedActivity)
    }

    @Test fun ptoMenuIsRefusedWithoutAssignedJob() {
        val home = openHome("1005")
        home.viewBinding.PTOBtn.performClick()
        // The expected text comes from the string resource rather than a literal.
        val msg = home.getString(R.string.msg_emp_job_not_assign)
        assertTrue(AppTestSupport.waitUntil { latest()?.text(R.id.txtMsg) == msg })
        // No PTO menu appeared, judged by the absence of any shown dialog holding the with-pay
        // button.
        assertNull(ShadowDialog.getShownDialogs().firstOrNull { it.findViewById<View>(R.id.rtoTimeOfWithPay) != null })
    }

    @Test fun ptoMenuChoicesOpenTimeOffScreens() {
        val controller = dashboard()
        val home = homeOf(controller.get())
        // Waits until availbleTime reaches 12, the value later passed on as hrsToTakeExtra 12.0.
        assertTrue(AppTestSupport.waitUntil { home.availbleTime == 12f })
        // Each menu button is paired with the ptoType it should send; the calendar icon has none
        // and leads to RequestTimeOffActivity instead.
        val choices = listOf(
            R.id.rtoTimeOfWithPay to "TimeOfWithPay", R.id.rtoRequestTimeOffNoPayBtn to "TimeOffNoPay",
            R.id.ptoPayOutNoTimeOff to "PayOutNoTimeOff", R.id.ivCalender to null)
        for ((button, type) in choices) {
            home.viewBinding.PTOBtn.performClick()
            val menu = waitDialog(R.id.rtoTimeOfWithPay)
            menu.findViewById<View>(button).performClick()
            assertFalse(menu.isShowing)
            // Peeking leaves the intent queued, so AppTestSupport.next can still start it and
            // check the resulting class.
            val intent = shadowOf(controller.get()).peekNextStartedActivity()!!
            assertEquals("1", intent.getStringExtra("isFromCalender"))
            if (type != null) {
                assertEquals(PtoRequestReasonActivity::class.java.name, intent.component!!.className)
                // hrsToTakeExtra arrives in float form (12.0), while hrsAlreadyRequestExtra has
                // two decimals (4.00).
                assertEquals(listOf(type, "12.0", "4.00"), listOf("ptoType", "hrsToTakeExtra", "hrsAlreadyRequestExtra").map { intent.getStringExtra(it) })
            } else {
                assertEquals(RequestTimeOffActivity::class.java.name, intent.component!!.className)
                // The calendar path passes 0 hours.
                assertEquals("0", intent.getStringExtra("hrsToTakeExtra"))
            }
            assertEquals(intent.component!!.className, AppTestSupport.next(controller.get())!!.javaClass.name)
            controller.pause().resume() // back from the time-off screen
        }
    }

    @Test fun jobPickerFiltersByNameOrNumberAndSetsJob() {
        val home = openHome()
        val absent = openAbsentDialog(home)
        absent.findViewById<View>(R.id.jobSelect).performClick()
        val picker = waitDialog(R.id.jobListView)
        val list = picker.findViewById<ListView>(R.id.jobListView)
        val search = picker.findViewById<EditText>(R.id.edSearch)
        // Employee 1001 has four jobs before any filtering.
        assertEquals(4, list.adapter.count)
        // Matching ignores case and looks at both the name and the job number, as the DEPOT and
        // j-1003 searches show.
        search.setText("DEPOT")
        assertEquals(listOf("Depot Maintenance (J-1004)"), labels(list))
        search.setText("j-1003")
        assertEquals(listOf("North Plaza Retail (J-1003)"), labels(list))
        // Clearing the search brings back all four jobs.
        search.setText("")
        assertEquals(4, list.adapter.count)
        search.setText("plaza")
        // After filtering on plaza only J-1003 remains at position 0, and choosing it closes the
        // picker and sets jobId to 14.
        shadowOf(list).performItemClick(0)
        assertFalse(picker.isShowing)
        assertEquals("North Plaza Retail ( J-1003 )", absent.text(R.id.jobSelect))
        assertEquals(14, home.jobId)
    }

    // ---------- helpers ----------

    private fun dashboard(employee: String = "1001"): ActivityController<Dashboard> {
        AppTestSupport.signIn(employee)
        // Removing the saved job list makes the wait below see a list written during this start,
        // not one left over.
        AppTestSupport.prefs().edit().remove("job list").commit()
        val controller = AppTestSupport.start(Dashboard::class.java)
        val home = homeOf(controller.get())
        // The job list arrives with the first refresh; the dashboard rows 2 s (looper time) after emp_permission.
        AppTestSupport.waitUntil(5000) { AppTestSupport.prefs().contains("job list") }
        // Only employee 1001 waits for rows; advance(100) moves the looper clock in 100 ms steps
        // so the delayed row load can run.
        if (employee == "1001") AppTestSupport.waitUntil { AppTestSupport.advance(100); (home.viewBinding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        // Drains every queued started-activity intent, so later checks of nextStartedActivity see
        // only intents caused by the test's clicks.
        while (shadowOf(controller.get()).nextStartedActivity != null) Unit // Dashboard's location-permission prompt
        return controller
    }

    private fun openHome(employee: String = "1001") = homeOf(dashboard(employee).get())

    /**
     * The home screen is the first FHome among the dashboard's fragments; first() throws if none
     * is attached.
     */
    private fun homeOf(dash: Dashboard) = dash.supportFragmentManager.fragments.first { it is FHome } as FHome

    private fun openAbsentDialog(home: FHome): Dialog {
        home.viewBinding.btnAbsentToday.performClick()
        // The late-notice dialog also has yourMsgET, so the extra check excludes any dialog that
        // holds an hours spinner.
        return waitDialog(R.id.yourMsgET) { it.findViewById<View>(R.id.hoursSelector) == null }
    }

    private fun waitDialog(id: Int, extra: (Dialog) -> Boolean = { true }): Dialog {
        var found: Dialog? = null
        AppTestSupport.waitUntil {
            // Takes the most recently shown dialog still on screen that has the view and passes
            // extra, polling until one appears.
            found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null && extra(it) }
            found != null
        }
        // On timeout this fails with an AssertionError naming the view id instead of returning
        // null.
        return found ?: throw AssertionError("no dialog shows view $id")
    }

    /**
     * The latest still-showing dialog, or null once all are closed.
     */
    private fun latest(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    private fun confirm(msg: String) {
        val dialog = latest()!!
        assertEquals(msg, dialog.text(R.id.txtMsg))
        dialog.findViewById<Button>(R.id.doneBtn).performClick()
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Collects the text of every TextView under v depth-first, so a message can be found anywhere
     * in a layout.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Builds each row from the adapter rather than reading laid-out children, so the labels cover
     * every filtered entry.
     */
    private fun labels(list: ListView) = (0 until list.adapter.count).map {
        (list.adapter.getView(it, null, list).findViewById<TextView>(R.id.jobName)).text.toString()
    }

    private fun row(rv: RecyclerView, position: Int): View {
        // Scrolls first so the row gets a view holder, then polls up to 2 s for it to be bound.
        rv.scrollToPosition(position)
        var holder: RecyclerView.ViewHolder? = null
        AppTestSupport.waitUntil(2000) { holder = rv.findViewHolderForAdapterPosition(position); holder != null }
        // Returns the binding's container view, which is the view the tests click.
        return (holder as HomeAdapter.HomeBindingHolder).binding.container
    }

    private fun punches(rv: RecyclerView): List<String> {
        // Measures the list by hand at 480 px wide and at most 800 px tall, then lays it out, so
        // it has child rows to read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 480, rv.measuredHeight)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvPunchTime).text.toString() }
    }

    /** Reads a list the stand-in keeps (absences, lateNotices); it has no endpoint that lists them. */
    private fun recorded(list: String): List<JsonObject> {
        // Reads CompanyServer's private store field, then the named list inside it, by reflection;
        // each entry is a JSON object the server saved.
        val store = CompanyServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(AppTestSupport.server)
        val field = store.javaClass.getDeclaredField(list).apply { isAccessible = true }
        return (field.get(store) as List<*>).map { it as JsonObject }
    }

    /** Sends a request as the app would, with the token signIn() saved. */
    private fun post(endpoint: String, vararg body: Pair<String, String>) {
        // The saved token goes in the Bearer-Token header, and the pairs become a JSON object
        // body.
        val request = okhttp3.Request.Builder().url(AppTestSupport.server.baseUrl() + endpoint)
            .header("Bearer-Token", AppTestSupport.prefs().getString("TOKEN", "")!!)
            .post(Gson().toJson(body.toMap()).toRequestBody("application/json".toMediaType())).build()
        // Any non-success response fails the test, with the response body as the message.
        okhttp3.OkHttpClient().newCall(request).execute().use { assertTrue(it.body!!.string(), it.isSuccessful) }
    }
}

/*
 * Drives the Dept-20 clock-in screen under Robolectric against the local CompanyServer, which
 * AppTestSupport resets before each test. One test signs in and waits until the screen's private
 * work-order and employee lists fill. It then ticks a crew member, picks the second work order and
 * confirms the clock-in. Finally it asks the server directly for today's punches of employee ids
 * 12 and 13 on job 22. The other test saves a token the server rejects, then checks the error
 * snackbar and the empty-picker message. Dialog and row helpers pause briefly before reading, so
 * the main looper can show dialogs and lay out rows first.
 */
package com.galverel.protracker

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galverel.protracker.ui.dashboard.ui.dept20.Dept20ClockInActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate

/** Dept-20 crew clock-in, started by its intent, for Riley Chen (company 2, work-order mode). */
@RunWith(RobolectricTestRunner::class)
class Dept20JobsTest {
    @Before fun setUp() {
        // The bare server reference evaluates that property before reset() runs, so each test
        // starts from whatever state reset() leaves on the server.
        AppTestSupport.run { server; reset() }
    }

    // The stand-in's work orders and crew show in the pickers; the clock-in punches in the employee and the crew.
    @Test fun pickedWorkOrderAndCrewAreClockedIn() {
        AppTestSupport.signIn("1001", "pass5678", "2")
        val a = open()
        // The clicks below need the server's work orders and employees to have arrived, so the
        // test reads both private lists by reflection and waits until neither is empty.
        assertTrue(AppTestSupport.waitUntil { loaded(a, "arrWoData") && loaded(a, "arrayEmpList") })

        // The crew dialog is reached through the overflow toggle and the show-crew switch, and
        // only then the crew button.
        a.viewBinding.ivMore.performClick()
        a.viewBinding.swShowCrewList.performClick()
        a.viewBinding.btnCrew.performClick()
        val crew = latestDialog()
        val crewRows = rows(crew).map { it.findViewById<CheckBox>(R.id.chEmpName) }
        assertEquals(listOf("Morgan Diaz (2001)"), crewRows.map { it.text.toString() })
        crewRows[0].performClick()
        crew.findViewById<Button>(R.id.btnOkay).performClick()
        // After OK, the ticked member shows in the screen's own crew list, whose rows reuse the
        // jobName text view.
        assertEquals(listOf("Morgan Diaz (2001)"), rows(a.viewBinding.rvDrewList).map { it.findViewById<TextView>(R.id.jobName).text.toString() })

        a.viewBinding.btnClockIn.performClick() // no work order yet: the picker opens
        val picker = latestDialog()
        val woRows = rows(picker)
        assertEquals(listOf("Lakeside Clinic (B-2001)", "Riverside School (B-2002)"), woRows.map { it.findViewById<TextView>(R.id.jobName).text.toString() })
        // Clicks the row's listItem view rather than the row itself, picking the second work
        // order, B-2002.
        woRows[1].findViewById<View>(R.id.listItem).performClick()
        picker.findViewById<Button>(R.id.btnOkay).performClick()
        assertEquals("Riverside School (B-2002)", a.viewBinding.jobSelect.text.toString())

        // With a work order now set, the same button opens a confirmation dialog instead of the
        // picker.
        a.viewBinding.btnClockIn.performClick()
        latestDialog().findViewById<Button>(R.id.doneBtn).performClick()
        assertTrue(AppTestSupport.waitUntil { snackbar(a.window.decorView, "You are clocked IN") })
        // Each of the two employee ids, as the server stores them, holds exactly one IN punch on
        // job id 22 for today.
        assertEquals(listOf("IN"), punches("12", "22"))
        assertEquals(listOf("IN"), punches("13", "22"))
    }

    // Dept20Api's error branch: the stand-in refuses a bad token (401), the screen says "Api Error" and has nothing to pick.
    @Test fun refusedTokenShowsApiError() {
        AppTestSupport.signIn("1001", "pass5678", "2")
        // Overwrites the token that signIn saved, so the screen's first request carries a value
        // the server refuses with 401.
        AppTestSupport.prefs().edit().putString("TOKEN", "Bearer not-a-token").commit()
        val a = open()
        // Waits for both the snackbar and the hidden loader, so the failed load has finished
        // before clock-in is pressed.
        assertTrue(AppTestSupport.waitUntil { snackbar(a.window.decorView, "Api Error") && a.viewBinding.loader.visibility == View.GONE })
        a.viewBinding.btnClockIn.performClick()
        assertEquals("No jobs are available for the crew.", latestDialog().findViewById<TextView>(R.id.txtMsg).text.toString())
    }

    private fun open(): Dept20ClockInActivity {
        val app = RuntimeEnvironment.getApplication()
        // AppTestSupport.start gives back a controller, and get() returns the created activity.
        return AppTestSupport.start(Dept20ClockInActivity::class.java, Intent(app, Dept20ClockInActivity::class.java)).get()
    }

    /** Whether the screen's list [name] (private) holds what the stand-in sent. */
    private fun loaded(a: Dept20ClockInActivity, name: String) =
        (Dept20ClockInActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(a) as List<*>).isNotEmpty()

    private fun latestDialog(): Dialog {
        // The condition never holds, so this only lets 200 ms pass, giving the looper time to show
        // the dialog before the shadow is asked for the latest one.
        AppTestSupport.waitUntil(200) { false }
        return ShadowDialog.getLatestDialog()
    }

    /**
     * The work-order picker and the crew dialog both list their rows in a RecyclerView with id
     * rvWoDrewList.
     */
    private fun rows(dialog: Dialog) = rows(dialog.findViewById<RecyclerView>(R.id.rvWoDrewList))

    private fun rows(list: RecyclerView): List<View> {
        AppTestSupport.waitUntil(200) { false }
        // Only laid-out children are returned, so a long list yields just the rows that fit.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Walks the view tree depth-first and answers true as soon as any snackbar text view shows
     * exactly text.
     */
    private fun snackbar(v: View, text: String): Boolean = when {
        v is TextView && v.id == com.google.android.material.R.id.snackbar_text -> v.text.toString() == text
        v is ViewGroup -> (0 until v.childCount).any { snackbar(v.getChildAt(it), text) }
        else -> false
    }

    /** Today's punch directions of an employee on a job, as the stand-in holds them. */
    private fun punches(emp: String, job: String): List<String> {
        // Queries the server over plain HttpURLConnection with a fixed seeded token, apart from
        // the app, so the check sees what the server stored.
        val c = URL("${AppTestSupport.server.baseUrl()}get_updated_punch_data").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json"); c.setRequestProperty("Bearer-Token", "Bearer seed-token-12")
        val body = mapOf("employee_id" to emp, "job_id" to job, "attendance_date" to LocalDate.now().toString())
        c.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        // A 404 is read as no punches for that employee, job and date.
        if (c.responseCode == 404) return emptyList()
        // Otherwise the body is a JSON array, and each element's in_out_status is collected in
        // order; one IN punch gives [IN].
        return JsonParser.parseString(c.inputStream.use { String(it.readBytes()) }).asJsonArray
            .map { it.asJsonObject.get("in_out_status").asString }
    }
}

/*
 * Tests Dashboard and its home fragment under Robolectric against AppTestSupport's server, which
 * setUp resets before each test. Each test signs in, starts Dashboard as Splash does, and checks
 * the home screen, drawer, dialogs and started intents. Many tests go through loadHome, which
 * waits for FHome's resume chain and advances the clock past its delayed dashboard request.
 * Results are read back from shared preferences, from the "Profile CompanyData" JSON parsed into
 * UserModel, and, for device reports, from the server's private store by reflection. withSeed runs
 * one test against an edited seed file and resets the server from the original afterwards.
 */
package com.galverel.protracker

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.ui.auth.Login
import com.galverel.protracker.ui.dashboard.Dashboard
import com.galverel.protracker.ui.dashboard.ui.home.FHome
import com.galverel.protracker.ui.dashboard.ui.profile.FProfile
import com.galverel.protracker.ui.dashboard.ui.recentactivity.FRecentactivity
import com.galverel.protracker.ui.dashboard.ui.schedule.Schedule
import com.galverel.protracker.ui.dashboard.ui.settings.FSettings
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.LocalDate

/** Dashboard and home, each from Dashboard's start as Splash opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone-sized screen, so the home list gets room to show rows
class DashboardJobsTest {
    @Before fun setUp() {
        // Reads server, then resets its data so each test starts from the same server state.
        AppTestSupport.run { server; reset() }
    }

    /** FHome's resume chain fills the header, status, hours, rows and prefs, and the same version hides the update item. */
    @Test fun homeLoadsStatusHoursRowsAndJobs() {
        AppTestSupport.signIn()
        // Clears the dates and sets techapp_disable to "x". loadHome waits until the server's
        // values replace them.
        editProfile { it.remove("start_date"); it.remove("end_date"); it.addProperty("techapp_disable", "x") }
        val dash = startDashboard()
        val home = loadHome(dash)
        val v = home.viewBinding
        assertEquals("Alex Morgan (1001)", dash.viewBinding.drawerMenuLayout.include.usernameTV.text.toString())
        assertEquals("1001", dash.viewBinding.appBarDashboard.tvUserId.text.toString())
        assertEquals(View.VISIBLE, v.clockInBtn.visibility)
        assertEquals(View.VISIBLE, v.payadminMsgBadge.visibility)
        assertEquals("6", v.payadminMsgBadge.text.toString())
        val user = profile()
        // The refreshed profile holds the server's value "0" in place of "x".
        assertEquals("0", user.techappDisable)
        assertEquals(LocalDate.now().minusDays(6).toString(), user.startDate)
        assertEquals(LocalDate.now().plusDays(7).toString(), user.endDate)
        // Rows are counted through the adapter, not by what is laid out.
        assertEquals(20, v.recyclerView.adapter!!.itemCount)
        val firstRow = texts(v.recyclerView.getChildAt(0))
        // texts() joins visible text views with "|", so the row must show name, J-number and 8.00
        // hours.
        assertTrue(firstRow, firstRow.contains("Main Street Tower|(J-1001)|") && firstRow.contains("Hours: |8.00|"))
        assertEquals(View.GONE, v.recyclerView.getChildAt(0).findViewById<View>(R.id.groupLL).visibility)
        // Scrolls so that position 2, a group row, is laid out. The short advance lets the layout
        // run.
        v.recyclerView.scrollToPosition(2)
        AppTestSupport.advance(50)
        val groupRow = v.recyclerView.layoutManager!!.findViewByPosition(2)!!
        assertEquals(View.VISIBLE, groupRow.findViewById<View>(R.id.groupLL).visibility)
        assertTrue(texts(groupRow), texts(groupRow).contains("North sites|North Plaza Retail|(J-1003)|") && texts(groupRow).contains("Hours: |4.48|"))
        // The shown total is 49.45, while the total_hrs pref holds it without the dot as "4945".
        assertEquals("49.45", v.straightTimeTV.text.toString())
        assertEquals("9.45", v.overTimeValue.text.toString())
        assertEquals("$12.50", v.reimbursePriceTV.text.toString())
        assertEquals("40", pref("straight_hrs"))
        assertEquals("4945", pref("total_hrs"))
        assertEquals("9.45", pref("overtime_hrs"))
        // "job list" holds the jobs as a JSON array, and their ids are read in order.
        val jobs = JsonParser.parseString(pref("job list")).asJsonArray.map { it.asJsonObject["id"].asString }
        assertEquals(listOf("12", "13", "14", "15"), jobs)
        // The server's version matches the app's, so the download item stays hidden.
        assertEquals(View.GONE, dash.viewBinding.drawerMenuLayout.navDownloadMobileApp.visibility)
        // Clock In shows the same hours, read from those prefs.
        shadowOf(dash).clearNextStartedActivities()
        v.clockInBtn.performClick()
        var clock: Activity? = null
        assertTrue(AppTestSupport.waitUntil { clock = AppTestSupport.next(dash); clock != null })
        // Clock In's screen must show the same values that home stored in prefs.
        assertEquals(listOf("49.45", "9.45"), listOf(R.id.straightTimeTV, R.id.overTimeValue).map { clock!!.findViewById<TextView>(it).text.toString() })
    }

    /** Rules: is_in_out "No" hides clock-in, no unread messages hides the badge, the flag is saved, no rows shows the empty text. */
    @Test fun homeForEmployeeWithoutInOutOrRows() {
        AppTestSupport.signIn("1006")
        // Only "x" is set. loadHome then waits for the server's value, here "1".
        editProfile { it.addProperty("techapp_disable", "x") }
        val v = loadHome(startDashboard()).viewBinding
        assertEquals(View.GONE, v.clockInBtn.visibility)
        assertEquals(View.GONE, v.payadminMsgBadge.visibility)
        assertEquals("1", profile().techappDisable)
        // The empty text appears after the delayed dashboard request, so this polls.
        assertTrue(AppTestSupport.waitUntil { v.emptyTxt.visibility == View.VISIBLE })
        assertEquals(View.GONE, v.recyclerView.visibility)
    }

    /** The drawer items swap the fragment in nav_host_fragment and keep one item checked. */
    @Test fun drawerItemsOpenTheirScreens() {
        AppTestSupport.signIn()
        val dash = startDashboard()
        val menu = dash.viewBinding.drawerMenuLayout
        for ((item, cls) in listOf(menu.navProfile to FProfile::class.java, menu.navRecentActivity to FRecentactivity::class.java,
                menu.navSettings to FSettings::class.java, menu.navProTracker to FHome::class.java)) {
            item.performClick()
            // Waits up to 2 s for the swap. The assertEquals after it reports a mismatch.
            AppTestSupport.waitUntil(2000) { cls.isInstance(dash.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)) }
            assertEquals(cls, dash.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.javaClass)
            // Of the five checkable items, only the one just tapped may be checked.
            val checked = listOf(menu.navProTracker, menu.navProfile, menu.navRecentActivity, menu.navSettings, menu.navLogout).filter { it.isChecked }
            assertEquals(listOf(item), checked)
        }
    }

    /** An older app relabels the drawer item and shows the update dialog; Install and the item open the APK, Later closes. */
    @Test fun olderAppVersionOffersUpdate() = withSeed({ it.replace("\"tech_android_version\": \"4.0\"", "\"tech_android_version\": \"4.1\"") }) {
        AppTestSupport.signIn()
        val dash = startDashboard()
        assertTrue(AppTestSupport.waitUntil { dialogText() == "You have new version of application available. Please update the application." })
        val item = dash.viewBinding.drawerMenuLayout.navDownloadMobileApp
        assertEquals(View.VISIBLE, item.visibility)
        assertEquals("Download Mobile App V4.1", item.text.toString())
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Button>(R.id.doneBtn).performClick()
        // Install must open this APK address with ACTION_VIEW.
        val url = "http://127.0.0.1:${AppTestSupport.server.port()}/downloads/protracker-4.0.apk"
        assertTrue(started().any { it.action == Intent.ACTION_VIEW && it.dataString == url })
        // Install leaves the update dialog open. Only Later (cancelBtn) closes it.
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.cancelBtn).performClick()
        assertFalse(dialog.isShowing)
        item.performClick()
        assertTrue(started().any { it.action == Intent.ACTION_VIEW && it.dataString == url })
    }

    /** is_emp_active "0" shows the not-authorised dialog; OK clears profile and token and opens Login. */
    @Test fun inactiveEmployeeIsSignedOut() {
        // Employee 1004, whose data returns is_emp_active "0".
        AppTestSupport.signIn("1004")
        val dash = startDashboard()
        assertTrue(AppTestSupport.waitUntil { dialogText() == "You are not authorized to access the ProTracker Application." })
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.doneBtn).performClick()
        assertSignedOut(dash)
    }

    /** is_emp_active "1" lets the tapped home button go on; offline, a tap only shows the not-connected alert. */
    @Test fun activeEmployeeTapGoesOnOfflineTapIsRefused() {
        AppTestSupport.signIn()
        val v = loadHome(startDashboard()).viewBinding
        // Drains activities started so far, so the polls below see only new ones.
        started()
        v.scheduleBtn.performClick()
        var opened = listOf<Intent>()
        // Each started() call drains the queue, so results are collected across polls.
        assertTrue(AppTestSupport.waitUntil { opened = opened + started(); opened.any { it.component?.className == Schedule::class.java.name } })
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Both calls are needed to make the app see no connection.
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
        v.challengeBtn.performClick()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.internet_not_connected), dialogText())
        // Waits so that a late start would still show up before checking that nothing was started.
        AppTestSupport.waitUntil(500) { false }
        assertTrue(started().isEmpty())
    }

    /** Logout asks first; Cancel keeps the session, Logout clears profile and token and opens Login. */
    @Test fun logoutFromDrawer() {
        AppTestSupport.signIn()
        val dash = startDashboard()
        // Saved so it can be checked that Cancel leaves the token in place.
        val token = pref("TOKEN")
        dash.viewBinding.drawerMenuLayout.navLogout.performClick()
        assertEquals("Are your sure you want to logout?", dialogText())
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.cancelBtn).performClick()
        // null because the cancelled dialog is no longer showing.
        assertNull(dialogText())
        assertEquals(token, pref("TOKEN"))
        assertEquals("7", profile().empId)
        dash.viewBinding.drawerMenuLayout.navLogout.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.doneBtn).performClick()
        assertSignedOut(dash)
    }

    /** Support, privacy and terms open their pages in the browser. */
    @Test fun supportPrivacyAndTermsOpenPages() {
        AppTestSupport.signIn()
        val menu = startDashboard().viewBinding.drawerMenuLayout
        // Drains earlier starts, so each item's tap produces exactly one intent.
        started()
        for ((item, page) in listOf(menu.navSupport to "support.php", menu.navPrivacy to "privacy-policy.php", menu.navTerms to "terms-condition.php")) {
            item.performClick()
            // single() also fails if a tap started more than one activity.
            val intent = started().single()
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("https://www.vendor-site.example/$page", intent.dataString)
        }
    }

    /** Dashboard asks for fine and coarse location; after the answer the location-settings check runs on Dashboard. */
    @Test fun locationPermissionThenSettingsCheck() {
        AppTestSupport.signIn()
        val dash = startDashboard()
        // The activity that Dashboard started to ask for the permissions.
        val dexter = AppTestSupport.next(dash)!!
        val request = shadowOf(dexter).lastRequestedPermission!!
        assertEquals(setOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"), request.requestedPermissions.toSet())
        // Before the answer, no settings-client fragment is attached to Dashboard.
        assertNull(dash.supportFragmentManager.findFragmentByTag("SupportLifecycleFragmentImpl"))
        // Answers -1 (PackageManager.PERMISSION_DENIED) for every requested permission. The
        // settings check still runs.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
        // The settings client that showLocationDialog asks attaches its lifecycle fragment to the activity it was given.
        assertTrue(AppTestSupport.waitUntil(2000) { dash.supportFragmentManager.findFragmentByTag("SupportLifecycleFragmentImpl") != null })
    }

    /** FHome's start sends the device info, which the stand-in records. */
    @Test fun deviceInfoSentOnHomeStart() {
        AppTestSupport.signIn()
        startDashboard()
        // Device info is sent as FHome starts, so this polls until the server has recorded a
        // report.
        assertTrue(AppTestSupport.waitUntil { devices().isNotEmpty() })
        // single() also checks that only one report was sent.
        val d = devices().single()
        assertEquals("1001", d["employe_number"].asString)
        assertEquals("1", d["company_id"].asString)
        assertEquals("7", d["emp_id"].asString)
        assertEquals("Android", d["device_type"].asString)
        assertEquals("4.0", d["techapp_version"].asString)
        assertTrue(d["device_name"].asString.isNotEmpty() && d["device_os_version"].asString.isNotEmpty())
    }

    // ---------- helpers ----------

    private fun startDashboard() = AppTestSupport.start(Dashboard::class.java).get()

    /** Waits for FHome's resume chain: status, straight time and pay period, then the dashboard request 2 s later. */
    private fun loadHome(dash: Dashboard): FHome {
        // Dashboard must hold exactly one FHome.
        val home = dash.supportFragmentManager.fragments.filterIsInstance<FHome>().single()
        // Waits for the status, straight time, pay period and job list to be stored, and for the
        // refreshed flag to replace "x".
        assertTrue(AppTestSupport.waitUntil { pref("straight_hrs") != null && profile().startDate != null && pref("job list") != null && profile().techappDisable != "x" })
        // Moves the clock past the 2 s delay before the dashboard request.
        AppTestSupport.advance(2000)
        // Either the request filled total_hrs or the home showed its empty text.
        assertTrue(AppTestSupport.waitUntil { pref("total_hrs") != null || home.viewBinding.emptyTxt.visibility == View.VISIBLE })
        // A short advance so the list lays out its rows.
        AppTestSupport.advance(50)
        return home
    }

    private fun assertSignedOut(dash: Activity) {
        // Sign-out leaves TOKEN as "" and nulls the profile's emp id and token.
        assertEquals("", pref("TOKEN"))
        assertNull(profile().empId)
        assertNull(profile().token)
        assertTrue(started().any { it.component?.className == Login::class.java.name })
        assertTrue(dash.isFinishing)
    }

    /**
     * null when the key was never written.
     */
    private fun pref(key: String) = AppTestSupport.prefs().getString(key, null)

    private fun profile() = Gson().fromJson(pref("Profile CompanyData"), UserModel::class.java)

    private fun editProfile(change: (JsonObject) -> Unit) {
        val json = JsonParser.parseString(pref("Profile CompanyData")).asJsonObject.also(change)
        // commit() writes synchronously, so the app reads the edited profile when it starts.
        AppTestSupport.prefs().edit().putString("Profile CompanyData", json.toString()).commit()
    }

    /** The text of the dialog on screen, or null. */
    private fun dialogText(): String? {
        // Returns null if no dialog was ever shown.
        val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return null
        // A dialog that is not showing, or has no txtMsg, gives null.
        return if (dialog.isShowing) dialog.findViewById<TextView>(R.id.txtMsg)?.text?.toString() else null
    }

    /** Activities started since the last call, in order. */
    private fun started(): List<Intent> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Each read removes that intent from the queue. The sequence ends at the first null.
        return generateSequence { app.nextStartedActivity }.toList()
    }

    /**
     * Visible text views only, each followed by "|", joined in depth-first order.
     */
    private fun texts(v: View): String = when (v) {
        is TextView -> if (v.visibility == View.VISIBLE) v.text.toString() + "|" else ""
        is ViewGroup -> (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) }
        else -> ""
    }

    /** Device reports the stand-in recorded (its store keeps them without an endpoint to read them). */
    @Suppress("UNCHECKED_CAST")
    private fun devices(): List<JsonObject> {
        val server = AppTestSupport.server
        // Reflects into the server's private store and its devices list.
        val store = server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server)
        val list = store.javaClass.getDeclaredField("devices").apply { isAccessible = true }.get(store) as List<JsonObject>
        // Copies the list while holding the store's lock, so a concurrent append cannot break the
        // copy.
        synchronized(store) { return list.toList() }
    }

    /** Runs [body] against the stand-in reset from an edited copy of its seed file, then restores the seed. */
    private fun withSeed(edit: (String) -> String, body: () -> Unit) {
        // Keeps the current setting so it can be restored exactly, including its absence.
        val original = System.getProperty("stubserver.seed")
        val seed = File(original ?: "stubs/server/seed.json")
        // The edited temp copy is deleted when the JVM exits.
        val copy = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(edit(seed.readText())) }
        try {
            System.setProperty("stubserver.seed", copy.path)
            // Resets the server so it loads the edited seed before the test runs.
            AppTestSupport.reset()
            body()
        } finally {
            // Restores the property before the server reset, so that reset reads the original seed
            // again.
            if (original == null) System.clearProperty("stubserver.seed") else System.setProperty("stubserver.seed", original)
            AppTestSupport.server.reset()
        }
    }
}

/*
 * Robolectric tests that drive the Dashboard activity and the screens it opens: Schedule, recent
 * activity, profile and settings. They run against the HTTP server that AppTestSupport exposes,
 * and setUp calls its reset before every test. Most tests sign in through dashboard(), then reach
 * a screen by tapping Home's schedule button or a drawer item. They wait for rows, texts or
 * snackbars, then compare what is shown with data read straight from the same endpoints through
 * OkHttp. The RecyclerView helpers measure and lay the list out at a fixed size, so scrolling and
 * view-holder lookup have bound rows to work on.
 */
package com.galverel.protracker

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galverel.protracker.ui.dashboard.Dashboard
import com.galverel.protracker.ui.dashboard.ui.home.FHome
import com.galverel.protracker.ui.dashboard.ui.profile.FProfile
import com.galverel.protracker.ui.dashboard.ui.recentactivity.FRecentactivity
import com.galverel.protracker.ui.dashboard.ui.schedule.Schedule
import com.galverel.protracker.ui.dashboard.ui.settings.FSettings
import com.galverel.protracker.utils.custom.ImagePickerActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import javax.imageio.ImageIO

/** Schedule and recent activity; profile and settings. */
@RunWith(RobolectricTestRunner::class)
class ScheduleRecentProfileTest {
    @Before fun setUp() {
        // Reads AppTestSupport's server property and then calls reset(), once before each test
        // method.
        AppTestSupport.run { server; reset() }
    }

    // ---------- schedule ----------

    /** Home's schedule button (after is_emp_active) opens Schedule with page 1, the hours header and a maps link. */
    @Test fun scheduleOpensFromHomeWithRowsHeaderAndMapLink() {
        val dash = dashboard()
        // Home stores the hours the Schedule header shows (straight time from get_st, overtime after its refresh).
        AppTestSupport.waitUntil(5000) { AppTestSupport.prefs().contains("straight_hrs") }
        // Moves the clock on 2100 ms before waiting for overtime_hrs. The overtime value is
        // written later than straight_hrs, so waiting for the first key alone is not enough.
        AppTestSupport.advance(2100)
        assertTrue(AppTestSupport.waitUntil(3000) { AppTestSupport.prefs().contains("overtime_hrs") })
        val schedule = openSchedule(dash)
        val rv = schedule.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(AppTestSupport.waitUntil { rv.adapter?.itemCount == 20 })
        val prefs = AppTestSupport.prefs()
        // "0.00" is the default on both sides, so a missing pref still compares equal to the
        // header text only if the screen also shows "0.00".
        assertEquals(prefs.getString("straight_hrs", "0.00"), schedule.text(R.id.straightTimeTV))
        assertEquals(prefs.getString("overtime_hrs", "0.00"), schedule.text(R.id.overTimeValue))
        assertEquals(View.GONE, schedule.findViewById<View>(R.id.noRecordFound).visibility)

        // Fetches page 1 of the schedule for employee id 7 directly from the server, so the first
        // shown row can be checked field by field against the same data.
        val first = (post("get_schedular", "emp_id" to "7", "page" to "1") as JsonArray)[0].asJsonObject
        val row = row(rv, 0)
        assertEquals("${first.s("job_name")} (${first.s("job_number")})", row.text(R.id.nameTV))
        assertEquals(first.s("site_address"), row.text(R.id.scheduleAddr))
        // schedule_date arrives as yyyy-MM-dd and is shown as a short weekday plus month-day in
        // the device locale. Shift times go from 24-hour HH:mm:ss to 12-hour with a marker, so
        // "14:30:00" becomes "02:30 PM".
        val day = SimpleDateFormat("E MM-dd", Locale.getDefault()).format(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(first.s("schedule_date"))!!)
        val hm = { t: String -> SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(SimpleDateFormat("HH:mm:ss", Locale.US).parse(t)!!) }
        assertEquals("$day ${hm(first.s("shift_in_time"))} - ${hm(first.s("shift_out_time"))}", row.text(R.id.scheduleTime))

        // Tapping the location icon must start an outside VIEW intent; Robolectric records it
        // instead of launching anything, and nextStartedActivity takes it off that record.
        row.findViewById<View>(R.id.loctionID).performClick()
        val maps = shadowOf(schedule).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, maps.action)
        // The expected maps link is built from the row's lat, long and site_address, in that
        // order.
        assertEquals("http://maps.google.com/maps?q=loc:${first.s("lat")},${first.s("long")} (${first.s("site_address")})", maps.data.toString())
    }

    /** Paging: a scroll to the end loads page 2, the 404 after it ends paging; an empty schedule shows noRecordFound. */
    @Test fun schedulePagesUntil404AndEmptyShowsNoRecord() {
        val schedule = openSchedule(dashboard())
        val rv = schedule.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(AppTestSupport.waitUntil { rv.adapter?.itemCount == 20 })
        // The first scroll to the end asks for page 2; going from 20 to 25 rows means that page
        // holds five.
        scrollToEnd(rv)
        assertTrue(AppTestSupport.waitUntil { rv.adapter?.itemCount == 25 })
        scrollToEnd(rv)
        // Schedule's page counter is private, so it is read by reflection. The test expects it to
        // jump to 1000 once the request after page 2 gets the 404, and no more rows arrive.
        assertTrue(AppTestSupport.waitUntil { field(schedule, "page") == 1000 })
        assertEquals(25, rv.adapter?.itemCount)
        // After paging has ended, the loader must be hidden rather than left spinning.
        assertEquals(View.GONE, schedule.findViewById<View>(R.id.loader).visibility)

        // Employee 1005 has no schedule rows in the server's data, so this second Schedule
        // instance exercises the empty branch.
        val empty = openSchedule(dashboard("1005"))
        val noRecord = empty.findViewById<View>(R.id.noRecordFound)
        assertTrue(AppTestSupport.waitUntil { noRecord.visibility == View.VISIBLE })
        assertEquals(0, empty.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount)
    }

    // ---------- recent activity ----------

    /** The drawer opens recent activity with the first 20 rows; offline, reloading shows the not-connected alert. */
    @Test fun recentActivityFromDrawerAndOfflineAlert() {
        val dash = dashboard()
        val recent = openFragment<FRecentactivity>(dash, R.id.nav_recent_activity)
        val rv = recent.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(AppTestSupport.waitUntil { rv.adapter?.itemCount == 20 })
        // Reads the same first page the fragment asked for (not PTO-only, 20 per page), to compare
        // its first row with the screen.
        val first = (post("recent_history", "emp_id" to "7", "is_pto" to "No", "items_per_page" to "20", "page" to "1") as JsonArray)[0].asJsonObject
        val row = row(rv, 0)
        assertEquals("${first.s("job_name")} (${first.s("job_number")})", row.text(R.id.jobTV))
        // attendance_date is parsed as yyyy-MM-dd and shown as weekday, then month-day-year.
        val date = SimpleDateFormat("EEE, MM-dd-yyyy", Locale.getDefault()).format(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(first.s("attendance_date"))!!)
        assertEquals(date, row.text(R.id.dateTV))

        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Makes the shadow ConnectivityManager report no default network and no active network
        // info. Together these make the app's connectivity check see the device as offline.
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
        // Toggling the PTO box triggers a reload, which, while offline, must show the
        // not-connected dialog instead of sending a request.
        recent.requireView().findViewById<CheckBox>(R.id.cbIsPto).performClick()
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert.isShowing)
        assertEquals(dash.getString(R.string.internet_not_connected), alert.findViewById<TextView>(R.id.txtMsg).text.toString())
        // The dialog's done button must dismiss it.
        alert.findViewById<Button>(R.id.doneBtn).performClick()
        assertFalse(alert.isShowing)
    }

    /** Filter: after paging to the 404 end, PTO-only restarts at page 1 with PTO rows; unchecking restarts all rows. */
    @Test fun recentPtoFilterRestartsAtPageOne() {
        val recent = openFragment<FRecentactivity>(dashboard(), R.id.nav_recent_activity)
        val rv = recent.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(AppTestSupport.waitUntil { rv.adapter?.itemCount == 20 })
        scrollToEnd(rv)
        // The second page brings the list from 20 to 29 rows; the next scroll gets the 404 that
        // ends paging.
        assertTrue(AppTestSupport.waitUntil { rv.adapter?.itemCount == 29 })
        scrollToEnd(rv)
        assertTrue(AppTestSupport.waitUntil { recent.page == 1000 })

        val pto = recent.requireView().findViewById<CheckBox>(R.id.cbIsPto)
        pto.performClick()
        // Waits for both the two PTO rows and loading going false, so the assertion does not catch
        // a half-finished reload.
        assertTrue(AppTestSupport.waitUntil { rv.adapter?.itemCount == 2 && !recent.loading })
        assertEquals(listOf("8.00", "8.00"), (0..1).map { row(rv, it).text(R.id.hrsPto) })
        pto.performClick()
        assertTrue(AppTestSupport.waitUntil { rv.adapter?.itemCount == 20 && !recent.loading })
        // After unchecking, the list restarts from the first page. The test expects page to read
        // 2, not the 1000 left over from the earlier end of paging.
        assertEquals(2, recent.page)

        // Nobody's history: the empty text shows.
        val none = openFragment<FRecentactivity>(dashboard("1005"), R.id.nav_recent_activity)
        val empty = none.requireView().findViewById<View>(R.id.emptyTxt)
        assertTrue(AppTestSupport.waitUntil { empty.visibility == View.VISIBLE })
    }

    /** Sorting: each header sorts the loaded rows ascending, a second tap descending, another header ascending again. */
    @Test fun recentHeadersSortAndSecondTapReverses() {
        val recent = openFragment<FRecentactivity>(dashboard(), R.id.nav_recent_activity)
        val view = recent.requireView()
        val rv = view.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(AppTestSupport.waitUntil { rv.adapter?.itemCount == 20 })
        // The lambda reads recentList afresh on each call, so every assertion sees the order after
        // the latest header tap.
        val dates = { recent.recentList.map { it.attendanceDate!! } }
        val ymd = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val shown = SimpleDateFormat("EEE, MM-dd-yyyy", Locale.getDefault())
        view.findViewById<View>(R.id.headerDateTV).performClick()
        // Dates are compared as yyyy-MM-dd strings, which sort the same way as the dates
        // themselves. The first shown row is then checked, to prove the adapter was refreshed
        // along with the list.
        assertEquals(dates().sorted(), dates())
        assertEquals(shown.format(ymd.parse(dates().first())!!), row(rv, 0).text(R.id.dateTV))
        view.findViewById<View>(R.id.headerDateTV).performClick()
        assertEquals(dates().sortedDescending(), dates())
        assertEquals(shown.format(ymd.parse(dates().first())!!), row(rv, 0).text(R.id.dateTV))
        val jobs = { recent.recentList.map { it.jobName!! } }
        view.findViewById<View>(R.id.headerJobTV).performClick()
        assertEquals(jobs().sorted(), jobs())
        view.findViewById<View>(R.id.headerJobTV).performClick()
        assertEquals(jobs().sortedDescending(), jobs())
        // Each pair maps a header to the row field it sorts by; null values become "" so the
        // expected order can be computed. All values are compared as strings, so numeric fields
        // are expected in text order.
        for ((id, key) in listOf(R.id.headerInTV to { r: Int -> recent.recentList[r].roundedInDatetime ?: "" },
                R.id.headerOutTV to { r: Int -> recent.recentList[r].roundedOutDatetime ?: "" },
                R.id.headerHrsTV to { r: Int -> recent.recentList[r].totalHours ?: "" },
                R.id.headerPtoHrs to { r: Int -> recent.recentList[r].benefitHours ?: "" })) {
            val values = { recent.recentList.indices.map(key) }
            view.findViewById<View>(id).performClick()
            assertEquals(values().sorted(), values())
            view.findViewById<View>(id).performClick()
            assertEquals(values().sortedDescending(), values())
        }
        // Sorting only reorders the loaded rows; the count stays at the first page's 20.
        assertEquals(20, rv.adapter?.itemCount)
    }

    // ---------- profile and settings ----------

    /** The drawer's Profile shows get_profile_details and stores the profile-image pref. */
    @Test fun profileFromDrawerShowsDetails() {
        val dash = dashboard()
        // Seeds a stale image name so that the later check proves loading the profile overwrote
        // the pref.
        AppTestSupport.prefs().edit().putString("Profile image", "stale.png").commit()
        val view = openFragment<FProfile>(dash, R.id.nav_profile).requireView()
        assertTrue(AppTestSupport.waitUntil { view.text(R.id.nameTv) == "Alex Morgan" })
        assertEquals("1001", view.text(R.id.eNumberTv))
        assertEquals("Northwind Field Services", view.text(R.id.eCompanyName))
        assertEquals("5551230007", view.text(R.id.ePhoneNoEDT))
        assertTrue(view.findViewById<SwitchCompat>(R.id.smsOptSwitch).isChecked)
        assertEquals(profile()["image_name"].asString, AppTestSupport.prefs().getString("Profile image", null))
        // Opening Profile from the drawer must also mark its drawer item as checked.
        assertTrue(dash.viewBinding.drawerMenuLayout.navProfile.isChecked)
    }

    /** phoneEdit enables the field, Save sends update_phone_number, the reply shows and the profile reloads. */
    @Test fun changePhoneNumber() {
        val view = openProfile()
        val phone = view.findViewById<EditText>(R.id.ePhoneNoEDT)
        // The phone field starts read-only until the edit icon is tapped, which also reveals the
        // save button.
        assertFalse(phone.isEnabled)
        view.findViewById<View>(R.id.phoneEdit).performClick()
        assertTrue(phone.isEnabled)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.savePhoneNumber).visibility)
        phone.setText("5559990000")
        view.findViewById<View>(R.id.savePhoneNumber).performClick()
        // Saving makes the field read-only again at once, before the server reply arrives.
        assertFalse(phone.isEnabled)
        assertTrue(AppTestSupport.waitUntil { "Phone number updated successfully" in snackbars(view) })
        // Checks the stored number on the server, not just on screen, then waits for the profile
        // reload to show it and restore the edit icon.
        assertEquals("5559990000", profile()["cellphone_number"].asString)
        assertTrue(AppTestSupport.waitUntil { phone.text.toString() == "5559990000" && view.findViewById<View>(R.id.phoneEdit).visibility == View.VISIBLE })
    }

    /** Only a user toggle sends update_preferences; the profile reload sets the switch without sending again. */
    @Test fun smsOptInSwitchSendsPreference() {
        val view = openProfile()
        val switch = view.findViewById<SwitchCompat>(R.id.smsOptSwitch)
        assertTrue(switch.isChecked)
        // The condition never holds, so this call only lets 500 ms pass. Any update_preferences
        // sent by setting the switch from stored data would have produced a snackbar by then.
        AppTestSupport.waitUntil(500) { false }
        assertTrue(snackbars(view).isEmpty()) // showing the stored flag sent nothing
        switch.performClick()
        assertTrue(AppTestSupport.waitUntil { "SMS notifications turned off" in snackbars(view) })
        assertEquals("0", profile()["sms_opt_in"].asString)
        // Another quiet second, so the profile reload after the update can finish; the switch must
        // stay off and the server value must stay "0".
        AppTestSupport.waitUntil(1000) { false }
        assertFalse(switch.isChecked)
        assertEquals("0", profile()["sms_opt_in"].asString)
        switch.performClick()
        assertTrue(AppTestSupport.waitUntil { "You will receive SMS notifications" in snackbars(view) })
        assertEquals("1", profile()["sms_opt_in"].asString)
    }

    /** The dialog's field errors, then Reset sends reset_password and shows the server's message. */
    @Test fun changePasswordDialog() {
        val view = openProfile()
        val dialog = openPasswordDialog(view)
        val reset = dialog.findViewById<Button>(R.id.doneBtn)
        assertFalse(reset.isEnabled)
        // Types a character and clears it, so the field goes through a change to empty, which is
        // when the required-field error is expected.
        dialog.edit(R.id.oldEDT).setText("x")
        dialog.edit(R.id.oldEDT).setText("")
        assertEquals("Enter your old password", dialog.error(R.id.oldPasswordLayout))
        dialog.edit(R.id.newEDT).setText("x")
        dialog.edit(R.id.newEDT).setText("")
        assertEquals("Enter your new password", dialog.error(R.id.newPasswordLayout))
        // Errors on the old and new fields keep Reset disabled.
        assertFalse(reset.isEnabled)
        dialog.edit(R.id.oldEDT).setText("pass1234")
        dialog.edit(R.id.newEDT).setText("newpass9")
        dialog.edit(R.id.cnfEDT).setText("newpass9")
        // Reset is enabled only once all three fields are filled and the confirmation matches.
        assertTrue(reset.isEnabled)
        reset.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(AppTestSupport.waitUntil { "Password changed successfully" in snackbars(view) })
        // Logging in directly proves the server now accepts only the new password.
        assertEquals(200, login("newpass9"))
        assertEquals(401, login("pass1234"))
    }

    /** Refusals: a confirmation that differs blocks Reset; a wrong old password is refused by the server and shown. */
    @Test fun passwordMismatchAndWrongOldPassword() {
        val view = openProfile()
        val dialog = openPasswordDialog(view)
        val reset = dialog.findViewById<Button>(R.id.doneBtn)
        dialog.edit(R.id.newEDT).setText("newpass9")
        dialog.edit(R.id.cnfEDT).setText("newpass8")
        assertEquals("Password does not match", dialog.error(R.id.cnfPasswordLayout))
        assertFalse(reset.isEnabled)
        dialog.edit(R.id.oldEDT).setText("pass1234")
        // With all three fields filled, Reset is enabled even though the confirmation still
        // differs; the click must then be refused locally.
        assertTrue(reset.isEnabled)
        reset.performClick()
        // The dialog stays open with the mismatch error, and after a short wait the old password
        // still logs in, so nothing was sent.
        assertTrue(dialog.isShowing)
        assertEquals("Password does not match", dialog.error(R.id.cnfPasswordLayout))
        AppTestSupport.waitUntil(500) { false }
        assertEquals(200, login("pass1234"))

        dialog.edit(R.id.oldEDT).setText("wrongpw")
        dialog.edit(R.id.cnfEDT).setText("newpass9")
        // Making the confirmation match clears its error, shown here as "".
        assertEquals("", dialog.error(R.id.cnfPasswordLayout))
        reset.performClick()
        // A wrong old password passes the local checks, so the dialog closes and the server's
        // refusal arrives as a snackbar; both passwords keep their earlier status.
        assertFalse(dialog.isShowing)
        assertTrue(AppTestSupport.waitUntil { "Old password is incorrect" in snackbars(view) })
        assertEquals(200, login("pass1234"))
        assertEquals(401, login("newpass9"))
    }

    /** Camera permission, the app's picker (gallery), set_profile_image upload, "profile image updated!", reload, photo shown. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun changeProfilePhoto() {
        // Grants location and camera up front so the permission checks on the way to the picker
        // succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
        val dash = dashboard()
        dexter(dash) // Dashboard's own location check at start; Dexter takes one request at a time
        val view = openFragment<FProfile>(dash, R.id.nav_profile).requireView()
        assertTrue(AppTestSupport.waitUntil { view.text(R.id.nameTv) == "Alex Morgan" })
        // The profile starts with no image name, so a non-empty name later proves the upload
        // stored one.
        assertEquals("", profile()["image_name"].asString)
        view.findViewById<View>(R.id.editImage).performClick()
        // Runs the Dexter activity started by the camera-permission check, so the photo options
        // dialog can appear.
        dexter(dash)
        var options: androidx.appcompat.app.AlertDialog? = null
        // The options list is an AppCompat AlertDialog; it is polled until it is the latest dialog
        // and showing.
        assertTrue(AppTestSupport.waitUntil(3000) {
            options = ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog; options?.isShowing == true
        })
        // Picks list position 1; the assertions below expect that choice to lead to the gallery
        // path, since the picker then asks for ACTION_GET_CONTENT.
        options!!.listView.performItemClick(null, 1, 1)
        AppTestSupport.waitUntil(200) { false }
        val request = shadowOf(dash).nextStartedActivityForResult.intent
        assertEquals(ImagePickerActivity::class.java.name, request.component!!.className)
        // ImagePickerActivity is started by hand with the recorded intent, because Robolectric
        // only records the launch.
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, request).setup().get()
        val ask = shadowOf(picker).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, ask.action)
        // Returns a generated 96 by 64 PNG as the gallery result, as a file Uri.
        shadowOf(picker).receiveResult(ask, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pngFile(96, 64))))
        assertTrue(AppTestSupport.waitUntil(3000) { picker.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The picker's result carries the processed image's Uri under "path"; that file's bytes
        // are what the upload must match.
        val result = shadowOf(picker).resultIntent
        val picked = File(result.getParcelableExtra<Uri>("path")!!.path!!)
        // Delivers the picker's result to Dashboard as the answer to its original request, which
        // starts the set_profile_image upload.
        shadowOf(dash).receiveResult(request, Activity.RESULT_OK, result)

        assertTrue(AppTestSupport.waitUntil { "profile image updated!" in snackbars(view) })
        val image = profile()["image_name"].asString
        assertTrue(image.isNotEmpty())
        // Downloads the stored image from the server by the new image_name and compares it byte
        // for byte with the picked file.
        val uploaded = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${AppTestSupport.server.port()}//uploads/emp_image/$image").build()).execute().use { it.body!!.bytes() }
        assertTrue(uploaded.contentEquals(picked.readBytes()))
        assertTrue(AppTestSupport.waitUntil { AppTestSupport.prefs().getString("Profile image", "") == image })
        // Glide fetches the app's address for that name through the server setting and shows the decoded bytes,
        // in the profile and, once the drawer opens, in its header.
        dash.findViewById<View>(R.id.menuIV).performClick()
        val stored = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size)
        for (iv in listOf(view.findViewById<ImageView>(R.id.profileImg), dash.viewBinding.drawerMenuLayout.include.profileView)) {
            assertTrue(AppTestSupport.waitUntil {
                // Glide keeps its request in the view's tag. The wait ends only when that request
                // has completed and its description names the uploaded image's path.
                val request = iv.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? com.bumptech.glide.request.Request
                request?.isComplete == true && "//uploads/emp_image/$image," in request.toString()
            })
            val shown = (iv.drawable as BitmapDrawable).bitmap
            // Cross-multiplying checks that the shown bitmap keeps the upload's aspect ratio
            // without division: 96 by 64 shown at 48 by 32 gives 96*32 = 64*48 = 3072.
            assertEquals(stored.width * shown.height, stored.height * shown.width)
            val (a, b) = stored.getPixel(stored.width / 2, stored.height / 2) to shown.getPixel(shown.width / 2, shown.height / 2)
            // Shifts of 0, 8 and 16 pick the blue, green and red bytes of the ARGB pixel. Each
            // must differ by less than 16 at the centre, which allows for scaling and compression
            // loss.
            assertTrue(listOf(0, 8, 16).all { Math.abs((a shr it and 255) - (b shr it and 255)) < 16 })
        }
    }

    /** The drawer's Settings shows FSettings on fragment_fsettings with its listener bound; nothing is sent. */
    @Test fun settingsFromDrawer() {
        val dash = dashboard()
        val settings = openFragment<FSettings>(dash, R.id.nav_settings)
        assertTrue(dash.viewBinding.drawerMenuLayout.navSettings.isChecked)
        assertFalse(dash.viewBinding.drawerMenuLayout.navProTracker.isChecked)
        // The binding's listener must be the fragment itself, so its click handlers are wired to
        // FSettings.
        assertEquals(settings, settings.viewBinding.listener)
        assertEquals(dash.findViewById<ViewGroup>(R.id.nav_host_fragment), settings.requireView().parent)
        assertTrue("Settings" in texts(settings.requireView()))
        // Only Dashboard's own permission prompt was started; Settings starts nothing.
        val started = generateSequence { shadowOf(dash).nextStartedActivity }.toList()
        // Every start must be Dexter's permission activity or a permission request; nothing else
        // may have been launched.
        assertTrue(started.all { "Dexter" in it.component?.className.orEmpty() || it.action.orEmpty().endsWith("REQUEST_PERMISSIONS") })
    }

    // ---------- helpers ----------

    private fun dashboard(employee: String = "1001"): Dashboard {
        // Signs in as the given employee number before Dashboard starts, so the activity finds a
        // session.
        AppTestSupport.signIn(employee)
        val dash = AppTestSupport.start(Dashboard::class.java).get()
        // Dashboard counts as ready only once FHome is among its fragments, since several tests
        // act on Home at once.
        assertTrue(AppTestSupport.waitUntil { dash.supportFragmentManager.fragments.any { it is FHome } })
        return dash
    }

    /** Runs the permission activity Dexter started, if any, so its check completes. */
    private fun dexter(dash: Dashboard) {
        // Lets 300 ms pass so a pending permission activity has time to be recorded.
        AppTestSupport.waitUntil(300) { false }
        while (true) {
            // peek leaves the intent in place; the loop stops on an empty queue or on any start
            // that is not Dexter's.
            val intent = shadowOf(dash).peekNextStartedActivity() ?: return
            if (intent.component?.className?.contains("Dexter") != true) return
            // Hands the Dexter start to AppTestSupport.next so that activity runs, then waits
            // again in case another check follows.
            AppTestSupport.next(dash)
            AppTestSupport.waitUntil(300) { false }
        }
    }

    /** Taps Home's schedule button and follows the activity it starts after the is_emp_active check. */
    private fun openSchedule(dash: Dashboard): Schedule {
        val home = dash.supportFragmentManager.fragments.first { it is FHome } as FHome
        home.viewBinding.scheduleBtn.performClick()
        var next: Activity? = null
        assertTrue(AppTestSupport.waitUntil {
            val intent = shadowOf(dash).peekNextStartedActivity()
            // Drops any other start queued ahead of Schedule, such as a permission activity;
            // otherwise peek would keep returning it and Schedule would never be reached.
            if (intent != null && intent.component?.className != Schedule::class.java.name) shadowOf(dash).nextStartedActivity
            // Schedule starts only after the is_emp_active reply, so the loop keeps polling until
            // its intent appears.
            if (intent?.component?.className == Schedule::class.java.name) next = AppTestSupport.next(dash)
            next != null
        })
        return next as Schedule
    }

    /** Taps a drawer item and returns the fragment swapped into nav_host_fragment. */
    private inline fun <reified T : Fragment> openFragment(dash: Dashboard, item: Int): T {
        dash.findViewById<View>(item).performClick()
        var found: T? = null
        assertTrue(AppTestSupport.waitUntil {
            // The safe cast keeps waiting while another fragment still fills nav_host_fragment. A
            // non-null view means the new fragment has been created.
            found = dash.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? T; found?.view != null
        })
        return found!!
    }

    private fun openProfile(): View {
        val view = openFragment<FProfile>(dashboard(), R.id.nav_profile).requireView()
        // The name appearing marks the end of the profile load, so callers start from a filled
        // screen.
        assertTrue(AppTestSupport.waitUntil { view.text(R.id.nameTv) == "Alex Morgan" })
        return view
    }

    private fun openPasswordDialog(view: View): Dialog {
        view.findViewById<View>(R.id.resetBtn).performClick()
        // Picks the newest showing dialog that contains the old-password field, skipping any other
        // dialog shown earlier in the test.
        return ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.oldEDT) != null }
    }

    private fun scrollToEnd(rv: RecyclerView) {
        // The list must be measured and laid out before scrollBy can move it.
        layout(rv)
        // Scrolls far past any realistic content height so the last row comes into view, which is
        // what triggers the next page.
        rv.scrollBy(0, 100000)
        // Short pause so the load started by the scroll can begin.
        AppTestSupport.waitUntil(100) { false }
    }

    private fun layout(rv: RecyclerView) {
        // A fixed 480 by 800 size with EXACTLY specs gives the list real bounds without a window.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 800)
    }

    /** The row the list shows at [position], once scrolled into view. */
    private fun row(rv: RecyclerView, position: Int): View {
        // Scrolling and then laying out again makes the list bind a holder for position; the !!
        // fails the test if no holder was bound.
        rv.scrollToPosition(position)
        layout(rv)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun field(target: Any, name: String): Any? =
        target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Dialog.edit(id: Int) = findViewById<EditText>(id)
    /**
     * Returns "" when no error is set, so assertEquals("") means the field is clear.
     */
    private fun Dialog.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString() ?: ""
    private fun JsonObject.s(key: String) = get(key).asString

    /**
     * Collects texts depth-first: a TextView adds its text, a ViewGroup adds its children's, and
     * other views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Texts of the snackbars shown inside [root]. */
    private fun snackbars(root: View): List<String> {
        val out = ArrayList<String>()
        // Searches the whole tree under root for views with Material's snackbar_text id, so it
        // finds snackbars attached anywhere inside it.
        fun walk(v: View) {
            if (v.id == com.google.android.material.R.id.snackbar_text && v is TextView) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The stand-in's profile of employee 7, read through its endpoint. */
    private fun profile() = post("get_profile_details", "emp_id" to "7") as JsonObject

    private fun login(password: String): Int {
        // Posts the login credentials for employee 1001 and company 1 directly and returns only
        // the HTTP status, so 200 or 401 shows which password the server holds.
        val body = Gson().toJson(mapOf("employee_number" to "1001", "password" to password, "company_id" to "1"))
        val request = Request.Builder().url(AppTestSupport.server.baseUrl() + "login")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { it.code }
    }

    private fun post(endpoint: String, vararg body: Pair<String, String>): JsonElement {
        // Calls the endpoint outside the app with a fixed token in the Bearer-Token header, so the
        // tests read server data independently of the screens.
        val request = Request.Builder().url(AppTestSupport.server.baseUrl() + endpoint).header("Bearer-Token", "Bearer seed-token-7")
            .post(Gson().toJson(body.toMap()).toRequestBody("application/json".toMediaType())).build()
        // Parses the whole body as a JsonElement; callers cast it to JsonArray or JsonObject
        // depending on the endpoint.
        return OkHttpClient().newCall(request).execute().use { Gson().fromJson(it.body!!.string(), JsonElement::class.java) }
    }

    private fun pngFile(w: Int, h: Int): File {
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        // Red grows with x and green with y, while blue stays fixed, so the centre pixel is
        // distinctive. For w = 96 and x = 48 the red value is 48*255/96 = 127.
        for (x in 0 until w) for (y in 0 until h) image.setRGB(x, y, (x * 255 / w shl 16) or (y * 255 / h shl 8) or 0x40)
        // A temp file, written as PNG and removed when the JVM exits.
        return File.createTempFile("photo", ".png").also { ImageIO.write(image, "png", it); it.deleteOnExit() }
    }
}

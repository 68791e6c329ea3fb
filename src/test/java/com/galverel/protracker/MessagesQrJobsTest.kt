/*
 * Drives the payroll-admin message screen and the QR code screen from Home on Robolectric, against
 * the HTTP server held by AppTestSupport. Each test signs in, starts Dashboard, waits until Home
 * has its data, then taps a Home button; open follows the started intent to the new activity.
 * On-screen state is read through view bindings and shown dialogs. serverMessages pages through
 * the same server with the saved token to check what was stored, so screen and server must agree.
 */
package com.galverel.protracker

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.galverel.protracker.ui.dashboard.Dashboard
import com.galverel.protracker.ui.dashboard.ui.home.FHome
import com.galverel.protracker.ui.dashboard.ui.messageactivity.PayAdminMessageActivity
import com.galverel.protracker.ui.dashboard.ui.qrcode.QrCodeActivity
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Pay-admin messages and the QR code, from the home screen against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessagesQrJobsTest {
    /**
     * Reads AppTestSupport.server before reset(), so the shared server exists before each test's
     * reset.
     */
    @Before fun setUp() {
        AppTestSupport.run { server; reset() }
        // Permissions granted up front, so Dexter answers at once instead of starting its own activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
    }

    /**
     * Set by home() and used later to cycle Dashboard's lifecycle; being lateinit, it may only be
     * read in tests that called home().
     */
    private lateinit var dashboard: ActivityController<Dashboard>

    @Test fun messagesListPagesOfTwentyWithUnreadTickBoxes() {
        val home = home()
        // The six unread admin messages show as the badge; the select-all test counts the same six
        // with is_check "0" at the server.
        assertEquals("6", home.viewBinding.payadminMsgBadge.text.toString())
        assertEquals(View.VISIBLE, home.viewBinding.payadminMsgBadge.visibility)
        val msgs = messages(home)
        val rv = msgs.viewBinding.recyclerView
        // The first page holds 20 of the employee's 24 messages.
        assertEquals(20, rv.adapter!!.itemCount)
        // Newest first: #24 was sent by the employee (no tick box), #23 is an unread admin message.
        assertEquals("Question about my overtime on the last pay date. (#24)", row(rv, 0).text(R.id.messageTV))
        assertEquals("Alex Morgan", row(rv, 0).text(R.id.byTV))
        assertTrue(row(rv, 1).text(R.id.dateTV).endsWith("\n11:41 AM")) // #23: date, then time
        assertEquals(View.INVISIBLE, row(rv, 0).findViewById<View>(R.id.cbIsRead).visibility)
        assertEquals("Payroll Admin", row(rv, 1).text(R.id.byTV))
        assertEquals(View.VISIBLE, row(rv, 1).findViewById<View>(R.id.cbIsRead).visibility)
        assertEquals(View.INVISIBLE, row(rv, 10).findViewById<View>(R.id.cbIsRead).visibility) // #14, read
        // Scrolling to the end loads page 1 (the last 4), then an empty page ends paging.
        row(rv, 19)
        // Binding the last row of the first page loads page 1: 20 from page 0 plus 4 from page 1
        // gives 24.
        assertTrue(AppTestSupport.waitUntil { rv.adapter!!.itemCount == 24 && !msgs.loading })
        assertEquals("Please confirm your hours for Tuesday. (#1)", row(rv, 23).text(R.id.messageTV))
        // The test treats page reaching 1000 as the sign that the empty page stopped paging; the
        // count stays at 24.
        assertTrue(AppTestSupport.waitUntil { msgs.page == 1000 })
        assertEquals(24, rv.adapter!!.itemCount)
        assertEquals(View.GONE, msgs.viewBinding.loader.visibility)
    }

    /** Rule: an employee with no messages (1005) gets an empty first page and sees the empty text. */
    @Test fun noMessagesShowsEmptyText() {
        AppTestSupport.signIn("1005")
        // Starts Dashboard directly instead of through home(), which would sign in again as the
        // default employee.
        val home = AppTestSupport.start(Dashboard::class.java).get().supportFragmentManager.fragments.first { it is FHome } as FHome
        // Waits for the job list to be saved, as home() does, before Home's button is tapped.
        assertTrue(AppTestSupport.waitUntil { AppTestSupport.prefs().contains("job list") })
        val msgs = open(home, home.viewBinding.challengeBtn, PayAdminMessageActivity::class.java)
        // page at 1000 with loading false means the empty first page has arrived.
        assertTrue(AppTestSupport.waitUntil { msgs.page == 1000 && !msgs.loading })
        assertEquals(0, msgs.viewBinding.recyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, msgs.viewBinding.emptyTxt.visibility)
        assertEquals("No record found", msgs.viewBinding.emptyTxt.text.toString())
    }

    @Test fun markTickedMessagesReadReloadsListAndBadgeDrops() {
        val home = home()
        val msgs = messages(home)
        val rv = msgs.viewBinding.recyclerView
        // Rows 1 and 2 are the two newest unread admin messages; row 0 has no tick box.
        row(rv, 1).findViewById<CheckBox>(R.id.cbIsRead).performClick() // #23
        row(rv, 2).findViewById<CheckBox>(R.id.cbIsRead).performClick() // #22
        msgs.viewBinding.markasreadBtn.performClick()
        assertTrue(AppTestSupport.waitUntil { "2 message(s) marked as read" in texts(msgs.viewBinding.alertView) })
        // After marking, the list reloads from the first page, so it has 20 rows again, and the
        // ticked rows lose their boxes because they are now read.
        assertTrue(AppTestSupport.waitUntil { rv.adapter!!.itemCount == 20 && !msgs.loading })
        assertEquals(View.INVISIBLE, row(rv, 1).findViewById<View>(R.id.cbIsRead).visibility)
        assertEquals(View.INVISIBLE, row(rv, 2).findViewById<View>(R.id.cbIsRead).visibility)
        // Row 4 was not ticked and stays unread.
        assertEquals(View.VISIBLE, row(rv, 4).findViewById<View>(R.id.cbIsRead).visibility) // #20
        // At the server, is_check "1" on a Receive message means read.
        val read = serverMessages().filter { it["is_check"].asString == "1" && it["message_type"].asString == "Receive" }
            .map { it["message_id"].asString }
        assertTrue(read.containsAll(listOf("22", "23")) && "20" !in read)
        // Back on Home the badge is refreshed from emp_permission.
        msgs.finish()
        // Restarting and resuming Dashboard makes Home fetch the badge again: 6 unread minus 2
        // marked gives 4.
        dashboard.pause().stop().restart().start().resume()
        assertTrue(AppTestSupport.waitUntil { home.viewBinding.payadminMsgBadge.text.toString() == "4" })
    }

    @Test fun markAsReadWithNothingSelectedAsksForOneAndSelectAllMarksEveryUnread() {
        val msgs = messages(home())
        // Select-all ticked and unticked again leaves nothing selected.
        msgs.viewBinding.headerIsRead.performClick()
        msgs.viewBinding.headerIsRead.performClick()
        msgs.viewBinding.markasreadBtn.performClick()
        // With a condition that never holds, waitUntil runs out its 300 ms, which gives the click
        // time to show its alert.
        AppTestSupport.waitUntil(300) { false }
        assertTrue(msgs.getString(R.string.select_atleast_one) in texts(msgs.viewBinding.alertView))
        // Nothing was sent, so the server still holds all six unread.
        assertEquals(6, serverMessages().count { it["is_check"].asString == "0" })
        // Select-all ticks every unread received message.
        msgs.viewBinding.headerIsRead.performClick()
        // Select-all has ticked row 1.
        assertTrue(row(msgs.viewBinding.recyclerView, 1).findViewById<CheckBox>(R.id.cbIsRead).isChecked)
        msgs.viewBinding.markasreadBtn.performClick()
        assertTrue(AppTestSupport.waitUntil { "6 message(s) marked as read" in texts(msgs.viewBinding.alertView) })
        // All six are read now.
        assertEquals(0, serverMessages().count { it["is_check"].asString == "0" })
    }

    @Test fun sendsChallengeWithJobPayDateAndReceipts() {
        val msgs = messages(home())
        msgs.viewBinding.sendMsgBtn.performClick()
        val dialog = shown(R.id.yourMsgET)
        val send = dialog.findViewById<Button>(R.id.doneBtn)
        // The pay date starts as today, in MM/dd/yyyy.
        val today = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Calendar.getInstance().time)
        assertEquals(today, dialog.text(R.id.dateSelect))
        dialog.findViewById<EditText>(R.id.yourMsgET).setText("Overtime missing")
        // The counter shows the characters left of 500: "Overtime missing" has 16, and 500 − 16 =
        // 484.
        assertEquals("484/500", dialog.text(R.id.tvChallengeCounter))
        // Send stays disabled while no job is chosen, even though the message is filled in.
        assertFalse(send.isEnabled)

        // Job picker with search.
        dialog.findViewById<View>(R.id.jobSelect).performClick()
        val picker = shown(R.id.jobListView)
        // Typing in the search box filters the job list down to one match.
        picker.findViewById<EditText>(R.id.edSearch).setText("plaza")
        val list = picker.findViewById<ListView>(R.id.jobListView)
        assertEquals(1, list.adapter.count)
        shadowOf(list).performItemClick(0)
        // The chosen job shows as its name followed by its code in spaced parentheses.
        assertEquals("North Plaza Retail ( J-1003 )", dialog.text(R.id.jobSelect))
        assertTrue(send.isEnabled)

        // Pay date: today at most; yesterday is picked.
        dialog.findViewById<View>(R.id.dateSelect).performClick()
        val datePicker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        // A maxDate within the last minute shows that the picker stops at today.
        assertTrue(datePicker.datePicker.maxDate in System.currentTimeMillis() - 60000..System.currentTimeMillis())
        datePicker.updateDate(yesterday[Calendar.YEAR], yesterday[Calendar.MONTH], yesterday[Calendar.DAY_OF_MONTH])
        datePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        // A fixed wait, so the chosen date is written back to the dialog.
        AppTestSupport.waitUntil(200) { false }
        val payDate = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(yesterday.time)
        assertEquals(payDate, dialog.text(R.id.dateSelect))

        // One receipt from the camera, two from the gallery; one is deleted again.
        attachFromCamera(msgs, dialog, png(0xFF2060A0.toInt()))
        attachFromGallery(msgs, dialog, listOf(png(0xFF30A040.toInt()), png(0xFFA03030.toInt())))
        val receipts = dialog.findViewById<RecyclerView>(R.id.recycler_view_payreceipts)
        // One camera receipt plus two gallery receipts gives 3.
        assertEquals(3, receipts.adapter!!.itemCount)
        // Tapping the second receipt opens a viewer whose counter reads position 2 of 3.
        receiptRow(receipts, 1).performClick()
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(viewer.isShowing)
        assertTrue("2 / 3" in texts(viewer.window!!.decorView))
        viewer.dismiss()
        // Deleting the third receipt leaves 2.
        receiptRow(receipts, 2).findViewById<View>(R.id.button_delete).performClick()
        AppTestSupport.waitUntil(200) { false }
        assertEquals(2, receipts.adapter!!.itemCount)

        send.performClick()
        // The reply empties the list and reloads it; a scroll in between reaches no emptied row.
        val rv = msgs.viewBinding.recyclerView
        val end = System.currentTimeMillis() + 10000
        // Runs main-looper tasks one at a time, for at most 10 s, until the reply has emptied
        // recentList. The scroll below then lands in the gap before the reload.
        while (msgs.recentList.isNotEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).runOneTask(); Thread.sleep(5) }
        // Scrolling while the list is empty must reach no removed row; a crash here fails the
        // test.
        rv.scrollBy(0, 2000)
        val sentMsg = "Your message was sent to the payroll administrator."
        // Waits for the confirmation alert; its OK also closes the compose dialog.
        assertTrue(AppTestSupport.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtMsg)?.text == sentMsg })
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.doneBtn).performClick()
        assertFalse(dialog.isShowing)
        // Messages come newest first, so the first one at the server is the one just sent.
        val mine = serverMessages().first()
        // The job found by search is sent by its id, together with the pay date chosen in the
        // picker.
        assertEquals(listOf("Overtime missing", "Send", "14", payDate),
            listOf("message", "message_type", "job_id", "pay_date").map { mine[it].asString })
        // Only the two receipts left after the delete are uploaded.
        assertEquals(2, mine["attachments"].asJsonArray.size())
        // The list reloads from page 0 with the new message on top.
        assertTrue(AppTestSupport.waitUntil { rv.adapter!!.itemCount == 20 && !msgs.loading })
        assertEquals("Overtime missing", row(rv, 0).text(R.id.messageTV))
    }

    @Test fun receiptsAreCappedAtFive() {
        val msgs = messages(home())
        msgs.viewBinding.sendMsgBtn.performClick()
        val dialog = shown(R.id.yourMsgET)
        dialog.findViewById<EditText>(R.id.yourMsgET).setText("Receipts for fuel")
        dialog.findViewById<View>(R.id.jobSelect).performClick()
        // Takes the first job without searching, which enables Send.
        shadowOf(shown(R.id.jobListView).findViewById<ListView>(R.id.jobListView)).performItemClick(0)
        // Three and three more: the sixth is dropped.
        attachFromGallery(msgs, dialog, (1..3).map { png(0xFF000000.toInt() or (it * 0x303030)) })
        attachFromGallery(msgs, dialog, (4..6).map { png(0xFF000000.toInt() or (it * 0x202020)) })
        val receipts = dialog.findViewById<RecyclerView>(R.id.recycler_view_payreceipts)
        assertEquals(5, receipts.adapter!!.itemCount)
        // With five held, attach is refused before the picker opens.
        val before = ShadowDialog.getShownDialogs().size
        dialog.findViewById<View>(R.id.btnAttach).performClick()
        AppTestSupport.waitUntil(300) { false }
        assertEquals(before, ShadowDialog.getShownDialogs().size)
        // The refusal appears as the over-limit text in the activity's alert area.
        assertTrue(msgs.getString(R.string.over_limit_5) in texts(msgs.viewBinding.alertView))
        dialog.findViewById<Button>(R.id.doneBtn).performClick()
        // Sending still works with five receipts held, and all five are stored.
        assertTrue(AppTestSupport.waitUntil { serverMessages().first()["message"].asString == "Receipts for fuel" })
        assertEquals(5, serverMessages().first()["attachments"].asJsonArray.size())
    }

    @Test fun qrCodeShowsEmployeeTextWithHeader() {
        val home = home()
        // The header repeats Home's hours worked, saved once the dashboard (2 s after emp_permission) arrives.
        AppTestSupport.advance(2100)
        assertTrue(AppTestSupport.waitUntil { AppTestSupport.prefs().contains("total_hrs") })
        val activity = open(home, home.viewBinding.QrCode, QrCodeActivity::class.java)
        // The QR image counts as set once the view holds a BitmapDrawable.
        assertTrue(AppTestSupport.waitUntil { activity.viewBinding.ivBarCode.drawable is BitmapDrawable })
        // decode reads the shown image back to text, so the content is checked and not just the
        // presence of an image.
        assertEquals("EMP|1|1001|Alex Morgan", decode((activity.viewBinding.ivBarCode.drawable as BitmapDrawable).bitmap))
        assertEquals("Alex Morgan 1001", activity.viewBinding.userNameTV.text.toString())
        // A non-zero value on Home keeps the equality below from passing on two defaults.
        assertNotEquals("0.00", home.viewBinding.straightTimeTV.text.toString())
        assertEquals(home.viewBinding.straightTimeTV.text.toString(), activity.viewBinding.straightTimeTV.text.toString())
        assertEquals(View.GONE, activity.viewBinding.loader.visibility)
    }

    @Test fun qrCodeNotFoundShowsNoDataFound() {
        AppTestSupport.signIn()
        // The stand-in answers 404 for an employee it does not know.
        val prefs = AppTestSupport.prefs()
        val profile = Gson().fromJson(prefs.getString("Profile CompanyData", ""), JsonObject::class.java)
        // In the saved profile, every key named empId in any letter case, or emp_id, is set to
        // 999.
        profile.keySet().filter { it.equals("empId", true) || it == "emp_id" }.forEach { profile.addProperty(it, "999") }
        // commit() writes at once, so the activity reads the changed profile.
        prefs.edit().putString("Profile CompanyData", profile.toString()).commit()
        // QrCodeActivity is started directly, without Dashboard.
        val activity = AppTestSupport.start(QrCodeActivity::class.java).get()
        assertTrue(AppTestSupport.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals("No Data found", ShadowDialog.getLatestDialog().text(R.id.txtMsg))
        // No image is set after the failure.
        assertEquals(null, activity.viewBinding.ivBarCode.drawable)
    }

    // ---------- helpers ----------

    /** Signs in and opens Dashboard as Splash does; returns Home once emp_permission and the job list arrived. */
    private fun home(): FHome {
        AppTestSupport.signIn()
        dashboard = AppTestSupport.start(Dashboard::class.java)
        val home = dashboard.get().supportFragmentManager.fragments.first { it is FHome } as FHome
        // The job list pref shows the job list was saved; a non-empty badge shows the
        // emp_permission reply was applied.
        assertTrue(AppTestSupport.waitUntil { AppTestSupport.prefs().contains("job list") && home.viewBinding.payadminMsgBadge.text.isNotEmpty() })
        return home
    }

    /** Taps Home's message button and follows the started screen until its first page is shown. */
    private fun messages(home: FHome): PayAdminMessageActivity {
        val msgs = open(home, home.viewBinding.challengeBtn, PayAdminMessageActivity::class.java)
        // Waits for at least one row with loading finished, so the first page has been shown.
        assertTrue(AppTestSupport.waitUntil { (msgs.viewBinding.recyclerView.adapter?.itemCount ?: 0) > 0 && !msgs.loading })
        return msgs
    }

    /** Taps [button] on Home and follows the screen of class [cls] it starts, with the app's own intent. */
    private fun <T : Activity> open(home: FHome, button: View, cls: Class<T>): T {
        button.performClick()
        val from = home.requireActivity()
        assertTrue(AppTestSupport.waitUntil {
            // Drops started intents for other classes so the wanted one can be reached; peek
            // leaves that one queued for AppTestSupport.next.
            while (shadowOf(from).peekNextStartedActivity()?.component?.className.let { it != null && it != cls.name })
                shadowOf(from).nextStartedActivity
            shadowOf(from).peekNextStartedActivity() != null
        })
        // The result of AppTestSupport.next for Home's activity is cast to cls; a null result
        // fails at !!.
        return cls.cast(AppTestSupport.next(from))!!
    }

    /**
     * Scrolls to position and polls for up to 2 s until its view holder is bound; fails if none
     * appears.
     */
    private fun row(rv: RecyclerView, position: Int): View {
        rv.scrollToPosition(position)
        var holder: RecyclerView.ViewHolder? = null
        assertTrue(AppTestSupport.waitUntil(2000) { holder = rv.findViewHolderForAdapterPosition(position); holder != null })
        return holder!!.itemView
    }

    private fun receiptRow(rv: RecyclerView, position: Int): View {
        // Measures the receipt list 2000 px wide and at most 300 px tall and lays it out, so
        // holders exist for the query below; a position with no holder throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 2000, rv.measuredHeight)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Picks the newest showing dialog that contains the view id, polling until one does; with none
     * it throws, naming the id.
     */
    private fun shown(id: Int): Dialog {
        var found: Dialog? = null
        AppTestSupport.waitUntil { found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }; found != null }
        return found ?: throw AssertionError("no dialog shows view $id")
    }

    /** Taps attach and picks [option] (0 camera, 1 gallery) in the options dialog. */
    private fun chooseOption(msgs: PayAdminMessageActivity, dialog: Dialog, option: Int): Intent {
        dialog.findViewById<View>(R.id.btnAttach).performClick()
        var options: androidx.appcompat.app.AlertDialog? = null
        // Polls for up to 3 s until an AppCompat AlertDialog is the latest dialog and showing.
        assertTrue(AppTestSupport.waitUntil(3000) {
            options = ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog; options?.isShowing == true
        })
        // Clicks the list item at position option, so 0 and 1 pick the first and second entries.
        options!!.listView.performItemClick(null, option, 0)
        AppTestSupport.waitUntil(200) { false }
        // Returns the intent the activity started for a result after the choice.
        return shadowOf(msgs).nextStartedActivityForResult.intent
    }

    private fun attachFromCamera(msgs: PayAdminMessageActivity, dialog: Dialog, image: File) {
        val ask = chooseOption(msgs, dialog, 0)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, ask.action)
        // The camera intent carries the URI at which the app expects the photo.
        val output = ask.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The image is copied into the cache directory under the URI's last path segment, and the
        // URI is served from that copy.
        serve(output, image.copyTo(File(msgs.cacheDir, output.lastPathSegment!!), overwrite = true))
        // RESULT_OK with an empty intent, because the photo is already at the output URI.
        shadowOf(msgs).receiveResult(ask, Activity.RESULT_OK, Intent())
        AppTestSupport.waitUntil(200) { false }
    }

    private fun attachFromGallery(msgs: PayAdminMessageActivity, dialog: Dialog, images: List<File>) {
        val ask = chooseOption(msgs, dialog, 1)
        // Each file gets a FileProvider URI under the authority package name plus ".provider" and
        // is served from that file.
        val uris = images.map { file ->
            FileProvider.getUriForFile(msgs, msgs.packageName + ".provider", file).also { serve(it, file) }
        }
        val reply = Intent().apply {
            // The first URI starts the ClipData and the rest are added as items, forming a
            // multi-pick reply.
            clipData = ClipData.newRawUri(null, uris[0]).also { clip -> uris.drop(1).forEach { clip.addItem(ClipData.Item(it)) } }
        }
        shadowOf(msgs).receiveResult(ask, Activity.RESULT_OK, reply)
        AppTestSupport.waitUntil(200) { false }
    }

    /**
     * The content resolver answers [uri] with [file]'s bytes. (Through the FileProvider itself, closing the
     * ParcelFileDescriptor needs java.io opened to Robolectric, which this host's JVM options do not do.)
     */
    private fun serve(uri: Uri, file: File) =
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }

    private fun png(color: Int): File {
        // A 40×30 bitmap filled with one colour is saved as PNG at quality 100 in a new temp file
        // in the cache directory.
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val dir = RuntimeEnvironment.getApplication().cacheDir
        return File.createTempFile("receipt", ".png", dir).also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    private fun decode(bitmap: Bitmap): String {
        // The ARGB pixels are copied with a stride equal to the width into a luminance source,
        // binarised and decoded by ZXing; a bitmap with no readable code makes decode throw.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    /** The employee's messages as the stand-in keeps them, newest first (every page). */
    private fun serverMessages(): List<JsonObject> {
        val all = mutableListOf<JsonObject>()
        var page = 0
        while (true) {
            // Requests pages of 20 from page 0 upward for emp_id 7, with the token the app saved
            // at sign-in.
            val body = mapOf("emp_id" to "7", "page_limit" to "20", "page_no" to (page++).toString())
            val request = okhttp3.Request.Builder().url(AppTestSupport.server.baseUrl() + "get_admin_msg_list")
                .header("Bearer-Token", AppTestSupport.prefs().getString("TOKEN", "")!!)
                .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
            val arr = okhttp3.OkHttpClient().newCall(request).execute().use { Gson().fromJson(it.body!!.string(), JsonArray::class.java) }
            // The first empty page ends the loop and returns everything collected.
            if (arr.size() == 0) return all
            all += arr.map { it.asJsonObject }
        }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Collects the text of every TextView under v, depth-first. Buttons count because they are
     * TextViews; other leaves add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

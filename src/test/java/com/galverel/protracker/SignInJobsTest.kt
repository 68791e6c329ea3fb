/*
 * Drives Login, SignUp, ForgotActivity and ImagePickerActivity under Robolectric against the local
 * CompanyServer that AppTestSupport starts, checking the widgets and then what the server has
 * stored. Most tests begin with verified(), which starts Login and waits for the number to verify.
 * They then reach the next screen by popping the started intent with AppTestSupport.next, so each
 * screen is created and resumed in test order rather than by the system. Server replies arrive
 * asynchronously, so any assertion that depends on one goes through waitUntil, which pumps the
 * main looper; local validation is asserted straight after the click. The private helpers near the
 * end act as the user would (dropdown picks, selfie picking, touches) and call the server directly
 * to confirm results.
 */
package com.galverel.protracker

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ListPopupWindow
import android.widget.TextView
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.ui.auth.ForgotActivity
import com.galverel.protracker.ui.auth.Login
import com.galverel.protracker.ui.auth.SignUp
import com.galverel.protracker.ui.dashboard.Dashboard
import com.galverel.protracker.utils.custom.ImagePickerActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Sign-in jobs, driven from Login as Splash starts it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    /**
     * Touching server forces its lazy start, and so the property, before reset() reads its port;
     * reset then clears server state, preferences and static caches, so no test depends on
     * another's leftovers.
     */
    @Before fun setUp() = AppTestSupport.run { server; reset() }

    /** Verify needs a number, marks an unknown one Invalid with the server's text, and a known one Verified with its companies. */
    @Test fun verifyEmployeeNumberLoadsCompanies() {
        val login = AppTestSupport.start(Login::class.java).get()
        val b = login.viewBinding
        // An empty number is refused locally, so the notice is read at once with no wait.
        b.verifyBtn.performClick()
        assertEquals("Please enter employee number", b.tvNotificationCenter.text.toString())
        b.eNumberEDT.setText("9999")
        b.verifyBtn.performClick()
        // The server does not know "9999"; the label changes only once the reply has been handled,
        // which is why the wait keys on it.
        assertTrue(AppTestSupport.waitUntil { b.verifyBtn.text.toString() == "Invalid" })
        assertEquals("Invalid employee number", b.tvNotificationCenter.text.toString())
        assertFalse(b.eCompany.isEnabled || b.ePasseordEDT.isEnabled || b.signUpTV.isEnabled)
        // Editing the number after a failed check puts the label back to "Verify" before any
        // click.
        b.eNumberEDT.setText("1001")
        assertEquals("Verify", b.verifyBtn.text.toString())
        b.verifyBtn.performClick()
        assertTrue(AppTestSupport.waitUntil { b.verifyBtn.text.toString() == "Verified" })
        // Compared as sets, so the order in which the server lists the companies does not matter.
        assertEquals(setOf("Northwind Field Services", "Bluebird Facilities"), items(b.eCompany).toSet())
        assertTrue(b.eCompany.isEnabled && b.ePasseordEDT.isEnabled && b.forgotPassTV.isEnabled && b.signUpTV.isEnabled)
    }

    /** A fresh Login starts as empUnVerify leaves it, so tapping Sign Up or Forgot password before Verify does nothing. */
    @Test fun signUpAndForgotDoNothingBeforeVerify() {
        val login = AppTestSupport.start(Login::class.java).get()
        val b = login.viewBinding
        // A fresh screen has these controls disabled.
        assertFalse(b.eCompany.isEnabled || b.ePasseordEDT.isEnabled || b.rememberBox.isEnabled || b.CancelBtn.isEnabled)
        for (view in listOf(b.signUpTV, b.forgotPassTV)) {
            // Raw touch events are sent because they pass through the view's enabled check,
            // whereas performClick calls the click listener even on a disabled view.
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        idle()
        // No recorded intent means neither tap opened SignUp or ForgotActivity.
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(login.isFinishing)
    }

    /** On SignUp: leaving the number field looks the number up; an unknown one shows the server's error. */
    @Test fun signUpChecksNumberOnFocusLoss() {
        val signUp = toSignUp(verified("1001"), register = false)
        // The number field gets focus first, so that moving focus to the name field is a focus
        // loss on it, which is what triggers the lookup.
        signUp.viewBinding.eNumberEDT.requestFocus()
        signUp.viewBinding.eNumberEDT.setText("9999")
        signUp.viewBinding.eNameEDT.requestFocus()
        assertTrue(AppTestSupport.waitUntil { notice(signUp) == "Invalid employee number" })
    }

    /** A company the employee is not registered with disables the password and enables Register with the server's text. */
    @Test fun pickingUnregisteredCompanyOffersRegister() {
        // "1003" verifies, but it is not registered with this company on the server.
        val login = verified("1003")
        pick(login.viewBinding.eCompany, "Northwind Field Services")
        // Register becomes enabled only after the reply to the company lookup.
        assertTrue(AppTestSupport.waitUntil { login.viewBinding.RegisterBtn.isEnabled })
        assertEquals("You are not registered yet. Please register to continue.", notice(login))
        assertFalse(login.viewBinding.ePasseordEDT.isEnabled || login.viewBinding.loginBtn.isEnabled)
    }

    /** A registered number: the disableLogin and password rules, a server refusal, then remember-me prefs and Dashboard. */
    @Test fun logInSavesSessionAndOpensDashboard() {
        val login = verified("1001")
        val b = login.viewBinding
        // Tapping Login with no company and no password is refused locally with PASSWORD_MSG.
        b.loginBtn.performClick()
        assertEquals(PASSWORD_MSG, notice(login))
        pick(b.eCompany, "Northwind Field Services")
        // The test waits both for the cleared notice and for isLoading to be false, so the company
        // reply has been fully applied before the enabled states are read.
        assertTrue(AppTestSupport.waitUntil { notice(login).isEmpty() && !login.loginVM.isLoading.value!! })
        assertTrue(b.ePasseordEDT.isEnabled)
        assertFalse(b.RegisterBtn.isEnabled)
        // Login stays off while the password field is empty.
        assertFalse(b.loginBtn.isEnabled)
        b.ePasseordEDT.setText("abc")
        // Runs the looper so the text change reaches the button's enabled state.
        idle()
        assertTrue(b.loginBtn.isEnabled)
        // A three-letter password is refused locally with the same message as no password, with no
        // server call.
        b.loginBtn.performClick()
        assertEquals(PASSWORD_MSG, notice(login))
        b.ePasseordEDT.setText("wrong1")
        b.loginBtn.performClick()
        // "wrong1" passes the local check and reaches the server, which refuses it with this text.
        assertTrue(AppTestSupport.waitUntil { notice(login) == "Invalid employee number or password" })
        b.ePasseordEDT.setText("pass1234")
        b.rememberBox.isChecked = true
        b.loginBtn.performClick()
        // startedNext skips any earlier intents until it finds Dashboard's.
        assertTrue(AppTestSupport.waitUntil { startedNext(login, Dashboard::class.java) })
        assertTrue(login.isFinishing)
        val prefs = AppTestSupport.prefs()
        assertEquals("1001", prefs.getString("employee number", null))
        assertEquals("pass1234", prefs.getString("employee password", null))
        assertEquals("Northwind Field Services", prefs.getString("Company Name", null))
        val user = Gson().fromJson(prefs.getString("Profile CompanyData", null), UserModel::class.java)
        assertEquals("1", user.companyId)
        assertEquals("7", user.empId)
        // The saved token is accepted as the Bearer-Token header, shown by a 200 status for
        // emp_permission with employee 7's id.
        assertEquals(200, post("emp_permission", mapOf("emp_id" to "7"), prefs.getString("TOKEN", "")!!).first)
    }

    /** Remember-me: a remembered number refills company and password, and logging in unchecked clears the prefs. */
    @Test fun rememberedLoginRefillsThenUncheckedClears() {
        // These prefs are written before Login starts, as a remembered session.
        AppTestSupport.prefs().edit().putString("employee number", "1002").putString("employee password", "pass1234")
            .putString("Company Name", "Northwind Field Services").commit()
        val login = verified("1002")
        val b = login.viewBinding
        // Verifying the remembered number checks the box and fills in the company and password.
        assertTrue(b.rememberBox.isChecked)
        assertEquals("pass1234", b.ePasseordEDT.text.toString())
        assertEquals("Northwind Field Services", b.eCompany.text.toString())
        b.rememberBox.isChecked = false
        b.loginBtn.performClick()
        assertTrue(AppTestSupport.waitUntil { startedNext(login, Dashboard::class.java) })
        val prefs = AppTestSupport.prefs()
        // Logging in unchecked stores empty strings rather than removing the keys, so getString
        // returns "" and not the null default.
        assertEquals("", prefs.getString("employee number", null))
        assertEquals("", prefs.getString("employee password", null))
        // empId "8" shows that the saved profile now belongs to 1002.
        assertEquals("8", Gson().fromJson(prefs.getString("Profile CompanyData", null), UserModel::class.java).empId)
    }

    /** Sign-up with the gallery picker: Register from Login, selfie through ImagePickerActivity, register, upload, login, Dashboard. */
    @Test fun signUpRegistersUploadsSelfieAndLogsIn() {
        val login = verified("1003")
        pick(login.viewBinding.eCompany, "Northwind Field Services")
        assertTrue(AppTestSupport.waitUntil { login.viewBinding.RegisterBtn.isEnabled })
        // RegisterBtn opens SignUp with the number already filled in, as the next assertion shows.
        val signUp = toSignUp(login, register = true)
        val b = signUp.viewBinding
        assertEquals("1003", b.eNumberEDT.text.toString())
        val source = pngFile(800, 400)
        val path = pickSelfie(signUp, source, camera = false)
        // The picker's "path" extra is a file Uri.
        assertEquals("file", path!!.scheme)
        b.eNameEDT.setText("Sam Rivera")
        b.ePasswordEDT.setText("newpass1")
        b.ecPasswordEDT.setText("newpass1")
        b.ePhoneNo.setText("5551230009")
        b.smsOptCheckBox.isChecked = true
        // Runs the looper so the text watchers can enable signUpBtn.
        idle()
        assertTrue(b.signUpBtn.isEnabled)
        b.signUpBtn.performClick()
        assertTrue(AppTestSupport.waitUntil { startedNext(signUp, Dashboard::class.java) })
        val prefs = AppTestSupport.prefs()
        assertTrue(prefs.getString("TOKEN", "")!!.startsWith("Bearer "))
        // The employee number pref is "" after sign-up.
        assertEquals("", prefs.getString("employee number", null))
        // A direct login with the new password shows that registration stored it, with company 1
        // and sms_opt_in "1" from the ticked box.
        val (code, reply) = post("login", mapOf("employee_number" to "1003", "password" to "newpass1", "company_id" to "1"))
        assertEquals(200, code)
        assertEquals("1", reply["sms_opt_in"].asString)
        val image = reply["image_name"].asString
        assertEquals(image, prefs.getString("Profile image", null))
        // The upload is fetched back under the image name the server reported for the account.
        val uploaded = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${AppTestSupport.server.port()}//uploads/emp_image/$image").build()).execute().use { it.body!!.bytes() }
        // A byte-for-byte match with the picker's file shows the upload sent that file unchanged.
        assertTrue(uploaded.isNotEmpty() && uploaded.contentEquals(File(path.path!!).readBytes()))
    }

    /**
     * Checks in order: no phone keeps the button off; a company picked from the filtered list keeps
     * its own id; no selfie, short password, mismatch, short phone; a server refusal shows.
     */
    @Test fun signUpChecksAndServerRefusal() {
        val signUp = toSignUp(verified("1001"), register = false)
        val b = signUp.viewBinding
        // A short password is set first, so the checks after the selfie fail on length, then on
        // the mismatch.
        b.ePasswordEDT.setText("abc")
        b.ecPasswordEDT.setText("abc")
        b.eNameEDT.setText("Sam Rivera")
        // Typing "Blu" filters the list, so the tapped entry sits at position 0 of the filtered
        // list; id "2" shows the id follows the entry and not its position.
        pick(b.eCompany, "Bluebird Facilities", typed = "Blu")
        assertEquals("2", signUp.signUpVM.eCompanyId.get())
        idle()
        // With no phone number yet, the button stays off.
        assertFalse(b.signUpBtn.isEnabled)
        b.ePhoneNo.setText("12345")
        idle()
        // Five digits are enough to enable the button; the phone's validity is checked only on
        // click, after the selfie and password checks.
        assertTrue(b.signUpBtn.isEnabled)
        b.signUpBtn.performClick()
        assertEquals("Please take a selfie.", notice(signUp))
        pickSelfie(signUp, pngFile(64, 64), camera = false)
        b.signUpBtn.performClick()
        assertEquals("Please enter a password with more than 4 characters", notice(signUp))
        // "abcd1" passes the length check but no longer matches the confirmation "abc".
        b.ePasswordEDT.setText("abcd1")
        b.signUpBtn.performClick()
        assertEquals("Password did not match try again or click cancel", notice(signUp))
        b.ecPasswordEDT.setText("abcd1")
        b.signUpBtn.performClick()
        assertEquals("Please enter a valid phone number.", notice(signUp))
        // A full-length phone number passes every local check, so the server's refusal for the
        // already registered 1001 appears.
        b.ePhoneNo.setText("5551230007")
        b.signUpBtn.performClick()
        assertTrue(AppTestSupport.waitUntil { notice(signUp) == "This employee number is already registered. Please log in." })
        assertFalse(startedNext(signUp, Dashboard::class.java))
    }

    /** Camera path via SignUp: the capture becomes a file Uri "path"; a cancelled capture leaves no selfie. */
    @Test fun imagePickerCameraResultAndCancel() {
        val signUp = toSignUp(verified("1001"), register = false)
        val b = signUp.viewBinding
        // A cancelled capture returns no "path".
        assertNull(pickSelfie(signUp, null, camera = true, resultCode = Activity.RESULT_CANCELED))
        b.ePasswordEDT.setText("abcd1")
        // The confirmation is left mismatched on purpose, so that once a selfie exists the next
        // failure moves from the selfie notice to the mismatch.
        b.ecPasswordEDT.setText("abcd")
        b.ePhoneNo.setText("5551230007")
        b.signUpBtn.performClick()
        assertEquals("Please take a selfie.", notice(signUp))
        val path = pickSelfie(signUp, pngFile(900, 1200), camera = true)!!
        assertEquals("file", path.scheme)
        val file = File(path.path!!)
        // The capture is written into SignUp's cacheDir, the same directory pickSelfie wrote into
        // through the picker.
        assertTrue(file.length() > 0 && file.parentFile == signUp.cacheDir)
        // No camera_image_ working file is left behind once the picker is done.
        assertTrue(signUp.cacheDir.listFiles()!!.none { it.name.startsWith("camera_image_") })
        b.signUpBtn.performClick()
        assertEquals("Password did not match try again or click cancel", notice(signUp))
    }

    /** sms_opt_in "0" asks for consent (No sends nothing), Yes sends forgot_password and shows the reply; OK leaves. */
    @Test fun forgotPasswordAsksConsentThenShowsReply() {
        // This account has sms_opt_in "0", so a consent dialog comes first.
        val login = verified("1002")
        login.viewBinding.forgotPassTV.performClick()
        val forgot = AppTestSupport.next(login) as ForgotActivity
        val b = forgot.viewBinding
        // Proceed stays off until a company is picked.
        assertFalse(b.forgotProceedId.isEnabled)
        pick(b.eCompany, "Northwind Field Services")
        idle()
        assertTrue(b.forgotProceedId.isEnabled)
        b.forgotProceedId.performClick()
        var consent: Dialog? = null
        // The consent dialog is told apart by its cancelBtn.
        assertTrue(AppTestSupport.waitUntil { consent = shownDialog(R.id.cancelBtn); consent != null })
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sms_agree_title_password), dialogText(consent!!))
        consent!!.findViewById<Button>(R.id.cancelBtn).performClick()
        // After No, a short wait shows that no reply dialog appears, so nothing was sent.
        assertFalse(AppTestSupport.waitUntil(500) { shownDialog(R.id.doneBtn) != null })
        b.forgotProceedId.performClick()
        assertTrue(AppTestSupport.waitUntil { consent = shownDialog(R.id.cancelBtn); consent != null })
        consent!!.findViewById<Button>(R.id.doneBtn).performClick()
        var reply: Dialog? = null
        // The reply dialog has doneBtn but no cancelBtn.
        assertTrue(AppTestSupport.waitUntil { reply = shownDialog(R.id.doneBtn); reply != null && reply!!.findViewById<View>(R.id.cancelBtn) == null })
        assertEquals("Password reset instructions were sent by SMS to the phone number ending in 0008.", dialogText(reply!!))
        reply!!.findViewById<Button>(R.id.doneBtn).performClick()
        // OK on the reply dialog finishes ForgotActivity.
        assertTrue(forgot.isFinishing)
    }

    /** Branches: opted-in numbers skip consent; a refused reset shows the server's text in a snackbar. */
    @Test fun forgotPasswordOptedInSkipsConsentAndShowsRefusal() {
        val login = verified("1001")
        login.viewBinding.forgotPassTV.performClick()
        val forgot = AppTestSupport.next(login) as ForgotActivity
        pick(forgot.viewBinding.eCompany, "Bluebird Facilities")
        forgot.viewBinding.forgotProceedId.performClick()
        var reply: Dialog? = null
        assertTrue(AppTestSupport.waitUntil { reply = shownDialog(R.id.doneBtn); reply != null })
        // No cancelBtn means the consent step was skipped for this opted-in account.
        assertNull(reply!!.findViewById<View>(R.id.cancelBtn))
        assertEquals("Password reset instructions were sent by SMS to the phone number ending in 0012.", dialogText(reply!!))

        // A second Login in the same test; 1003 is not registered with this company, so the reset
        // is refused.
        val login2 = verified("1003")
        login2.viewBinding.forgotPassTV.performClick()
        val forgot2 = AppTestSupport.next(login2) as ForgotActivity
        pick(forgot2.viewBinding.eCompany, "Northwind Field Services")
        forgot2.viewBinding.forgotProceedId.performClick()
        var consent: Dialog? = null
        assertTrue(AppTestSupport.waitUntil { consent = shownDialog(R.id.cancelBtn); consent != null })
        consent!!.findViewById<Button>(R.id.doneBtn).performClick()
        // The snackbar's text is found by searching every TextView under alertView.
        assertTrue(AppTestSupport.waitUntil { "You are not registered yet. Please register first." in texts(forgot2.viewBinding.alertView) })
        // A refusal leaves ForgotActivity open.
        assertFalse(forgot2.isFinishing)
    }

    // ---------- helpers ----------

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The text Login shows for both a missing password and a locally refused one.
     */
    private val PASSWORD_MSG = "Password not found. try again or click I forgot my Password"

    /** Login started as Splash starts it, with the number typed and verified. */
    private fun verified(number: String): Login {
        val login = AppTestSupport.start(Login::class.java).get()
        login.viewBinding.eNumberEDT.setText(number)
        login.viewBinding.verifyBtn.performClick()
        // A failed verification fails here, inside the helper, not later in the calling test.
        assertTrue(AppTestSupport.waitUntil { login.viewBinding.verifyBtn.text.toString() == "Verified" })
        return login
    }

    /**
     * register picks RegisterBtn, which is enabled only after an unregistered company is picked;
     * otherwise it picks the Sign Up link.
     */
    private fun toSignUp(login: Login, register: Boolean): SignUp {
        (if (register) login.viewBinding.RegisterBtn else login.viewBinding.signUpTV).performClick()
        return AppTestSupport.next(login) as SignUp
    }

    /**
     * Every screen used here has a tvNotificationCenter, so one lookup by id serves all of them.
     */
    private fun notice(activity: Activity): String =
        activity.findViewById<TextView>(R.id.tvNotificationCenter).text.toString()

    /**
     * Reads the adapter's current entries, which are the filtered ones after typing.
     */
    private fun items(view: AutoCompleteTextView) = (0 until view.adapter.count).map { view.adapter.getItem(it).toString() }

    /** Opens the field's dropdown (or types [typed] to filter it) and taps the named entry, as the user does. */
    private fun pick(view: AutoCompleteTextView, name: String, typed: String? = null) {
        view.requestFocus()
        if (typed == null) view.showDropDown() else view.setText(typed)
        // The result is ignored; with typed text, the wait lasts until the filter leaves fewer
        // than two entries or three seconds pass.
        AppTestSupport.waitUntil(3000) { view.isPopupShowing && (typed == null || view.adapter.count < 2) }
        // AutoCompleteTextView keeps its popup in the private field mPopup, which is read by
        // reflection to reach its list.
        val list = ReflectionHelpers.getField<ListPopupWindow>(view, "mPopup").listView!!
        val position = items(view).indexOf(name)
        assertTrue("$name not offered", position >= 0)
        // When the row has not been laid out, a view from the adapter stands in for it so that the
        // click still reaches the item listener.
        list.performItemClick(list.getChildAt(position) ?: list.adapter.getView(position, null, list), position, position.toLong())
        idle()
    }

    /** Pops started intents until one for [cls] shows up. */
    private fun startedNext(from: Activity, cls: Class<*>): Boolean {
        // Each nextStartedActivity call removes one intent, so the loop returns false once the
        // queue is empty, and a match consumes the Dashboard intent.
        while (true) {
            val intent = shadowOf(from).nextStartedActivity ?: return false
            if (intent.component?.className == cls.name) return true
        }
    }

    /**
     * Taps the selfie button, grants the camera, picks camera or gallery in the options dialog, runs
     * ImagePickerActivity on SignUp's intent, answers its camera request (writing [image] to the
     * output Uri's file) or gallery request (replying with [image]'s Uri), and hands its result back
     * to SignUp. Returns the "path" Uri.
     */
    private fun pickSelfie(signUp: SignUp, image: File?, camera: Boolean, resultCode: Int = Activity.RESULT_OK): Uri? {
        // Granting the camera permission up front lets the permission request pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        signUp.viewBinding.btnProfileImage.performClick()
        // A condition that is never true turns waitUntil into a fixed 300 ms run of the main
        // looper.
        AppTestSupport.waitUntil(300) { false }
        val dexter = shadowOf(signUp).peekNextStartedActivity()
        // When Dexter has started its own activity, that activity is run so the pending permission
        // request completes.
        if (dexter?.component?.className?.contains("Dexter") == true) AppTestSupport.next(signUp)
        var options: androidx.appcompat.app.AlertDialog? = null
        assertTrue(AppTestSupport.waitUntil(3000) {
            options = ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog; options?.isShowing == true
        })
        // Item 0 of the options dialog is the camera and item 1 is the gallery.
        options!!.listView.performItemClick(null, if (camera) 0 else 1, 0)
        AppTestSupport.waitUntil(200) { false }
        val request = shadowOf(signUp).nextStartedActivityForResult.intent
        assertEquals(ImagePickerActivity::class.java.name, request.component!!.className)
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, request).setup().get()
        val ask = shadowOf(picker).nextStartedActivityForResult.intent
        val reply = Intent()
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, ask.action)
            val output = ask.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            // The image is written to the picker's cacheDir under the output Uri's last path
            // segment, as a camera app writing to that Uri would.
            image?.copyTo(File(picker.cacheDir, output.lastPathSegment!!), overwrite = true)
        } else {
            assertEquals(Intent.ACTION_GET_CONTENT, ask.action)
            // The gallery reply carries a file Uri; with no image, data stays empty.
            image?.let { reply.data = Uri.fromFile(it) }
        }
        shadowOf(picker).receiveResult(ask, resultCode, reply)
        assertTrue(AppTestSupport.waitUntil(3000) { picker.isFinishing })
        val result = shadowOf(picker).resultIntent
        // The picker's result code and intent are handed back to SignUp as the answer to its
        // original request.
        shadowOf(signUp).receiveResult(request, shadowOf(picker).resultCode, result)
        AppTestSupport.waitUntil(300) { false }
        // null for any result other than OK, such as a cancel.
        return if (shadowOf(picker).resultCode == Activity.RESULT_OK) result.getParcelableExtra("path") else null
    }

    private fun pngFile(w: Int, h: Int): File {
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        // A gradient: red rises with x and green with y, while blue is fixed at 0x40; for example
        // x = 400 of w = 800 gives red 400*255/800 = 127.
        for (x in 0 until w) for (y in 0 until h) image.setRGB(x, y, (x * 255 / w shl 16) or (y * 255 / h shl 8) or 0x40)
        // deleteOnExit removes the temp file when the JVM ends, not at the end of the test.
        return File.createTempFile("selfie", ".png").also { ImageIO.write(image, "png", it); it.deleteOnExit() }
    }

    /** The latest shown dialog, if it has a view with [id]. */
    private fun shownDialog(id: Int): Dialog? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(id) != null }

    /**
     * Both the consent dialog and the reply dialog show their message in txtMsg.
     */
    private fun dialogText(dialog: Dialog) = dialog.findViewById<TextView>(R.id.txtMsg).text.toString()

    /**
     * Collects the text of every TextView in the tree depth-first; views of any other kind add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A POST to the stand-in; returns the status and the JSON object reply. */
    private fun post(endpoint: String, body: Map<String, String>, token: String? = null): Pair<Int, JsonObject> {
        // Builds the same kind of request the app sends to the dashboard API, but on a plain
        // OkHttpClient aimed at the server's port.
        val request = Request.Builder().url("http://127.0.0.1:${AppTestSupport.server.port()}/api/techapp_dashboard.php/$endpoint")
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType()))
        // The token goes in the Bearer-Token header only when one is given.
        token?.let { request.header("Bearer-Token", it) }
        // The body is parsed as a JSON object, so a reply that is not an object fails the test
        // here.
        return OkHttpClient().newCall(request.build()).execute().use { it.code to Gson().fromJson(it.body!!.string(), JsonObject::class.java) }
    }
}

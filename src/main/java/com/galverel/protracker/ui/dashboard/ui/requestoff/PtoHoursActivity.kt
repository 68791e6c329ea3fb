/*
 * Collects the number of hours for a PTO request and submits it. The request type, dates, comment
 * and hour limits arrive as intent extras. onCreate injects the helpers, and init copies the
 * extras into fields and sets the heading texts. onClick checks the typed hours, then picks a
 * confirmation dialog by ptoType. The OK button of that dialog either runs submitSingleDateRTO
 * through a coroutine or runs updatePTOdata through an enqueued callback. Both paths show the
 * loader and disable Done and Cancel. A success dialog clears the task and opens Dashboard, while
 * onSubmitFailed hides the loader and turns the buttons back on.
 */
package com.galverel.protracker.ui.dashboard.ui.requestoff

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil

import com.galverel.protracker.R
import com.galverel.protracker.databinding.ActivityPtoHoursBinding
import com.galverel.protracker.model.Emp
import com.galverel.protracker.model.PTOResponse
import com.galverel.protracker.model.PtoRequest
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.repository.dagger.AppHelper
import com.galverel.protracker.repository.dagger.SharedPreferenceHelper
import com.galverel.protracker.repository.networkoperator.NetworkAdapter
import com.galverel.protracker.ui.dashboard.Dashboard
import com.galverel.protracker.ui.dashboard.ui.rto.RTOsubmitRequest
import com.galverel.protracker.utils.RetrofitFactory
import com.galverel.protracker.utils.base.AppApplication
import com.galverel.protracker.utils.showToast
import com.galverel.protracker.utils.toJson

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Screen that handles its own button clicks through View.OnClickListener and dispatches on view id
 * in onClick.
 */
class PtoHoursActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Set in onCreate before init runs, since init and every handler write to these views.
     */
    lateinit var viewBinding: ActivityPtoHoursBinding
    /**
     * Upper bound for the hours field. onClick parses it with toFloat, so the extra must be
     * numeric text. It also appears in the heading as the second format argument.
     */
    private var hrsToTake: String = "0"
    /**
     * Shown in the heading only, as the first format argument. It takes no part in validation.
     */
    private var hrsAlreadyRequest: String = "0"

    /**
     * Copied from the extra and sent unchanged as the employee comment on both submit paths.
     */
    private var ptoComment = ""
    /**
     * Chooses the heading texts in init and, in onClick, which confirmation dialog opens and
     * therefore which submit path runs.
     */
    private var ptoType = ""

    /**
     * Defaults to the moment the activity is built. The extras overwrite the millisecond value in
     * place on the same Date objects.
     */
    private var strDate = Date()
    private var strEndDate = Date()
    /**
     * Only changes the confirmation wording for the "TimeOfWithPay" type, adding the end date to
     * the message.
     */
    private var isSelectRange = false

    /**
     * Elapsed-realtime stamp of the last accepted click, used by onClick to drop repeated taps.
     */
    var mLastClickTime: Long = 0

    /**
     * Filled by appComponent.inject in onCreate. It supplies the stored token and profile read by
     * every submit path.
     */
    @Inject
    lateinit var prefHelper: SharedPreferenceHelper

    @Inject
    lateinit var appHelper: AppHelper

    /**
     * The binding must be set before init writes to views, and injection must come before init
     * because init reads prefHelper.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_pto_hours)
        // Colours the status bar with the app's primary dark colour.
        window.statusBarColor =
            ContextCompat.getColor(this@PtoHoursActivity, R.color.colorPrimaryDark)
        (applicationContext as AppApplication).appComponent.inject(this)
        // Runs only after setContentView and injection have both finished.
        init()
    }

    /**
     * Single recovery path for a failed submission: it hides the loader and re-enables the two
     * buttons that a confirmation OK disabled, then shows the message.
     */
    private fun onSubmitFailed(msg: String) {
        // A reply that comes after the screen has closed has no window to show a dialog in.
        if (isFinishing || isDestroyed) return
        viewBinding.loader.visibility = View.GONE
        viewBinding.btnIMDone.isEnabled = true
        viewBinding.btnCancel.isEnabled = true
        showAlertDialog(this@PtoHoursActivity, msg)
    }

    /**
     * Reads the optional extras, then builds the heading and the watcher that gates the Done
     * button.
     */
    private fun init() {
        // Each field keeps its default when its extra is absent.
        if (intent.hasExtra("hrsToTakeExtra")) {
            hrsToTake = intent.getStringExtra("hrsToTakeExtra")!!
        }
        if (intent.hasExtra("hrsAlreadyRequestExtra")) {
            hrsAlreadyRequest = intent.getStringExtra("hrsAlreadyRequestExtra")!!
        }
        if (intent.hasExtra("ptoComment")) {
            ptoComment = intent.getStringExtra("ptoComment")!!
        }
        if (intent.hasExtra("ptoType")) {
            ptoType = intent.getStringExtra("ptoType")!!
        }
        if (intent.hasExtra("ptoDate")) {
            // The date extras are epoch milliseconds. -1 is used only when the key exists but
            // holds no long.
            strDate.time = intent.getLongExtra("ptoDate", -1)
        }
        if (intent.hasExtra("ptoEndDate")) {
            strEndDate.time = intent.getLongExtra("ptoEndDate", -1)
        }
        if (intent.hasExtra("isSelectRange")) {
            isSelectRange = intent.getBooleanExtra("isSelectRange", false)
        }

        // Two named types get the "with time off" heading strings and show the second hours title.
        // Every other type uses rto_hours_title_3 and hides it. Each variant formats
        // hrsAlreadyRequest first, then hrsToTake.
        if (ptoType == "PayOutNoTimeOff") {
            viewBinding.tvRequestTimeOffHoursTitle1.text = (HtmlCompat.fromHtml(
                "You have request a pay out with <b>no time off.</b> It will be paid on your next check.",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ))
            viewBinding.tvRequestTimeOffHoursTitle2.text =
                (HtmlCompat.fromHtml(getString(R.string.rto_hours_title_2_with_time_off), HtmlCompat.FROM_HTML_MODE_LEGACY))
            viewBinding.tvHoursTitle.text = getString(
                R.string.rto_hours_title_3_with_time_off,
                hrsAlreadyRequest,
                hrsToTake
            )
            viewBinding.tvHoursTitle2.visibility = View.VISIBLE
        } else if (ptoType == "TimeOffNoPay") {
            viewBinding.tvRequestTimeOffHoursTitle1.text = (HtmlCompat.fromHtml(
                "You have request a pay out with <b>no time off.</b> It will be paid on your next check.",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ))
            viewBinding.tvRequestTimeOffHoursTitle2.text =
                (HtmlCompat.fromHtml(getString(R.string.rto_hours_title_2_with_time_off), HtmlCompat.FROM_HTML_MODE_LEGACY))
            viewBinding.tvHoursTitle.text = getString(
                R.string.rto_hours_title_3_with_time_off,
                hrsAlreadyRequest,
                hrsToTake
            )
            viewBinding.tvHoursTitle2.visibility = View.VISIBLE
        } else {
            viewBinding.tvHoursTitle.text = getString(
                R.string.rto_hours_title_3,
                hrsAlreadyRequest,
                hrsToTake
            )
            viewBinding.tvHoursTitle2.visibility = View.GONE
        }

        // Keeps Done disabled whenever the hours field is empty.
        viewBinding.hrsEDT.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field itself rather than s. Typing "4" enables Done, and deleting it
                // disables Done again.
                viewBinding.btnIMDone.isEnabled = viewBinding.hrsEDT.text?.toString() != ""
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        val token = prefHelper.get("TOKEN", "")
        var userData = prefHelper.readUser("Profile CompanyData") ?: UserModel()
    }

    /**
     * Ignores a tap that comes within 1500 ms of the last accepted one. With the last tap at 10000
     * ms, a tap at 11200 is dropped and a tap at 11600 goes through. Only accepted taps update the
     * stamp.
     */
    override fun onClick(view: View?) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()

        when (view?.id) {
            R.id.backBtn -> onBackPressedDispatcher.onBackPressed()
            R.id.btnCancel -> {
                // Clears this task's activity stack before opening a fresh Dashboard, so back does
                // not return here.
                finishAffinity()
                startActivity(Intent(this, Dashboard::class.java))
            }

            R.id.btnIMDone -> {
                if(!viewBinding.hrsEDT.text.isNullOrEmpty()) {
                    // Any text that parses to zero or does not parse is rejected, for example "0"
                    // or "0.00". Values equal to hrsToTake pass. With hrsToTake "8", 8 is accepted
                    // and 8.5 is rejected.
                    if((viewBinding.hrsEDT.text.toString().trim().toFloatOrNull() ?: 0.0f) == 0.0f) {
                        val errorMessage =  getString(R.string.error_hours_zero)
                        showAlertDialog(this@PtoHoursActivity, errorMessage)
                    } else if (viewBinding.hrsEDT.text.toString().toFloat() > hrsToTake.toFloat()) {
                        val errorMessage =  getString(R.string.error_for_max_hours)
                        showAlertDialog(this@PtoHoursActivity, errorMessage)
                    } else {
                        // Rewrites the field to two decimals with Locale.US so the separator is
                        // always a point: "8" becomes "8.00" and "7.5" becomes "7.50". The dialog
                        // text and both requests read this rewritten value. The rewrite also fires
                        // the TextWatcher, which keeps Done enabled.
                        viewBinding.hrsEDT.setText(String.format(Locale.US, "%.2f", viewBinding.hrsEDT.text.toString().toFloat()))

                        // Display format for dialog messages only. The requests use yyyy-MM-dd
                        // instead.
                        val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                        // Only these three type strings open a dialog. Any other ptoType passes
                        // validation and shows nothing.
                        when (ptoType) {
                            "TimeOfWithPay" -> {
                                // A range names both dates in the message. A single day names only
                                // strDate, though strEndDate is still passed on.
                                if (isSelectRange) {
                                    val dialogMsg =
                                        "You have scheduled time off for " + simpleDateFormat.format(
                                            strDate
                                        ) + " to " + simpleDateFormat.format(strEndDate) + " and " + viewBinding.hrsEDT.text + " hours of PTO."
                                    showRTODialog(
                                        this@PtoHoursActivity,
                                        dialogMsg,
                                        "schedule",
                                        strDate,
                                        strEndDate,
                                        isSelectRange
                                    )
                                } else {
                                    val dialogMsg =
                                        "You have scheduled time off for " + simpleDateFormat.format(
                                            strDate
                                        ) + " and " + viewBinding.hrsEDT.text + " hours of PTO."
                                    showRTODialog(
                                        this@PtoHoursActivity,
                                        dialogMsg,
                                        "schedule",
                                        strDate,
                                        strEndDate,
                                        isSelectRange
                                    )
                                }
                            }

                            "TimeOffNoPay" -> {
                                // Uses the single-date wording and passes false for the range
                                // flag.
                                val dialogMsg =
                                    "You have scheduled time off for " + simpleDateFormat.format(
                                        strDate
                                    ) + " and " + viewBinding.hrsEDT.text + " hours of PTO."
                                showRTODialog(
                                    this@PtoHoursActivity,
                                    dialogMsg,
                                    "schedule",
                                    strDate,
                                    strEndDate,
                                    false
                                )
                            }

                            "PayOutNoTimeOff" -> {
                                val userData =
                                    prefHelper.readUser("Profile CompanyData")
                                        ?: UserModel()
                                val token = prefHelper.get("TOKEN", "")
                                // Pay-out requests skip the dated submission and go through
                                // showRtoUpdateDialog, which calls updatePTOdata.
                                showRtoUpdateDialog(this@PtoHoursActivity, "Confirm Pay Out, No Time Off")
                            }
                        }
                    }
                } else {
                    showAlertDialog(this@PtoHoursActivity, "Please enter your requested hours")
                }
            }
        }
    }

    /**
     * Confirmation dialog for the dated request types. OK starts submitSingleDateRTO with the
     * given status and dates, then keeps the screen's Done and Cancel disabled until the outcome
     * arrives. The dialog's own Cancel button re-enables them.
     */
    private fun showRTODialog(
        act: Activity,
        msg: String,
        status: String,
        date: Date,
        toDate: Date,
        isDateRage: Boolean = false
    ) {
        val dialog = Dialog(
            act,
            R.style.Theme_AppCompat_Light_Dialog_Alert
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Non-cancelable, so back or an outside tap cannot close the dialog. Only its two buttons
        // dismiss it.
        dialog.setCancelable(false)
        // A transparent window background lets the layout's own drawing show without the default
        // dialog frame.
        dialog.window?.setBackgroundDrawableResource(
            android.R.color.transparent
        )
        dialog.window?.attributes?.windowAnimations =
            R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_common)
        val txtMsg = dialog.findViewById<View>(R.id.txtMsg) as TextView
        txtMsg.text = msg

        val token = prefHelper.get("TOKEN", "")
        var userData = prefHelper.readUser("Profile CompanyData") ?: UserModel()

        val btnOK = dialog.findViewById<View>(R.id.doneBtn) as Button
        btnOK.text = getString(R.string.ok)

        val btnCancel = dialog.findViewById<Button>(R.id.cancelBtn)
        btnCancel.text = getString(R.string.cancel)

        btnOK.isEnabled = true

        btnOK.setOnClickListener {
            // The submit call first shows the loader on the main thread, then launches its
            // background work, so the buttons are disabled right after the request starts.
            submitSingleDateRTO(status, date, toDate, ptoComment)
            viewBinding.btnIMDone.isEnabled = false
            viewBinding.btnCancel.isEnabled = false
            dialog.dismiss()
        }

        btnCancel.setOnClickListener {
            viewBinding.btnIMDone.isEnabled = true
            viewBinding.btnCancel.isEnabled = true
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Confirmation dialog for the pay-out type. OK runs updatePTOdata with the token and profile
     * read when the dialog was built, job id 0 and the current hours text.
     */
    private fun showRtoUpdateDialog(
        act: Activity,
        msg: String
    ) {
        val dialog = Dialog(
            act,
            R.style.Theme_AppCompat_Light_Dialog_Alert
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(
            android.R.color.transparent
        )
        dialog.window?.attributes?.windowAnimations =
            R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_common)
        val txtMsg = dialog.findViewById<View>(R.id.txtMsg) as TextView
        txtMsg.text = msg

        val token = prefHelper.get("TOKEN", "")
        var userData = prefHelper.readUser("Profile CompanyData") ?: UserModel()

        val btnOK = dialog.findViewById<View>(R.id.doneBtn) as Button
        btnOK.text = getString(R.string.ok)

        val btnCancel = dialog.findViewById<Button>(R.id.cancelBtn)
        btnCancel.text = getString(R.string.cancel)

        btnOK.isEnabled = true

        btnOK.setOnClickListener {
            // The benefit value is the two-decimal text that onClick wrote into the field.
            updatePTOdata(token!!, userData, 0, viewBinding.hrsEDT.text.toString(), ptoComment)
            viewBinding.btnIMDone.isEnabled = false
            viewBinding.btnCancel.isEnabled = false
            dialog.dismiss()
        }

        btnCancel.setOnClickListener {
            viewBinding.btnIMDone.isEnabled = true
            viewBinding.btnCancel.isEnabled = true
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Informational dialog with one button that only dismisses, leaving the screen's state as it
     * was.
     */
    fun showAlertDialog(
        act: Activity,
        msg: String,
    ) {
        val dialog = Dialog(
            act,
            R.style.Theme_AppCompat_Light_Dialog_Alert
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(
            android.R.color.transparent
        )
        dialog.window?.attributes?.windowAnimations =
            R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_msg)
        val txtMsg = dialog.findViewById<View>(R.id.txtMsg) as TextView
        txtMsg.text = msg

        val btnOK = dialog.findViewById<View>(R.id.doneBtn) as Button
        btnOK.text = getString(R.string.ok)
        btnOK.isEnabled = true

        btnOK.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Same layout as showAlertDialog, but OK also leaves the screen the way the Cancel button
     * does: it clears the task and opens Dashboard.
     */
    fun showSuccessAlertDialog(
        act: Activity,
        msg: String,
    ) {
        val dialog = Dialog(
            act,
            R.style.Theme_AppCompat_Light_Dialog_Alert
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(
            android.R.color.transparent
        )
        dialog.window?.attributes?.windowAnimations =
            R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_msg)
        val txtMsg = dialog.findViewById<View>(R.id.txtMsg) as TextView
        txtMsg.text = msg

        val btnOK = dialog.findViewById<View>(R.id.doneBtn) as Button
        btnOK.text = getString(R.string.ok)
        btnOK.isEnabled = true

        btnOK.setOnClickListener {
            dialog.dismiss()
            finishAffinity()
            startActivity(Intent(this, Dashboard::class.java))
        }

        dialog.show()
    }

    /**
     * Sends the dated request through the Retrofit service. It builds the request off the main
     * thread and handles each outcome back on Main.
     */
    private fun submitSingleDateRTO(
        status: String,
        date: Date,
        toDate: Date,
        ptoComment: String,
    ) {
        // Set before the coroutine starts, so the loader appears at once on the calling main
        // thread.
        viewBinding.loader.visibility = View.VISIBLE
        val request = RTOsubmitRequest()


        // This scope is not bound to the activity's lifecycle, so its result can arrive after the
        // screen closes. onSubmitFailed checks for that case.
        CoroutineScope(Dispatchers.IO).launch {
            val apiServices = RetrofitFactory.makeRetrofitService()
            val userData = prefHelper.readUser("Profile CompanyData") ?: UserModel()
            // Both dates go to the server as yyyy-MM-dd with the default locale.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // Employee and company ids come from the stored profile, not from the intent.
            request.empId = userData.empId!!
            request.status = status
            request.date = simpleDateFormat.format(date)
            request.toDate = simpleDateFormat.format(toDate)
            request.companyId = userData.companyId
            request.btHours = viewBinding.hrsEDT.text.toString()
            request.emp_comment = ptoComment
            val token = prefHelper.get("TOKEN", "")

            // An exception thrown by the call is reported on Main through onSubmitFailed, which
            // also restores the buttons. return@launch then ends the coroutine.
            val response = try {
                apiServices.submitRtoForDateRange(token!!, request)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onSubmitFailed(e.localizedMessage ?: "Unknown error")
                }
                return@launch
            }
            // All view and dialog work after the call runs back on the main thread.
            withContext(Dispatchers.Main) {
                try {
                    viewBinding.loader.visibility = View.GONE
                    // Success needs both a 2xx status and a non-null body. The success dialog then
                    // sends the user to Dashboard.
                    if (response.isSuccessful && response.body() != null) {
                        response.body()?.let {
                            showSuccessAlertDialog(this@PtoHoursActivity, getString(R.string.rto_success_msg_time_off_no_pay))
                        }
                    } else if (response.code() == 404) {
                        onSubmitFailed("Unable to submit your request. Please try again.")
                    } else if (response.code() == 409) {
                        val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                        showAlertDialog(
                            this@PtoHoursActivity,
                            "Record for date " + simpleDateFormat.format(date) + " already Exist!"
                        )
                    } else {
                        onSubmitFailed("Unable to submit your request. Please try again.")
                    }
                } catch (e: HttpException) {
                    showToast(applicationContext, e.localizedMessage ?: "Unknown error")
                } catch (e: Throwable) {
                    showToast(applicationContext, e.localizedMessage ?: "Unknown error")
                }
            }
        }
    }

    /**
     * Submits the pay-out as a single-employee list. It serializes a PtoRequest with toJson and
     * posts it as a text/plain body through an enqueued call. Retrofit on Android delivers the
     * callback on the main thread, so the handlers touch views directly.
     */
    fun updatePTOdata(
        token: String,
        userData: UserModel,
        job_id: Int,
        benefit: String,
        comment: String
    ) {
        // 12-hour time with an AM/PM marker, for example 02:05:09 PM.
        val simpleDateFormat = SimpleDateFormat("hh:mm:ss aa", Locale.getDefault())
        viewBinding.loader.visibility = View.VISIBLE
        val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Today's date in yyyy-MM-dd. The Emp is given this date twice, along with the current
        // time string.
        val date = formatDate.format(Date(System.currentTimeMillis()))
        val emp = Emp(
            benefit,
            date,
            userData.empId?.toInt(),
            userData.name,
            userData.employeeNumber,
            null,
            formatDate.format(Date(System.currentTimeMillis())),
            simpleDateFormat.format(Date(System.currentTimeMillis())),
            comment
        )
        val request = PtoRequest()
        // A fixed action name and device name tell the endpoint how to treat the request. The
        // employee id is set both on the request and inside the Emp.
        request.action = "specialPtoRequestDefaultJob"
        request.deviceName = "android"
        request.empID = userData.empId?.toInt()
        request.token = token
        request.empList = listOf(emp)
        val data = request.toJson()
        // The JSON text is sent with a text/plain media type rather than as application/json.
        val reqBody = data.toRequestBody("text/plain".toMediaType())

        // The safe calls mean nothing is sent when networkServices is null.
        NetworkAdapter.instance.networkServices?.getPtoData(
            "https://api.example/sr_importcsv.php",
            reqBody
        )?.enqueue(object : Callback<PTOResponse> {
            override fun onResponse(
                call: Call<PTOResponse>,
                response: Response<PTOResponse>
            ) {
                // Only 200 and 206 produce a dialog. A 200 shows the success dialog and leaves the
                // screen. A 206 shows the server's own message and stays here.
                when (response.code()) {
                    200 -> {
                        response.body()?.let {
                            showSuccessAlertDialog(this@PtoHoursActivity, getString(R.string.rto_success_msg))
                        }
                    }
                    206 -> {
                        response.body()?.let {
                            showAlertDialog(this@PtoHoursActivity, it.message!!)
                        }
                    }
                }
                // Runs for every status code, after the when block, so the loader is hidden
                // whichever branch ran.
                viewBinding.loader.visibility = View.GONE
            }

            // Transport failures hide the loader, re-enable the buttons and show a message.
            override fun onFailure(call: Call<PTOResponse>, t: Throwable) {
                onSubmitFailed(t.localizedMessage ?: "Unknown error")
            }
        })
    }
}

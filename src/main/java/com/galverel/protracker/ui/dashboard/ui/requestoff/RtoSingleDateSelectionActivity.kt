/*
 * Lets an employee pick one date or a date range for a time-off request on a calendar that marks
 * dates already requested, then either submits an unpaid request from here or passes the selection
 * on to PtoHoursActivity. onCreate runs init, which reads the intent extras, sets the titles and
 * starts getRTO to fetch existing requests; setupCalendar then fixes the selection mode and
 * minimum date. Date clicks store the selection in startDate and endDate, which onClick reads when
 * Next is pressed. For "TimeOffNoPay" a confirmation dialog calls submitSingleDateRTO or
 * submitDateRangeRTO, and both reload the markers through getRTO once a response arrives. Network
 * calls run on Dispatchers.IO and switch to Dispatchers.Main for every view change.
 */
package com.galverel.protracker.ui.dashboard.ui.requestoff

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.galverel.protracker.R
import com.galverel.protracker.databinding.ActivityRtoSingleDateSelectionBinding
import com.galverel.protracker.model.ErrorResponse
import com.galverel.protracker.model.JobData
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.repository.dagger.AppHelper
import com.galverel.protracker.repository.dagger.SharedPreferenceHelper
import com.galverel.protracker.ui.dashboard.Dashboard
import com.galverel.protracker.ui.dashboard.ui.home.rto.RTOResponse
import com.galverel.protracker.ui.dashboard.ui.recentactivity.RecentHistoryRequest
import com.galverel.protracker.ui.dashboard.ui.rto.RTOsubmitRequest
import com.galverel.protracker.utils.EventItem
import com.galverel.protracker.utils.RetrofitFactory
import com.galverel.protracker.utils.base.AppApplication
import com.galverel.protracker.utils.showToast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ru.cleverpumpkin.calendar.CalendarDate
import ru.cleverpumpkin.calendar.CalendarView
import ru.cleverpumpkin.calendar.extension.getColorInt

/**
 * Screen for choosing request-off dates; onClick dispatches on the view ids backBtn, btnNext and
 * btnCancel.
 */
class RtoSingleDateSelectionActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Filled by appComponent.inject in onCreate; init and setupCalendar read the token and stored
     * user through it.
     */
    @Inject
    lateinit var prefHelper: SharedPreferenceHelper

    @Inject
    lateinit var appHelper: AppHelper
    /**
     * Hours string from the "hrsToTakeExtra" extra, "0" when absent; forwarded to PtoHoursActivity
     * and sent as btHours for range submissions.
     */
    private var hrsToTake = "0"
    /**
     * Only forwarded unchanged to PtoHoursActivity.
     */
    private var hrsAlreadyRequest = "0"
    /**
     * Sent as emp_comment on submission and forwarded to PtoHoursActivity.
     */
    private var ptoComment = ""
    /**
     * Chooses RANGE or SINGLE calendar mode, the title texts, the confirmation wording and which
     * submit endpoint is called.
     */
    private var isSelectRange = false
    /**
     * "TimeOffNoPay" submits from this screen; any other value sends the selection to
     * PtoHoursActivity.
     */
    private var ptoType = ""
    lateinit var viewBinding: ActivityRtoSingleDateSelectionBinding
    /**
     * Both dates hold the current time until a date is clicked, and are reset to the current time
     * after the confirmation dialog submits.
     */
    var startDate: Date = Date()
    var endDate: Date = Date()
    private var selectedJobData: JobData? = null
    private var listJobData: MutableList<JobData>? = null

    /**
     * elapsedRealtime of the last accepted click; starting at 0 lets the first click through.
     */
    var mLastClickTime: Long = 0
    var isStartDate: Boolean = false
    /**
     * Assigned in onCreate; getRTO uses it to resolve the marker colour.
     */
    internal lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_rto_single_date_selection)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        (applicationContext as AppApplication).appComponent.inject(this)
        context = this
        // init reads prefHelper and viewBinding, so it must run after both the binding and the
        // injection above.
        init()
        // Calendar setup runs on every creation, so a recreated view also gets the date click
        // listener, selection mode and minDate.
        setupCalendar()
    }

    /**
     * Missing extras keep their field defaults. The string extras use !! after hasExtra, so an
     * extra that is present but holds null throws here.
     */
    private fun init() {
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

        if (intent.hasExtra("isSelectRange")) {
            isSelectRange = intent.getBooleanExtra("isSelectRange", false)
        }

        if (ptoType == "TimeOffNoPay") {
            viewBinding.btnNext.setText(R.string.i_m_done)
            if (isSelectRange) {
                viewBinding.tvRequestTimeOffHoursTitle1.setText(R.string.rto_title_1_no_pay_more_than_day)
                viewBinding.tvRequestTimeOffHoursTitle2.setText(R.string.rto_title_2_no_pay_more_than_day)
            }else{
                viewBinding.tvRequestTimeOffHoursTitle1.setText(R.string.rto_title_1_no_pay)
                viewBinding.tvRequestTimeOffHoursTitle2.setText(R.string.rto_title_2_no_pay)
            }
        } else if (ptoType == "TimeOfWithPay") {
            if (isSelectRange) {
                viewBinding.tvRequestTimeOffHoursTitle1.setText(R.string.rto_title_1_more_then_day)
                viewBinding.tvRequestTimeOffHoursTitle2.setText(R.string.rto_title_2_more_than_day)
            }

        }


        val token = prefHelper.get("TOKEN", "")
        val user_data =
            prefHelper.readUser("Profile CompanyData") ?: UserModel()
        // The result is applied inside a Dispatchers.Main block, which cannot run until onCreate
        // returns, so the markers are set after setupCalendar has configured the calendar.
        getRTO(token ?: "", user_data)
    }

    override fun onClick(v: View?) {

        // Ignore clicks that come within 1.5 seconds of the previous one
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1500L) {
            return
        }
        // Only accepted clicks update the time. For example, with a click accepted at 10000 ms,
        // taps at 11000 and 11400 are ignored and a tap at 11600 is accepted.
        mLastClickTime = SystemClock.elapsedRealtime()

        when (v?.id) {
            R.id.backBtn -> {
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.btnNext -> {
                // An unpaid request skips the duplicate check and PtoHoursActivity, and asks for
                // confirmation with status "schedule" and a message that always says 0 hours.
                if (ptoType == "TimeOffNoPay") {
                    val sdfGlobal = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                    if (isSelectRange)
                        showRTODialog(
                            this,
                            "You have scheduled time off for ${sdfGlobal.format(startDate)} to ${
                                sdfGlobal.format(endDate)
                            } and 0 hours of PTO.", "schedule", startDate, endDate,isSelectRange
                        )
                    else
                        showRTODialog(
                            this,
                            "You have scheduled time off for ${sdfGlobal.format(startDate)} and 0 hours of PTO.",
                            "schedule", startDate, endDate,isSelectRange
                        )
                } else {
                    val sdfGlobal = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                    // Built from unpadded year, month and day fields in the same format as the
                    // indicator strings below, so the two can be compared as text. With no
                    // selected date this becomes "null-null-null", which no indicator matches.
                    val selectedDate =
                        "${viewBinding.calendarView.selectedDate?.year}-${viewBinding.calendarView.selectedDate?.month}-${viewBinding.calendarView.selectedDate?.dayOfMonth}"
                    // A date that already carries an indicator has an existing request
                    for (date in viewBinding.calendarView.datesIndicators) {
                        val date_str = "${date.date.year}-${date.date.month}-${date.date.dayOfMonth}"

                        if (date_str == selectedDate) {
                            // The message formats startDate, which updateSelectedDatesView took
                            // from the same selection.
                            showAlertDialog(
                                this,
                                "Record for date ${sdfGlobal.format(startDate)} already Exist!"
                            )
                            return
                        }
                    }


                    // Dates travel as epoch milliseconds; every value this screen received is
                    // passed on so the next screen can finish the request.
                    val i = Intent(this, PtoHoursActivity::class.java)
                    i.putExtra("hrsToTakeExtra", hrsToTake)
                    i.putExtra("ptoComment", ptoComment)
                    i.putExtra("ptoType", ptoType)
                    i.putExtra("ptoDate", startDate.time)
                    i.putExtra("ptoEndDate", endDate.time)
                    i.putExtra("isSelectRange", isSelectRange)
                    i.putExtra("hrsAlreadyRequestExtra", hrsAlreadyRequest)
                    startActivity(i)
                }
            }
            R.id.btnCancel -> {
                // Clears this task's activities before opening Dashboard, so Back does not return
                // to this flow.
                finishAffinity()
                startActivity(Intent(this, Dashboard::class.java))
            }
        }
    }

    /**
     * Reads the stored user's startDate as "yyyy-MM-dd" in the default time zone, which gives
     * local midnight of that day, and builds the calendar's lower bound from it.
     */
    private fun setupCalendar() {
        val user_data =
            prefHelper.readUser("Profile CompanyData") ?: UserModel()
        Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val previous = simpleDateFormat.parse(user_data.startDate)
        val times = previous.time
        // Dates before the employee's start date cannot be selected
        val date = CalendarDate(times)
        if (isSelectRange) {


            viewBinding.calendarView.setupCalendar(
                minDate = date,
                selectionMode = CalendarView.SelectionMode.RANGE
            )

        } else {


            viewBinding.calendarView.setupCalendar(
                minDate = date,
                selectionMode = CalendarView.SelectionMode.SINGLE
            )

        }

        // Each date click recomputes the selection, so startDate and endDate always reflect the
        // calendar's latest selectedDates.
        viewBinding.calendarView.setOnDateClickListener {
            updateSelectedDatesView()
        }
    }

    /**
     * Both branches do the same work: enable Next, make its text white, then take the first and
     * last entries of selectedDates as start and end. When only one date is selected, startDate
     * and endDate are equal.
     */
    private fun updateSelectedDatesView() {
        if (isSelectRange) {
            viewBinding.btnNext.isEnabled = true
            viewBinding.btnNext.setTextColor(
                ContextCompat.getColor(this, R.color.white)
            )
            startDate = viewBinding.calendarView.selectedDates[0].date
            endDate =
                viewBinding.calendarView.selectedDates[viewBinding.calendarView.selectedDates.size - 1].date
        } else {
            viewBinding.btnNext.isEnabled = true
            viewBinding.btnNext.setTextColor(
                ContextCompat.getColor(this, R.color.white)
            )
            startDate = viewBinding.calendarView.selectedDates[0].date
            endDate =
                viewBinding.calendarView.selectedDates[viewBinding.calendarView.selectedDates.size - 1].date
        }


    }

    // Loads the employee's existing requests and marks their dates on the calendar
    internal fun getRTO(
        token: String,
        userData: UserModel
    ) {
        viewBinding.loaderSingleDate.visibility = View.VISIBLE
        // A failed network call hides the loader and shows a toast. Failures while handling the
        // response on the main thread are caught by the try inside withContext.
        CoroutineScope(Dispatchers.IO).launch {
            val service = RetrofitFactory.makeRetrofitService()
            val request = RecentHistoryRequest()
            // empId is read with !!, so a stored user without an id throws inside the coroutine
            // before the request is sent.
            request.empId = userData.empId!!

            // The try is an expression: on success it yields the response, and on any exception
            // the loader is hidden, a toast is shown and the coroutine ends.
            val response = try {
                service.getRTO(token, request)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    viewBinding.loaderSingleDate.visibility = View.GONE
                    showToast(applicationContext, e.localizedMessage ?: "Unknown error")
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                try {
                    if (response.isSuccessful && response.body() != null) {

                        val Json = Gson()
                        try {
                            val listType = object : TypeToken<List<RTOResponse>>() {}.type
                            // The body is serialised back to JSON and parsed as a list of
                            // RTOResponse, so it can be read whatever type the service declares.
                            // If that parse throws, the catch below reads the same JSON as an
                            // ErrorResponse.
                            val details: List<RTOResponse>? = Json.fromJson(
                                Json.toJson(
                                    response.body()
                                ), listType
                            )

                            if (details != null) {
                                val eventItems: ArrayList<EventItem> = ArrayList()
                                details.forEach {
                                    // Entries with a null or empty date are skipped. The rest are
                                    // parsed as local midnight, so "2024-03-05" becomes a marker
                                    // on that calendar day.
                                    if (!it.date.isNullOrEmpty()) {
                                        val formatter = SimpleDateFormat(
                                            "yyyy-MM-dd", Locale.getDefault()
                                        )
                                        val strDate: Date? = formatter.parse(it.date)
                                        if (strDate != null) {
                                            val times = strDate.time
                                            val date = CalendarDate(times)
                                            eventItems.add(
                                                EventItem(
                                                    date,
                                                    (context.getColorInt(R.color.colorPrimary)),
                                                    "Event #1"
                                                )
                                            )
                                        }
                                    }
                                }
                                // Replaces all markers at once, so a reload after submission shows
                                // the new request, and the duplicate check in onClick reads this
                                // list.
                                viewBinding.calendarView.datesIndicators = eventItems
                            }

                        } catch (e: Throwable) {
                            val loginResponse = Json.fromJson(
                                Json.toJson(
                                    response.body()
                                ), ErrorResponse::class.java
                            )
                            showErr(loginResponse.description)
                            // INVISIBLE hides the calendar but keeps its space in the layout.
                            viewBinding.calendarView.visibility = View.INVISIBLE
                        }

                    } else if (response.code() == 404) {

                        showErr("No Record found")
                    }
                } catch (e: HttpException) {
                    showToast(
                        applicationContext, e.localizedMessage ?: "Unknown error"
                    )
                } catch (e: Throwable) {
                    showToast(
                        applicationContext, e.localizedMessage ?: "Unknown error"
                    )
                }
                // Runs after every branch, including the caught exceptions, so the loader never
                // stays visible once a response has arrived.
                viewBinding.loaderSingleDate.visibility = View.GONE
            }
        }
    }


    /**
     * A null message falls back to the unknown_error string; the message is shown as a snackbar in
     * alertView with the error colour.
     */
    internal fun showErr(msg: String?) {
        var msg = msg
        if (msg == null) {
            msg = getString(R.string.unknown_error)
        }

        appHelper.showSnackBarCustom(
            msg,
            viewBinding.alertView,
            ContextCompat.getColor(this, R.color.colorError)
        )

    }


    /**
     * Cannot be dismissed by Back or an outside tap; only the OK button closes it, and the user
     * stays on this screen.
     */
    internal fun showAlertDialog(activity: Activity, msg: String) {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_msg)

        val messageText = dialog.findViewById(R.id.txtMsg) as TextView
        messageText.text = msg
        val dialogButton = dialog.findViewById(R.id.doneBtn) as Button
        dialogButton.text = getString(R.string.ok)
        dialogButton.isEnabled = true
        dialogButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * OK submits to the range or single endpoint according to the isSelectRange field; Cancel only
     * closes the dialog and keeps the selection.
     */
    private fun showRTODialog(
        activity: Activity,
        msg: String,
        status: String,
        date: Date,
        toDate: Date, isDateRage: Boolean = false
    ) {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_common)

        val messageText = dialog.findViewById(R.id.txtMsg) as TextView
        messageText.text = msg
        val token = prefHelper.get("TOKEN", "")
        val user_data =
            prefHelper.readUser("Profile CompanyData") ?: UserModel()
        val dialogButton = dialog.findViewById(R.id.doneBtn) as Button
        dialogButton.text = getString(R.string.ok)
        val dialogCancelButton = dialog.findViewById(R.id.cancelBtn) as Button
        dialogCancelButton.text = getString(R.string.cancel)
        dialogButton.isEnabled = true
        dialogButton.setOnClickListener {
            // The OK handler clears the current selection, if any, before submitting.
            viewBinding.calendarView.selectedDate?.let { viewBinding.calendarView.removeSelectedDate(it) }

            if (isSelectRange)
                submitDateRangeRTO(status, date, toDate, ptoComment)
            else
                submitSingleDateRTO(status, date, toDate, ptoComment)
            // The submit call already holds references to the chosen Date objects, and giving the
            // fields new Date instances does not change those objects, so the request still sends
            // the confirmed dates.
            startDate = Date()
            endDate = Date()
            dialog.dismiss()
        }
        dialogCancelButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Like showAlertDialog, but OK also clears the task and opens Dashboard, ending the request
     * flow.
     */
    internal fun showSuccessAlertDialog(activity: Activity, msg: String) {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_msg)

        val messageText = dialog.findViewById(R.id.txtMsg) as TextView
        messageText.text = msg
        val dialogButton = dialog.findViewById(R.id.doneBtn) as Button
        dialogButton.text = getString(R.string.ok)
        dialogButton.isEnabled = true
        dialogButton.setOnClickListener {
            dialog.dismiss()
            finishAffinity()
            startActivity(Intent(this, Dashboard::class.java))
        }

        dialog.show()
    }

    /**
     * Sends status, both dates as "yyyy-MM-dd", the company id, zero hours and the comment. A
     * success shows the no-pay success dialog, a 409 shows an "already exists" alert, and a 404
     * shows nothing. After any HTTP response the markers are reloaded.
     */
    private fun submitSingleDateRTO(
        status: String,
        date: Date,
        toDate: Date,
        ptoComment: String
    ) {
        viewBinding.loaderSingleDate.visibility = View.VISIBLE
        CoroutineScope(Dispatchers.IO).launch {
            val service = RetrofitFactory.makeRetrofitService()
            val request = RTOsubmitRequest()
            val user_data =
                prefHelper.readUser("Profile CompanyData") ?: UserModel()

            val sdfGlobal = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            request.empId = user_data.empId!!
            request.status = status
            request.date = sdfGlobal.format(date)
            request.toDate = sdfGlobal.format(toDate)
            request.companyId = user_data.companyId
            // A single unpaid day is always sent with zero hours, matching the "0 hours of PTO"
            // confirmation text.
            request.btHours = "0"
            request.emp_comment = ptoComment
            val token = prefHelper.get("TOKEN", "")!!
            val response = try {
                service.submitRtoForSingleDate(token, request)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    viewBinding.loaderSingleDate.visibility = View.GONE
                    showToast(applicationContext, e.localizedMessage ?: "Unknown error")
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                try {
                    // Hidden before the branches run, and shown again by the getRTO call at the
                    // end of this block.
                    viewBinding.loaderSingleDate.visibility = View.GONE
                    if (response.isSuccessful && response.body() != null) {


                        response.body()?.let {
                            val successMsg = it.message
                            showSuccessAlertDialog(
                                this@RtoSingleDateSelectionActivity,
                                getString(R.string.rto_success_msg_time_off_no_pay)
                            )
                        }

                    } else if (response.code() == 404) {

                    } else if (response.code() == 409) {
                        val sdfGlobal = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                        showAlertDialog(
                            this@RtoSingleDateSelectionActivity,
                            "Record for date ${sdfGlobal.format(date)} already Exist!"
                        )
                    }
                } catch (e: HttpException) {
                    showToast(
                        applicationContext, e.localizedMessage ?: "Unknown error"
                    )
                } catch (e: Throwable) {
                    showToast(
                        applicationContext, e.localizedMessage ?: "Unknown error"
                    )
                }
                // Runs on Main: getRTO shows the loader and starts its own IO coroutine to refresh
                // datesIndicators.
                getRTO(token, user_data)
            }
        }
    }

    /**
     * Matches submitSingleDateRTO except that it calls the range endpoint, sends hrsToTake as
     * btHours, and reports a 409 as a snackbar naming both dates rather than as a dialog.
     */
    private fun submitDateRangeRTO(
        status: String,
        date: Date,
        toDate: Date,
        ptoComment: String
    ) {
        viewBinding.loaderSingleDate.visibility = View.VISIBLE
        CoroutineScope(Dispatchers.IO).launch {
            val service = RetrofitFactory.makeRetrofitService()
            val request = RTOsubmitRequest()
            val user_data =
                prefHelper.readUser("Profile CompanyData") ?: UserModel()

            val sdfGlobal = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // empId is read with !!, so a stored user without an id throws inside the coroutine
            // before the request is sent.
            request.empId = user_data.empId!!
            request.status = status
            request.date = sdfGlobal.format(date)
            request.toDate = sdfGlobal.format(toDate)
            request.companyId = user_data.companyId
            // hrsToTake is already a String defaulting to "0", so btHours carries the extra's
            // value unchanged, or "0" when the extra was absent.
            request.btHours = hrsToTake.toString()
            request.emp_comment = ptoComment
            val token = prefHelper.get("TOKEN", "")!!
            val response = try {
                service.submitRtoForDateRange(token, request)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    viewBinding.loaderSingleDate.visibility = View.GONE
                    showToast(applicationContext, e.localizedMessage ?: "Unknown error")
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                try {
                    viewBinding.loaderSingleDate.visibility = View.GONE
                    if (response.isSuccessful && response.body() != null) {


                        response.body()?.let {
                            val successMsg = it.message
                            showSuccessAlertDialog(
                                this@RtoSingleDateSelectionActivity,
                                getString(R.string.rto_success_msg_time_off_no_pay)
                            )
                        }

                    } else if (response.code() == 404) {

                    } else if (response.code() == 409) {
                        val sdfGlobal = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                        showErr("Record for date ${sdfGlobal.format(date)} to ${sdfGlobal.format(toDate)} already Exist!")
                    }
                } catch (e: HttpException) {
                    showToast(
                        applicationContext, e.localizedMessage ?: "Unknown error"
                    )
                } catch (e: Throwable) {
                    showToast(
                        applicationContext, e.localizedMessage ?: "Unknown error"
                    )
                }
                // Reloads the markers after any HTTP response, so a range that was just saved or
                // rejected is shown as marked on the calendar.
                getRTO(token, user_data)
            }
        }
    }
}

/*
 * Runs a time-off screen where the user picks dates on a calendar, confirms them in a dialog, and
 * the activity sends the request on a background coroutine, then passes the server reply to a
 * handler on the main thread. The intent extra "isFromCalender" picks the mode. With "1" the
 * calendar takes single dates, and tapping a date that carries an indicator starts an unschedule
 * lookup. Any other value makes the calendar take a range, and its first and last selected dates
 * become startDate and endDate. Cancel and both buttons of the confirm dialog reset startDate,
 * endDate, isStartDate, the Done/Cancel enablement and the prompt text, so the next pick starts
 * from a fresh start-date prompt. Lookups run in requestScope, which onDestroy cancels, while
 * submits run in their own scopes; both report failures through requestErrors.
 */
package com.galverel.protracker.ui.dashboard.ui.requestoff

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import com.galverel.protracker.R
import com.galverel.protracker.databinding.ActivityRequestTimeOffBinding
import com.galverel.protracker.model.JobData
import com.galverel.protracker.model.JobModel
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.repository.dagger.AppHelper
import com.galverel.protracker.repository.dagger.SharedPreferenceHelper
import com.galverel.protracker.ui.dashboard.ui.home.JobAdapter
import com.galverel.protracker.ui.dashboard.ui.rto.RTOsubmitRequest
import com.galverel.protracker.utils.RetrofitFactory
import com.galverel.protracker.utils.RetrofitService
import com.galverel.protracker.utils.base.AppApplication
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.cleverpumpkin.calendar.CalendarDate
import ru.cleverpumpkin.calendar.CalendarView

@SuppressLint("SetTextI18n")
class RequestTimeOffActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Set to this in onCreate, then cast back to Activity for the confirm dialogs and to
     * RequestTimeOffActivity when a coroutine hands a response to the main thread.
     */
    lateinit var context: Context

    /**
     * Filled by the inject call in onCreate, so nothing may read it before that call; it supplies
     * the "TOKEN" string and the profile stored under "Profile CompanyData".
     */
    @Inject
    lateinit var prefHelper: SharedPreferenceHelper

    /**
     * Used only by showErr to show the error snackbar.
     */
    @Inject
    lateinit var appHelper: AppHelper
    /**
     * Range mode only: false while the next calendar tap is a start date, true once a start has
     * been picked; it flips on each tap and every reset clears it.
     */
    var isStartDate = false
    lateinit var viewBinding: ActivityRequestTimeOffBinding
    /**
     * SystemClock.elapsedRealtime of the last click onClick accepted; starts at 0, so the first
     * click after boot-time plus 1500 ms always passes.
     */
    var mLastClickTime: Long = 0
    /**
     * Holds the latest range dialog so its own Done and Cancel handlers can dismiss it.
     */
    var dtRangeDialog: Dialog? = null
    /**
     * Makes the screen close when it comes back to the foreground: the first onResume only sets
     * this to true, and every later onResume presses back.
     */
    private var isClose = false
    /**
     * Kept as text, never parsed: shown in the title and the confirm messages and sent as btHours;
     * "0" unless the "hrsToTakeExtra" extra is present.
     */
    private var hrsToTake = "0"
    /**
     * Comes from the "ptoComment" extra; the confirm dialogs pass it to the submit methods, which
     * send it as emp_comment.
     */
    private var ptoComment = ""
    /**
     * Set to the first job by setSpinner and to the tapped job in the job list dialog.
     */
    private var selectedJobData: JobData? = null

    /**
     * Only the exact text "1" turns on single-date unschedule mode; the default "0" and any other
     * value give range mode.
     */
    private var isFromCalender = "0"
    /**
     * A value of Date(), meaning "now", stands for no selection; every reset writes a fresh Date()
     * to both fields.
     */
    var startDate: Date = Date()
    var endDate: Date = Date()
    /**
     * The list the job dialog currently shows; the search filter replaces it, so a tap position
     * always indexes the filtered list.
     */
    var jobDataList: List<JobData>? = ArrayList()
    /**
     * The full job list, used as the default pick in setSpinner and as the source the search
     * filter reads from.
     */
    var listJobData: List<JobData>? = null
    /**
     * Catches failures from both requestScope and the submit scopes. The failing coroutine may be
     * on an IO thread, so the view changes are posted with runOnUiThread.
     */
    private val requestErrors = CoroutineExceptionHandler { _, e ->
        e.printStackTrace()
        runOnUiThread {
            viewBinding.loader.visibility = View.GONE
            // A throwable without a message passes null here, and showErr then shows the
            // unknown_error string.
            showErr(e.message)
        }
    }
    /**
     * A SupervisorJob keeps one failed lookup from cancelling the others in requestScope;
     * onDestroy cancels it.
     */
    private val requestJob = SupervisorJob()
    /**
     * Work in this scope starts on Dispatchers.IO, so anything that touches views must switch to
     * Dispatchers.Main first, as the launch sites do with withContext.
     */
    private val requestScope = CoroutineScope(Dispatchers.IO + requestJob + requestErrors)


    /**
     * The order matters: the binding must exist before anything uses viewBinding, and the inject
     * call must come before init, which reads prefHelper.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_request_time_off)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        (applicationContext as AppApplication).appComponent.inject(this)
        context = this
        init()

        // The calendar is set up only on a fresh start; when the activity is recreated with saved
        // state, this step is skipped.
        if (savedInstanceState == null) {
            setupCalendar()
        }
    }

    /**
     * Each extra replaces its default only when present, then the RTO data is loaded with the
     * stored token and profile.
     */
    private fun init() {

        if (intent.hasExtra("hrsToTakeExtra")) {
            hrsToTake = intent.getStringExtra("hrsToTakeExtra")!!
        }
        if (intent.hasExtra("ptoComment")) {
            ptoComment = intent.getStringExtra("ptoComment")!!
        }
        if (intent.hasExtra("isFromCalender")) {
            isFromCalender = intent.getStringExtra("isFromCalender")!!
        }

        val token = prefHelper.get("TOKEN", "")
        val userData = prefHelper.readUser("Profile CompanyData") ?: UserModel()
        // A missing token is sent as an empty string, and a missing profile as an empty UserModel.
        getRTO(token ?: "", userData)

    }

    /**
     * Example: the first resume after onCreate sets isClose; leaving for another screen and coming
     * back resumes again, and that second resume closes this screen.
     */
    override fun onResume() {
        super.onResume()
        if (isClose) {
            onBackPressedDispatcher.onBackPressed()
        } else {
            isClose = true
        }

    }

    override fun onDestroy() {
        // Cancelling before super stops pending lookups in requestScope. The submits run in
        // separate scopes, so this call does not stop them.
        requestJob.cancel()
        super.onDestroy()
    }


    /**
     * The earliest date the user can pick is the profile's startDate parsed as yyyy-MM-dd;
     * SimpleDateFormat.parse throws ParseException when the text does not start in that pattern.
     */
    private fun setupCalendar() {
        viewBinding.tvDateSelectType.text =
                HtmlCompat.fromHtml("Pick a <font color=#8ec358>Start</font> Date", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Each "40" in the title resource is replaced with hrsToTake, so an extra of "8" turns a
        // "40" in the title into "8".
        viewBinding.tvRequestTimeOffHoursTitle.text =
            getString(R.string.paid_time_off_hours_title).replace("40", hrsToTake)
        val month = Calendar.getInstance()
        month[2020, 6] = 4
        val monthDate = month.time
        val minDate = CalendarDate(monthDate)
        val userData = prefHelper.readUser("Profile CompanyData") ?: UserModel()
        val date = SimpleDateFormat("yyyy-MM-dd").parse(userData.startDate)
        val earliestDate = CalendarDate(date.time)
        // Range mode: the calendar takes a range, and each tap updates the prompt through
        // updateSelectedDatesView.
        if (isFromCalender != "1") {
            viewBinding.calendarView.setupCalendar(
                minDate = earliestDate, selectionMode = CalendarView.SelectionMode.RANGE
            )
            viewBinding.calendarView.onDateClickListener = {
                updateSelectedDatesView()
            }

        } else {
            // Single mode: the range controls, prompts and Done/Cancel buttons are hidden, so a
            // tap on the calendar is the only way in, and it goes to updateSelectedDatesView.
            viewBinding.llSelection.visibility = View.GONE
            viewBinding.calendarView.setupCalendar(
                minDate = earliestDate, selectionMode = CalendarView.SelectionMode.SINGLE
            )
            viewBinding.tvSelectDateRange.setTextColor(resources.getColor(R.color.gray))
            viewBinding.calendarView.onDateClickListener = {
                updateSelectedDatesView()
            }
            viewBinding.tvRequestTimeOffHoursTitle.text = HtmlCompat.fromHtml(
                "Tap a dot to Unschedule.<br /><br /><font color='#7A7A7A'>Toque un punto para anular la programación.</font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY)
            viewBinding.tvDateSelectType.visibility = View.GONE
            viewBinding.tvDateSelectTypeInfo.visibility = View.GONE
            viewBinding.btnCancel.visibility = View.GONE
            viewBinding.btnDone.visibility = View.GONE
            viewBinding.llSelectionInfo.visibility = View.GONE


        }


    }


    /**
     * Single mode checks whether the tapped date carries an indicator. Range mode copies the
     * selection into startDate/endDate and moves the prompt between the start and end steps.
     */
    private fun updateSelectedDatesView() {
        if (isFromCalender == "1") {
            if (viewBinding.calendarView.selectedDates.isNotEmpty()) {
                // Builds a "year-month-day" key with no zero padding, for example "2024-3-5". The
                // indicator side uses the same CalendarDate fields and format, so the two keys
                // compare equal for the same day.
                val date = ("" + viewBinding.calendarView.selectedDate?.year + "-" +
                        viewBinding.calendarView.selectedDate?.month + "-" +
                        viewBinding.calendarView.selectedDate?.dayOfMonth)

                // Only a date that already has an indicator can be unscheduled
                val filter = viewBinding.calendarView.datesIndicators
                    .filter { "${it.date.year}-${it.date.month}-${it.date.dayOfMonth}" == date }

                val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                val stDt = sdf.format(viewBinding.calendarView.selectedDates[0].date)




                // A matching indicator starts the single-date lookup, with the tapped date as both
                // start and end; otherwise the selection is removed at once, so a date without an
                // indicator does not stay selected.
                if (filter.isNotEmpty()) {
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    getDateSingleDateMessage(viewBinding.calendarView.selectedDates[0].date, viewBinding.calendarView.selectedDates[0].date)

                } else {
                    viewBinding.calendarView.removeSelectedDate(viewBinding.calendarView.selectedDate!!)
                }
            }

        } else {
            // The first and last entries of selectedDates become start and end, so one selected
            // date makes the two equal. This needs at least one selected date, because index 0 of
            // an empty list throws.
            startDate = viewBinding.calendarView.selectedDates[0].date
            endDate =
                viewBinding.calendarView.selectedDates[viewBinding.calendarView.selectedDates.size - 1].date
            // First tap: the prompt asks for the end date and Done/Cancel are enabled. Second tap:
            // the prompt shows "Success!" and the flag drops back to false, so a third tap is
            // treated as a new start.
            if (!isStartDate) {
                isStartDate = true
                viewBinding.tvDateSelectType.text =
                        HtmlCompat.fromHtml("Pick an <font color=#DF4959>End</font> Date", HtmlCompat.FROM_HTML_MODE_LEGACY)
                viewBinding.btnDone.isEnabled = true
                viewBinding.btnCancel.isEnabled = true
                viewBinding.tvDateSelectTypeInfo.visibility = View.VISIBLE
            } else {
                isStartDate = false
                viewBinding.tvDateSelectType.text =
                        HtmlCompat.fromHtml("<font color=#8ec358>Success!</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                viewBinding.tvDateSelectTypeInfo.visibility = View.GONE

            }
        }

    }

    /**
     * Clicks within 1500 ms of the last accepted one are dropped and do not move the timer.
     * Example: accepted at 10,000 ms, 11,000 ignored, 11,600 accepted because 1,600 ≥ 1,500.
     */
    override fun onClick(v: View?) {
        if (SystemClock.elapsedRealtime() - mLastClickTime >= 1500) {
            mLastClickTime = SystemClock.elapsedRealtime()
            when (v?.id) {
                R.id.backBtn -> {
                    onBackPressedDispatcher.onBackPressed()
                }
                R.id.jobSelect -> {
                }
                R.id.tvSelectDateRange -> {
                    // A click on the range field disables it; only dateRangeSelectionDialog turns
                    // it back on.
                    viewBinding.tvSelectDateRange.isEnabled = false
                    viewBinding.tvSelectDateRange.isClickable = false
                    if (isFromCalender != "1") {
                        dateRangeSelectionDialog()
                    }

                }
                R.id.btnCancel -> {
                    // Puts the screen back into its fresh state: no dates, Done/Cancel disabled,
                    // and the start-date prompt.
                    startDate = Date()
                    endDate = Date()
                    isStartDate = false
                    viewBinding.btnDone.isEnabled = false
                    viewBinding.btnCancel.isEnabled = false
                    viewBinding.tvDateSelectTypeInfo.visibility = View.GONE
                    viewBinding.tvDateSelectType.text =
                            HtmlCompat.fromHtml("Pick a <font color=#8ec358>Start</font> Date", HtmlCompat.FROM_HTML_MODE_LEGACY)

                    // selectedDate!! throws when nothing is selected; the catch lets Cancel still
                    // finish its reset in that case.
                    try {
                        viewBinding.calendarView.removeSelectedDate(viewBinding.calendarView.selectedDate!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Only acts when something is selected, and only in range mode, where it writes
                // the picked range into the field and asks for confirmation.
                R.id.btnDone -> {
                    if (viewBinding.calendarView.selectedDates.isNotEmpty()) {

                        if (startDate == endDate) {
                            val date = ("" + viewBinding.calendarView.selectedDate?.year + "-" +
                                    viewBinding.calendarView.selectedDate?.month + "-" +
                                    viewBinding.calendarView.selectedDate?.dayOfMonth)

                            val filter = viewBinding.calendarView.datesIndicators
                                .filter { "${it.date.year}-${it.date.month}-${it.date.dayOfMonth}" == date }
                        }

                        if (isFromCalender != "1") {
                            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            // The field shows yyyy-MM-dd dates, while the confirm message uses
                            // MM/dd/yyyy.
                            viewBinding.tvSelectDateRange.text = "${simpleDateFormat.format(startDate)} to ${
                                simpleDateFormat
                                    .format(endDate)
                            }"
                            val simpleDateFormat1 =
                                SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                            val startMsg = simpleDateFormat1.format(startDate)
                            val endMsg = simpleDateFormat1.format(endDate)
                            // Equal dates give the single-date message and later the single-date
                            // submit. Otherwise isDateRage is true and the range endpoint is used,
                            // for example "03/04/2024 to 03/06/2024".
                            if (startDate == endDate) {
                                showRTODialog(context as Activity,
                                    "You have scheduled time off for $startMsg and $hrsToTake hours of PTO.",
                                    "schedule", startDate, endDate);
                            } else {
                                showRTODialog(context as Activity,
                                    "You have scheduled time off for $startMsg to $endMsg and $hrsToTake hours of PTO.",
                                    "schedule", startDate, endDate, true);
                            }
                        }


                    }

                }

            }
        }
    }

    private

    /**
     * Opens a range picker in its own dialog. On Done, the picked range is written to
     * tvSelectDateRange and the range-message lookup starts; Cancel just closes the dialog.
     */
    fun dateRangeSelectionDialog() {
        // Both ends stay at "now" until the user taps a date, so Done without a tap sends today as
        // the range.
        var rangeStart = Date()
        var rangeEnd = Date()

        dtRangeDialog = Dialog(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dtRangeDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so only the dialog's Done and Cancel buttons close it.
        dtRangeDialog?.setCancelable(false)
        dtRangeDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dtRangeDialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dtRangeDialog?.setContentView(R.layout.dialog_date_range_selection)
        val btnCancel = dtRangeDialog?.findViewById<Button>(R.id.btnCancel)!!
        val btnDone = dtRangeDialog?.findViewById<Button>(R.id.btnDone)!!
        val calendarView = dtRangeDialog?.findViewById<CalendarView>(R.id.calendarView)!!

        val month = Calendar.getInstance()
        month[2020, 6] = 3
        val monthDate = month.time
        val minDate = CalendarDate(monthDate)
        val userData = prefHelper.readUser("Profile CompanyData") ?: UserModel()
        val date = SimpleDateFormat("yyyy-MM-dd").parse(userData.startDate)
        // Same earliest-date rule as the main calendar: the profile startDate in yyyy-MM-dd form.
        val earliestDate = CalendarDate(date.time)
        calendarView.setupCalendar(
            minDate = earliestDate, selectionMode = CalendarView.SelectionMode.RANGE
        )

        // The lambda writes the captured locals on every tap, so Done always sees the latest first
        // and last selected dates.
        calendarView.onDateClickListener = {
            rangeStart =
                calendarView.selectedDates[0].date
            rangeEnd =
                calendarView.selectedDates[calendarView.selectedDates.size - 1].date
        }
        btnDone.setOnClickListener {

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            viewBinding.tvSelectDateRange.text = "${simpleDateFormat.format(rangeStart)} to ${
                simpleDateFormat
                    .format(rangeEnd)
            }"
            val simpleDateFormat1 =
                SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val startMsg = simpleDateFormat1.format(rangeStart)
            val endMsg = simpleDateFormat1.format(rangeEnd)

            getDateRangeMessage(rangeStart, rangeEnd)
            dtRangeDialog?.dismiss()
        }

        btnCancel.setOnClickListener {
            dtRangeDialog?.dismiss()
        }

        // Turns the range field back on after onClick turned it off, before the dialog is shown.
        viewBinding.tvSelectDateRange.isEnabled = true
        viewBinding.tvSelectDateRange.isClickable = true
        dtRangeDialog?.show()
    }

    /**
     * Fetches the job list on IO for the profile's employee and company ids, then hands the body
     * to handleJobListResponse on the main thread.
     */
    private fun getJobList(token: String) {
        viewBinding.loader.visibility = View.VISIBLE
        requestScope.launch {
            val userData = prefHelper.readUser("Profile CompanyData") ?: UserModel()
            val service: RetrofitService = RetrofitFactory.makeRetrofitService()
            val jobModel = JobModel()
            jobModel.emp_Id = userData.empId
            jobModel.company_Id = userData.companyId
            val body = service.getJobListCouroutine(token, jobModel)

            withContext(Dispatchers.Main) {
                (context as RequestTimeOffActivity).handleJobListResponse(body, token, userData)

            }
        }

    }


    /**
     * Makes the first job in listJobData the default selection and makes a tap on jobSelect open
     * the searchable job dialog.
     */
    @SuppressLint("SetTextI18n")
    fun setSpinner(jobSelect: TextView) {
        listJobData?.forEachIndexed { index, data ->
            if (index == 0) {
                selectedJobData = data
                jobSelect.text = "${data.id} ${data.jobName} (${data.jobNumber})"
            }
        }
        // This later write replaces the text the loop set, so the label shows only "name ( number
        // )".
        jobSelect.text = "${listJobData?.get(0)?.jobName} ( ${listJobData?.get(0)?.jobNumber} )"
        jobSelect.setOnClickListener {
            showJobListDialog(jobSelect)
        }
    }

    /**
     * Shows the full job list with a search box. A tap selects the job at that position in the
     * current (possibly filtered) list, then reloads the RTO data for it.
     */
    private fun showJobListDialog(jobSelect: TextView) {
        jobDataList = ArrayList()
        jobDataList = listJobData

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_job_list_spinner)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        val edSearch = dialog.findViewById<EditText>(R.id.edSearch)
        val jobListView = dialog.findViewById<ListView>(R.id.jobListView)
        val adapter = JobAdapter(
            context,
            0,
            jobDataList
        )
        adapter.setDropDownViewResource(R.layout.item_job_list)
        jobListView.adapter = adapter

        // position indexes jobDataList, the list the adapter currently shows, which keeps the
        // tapped row and the selected job in step after filtering.
        jobListView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            jobSelect.text = "${jobDataList?.get(position)?.jobName} ( ${jobDataList?.get(position)?.jobNumber} )"
            val token = prefHelper.get("TOKEN", "")
            val userData = prefHelper.readUser("Profile CompanyData") ?: UserModel()
            jobDataList?.forEachIndexed { index, data ->
                if (index == position) {
                    selectedJobData = data
                    jobSelect.text = "${data.id} ${data.jobName} (${data.jobNumber})"
                }
            }
            getRTO(token ?: "", userData)
            dialog.dismiss()
        }


        edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Matching is case-insensitive and checks whether jobName or jobNumber contains the
            // search text; for example, "ab" matches a job named "Lab Work". Empty text restores
            // the full list. Each change builds a new adapter.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    jobDataList = ArrayList()
                    if (edSearch.text.toString() == "") {
                        jobDataList = listJobData
                    } else {
                        for (i in listJobData!!.indices) {
                            if (listJobData?.get(i)!!.jobName!!.lowercase()
                                    .contains(edSearch.text.toString().lowercase())
                                || listJobData!![i].jobNumber!!.lowercase()
                                    .contains(edSearch.text.toString().lowercase())
                            ) {
                                (jobDataList!! as ArrayList<JobData>).add(listJobData!![i])
                            }
                        }
                    }
                    val adapter = JobAdapter(
                        context,
                        0,
                        jobDataList
                    )
                    jobListView.adapter = adapter
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        dialog.show()

    }

    /**
     * Shows the loader and runs loadRto on IO in requestScope. This method does not hide the
     * loader itself; requestErrors hides it when the request fails.
     */
    fun getRTO(token: String, userData: UserModel) {
        viewBinding.loader.visibility = View.VISIBLE
        requestScope.launch {
            loadRto(userData, token)

        }
    }


    /**
     * Builds one request from the stored profile, with both dates as yyyy-MM-dd and btHours taken
     * from hrsToTake. A null empId throws inside the coroutine and ends up in requestErrors.
     */
    private fun submitRTO(status: String, date: Date, toDate: Date, ptoComment: String) {
        viewBinding.loader.visibility = View.VISIBLE
        // A submit the user confirmed is not cancelled when the screen closes.
        CoroutineScope(Dispatchers.IO + requestErrors).launch {
            val service: RetrofitService = RetrofitFactory.makeRetrofitService()
            val rtOsubmitRequest = RTOsubmitRequest()
            val userData = prefHelper.readUser("Profile CompanyData") ?: UserModel()
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // The ptoComment parameter shadows the field; callers pass the field's value.
            rtOsubmitRequest.empId = userData.empId!!
            rtOsubmitRequest.status = status
            rtOsubmitRequest.date = simpleDateFormat.format(date)
            rtOsubmitRequest.toDate = simpleDateFormat.format(toDate)
            rtOsubmitRequest.companyId = userData.companyId
            rtOsubmitRequest.btHours = hrsToTake
            rtOsubmitRequest.emp_comment = ptoComment

            val token = prefHelper.get("TOKEN", "")
            val body = service.submitRtoForRange(token!!, rtOsubmitRequest)
            withContext(Dispatchers.Main) {
                (context as RequestTimeOffActivity).handleSubmitResponse(body, date, toDate, token, userData)

            }

        }
    }

    /**
     * Same request as the other submits, sent to the single-date endpoint. Only the start date
     * goes to handleSingleDateResponse.
     */
    private fun submitSingleDateRTO(status: String, date: Date, toDate: Date, ptoComment: String) {
        viewBinding.loader.visibility = View.VISIBLE
        CoroutineScope(Dispatchers.IO + requestErrors).launch {
            val service: RetrofitService = RetrofitFactory.makeRetrofitService()
            val rtOsubmitRequest = RTOsubmitRequest()
            val userData = prefHelper.readUser("Profile CompanyData") ?: UserModel()
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            rtOsubmitRequest.empId = userData.empId!!
            rtOsubmitRequest.status = status
            rtOsubmitRequest.date = simpleDateFormat.format(date)
            rtOsubmitRequest.toDate = simpleDateFormat.format(toDate)
            rtOsubmitRequest.companyId = userData.companyId
            rtOsubmitRequest.btHours = hrsToTake
            rtOsubmitRequest.emp_comment = ptoComment

            val token = prefHelper.get("TOKEN", "")
            val body = service.submitRtoForSingleDate(token!!, rtOsubmitRequest)
            withContext(Dispatchers.Main) {
                (context as RequestTimeOffActivity).handleSingleDateResponse(body, date,  token, userData)

            }

        }
    }

    /**
     * Same request, sent to the date-range endpoint. Both dates, the token and the profile go to
     * handleDateRangeResponse.
     */
    private fun submitDateRangeRTO(status: String, date: Date, toDate: Date, ptoComment: String) {
        viewBinding.loader.visibility = View.VISIBLE
        CoroutineScope(Dispatchers.IO + requestErrors).launch {
            val service: RetrofitService = RetrofitFactory.makeRetrofitService()
            val rtOsubmitRequest = RTOsubmitRequest()
            val userData = prefHelper.readUser("Profile CompanyData") ?: UserModel()
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            rtOsubmitRequest.empId = userData.empId!!
            rtOsubmitRequest.status = status
            rtOsubmitRequest.date = simpleDateFormat.format(date)
            rtOsubmitRequest.toDate = simpleDateFormat.format(toDate)
            rtOsubmitRequest.companyId = userData.companyId
            rtOsubmitRequest.btHours = hrsToTake
            rtOsubmitRequest.emp_comment = ptoComment

            val token = prefHelper.get("TOKEN", "")
            val body = service.submitRtoForDateRange(token!!, rtOsubmitRequest)
            withContext(Dispatchers.Main) {
                (context as RequestTimeOffActivity).handleDateRangeResponse(body, date, toDate, token, userData)

            }

        }
    }

    /**
     * Unschedule sends only status, empId, companyId and the start date; toDate is passed only to
     * submitUnScheduleDateRto on the main thread.
     */
    private fun submitUnSheduleDateRTO(status: String, date: Date, toDate: Date, ptoComment: String) {
        viewBinding.loader.visibility = View.VISIBLE
        CoroutineScope(Dispatchers.IO + requestErrors).launch {
            val service: RetrofitService = RetrofitFactory.makeRetrofitService()
            val rtOsubmitRequest = RTOsubmitRequest()
            val userData = prefHelper.readUser("Profile CompanyData") ?: UserModel()
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            rtOsubmitRequest.empId = userData.empId!!
            rtOsubmitRequest.status = status
            rtOsubmitRequest.date = simpleDateFormat.format(date)
            rtOsubmitRequest.companyId = userData.companyId

            val token = prefHelper.get("TOKEN", "")
            val body = service.submitRtoForUnScheduleDate(token!!, rtOsubmitRequest)
            withContext(Dispatchers.Main) {
                (context as RequestTimeOffActivity).submitUnScheduleDateRto(body, date, toDate, token, userData)

            }

        }
    }

    /**
     * Reads the token and profile on the main thread before launching, then runs
     * fetchSingleDateMessage on IO. A missing token is passed on as null here.
     */
    private fun getDateSingleDateMessage(date: Date, todate: Date) {
        viewBinding.loader.visibility = View.VISIBLE
        val token = prefHelper.get("TOKEN", "")
        val userData = prefHelper.readUser("Profile CompanyData") ?: UserModel()
        requestScope.launch {
            fetchSingleDateMessage(userData, date, todate, token)
        }
    }

    /**
     * Same pattern as the single-date lookup, for a range; called from the range dialog's Done
     * handler.
     */
    private fun getDateRangeMessage(date: Date, todate: Date) {
        viewBinding.loader.visibility = View.VISIBLE
        val token = prefHelper.get("TOKEN", "")
        val userData = prefHelper.readUser("Profile CompanyData") ?: UserModel()
        requestScope.launch {
            fetchDateRangeMessage(userData, date, todate, token)
        }
    }


    /**
     * Confirmation before a submit. OK sends the range or single-date request, depending on
     * isDateRage, clears the calendar selection and resets the pick state. Cancel clears the
     * selection and also restores the range field's placeholder text.
     */
    private fun showRTODialog(activity: Activity, msg: String, status: String, date: Date, toDate: Date, isDateRage: Boolean = false ) {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_common)
        val txtMsg: TextView = dialog.findViewById(R.id.txtMsg)
        txtMsg.text = msg
        val token = prefHelper.get("TOKEN", "")
        val userData = prefHelper.readUser("Profile CompanyData") ?: UserModel()
        val btnYes = dialog.findViewById<Button>(R.id.doneBtn)
        btnYes.text = getString(R.string.ok)
        val btnNo = dialog.findViewById<Button>(R.id.cancelBtn)
        btnNo.text = getString(R.string.cancel)

        btnYes.isEnabled = true
        btnYes.setOnClickListener {
            viewBinding.tvDateSelectType.text = HtmlCompat.fromHtml(
                "Pick a <font color=#8ec358>Start</font> Date",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // The submit is launched first, with its arguments already captured, so clearing the
            // selection and the dates afterwards does not change the request.
            if (isDateRage) {
                submitDateRangeRTO(status, date, toDate, ptoComment)
                viewBinding.calendarView.removeSelectedDate(viewBinding.calendarView.selectedDate!!)

            } else {
                submitSingleDateRTO(status, date, toDate, ptoComment)
                viewBinding.calendarView.removeSelectedDate(viewBinding.calendarView.selectedDate!!)

            }
            startDate = Date()
            endDate = Date()
            isStartDate = false
            viewBinding.btnDone.isEnabled = false
            viewBinding.btnCancel.isEnabled = false
            viewBinding.tvDateSelectTypeInfo.visibility = View.GONE


            dialog.dismiss()
        }
        btnNo.setOnClickListener {
            // Both branches do the same thing; the try catches the throw that selectedDate!!
            // raises when nothing is selected.
            try {
                if (!isDateRage) {
                    viewBinding.calendarView.removeSelectedDate(viewBinding.calendarView.selectedDate!!)
                } else
                    viewBinding.calendarView.removeSelectedDate(viewBinding.calendarView.selectedDate!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startDate = Date()
            endDate = Date()
            isStartDate = false
            viewBinding.btnDone.isEnabled = false
            viewBinding.btnCancel.isEnabled = false
            viewBinding.tvDateSelectTypeInfo.visibility = View.GONE
            viewBinding.tvDateSelectType.text =
                HtmlCompat.fromHtml("Pick a <font color=#8ec358>Start</font> Date", HtmlCompat.FROM_HTML_MODE_LEGACY)
            viewBinding.tvSelectDateRange.text = getString(R.string.select_date_range)

            dialog.dismiss()
        }

        dialog.show()

    }

     /**
      * Confirmation for unscheduling. OK sends the unschedule request and resets the start/end
      * labels; removeSelectedDate runs only when a date is selected. Cancel resets the same pick
      * state as showRTODialog's Cancel.
      */
     fun showUnScheduleRTODialog(
        activity: Activity,
        msg: String,
        status: String,
        date: Date,
        toDate: Date,
        isDateRage: Boolean = false
    ) {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_common)
        val txtMsg: TextView = dialog.findViewById(R.id.txtMsg)
        txtMsg.text = msg
        val token = prefHelper.get("TOKEN", "")
        val userData = prefHelper.readUser("Profile CompanyData") ?: UserModel()
        val btnYes = dialog.findViewById<Button>(R.id.doneBtn)
        btnYes.text = getString(R.string.ok)
        val btnNo = dialog.findViewById<Button>(R.id.cancelBtn)
        btnNo.text = getString(R.string.cancel)

        btnYes.isEnabled = true
        btnYes.setOnClickListener {
            submitUnSheduleDateRTO(status, date, toDate, ptoComment)
            viewBinding.calendarView.selectedDate?.let { viewBinding.calendarView.removeSelectedDate(it) }
            startDate = Date()
            endDate = Date()
            viewBinding.tvSelectDateRangeEnd.isEnabled = false
            isStartDate = false
            viewBinding.btnDone.isEnabled = false
            viewBinding.tvDateSelectTypeInfo.visibility = View.GONE
            viewBinding.tvSelectDateRangeStart.text = getString(R.string.select_date_range_start)
            viewBinding.tvSelectDateRangeEnd.text = getString(R.string.select_date_range_end)



            dialog.dismiss()
        }
        btnNo.setOnClickListener {
            try {
                if (!isDateRage) {
                    viewBinding.calendarView.removeSelectedDate(viewBinding.calendarView.selectedDate!!)
                } else
                    viewBinding.calendarView.removeSelectedDate(viewBinding.calendarView.selectedDate!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startDate = Date()
            endDate = Date()
            isStartDate = false
            viewBinding.btnDone.isEnabled = false
            viewBinding.tvDateSelectTypeInfo.visibility = View.GONE
            viewBinding.tvDateSelectType.text =
                HtmlCompat.fromHtml("Pick a <font color=#8ec358>Start</font> Date", HtmlCompat.FROM_HTML_MODE_LEGACY)
            viewBinding.tvSelectDateRange.text = getString(R.string.select_date_range)

            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * A null message falls back to the unknown_error string; the snackbar is drawn in alertView
     * with the error color.
     */
    fun showErr(msg: String?) {
        val error = msg ?: this.getString(R.string.unknown_error)
        appHelper.showSnackBarCustom(
            error,
            viewBinding.alertView, ContextCompat.getColor(this, R.color.colorError)
        )

    }


    /**
     * A one-button message dialog; it is not cancelable, so only OK closes it.
     */
    fun showAlertDialog(activity: Activity, msg: String) {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_msg)
        val txtMsg: TextView = dialog.findViewById(R.id.txtMsg)
        txtMsg.text = msg
        val btnOk = dialog.findViewById<Button>(R.id.doneBtn)
        btnOk.text = getString(R.string.ok)
        btnOk.isEnabled = true
        btnOk.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }


}

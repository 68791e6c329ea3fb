/*
 * Runs the clock-in screen: an activity that loads crew settings, employees, job lists, job groups
 * and the current in/out payday records through HomeVM LiveData, and lets the employee punch in or
 * out of a job, a job group, lunch or end of day. Tapping the clock button asks for location
 * permission, starts location updates that keep userLat, useLong and geoDetails current, and then
 * opens a searchable job dialog. A choice there passes through a confirmation dialog into
 * getJobDetails, which hands the server reply to handleJobDetails. Punch results come back through
 * the clockInVM observers set up in attachObserver, which refresh the last status, the active job
 * and the records. Switching to another job first clocks out the previous one as an auto
 * clock-out, and only the apiAutoOutResponse observer then sends the clock-in.
 */
package com.galverel.protracker.ui.dashboard.ui.clockin

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galverel.protracker.R
import com.galverel.protracker.databinding.ActivityClockinBinding
import com.galverel.protracker.model.ActivejobResponse
import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.model.DashboardResponse
import com.galverel.protracker.model.GroupData
import com.galverel.protracker.model.GroupEntry
import com.galverel.protracker.model.JobData
import com.galverel.protracker.model.LastJobStatusResponse
import com.galverel.protracker.model.PaydayRecord
import com.galverel.protracker.model.PhoneUpdateResponse
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.ui.dashboard.ui.dept20.adapter.EmpListAdapter
import com.galverel.protracker.ui.dashboard.ui.dept20.adapter.EmpSelectedListAdapter
import com.galverel.protracker.ui.dashboard.ui.dept20.adapter.WoDataListAdapter
import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.EmpDataResponse
import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.WoDataResponse
import com.galverel.protracker.ui.dashboard.ui.home.ActiveJobRequest
import com.galverel.protracker.ui.dashboard.ui.home.HomeVM
import com.galverel.protracker.ui.dashboard.ui.home.JobAdapter
import com.galverel.protracker.ui.dashboard.ui.home.JobDetailsRequest
import com.galverel.protracker.ui.dashboard.ui.home.LastJobStatusRequest
import com.galverel.protracker.utils.RetrofitFactory
import com.galverel.protracker.utils.base.BaseActivity
import com.galverel.protracker.utils.convertHoursToMinute
import com.galverel.protracker.utils.log
import com.galverel.protracker.utils.toJson
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is its own click handler for the buttons routed in onClick. It is also the
 * LocationListener passed to requestLocationUpdates in locationUpdates, which is why onDestroy
 * removes it from locationManager before the activity goes away.
 */
class Clockin : BaseActivity(), View.OnClickListener, LocationListener {

    lateinit var viewBinding: ActivityClockinBinding
    /**
     * Every LiveData observed in attachObserver and every request started from this screen goes
     * through clockInVM. It is assigned in onCreate before anything reads it.
     */
    lateinit var clockInVM: HomeVM
    lateinit var homeVM: HomeVM
    private lateinit var listAdapter: JobsAdapter
    /**
     * Assigned each time showJobListDialog runs. The group dialogs receive it as a parameter so
     * that confirming there also closes the job list behind them.
     */
    lateinit var jobDialog: Dialog
    /**
     * Kept as a field rather than a local so that showEmpSelectionMsgAlertDialog can dismiss the
     * employee list together with its own confirmation dialog.
     */
    private var dlEmpDialog: Dialog? = null
    /**
     * Used only for the one-off last known location in focusOnCurrentLocation. Continuous updates
     * come from locationManager instead.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Non-null means a GNSS status callback is registered. locationUpdates checks it to avoid
     * registering twice, and onDestroy unregisters it and clears it.
     */
    private var gnssCallback: LocationUpdatesGnssCallback? = null

    /** A request below that fails, offline for example, stops the loader and shows the error. */
    private val requestFailure = CoroutineExceptionHandler { _, t ->
        runOnUiThread {
            // The handler runs on the IO thread of the failed coroutine, while setting
            // isLoading.value is only allowed on the main thread, hence the runOnUiThread wrapper.
            // Only getActiveJob, getLastJobStatus and getJobDetails launch with this handler.
            clockInVM.isLoading.value = false
            showErr(t.message)
        }
    }
    private lateinit var criteria: Criteria
    /**
     * True when the last confirmed choice was a clock-in. The PhoneUpdateResponse branch of the
     * apiResponse observer reads it to pick the IN or OUT snackbar and to decide whether jobSelect
     * keeps the job name.
     */
    private var isJobIn = false
    var isSetLastJob = false
    /**
     * Together with totalHoursWorked, this holds hours in the hours*100+minutes integer form built
     * by the dashboard observer. For example, 8 h 30 is stored as 830.
     */
    private var straightTime: Int = 0
    private var totalHoursWorked: Int = 0
    /**
     * These stay 0.0 until the first fix from focusOnCurrentLocation or onLocationChanged arrives.
     * getInsideStatus measures distances from them.
     */
    var useLong: Double = 0.0
    var userLat: Double = 0.0
    /**
     * The latest job list from jobListResponse. The job dialog copies it into jobDataList rather
     * than showing it directly, so that the lunch and end-of-day entries can be placed in front.
     */
    var listJobData: List<JobData>? = ArrayList()
    var listGroupData: List<GroupData>? = ArrayList()
    /**
     * Text placed in the job dialog's search box when it opens. A matching last status overrides
     * it with the preselected job.
     */
    var strSearch: String = ""
    /**
     * Semicolon-separated "verticalAccuracy;accuracy;fix time;provider;isMock", rewritten on every
     * fix by focusOnCurrentLocation and onLocationChanged.
     */
    var geoDetails: String = ""
    private val INTERVAL: Long = 10000
    private val FASTEST_INTERVAL: Long = 5000
    /**
     * The job the next punch targets. The job dialog may replace it with a blank JobData when no
     * list entry matches the last status, and the group-in dialog overwrites its id with the
     * chosen member job.
     */
    var selectedJobData: JobData = JobData()
    /**
     * An empty lastStatus is treated as "no earlier punch": the lunch and end-of-day entries are
     * then left out and showDialog skips the auto clock-out. Its lastStatus is read with !!, so it
     * must not be null when the job dialog or showDialog runs.
     */
    var lastJobStatusResponse: LastJobStatusResponse = LastJobStatusResponse()
    var currentJobResponse: ActivejobResponse = ActivejobResponse()
    /**
     * Replaced on every apiEmpDataResponse. btnCrew opens the employee selection only while this
     * list has entries.
     */
    private var arrayEmpList = ArrayList<EmpDataResponse>()
    /**
     * Holds "1" or "0". It is set by swAssignWo and by the crew status response, sent with every
     * getJobList request, and decides whether the job search is debounced and run remotely or
     * filtered locally.
     */
    private var isWorkorderEmp = "0"
    /**
     * The employees whose is_select is "1", shown in rvDrewSelectList. It is rebuilt from each
     * employee response and again when a selection is confirmed.
     */
    var arrEmpSelectedData = ArrayList<EmpDataResponse>()
    /**
     * Builds "BRAND MODEL;Ver: release;SDK: level;ANDROID_ID;" fresh on each read, with a trailing
     * semicolon after every part.
     */
    val systemDetail: String
        get() = Build.BRAND + " " + Build.MODEL + ";Ver: " + Build.VERSION.RELEASE + ";" +
                "SDK: " + Build.VERSION.SDK_INT + ";" + Settings.Secure.getString(
            this@Clockin.contentResolver,
            Settings.Secure.ANDROID_ID
        ) + ";"

    override fun getLayoutId(): Int {
        return R.layout.activity_clockin
    }

    /**
     * onCreate casts the result to HomeVM, so this must keep returning that type.
     */
    override fun getViewModel(): ViewModel {
        return setUpVM(this, HomeVM())
    }

    override fun setViewModel(value: ViewModel) {

    }

    override fun getContext(): Context {
        return this
    }

    /**
     * onCreate casts getBinding() to ActivityClockinBinding, so the layout from getLayoutId must
     * keep producing that binding class.
     */
    override fun getMViewDataBinding(): ViewDataBinding {
        return setUpBinding() as ActivityClockinBinding
    }

    override fun initListeners() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding and the view model must be in place before setRecyclerView and
        // attachObserver use them.
        viewBinding = getBinding() as ActivityClockinBinding
        clockInVM = getViewModel() as HomeVM
        viewBinding.viewModal = clockInVM
        setRecyclerView()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        // Both stored values must be whole-number strings, because toInt throws on something like
        // "8.5". The default "0" gives 0.
        var strTotalHr: String? = getPrefHelper().get("total_hrs", "0")
        val totalHours = strTotalHr!!.toInt()
        totalHoursWorked = totalHours
        var strStraightHr: String? = getPrefHelper().get("straight_hrs", "0")
        val straightHours = strStraightHr!!.toInt()
        straightTime = straightHours
        // The overtime value is shown exactly as stored. The dashboard observer later replaces it
        // with a freshly computed one.
        var strOverTimeHr: String? = getPrefHelper().get("overtime_hrs", "0.00")
        viewBinding.straightTimeTV.text = convertHoursToMinute(totalHoursWorked)
        viewBinding.overTimeValue.text = strOverTimeHr
        // Observers are attached before init starts its requests, so every reply reaches a
        // registered observer.
        attachObserver()
        // false means only the location setup runs here. The job dialog opens only when the clock
        // button calls this with true.
        onLocationPermission(false)
        init()
        this.initAction()

    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Starts three requests with the stored token: the employee list, the crew status (whose
     * observer then requests the job list) and the payday records. A missing profile is replaced
     * by an empty UserModel.
     */
    private fun init() {
        // Shows the version label, built from two string resources joined with a space.
        viewBinding.tvVersion.text = getString(R.string.tech_app_version_title) + " " + getString(R.string.version_name)
        // token?.let below skips every request only when the stored token is null. An empty string
        // still goes out.
        val token = getPrefHelper().get("TOKEN", "")
        var userData = getPrefHelper().readUser("Profile CompanyData")
        if (userData == null) {
            userData = UserModel()

        }
        token?.let {
            clockInVM.getEmpData(it, userData)
            clockInVM.getCrewStatus(it, userData)
            clockInVM.getCurrentInOutPaydayRecord(it, userData)
        }
    }

    private fun initAction() {
        // Toggles the crew options panel. The crew and work-order status observers close it again
        // once the server confirms a change.
        viewBinding.ivMore.setOnClickListener {
            if (viewBinding.llCrewMore.visibility == View.GONE) {
                viewBinding.llCrewMore.visibility = View.VISIBLE
            } else {
                viewBinding.llCrewMore.visibility = View.GONE
            }
        }
        // Each flip sends "1" or "0" to the server and shows or hides the crew content at once,
        // without waiting for the reply.
        viewBinding.swShowCrewList.setOnCheckedChangeListener { buttonView, isChecked ->
            val token = getPrefHelper().get("TOKEN", "")
            var userData = getPrefHelper().readUser("Profile CompanyData")
            if (userData == null) {
                userData = UserModel()

            }

            token?.let {
                if (isChecked) {
                    viewBinding.llCrewContent.visibility = View.VISIBLE

                    clockInVM.sendCrewStatus(it, userData, "1") //1 checked
                } else {
                    viewBinding.llCrewContent.visibility = View.GONE

                    clockInVM.sendCrewStatus(it, userData, "0") //0 unchecked

                }
            }

        }
        // Besides sending the status, this flips isWorkorderEmp and reloads the job list with the
        // new flag. The reload happens even when the token is null, with "" sent in its place.
        viewBinding.swAssignWo.setOnCheckedChangeListener { buttonView, isChecked ->
            val token = getPrefHelper().get("TOKEN", "")
            var userData = getPrefHelper().readUser("Profile CompanyData")
            if (userData == null) {
                userData = UserModel()
            }
            token?.let {
                if (isChecked) {
                    clockInVM.sendAssignWOStatus(it, userData, "1") //1 checked
                    isWorkorderEmp = "1"

                } else {
                    clockInVM.sendAssignWOStatus(it, userData, "0") //0 unchecked
                    isWorkorderEmp = "0"
                }
            }
            viewBinding.circularProgressBarJob.visibility = View.VISIBLE
            clockInVM.getJobList(
                token ?: "",
                userData,
                isWorkorderEmp
            )
        }


        // Opens the employee picker only when the last employee response had entries. Otherwise an
        // alert is shown that leaves the activity open, because boolIsBack is false.
        viewBinding.btnCrew.setOnClickListener {
            if (arrayEmpList.size > 0)
                showEmpSelectionDialog(this, arrayEmpList)
            else showAlertDialog(this, getString(R.string.error_crew_emp_not_available), false)
        }


    }

    private fun setSpinner(jobSelect: TextView) {
        val token = getPrefHelper().get("TOKEN", "")
        var userData = getPrefHelper().readUser("Profile CompanyData")
        if (userData == null) {
            userData = UserModel()
        }
        // Set click listener
        jobSelect.setOnClickListener {
        }
    }

    /**
     * The list behind the open job dialog. The item click handler indexes it by position, so it
     * must always be the same list the current adapter shows; every local search replaces both
     * together.
     */
    internal var jobDataList: List<JobData>? = ArrayList()

    fun getJobDataList(): List<JobData>? {
        return jobDataList
    }

    fun setJobDataList(jobDataList: List<JobData>?) {
        this.jobDataList = jobDataList
    }

    fun getPunchOutDateTime(): Date {
        return punchOutDateTime
    }

    fun setPunchOutDateTime(punchOutDateTime: Date) {
        this.punchOutDateTime = punchOutDateTime
    }

    /**
     * Captured at the moment lunch or end of day is chosen. showDialog's jobId path sends this
     * time rather than the time the user confirms.
     */
    private var punchOutDateTime: Date = Date()

    private fun showJobListDialog(jobSelect: TextView) {
        // A fresh list on every opening keeps the lunch and end-of-day entries from piling up
        // across openings.
        jobDataList = ArrayList()
        // The two pseudo entries exist only when there is an earlier punch. They have no id, use
        // "Out" as their number, are inserted as Lunch then End of day at the top, and are
        // recognised later by their exact jobName.
        if (lastJobStatusResponse.lastStatus!!.isNotEmpty()) {
            val jobData1 = JobData()
            jobData1.jobName = "End of day"
            jobData1.jobNumber = "Out"
            val jobData2 = JobData()
            jobData2.jobName = "Lunch"
            jobData2.jobNumber = "Out"
            (jobDataList as ArrayList<JobData>).add(jobData2)
            (jobDataList as ArrayList<JobData>).add(jobData1)
        }


        // If copying the fetched jobs fails, the exception is logged and the dialog still opens
        // with whatever entries were already added.
        try {
            if (listJobData != null) {
                (jobDataList as ArrayList<JobData>).addAll(listJobData as ArrayList<JobData>)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The dialog is cancelable, so tapping outside simply closes it without punching.
        jobDialog = Dialog(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
        jobDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        jobDialog.setCancelable(true)
        jobDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        jobDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        jobDialog.setContentView(R.layout.dialog_job_list_spinner)

        val edSearch = jobDialog.findViewById<EditText>(R.id.edSearch)
        edSearch.hint = getString(R.string.hint_wo_search_group)
        // Both this prefill and the one below happen before the TextWatcher is attached further
        // down, so they do not start a search.
        edSearch.setText(strSearch)
        val jobListView = jobDialog.findViewById<ListView>(R.id.jobListView)

        // Preselection uses the last punch. A group entry is matched by groupId and a plain job by
        // id, and both require isGroup to match the entry's group flag. When nothing matches, a
        // blank JobData is used.
        if (lastJobStatusResponse.lastStatus!!.isNotEmpty()) {
            if (lastJobStatusResponse.isGroupEntry == "1") {
                selectedJobData = jobDataList?.firstOrNull {
                    it.groupId == lastJobStatusResponse.groupId && it.isGroup == (lastJobStatusResponse.isGroupEntry == "1")
                } ?: JobData()
            } else {
                selectedJobData = jobDataList?.firstOrNull {
                    it.id == lastJobStatusResponse.jobId && it.isGroup == (lastJobStatusResponse.isGroupEntry == "1")
                } ?: JobData()
            }
            edSearch.setText(
                (selectedJobData.jobName + " (" + selectedJobData.jobNumber + ")")
            )
        }

        // The adapter is built from jobDataList so that click positions line up with
        // jobDataList.get(position).
        val adapter = JobAdapter(context, 0, jobDataList)
        adapter.setDropDownViewResource(R.layout.item_job_list)
        jobListView.adapter = adapter
        edSearch.requestFocus()
        // Forces the soft keyboard open, since the search box already has focus.
        jobDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)


        jobListView.setOnItemClickListener { parent, view, position, id ->
            try {
                var strBlankAccessToken = ""
                val accessToken: String? =
                    getPrefHelper().get("TOKEN", strBlankAccessToken)

                val userData = getPrefHelper().readUser("Profile CompanyData") ?: UserModel()
                // Exact, case-sensitive name matches send taps on the lunch and end-of-day entries
                // to the else branch below. Every other tap is treated as a real job or group.
                if (!jobDataList?.get(position)?.jobName.equals("End of day", false) && !jobDataList?.get(position)?.jobName.equals(
                        "Lunch", false
                    )
                ) {
                    val selectedJobText =
                        jobDataList?.get(position)?.jobName + " (" + jobDataList?.get(
                            position
                        )?.jobNumber + ")"

                    // getOrNull quietly ignores a stale position. For an entry without an id,
                    // it.id!! throws, and the outer catch logs it.
                    jobDataList?.getOrNull(position)?.let {
                        selectedJobData = it
                        clockInVM.isLoading.value = true
                        // Asks the server for the active job. Its reply sets currentJobResponse
                        // and shows clockInOutbtn.
                        getActiveJob(accessToken ?: strBlankAccessToken, it.id!!)
                        viewBinding.selectedJobTxt.text = (
                                it.id + " " +
                                        it.jobName + " (" +
                                        it.jobNumber + ")"
                                )
                        // A clock-in is offered when the last status is "out", when the tapped job
                        // differs from the last job, or when it is the same job with last status
                        // "in" (case ignored). The else branch is reached only for the last job
                        // with a status that is neither "in" nor "out".
                        if (lastJobStatusResponse.lastStatus.equals(
                                "out",
                                true
                            ) || jobDataList?.get(position)?.id != lastJobStatusResponse.jobId || (
                                    jobDataList?.get(position)?.id == lastJobStatusResponse.jobId
                                            && lastJobStatusResponse.lastStatus.equals(
                                        "in",
                                        true
                                    )
                                    )
                        ) {
                            isJobIn = true

                            // A group never punches directly. Its entries are cleared and a member
                            // job must be picked first, so the job dialog stays open behind the
                            // member picker.
                            if (selectedJobData.isGroup == true) {
                                selectedJobData.groupEntries = emptyList()
                                showGroupInListDialog(
                                    jobDialog,
                                    jobDataList?.get(position)?.jobName.toString()
                                )
                            } else {
                                showDialog(
                                    this,
                                    getString(R.string.you_are_clocking_in) + " " + selectedJobText,
                                    "in"
                                )
                                jobDialog.dismiss()
                            }

                        } else {


                            // In this branch a group still goes to the member picker as a
                            // clock-in, while a single job is offered a clock-out.
                            if (selectedJobData.isGroup == true) {
                                isJobIn = true
                                selectedJobData.groupEntries = emptyList()
                                showGroupInListDialog(
                                    jobDialog,
                                    jobDataList?.get(position)?.jobName.toString()
                                )
                            } else {
                                isJobIn = false
                                showDialog(
                                    this,
                                    getString(R.string.you_are_clocking_out) + " " + selectedJobText,
                                    "out"
                                )
                            }
                            jobDialog.dismiss()

                        }
                    }
                } else {
                    // Lunch or end of day always ends the current work, so isJobIn is false on
                    // this path.
                    isJobIn = false
                    // Handle End of Day or Lunch click explicitly
                    if (lastJobStatusResponse.isGroupEntry != "1") {
                        selectedJobData = jobDataList?.firstOrNull {
                            it.id == lastJobStatusResponse.jobId && it.isGroup == (lastJobStatusResponse.isGroupEntry == "1")
                        } ?: JobData()
                        punchOutDateTime = Date()
                        showDialog(
                            this,
                            getString(R.string.you_selected) + "<font color=#DF4959> " + jobDataList?.get(
                                position
                            )?.jobName,
                            "out",
                            lastJobStatusResponse.jobId!!
                        )
                        jobDialog.dismiss()
                    } else {
                        // For a group, the elapsed time since the last punch is split across the
                        // group's member jobs, and the result is shown in the clock-out dialog.
                        selectedJobData = jobDataList?.firstOrNull {
                            it.groupId == lastJobStatusResponse.groupId && it.isGroup == (lastJobStatusResponse.isGroupEntry == "1")
                        } ?: JobData()
                        listGroupData?.let { gData ->
                            try {
                                // With no group data the tap does nothing. If the group is not
                                // found, groupData is null and the dialog opens with no entries.
                                if (gData.isNotEmpty()) {
                                    val groupData =
                                        gData.find { it.groupId == selectedJobData.groupId }
                                    val gJobListGroup = java.util.ArrayList<GroupEntry>()

                                    val sdf =
                                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                    // The last punch time must be in "yyyy-MM-dd HH:mm:ss" form. A
                                    // null value or a parse failure throws, and the catch below
                                    // logs it without showing any dialog.
                                    val startTime =
                                        sdf.parse(lastJobStatusResponse.lastStatusDateTime)!!

                                    punchOutDateTime = Date()
                                    val timeDifferenceMillis =
                                        punchOutDateTime.time - startTime.time

                                    // For example, from 10:00:00 to 12:05:30 is 7,530,000 ms,
                                    // which gives 125 total minutes, hours 2 and minutes 5 (125 %
                                    // 60).
                                    val timeDifferenceTotalMinutes =
                                        TimeUnit.MILLISECONDS.toMinutes(timeDifferenceMillis)
                                    val hours =
                                        TimeUnit.MILLISECONDS.toHours(timeDifferenceMillis)
                                    val minutes =
                                        TimeUnit.MILLISECONDS.toMinutes(timeDifferenceMillis) % 60

                                    groupData?.let { gd ->
                                        gd.jobList?.forEachIndexed { _, jobListModel ->

                                            val percentage =
                                                jobListModel.percentage.toIntOrNull() ?: 0


                                            // Each member gets its percentage of the total
                                            // minutes, rounded. With 125 minutes, 40% gives 50 and
                                            // 33% gives 41.25, which rounds to 41. The rounded
                                            // shares may not add up to the total; the clock-out
                                            // dialog's Next button corrects this.
                                            val value =
                                                ((percentage / 100.0) * timeDifferenceTotalMinutes).roundToLong()


                                            // For example, a share of 50 minutes becomes hrs 0 and
                                            // mins 50, and 130 minutes becomes 2 and 10.
                                            val hrs =
                                                value / 60     // convert to hours
                                            val mins =
                                                value % 60    // remaining minutes


                                            gJobListGroup.add(
                                                GroupEntry(
                                                    jobId = jobListModel.id,
                                                    hours = hrs.toString(),
                                                    minutes = mins.toString(),
                                                    isPrimary = if (jobListModel.id == lastJobStatusResponse.jobId) "1" else "0",
                                                    jobName = jobListModel.jobName,
                                                    jobNumber = jobListModel.jobNumber,
                                                    percentage = percentage.toString()
                                                )
                                            )
                                        }
                                    }
                                    // Entries with isPrimary "1" (the job last punched in) sort
                                    // first, then by descending percentage.
                                    selectedJobData.groupEntries =
                                        gJobListGroup.sortedWith(
                                            CompareByDescendingGroupEntry()
                                                .thenByDescending { it.isPrimary })
                                    // The dialog receives the whole elapsed time as hours and
                                    // minutes, plus the tapped entry's name for the final
                                    // confirmation text.
                                    showGroupOutListDialog(
                                        jobDialog,
                                        selectedJobData.jobName.toString(),
                                        hours,
                                        minutes,
                                        jobDataList?.get(position)?.jobName
                                    )
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        edSearch.addTextChangedListener(object : TextWatcher {
            // Each keystroke restarts a 500 ms wait, so only a pause in typing starts a remote
            // search.
            private val DELAY: Long = 500 // Milliseconds
            private var timer: Timer = Timer()

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (isWorkorderEmp == "1") {
                    // A cancelled Timer cannot schedule again, which is why a new one is created
                    // for every delayed task.
                    timer.cancel() // Cancel any previous delayed task
                    timer = Timer()

                    val task = JobSearchTask(
                        this@Clockin, edSearch, jobListView
                    )
                    timer.schedule(task, DELAY) // Schedule a new delayed task

                } else {

                    // Local mode rebuilds jobDataList from listJobData on every change. It does
                    // not filter the list shown before the keystroke.
                    try {
                        setJobDataList(java.util.ArrayList())

                        // An empty box restores the full list, with the pseudo entries first when
                        // there is an earlier punch.
                        if (edSearch.text.toString() == "") {
                            if (lastJobStatusResponse.lastStatus!!.isNotEmpty()) {
                                val jobData1 = JobData()
                                jobData1.jobName = "End of day"
                                jobData1.jobNumber = "Out"
                                val jobData2 = JobData()
                                jobData2.jobName = "Lunch"
                                jobData2.jobNumber = "Out"
                                (getJobDataList() as ArrayList<JobData>).add(jobData2)
                                (getJobDataList() as ArrayList<JobData>).add(jobData1)
                            }

                            if (listJobData != null) {
                                (getJobDataList() as ArrayList<JobData>).addAll(
                                    listJobData as ArrayList<JobData>
                                )
                            }

                        } else {
                            // A job stays when its jobName or jobNumber contains the typed text,
                            // both lowercased with Locale.ROOT. Filtered results never include the
                            // lunch and end-of-day entries. A null name or number throws and lands
                            // in the catch.
                            for (i in listJobData!!.indices) {
                                if (listJobData!![i].jobName!!.lowercase(Locale.ROOT).contains(
                                        edSearch.text.toString().lowercase(
                                            Locale.ROOT
                                        )
                                    ) || listJobData!![i].jobNumber!!.lowercase(Locale.ROOT)
                                        .contains(
                                            edSearch.text.toString().lowercase(
                                                Locale.ROOT
                                            )
                                        )
                                ) {
                                    (getJobDataList()!! as ArrayList<JobData>).add(listJobData!![i])
                                }
                            }

                        }
                        // A new adapter on the rebuilt list keeps the click positions aligned with
                        // jobDataList.
                        val adapter = JobAdapter(context, 0, getJobDataList())
                        jobListView.adapter = adapter
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        jobDialog.show()
    }


    /**
     * Lists the member jobs of selectedJobData's group for a clock-in, sorted with
     * GroupInSortComparator, and punches in the member the user picks.
     */
    private fun showGroupInListDialog(jobDialog: Dialog, jobNameNo: String) {
        val dialog = Dialog(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so it can only be left through Next or Cancel, both of which reset the
        // adapter's selection.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_group_in_job_list_spinner)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        val tvGroup = dialog.findViewById<TextView>(R.id.tvGroup)
        val nextBtn = dialog.findViewById<Button>(R.id.nextBtn)
        val cancelBtn = dialog.findViewById<Button>(R.id.cancelBtn)
        tvGroup.text = jobNameNo
        var listJobGroup: List<JobData> = ArrayList()
        if (!listGroupData.isNullOrEmpty()) {
            // If no group matches selectedJobData.groupId, the !! throws. This dialog is only
            // opened from the job list click handler, whose catch logs it.
            listJobGroup = listGroupData?.find { it.groupId == selectedJobData.groupId }?.jobList!!
                .sortedWith(GroupInSortComparator())
        }
        val jobListView: ListView = dialog.findViewById(R.id.jobListView)


        val adapter = GroupInAdapter(context, 0, listJobGroup)
        adapter.setDropDownViewResource(R.layout.item_group_in_job_list)
        jobListView.adapter = adapter

        // Next does nothing until a member is selected in the adapter.
        nextBtn.setOnClickListener {
            adapter.selectedJob?.let { it ->

                selectedJobData.id = it.id
                showDialog(
                    this, getString(R.string.you_are_clocking_in) + " " + jobNameNo, "in"
                )
                adapter.resetToOriginalSelection()
                // Closes the job list as well, since the punch confirmation now takes over.
                if (jobDialog.isShowing) {
                    jobDialog.dismiss()
                }
                dialog.dismiss()
            }
        }

        // Cancel closes only this dialog, so the user returns to the still-open job list.
        cancelBtn.setOnClickListener {
            adapter.resetToOriginalSelection()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shows the elapsed group time, lets the user spread it over the member entries computed in
     * showJobListDialog, and sends the clock-out only when the split covers 100% and the minutes
     * add up to the worked time.
     */
    private fun showGroupOutListDialog(
        jobDialog: Dialog,
        jobNameNo: String,
        hours: Long,
        minutes: Long,
        lunchEODName: String?
    ) {
        val dialog = Dialog(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the split can only be left through Next or Cancel.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_group_out_job_list_spinner)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        val tvGroup = dialog.findViewById<TextView>(R.id.tvGroup)
        val tvWorkingHrs = dialog.findViewById<TextView>(R.id.tvWorkingHrs)
        val tvDistributedHrs = dialog.findViewById<TextView>(R.id.tvDistributedHrs)
        val nextBtn = dialog.findViewById<Button>(R.id.nextBtn)
        val cancelBtn = dialog.findViewById<Button>(R.id.cancelBtn)
        tvGroup.text = jobNameNo

        // For example, hours 2 and minutes 5 give "02:05".
        val formattedHrs = String.format("%02d:%02d", hours, minutes)
        val formattedWHrs = "Working Hours\n$formattedHrs"
        val spannable1 = SpannableString(formattedWHrs)
        // Makes the last five characters bold, which are the HH:MM part after the label.
        spannable1.setSpan(
            StyleSpan(Typeface.BOLD), formattedWHrs.length - 5, formattedWHrs.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvWorkingHrs.text = spannable1


        val formattedDHrs = String.format("%02d:%02d", hours, minutes)
        // Starts by showing the full time as distributed at 100%. The adapter's callback replaces
        // this as soon as entries change. Zero worked time is shown in red.
        val formattedDWHrs = "Distributed Hours\n$formattedDHrs (100%)"
        val spannable2 = SpannableString(formattedDWHrs)
        // The bold and colour spans cover everything after the newline, meaning the time and the
        // percentage.
        val boldStart2 = formattedDWHrs.indexOf('\n') + 1
        val boldEnd2 = formattedDWHrs.length
        if (boldStart2 > 0 && boldEnd2 > boldStart2) {
            spannable2.setSpan(StyleSpan(Typeface.BOLD), boldStart2, boldEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable2.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, if (hours == 0L && minutes == 0L) R.color.red else R.color.dark_green_color)), boldStart2, boldEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        tvDistributedHrs.text = spannable2

        // Zero elapsed time, for example punching out in the same minute as punching in, leaves
        // Next disabled.
        nextBtn.isEnabled = hours != 0L || minutes != 0L

        val jobList = selectedJobData.groupEntries

        // Using RecyclerView with ViewHolder
        lateinit var adapter1: GroupOutAdapter
        val jobRecyclerView = dialog.findViewById<RecyclerView>(R.id.jobRecyclerView)
        jobRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter gets the worked time in minutes, 125 for 2 h 5. Its callback reports the
        // running totals after each edit.
        adapter1 = GroupOutAdapter(
            this,
            jobList, (60 * hours + minutes).toInt()
        ) { totalEnteredHrsMin, totalEnteredHrs, totalEnteredMin, totalEnteredPercentage ->
            val mainText = totalEnteredHrsMin
            val spannable2 = SpannableString(mainText)
            val boldStart2 = mainText!!.indexOf('\n') + 1
            val boldEnd2 = mainText.length
            if (boldStart2 > 0 && boldEnd2 > boldStart2) {
                spannable2.setSpan(
                    StyleSpan(Typeface.BOLD),
                    boldStart2,
                    boldEnd2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable2.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            if (totalEnteredPercentage != 100 || (totalEnteredHrs == 0 && totalEnteredMin == 0)) R.color.red else
                                R.color.dark_green_color
                        )
                    ), boldStart2, boldEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            tvDistributedHrs.text = spannable2

            // Next follows the same rule as the label colour, so a split that is not exactly 100%
            // can't be sent from the enabled button.
            if (totalEnteredPercentage == 100 && (totalEnteredHrs != 0 || totalEnteredMin != 0)) {
                nextBtn.isEnabled = true
            } else {
                nextBtn.isEnabled = false
            }
        }
        jobRecyclerView.adapter = adapter1




        nextBtn.setOnClickListener {
            // Focus is cleared and the keyboard hidden before the totals are read, and the check
            // is posted to the RecyclerView so it runs after that focus change has been handled.
            this.currentFocus?.clearFocus()
            jobRecyclerView?.clearFocus()
            hideKeyboard()
            val workTimeMinutes = (60 * hours + minutes).toInt()
            jobRecyclerView.post {

                // The adapter's percentage total decides the path. Minutes are reconciled here,
                // and only percentages block the punch.
                if (adapter1.adjustedPercentage == 100) {
                    val totalEnteredMinutes = adapter1.totalEnteredMinutes
                    // For example, worked 125 minutes against 124 entered leaves a diff of 1. An
                    // excess such as 127 entered gives -2.
                    val diffInMinutes = workTimeMinutes - totalEnteredMinutes
                    val groupList = adapter1.groupList
                    if (diffInMinutes != 0) {
                        // The whole difference is applied to the entry with the largest
                        // percentage. maxByOrNull keeps the first of equal maxima, so on a tie the
                        // earliest entry absorbs it.
                        groupList!!.takeIf { it.isNotEmpty() }?.let { list ->
                            val maxIndex = list.indices.maxByOrNull { index ->
                                list[index].percentage.toIntOrNull() ?: 0
                            }
                            maxIndex?.let { index ->
                                val adhHrs = list[index].hours.toIntOrNull() ?: 0
                                val adhMin = list[index].minutes.toIntOrNull() ?: 0
                                // For example, an entry of 0 h 50 with a diff of 1 becomes 51
                                // minutes, stored as "0" and "51". A result below zero is clamped
                                // to 0.
                                val totalMinutes = adhHrs * 60 + adhMin + diffInMinutes
                                val normalized = if (totalMinutes < 0) 0 else totalMinutes
                                list[index].hours = (normalized / 60).toString()
                                list[index].minutes = (normalized % 60).toString()
                            }
                        }
                    }

                    // The non-empty jobId makes showDialog punch out directly at punchOutDateTime,
                    // the moment lunch or end of day was chosen.
                    showDialog(
                        this@Clockin, getString(R.string.you_selected) + "<font color=#DF4959> " + lunchEODName, "out", lastJobStatusResponse.jobId!!
                    )
                    if (jobDialog.isShowing) {
                        jobDialog.dismiss()
                    }
                    dialog.dismiss()
                } else {
                    // For example, 118 entered minutes show as "01:58" against the working time
                    // "02:05".
                    val totalEnteredMinutes = adapter1.totalEnteredMinutes
                    val formattedEnteredHrs =
                        String.format("%02d:%02d", totalEnteredMinutes / 60, totalEnteredMinutes % 60)

                    val formattedTotalHrs = String.format("%02d", hours)
                    val formattedTotalHrsMin = String.format("%02d", minutes)
                    AlertDialog.Builder(this@Clockin)
                        .setTitle("Working Hours Not Matched")
                        .setMessage("Entered hours ($formattedEnteredHrs) do not match the working hours ($formattedTotalHrs:$formattedTotalHrsMin).")
                        .setPositiveButton("OK", null)
                        .show()
                }
            }
        }
        // Closing here leaves the job list open so the user can choose again.
        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }


    private fun setRecyclerView() {
        viewBinding.jobDataRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.jobDataRecyclerView.layoutManager =
            viewBinding.jobDataRecyclerView.layoutManager
        // listAdapter shows the payday records, which the apiResponse and apiError observers set
        // or clear.
        listAdapter = JobsAdapter()
        viewBinding.jobDataRecyclerView.adapter = listAdapter
    }

    /**
     * Copies the stored profile's name, employee number, image and company id into the view
     * model's observable fields. A missing profile gives an empty UserModel.
     */
    override fun bindData() {
        var userData = getPrefHelper().readUser("Profile CompanyData")
        if (userData == null) {
            userData = UserModel()

        }
        clockInVM.eName.set(userData.name)
        clockInVM.eId.set(userData.employeeNumber)
        val eImageUrl = getPrefHelper().get("Profile image", "")
        clockInVM.eImageUrl.set(eImageUrl)
        clockInVM.eCompanyId.set(userData.company?.id)
    }

    /**
     * Returns true as soon as any element is a PaydayRecord; an empty list gives false. The caller
     * then casts the whole list, so a list mixing PaydayRecord with other types still passes.
     */
    private fun check(it: List<*>): Boolean {
        var check = false
        it.forEach {
            if (it is PaydayRecord) {
                check = true
            }
        }

        return check
    }

    private fun attachObserver() {
        // One LiveData carries several reply types, and the branches tell them apart by runtime
        // type, so a new reply type needs its own branch before the final else.
        clockInVM.apiResponse.observe(this) {
            if (it != null) {

                if (it is List<*>) {
                    try {
                        if (check(it)) {
                            viewBinding.noRecordFound.visibility = View.GONE
                            // Only the list branch hides circularProgressBarJob here. The other
                            // branches leave it as it is.
                            listAdapter.setJobList(it as List<PaydayRecord>)
                        } else {
                            listAdapter.setJobList(emptyList())
                            viewBinding.noRecordFound.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        Log.e("EXCEPTION", e.toString())
                        showErr(null)
                    }

                    viewBinding.circularProgressBarJob.visibility = View.GONE

                } else if (it is ActivejobResponse) {
                    // The active job reply is stored and the clock button is revealed only after
                    // this, which is also what getActiveJob's handler reaches.
                    currentJobResponse = it
                    viewBinding.clockInOutbtn.visibility = View.VISIBLE
                } else if (it is PhoneUpdateResponse) {
                    // A PhoneUpdateResponse marks a completed punch. isJobIn, set when the job was
                    // chosen, decides which message is shown.
                    if (this.isJobIn) {
                        appHelper.showSnackBarCustomWithBlackText(
                            context, "You are clocked IN", viewBinding.alertView,
                            ContextCompat.getColor(this@Clockin.mContext, R.color.colorStatus)
                        )
                    } else {
                        appHelper.showSnackBarCustomWithBlackText(
                            context, "You are clocked OUT", viewBinding.alertView,
                            ContextCompat.getColor(this@Clockin.mContext, R.color.colorStatus)
                        )
                    }

                    // The selected name stays in jobSelect only after a clock-in to a real job.
                    // Lunch, end of day and clock-outs clear it.
                    if (!selectedJobData.jobName.equals("End of day", true) && !selectedJobData.jobName.equals(
                            "Lunch", true
                        )
                    ) {
                        if (selectedJobData.jobName != null && this.isJobIn) viewBinding.jobSelect.text =
                            "${selectedJobData.jobName} (${selectedJobData.jobNumber})"
                        else viewBinding.jobSelect.text = ""
                    } else {
                        viewBinding.jobSelect.text = ""
                    }
                    // The shown name is saved, including "", so it matches jobSelect after each
                    // punch.
                    getPrefHelper().put(
                        "LAST_SELECTED_JOB_NAME",
                        viewBinding.jobSelect.text.toString()
                    )


                    val token = getPrefHelper().get("TOKEN", "")
                    // The active job is refreshed only when the job has coordinates and an id. The
                    // last status and the payday records are always reloaded after a punch.
                    if (!selectedJobData.lat.isNullOrEmpty() && selectedJobData.id != null) getActiveJob(
                        token ?: "", selectedJobData.id!!
                    )
                    getLastJobStatus(token ?: "")
                    clockInVM.getCurrentInOutPaydayRecord(token ?: "", getPrefHelper().readUser("Profile CompanyData") ?: UserModel())

                } else {
                    clockInVM.isLoading.value = false
                }
            }
        }

        // This is the second step of a job switch: after the auto clock-out from showDialog
        // succeeds, the new job is clocked in. Both reply types act the same way, and
        // selectedJobData.id must be non-null at this point.
        clockInVM.apiAutoOutResponse.observe(this) {
            if (it != null) {
                if (it is PhoneUpdateResponse) {
                    viewBinding.jobSelect.text = ""
                    val token = getPrefHelper().get("TOKEN", "")
                    getJobDetails(
                        token ?: "", selectedJobData.id!!, "in"
                    )
                } else if (it is BaseModel) {
                    viewBinding.jobSelect.text = ""
                    val token = getPrefHelper().get("TOKEN", "")
                    getJobDetails(
                        token ?: "", selectedJobData.id!!, "in"
                    )
                } else {
                    clockInVM.isLoading.value = false
                }
            }
        }


        // Errors are sorted by api_type and code. Type 2 reloads the group list. A 404 or 400 on
        // type 1 only shows the server's description. Anything else clears the records and shows
        // the empty state.
        clockInVM.apiError.observe(this)
        {
            if (it is BaseModel) {
                var msg = it.description

                // code and api_type are converted with toInt, so a non-numeric value would throw
                // inside this observer.
                if (it.api_type?.toInt() == 2) {
                    val token = getPrefHelper().get("TOKEN", "")
                    val userData = getPrefHelper().readUser("Profile CompanyData")

                    getGroupList(token ?: "", userData ?: UserModel(), "")
                }

                if ((it.code?.toInt() == 404 || it.code?.toInt() == 400) && it.api_type?.toInt() == 1) {
                    appHelper.showSnackBarCustomWithTextColor(
                        context,
                        msg.toString(),
                        viewBinding.alertView,
                        ContextCompat.getColor(this@Clockin.mContext, R.color.red),
                        ContextCompat.getColor(this@Clockin.mContext, R.color.white),
                        Snackbar.LENGTH_LONG
                    )
                } else {


                    viewBinding.circularProgressBarJob.visibility = View.GONE
                    listAdapter.setJobList(emptyList())
                    viewBinding.noRecordFound.visibility = View.VISIBLE

                }
            } else {

                viewBinding.circularProgressBarJob.visibility = View.GONE
                listAdapter.setJobList(emptyList())
                viewBinding.noRecordFound.visibility = View.VISIBLE
            }

        }

        // Drives only the full-screen spinner. The job list spinner, circularProgressBarJob, is
        // switched separately.
        clockInVM.isLoading.observe(this) {
            if (it) {
                viewBinding.circularProgressBar.visibility = View.VISIBLE
            } else {
                viewBinding.circularProgressBar.visibility = View.GONE

            }
        }

        clockInVM.dashBoardResponse.observe(this) {
            try {
                if (it != null && it.isNotEmpty()) {
                    // Resetting the sum before each pass keeps repeated emissions from adding up
                    // on top of each other.
                    totalHoursWorked = 0
                    var totalHours: Int
                    var straightHours: Int
                    var overTimeHours: Int
                    var overrideTimeHours: Int
                    var totalHrs: String
                    var strOverTime = "0.00"
                    for (dbResponse: DashboardResponse in it) {
                        straightHours = 0
                        // Hour strings are split at the dot and packed as whole*100+fraction.
                        // "8.30" becomes 830, while "8.5" becomes 805. A value without a dot or
                        // with non-numeric parts throws and lands in the catch below.
                        val arrTotalHours: List<String>? = dbResponse.totalHours?.split(".")
                        val arrOverrideTimeHours: List<String>? =
                            dbResponse.overrideHours?.split(".")
                        val arrOverTimeHours: List<String>? = dbResponse.overtime_hours?.split(".")
                        totalHours = if (arrTotalHours != null) {
                            arrTotalHours[0].toInt() * 100 + arrTotalHours[1].toInt()
                        } else 0
                        overrideTimeHours = if (arrOverrideTimeHours != null) {
                            arrOverrideTimeHours[0].toInt() * 100 + arrOverrideTimeHours[1].toInt()
                        } else 0
                        overTimeHours = if (arrOverTimeHours != null) {
                            arrOverTimeHours[0].toInt() * 100 + arrOverTimeHours[1].toInt()
                        } else 0

                        // Only records whose is_current is "1" count. An override above zero
                        // replaces total plus overtime: total 750 and overtime 100 give 850, but
                        // override 800 gives 800.
                        if (dbResponse.is_current.equals("1", false)) {
                            totalHoursWorked += if (overrideTimeHours > 0) overrideTimeHours else totalHours + overTimeHours
                        }

                    }

                    // Overtime is the excess over straightTime, divided as an integer by 100.
                    // Worked 4530 with straight 4000 gives 530, then 5, shown as "5". At or below
                    // straight time it shows "0.00".
                    totalHrs = if (totalHoursWorked > straightTime) {
                        val oTHours = totalHoursWorked - straightTime
                        val decimal = (oTHours / 100)
                        decimal.toString()
                    } else {
                        "0.00"
                    }
                    strOverTime = totalHrs

                    viewBinding.overTimeValue.text = strOverTime
                    // convertHoursToMinute receives the hours*100+minutes form, not minutes.
                    viewBinding.straightTimeTV.text =
                        convertHoursToMinute(totalHoursWorked)
                }

            } catch (e: Exception) {
                Log.e("EXCEPTION", e.toString())
                appHelper.showSnackBarCustom(
                    getString(R.string.unknown_error), viewBinding.alertView,
                    ContextCompat.getColor(mContext, R.color.colorError)
                )
                clockInVM.isLoading.value = false
            }
        }

        // Any work-order data reply opens the work-order dialog straight away.
        clockInVM.apiWoDataResponse.observe(this) {
            if (it != null) {
                showWoSelectionDialog(this, it)
            }
        }


        clockInVM.apiEmpDataResponse.observe(this)
        {
            if (it != null) {

                // The new list replaces the old one outright, and the selected list is rebuilt
                // from the server's is_select flags.
                this.arrayEmpList = it
                arrEmpSelectedData.clear()

                for (response in this.arrayEmpList) {

                    if (response.is_select.equals("1", false)) {
                        arrEmpSelectedData.add(response)
                    }
                }
                var adp = EmpSelectedListAdapter(arrEmpSelectedData)
                viewBinding.rvDrewSelectList.layoutManager = LinearLayoutManager(this)
                viewBinding.rvDrewSelectList.adapter = adp

            }
        }

        clockInVM.apiEmpCrewStatusResponse.observe(this)
        {
            if (it != null) {
                // Setting isChecked on these switches also fires the listeners from initAction
                // when the state changes, which sends the status back to the server. For
                // swAssignWo, it also requests the job list once more on top of the request below.
                if (it.is_show_crew_list.equals("1", false)) {
                    viewBinding.llCrewContent.visibility = View.VISIBLE
                    viewBinding.swShowCrewList.isChecked = true
                } else {
                    viewBinding.llCrewContent.visibility = View.GONE
                    viewBinding.swShowCrewList.isChecked = false
                }

                if (it.is_assign_wo.equals("1", false)) {
                    viewBinding.swAssignWo.isChecked = true
                } else {
                    viewBinding.swAssignWo.isChecked = false
                }
                // A missing is_assign_wo is treated as "0", meaning local job search.
                isWorkorderEmp = it.is_assign_wo ?: "0"

                val token = getPrefHelper().get("TOKEN", "")
                val userData = getPrefHelper().readUser("Profile CompanyData") ?: UserModel()

                viewBinding.circularProgressBarJob.visibility = View.VISIBLE

                // The job list is always requested here, because its reply starts the group list
                // load in the jobListResponse observer.
                clockInVM.getJobList(
                    token ?: "",
                    userData,
                    isWorkorderEmp
                )


            }
        }

        // A confirmed crew status change closes the options panel.
        clockInVM.apiEmpSendCrewStatusResponse.observe(this)
        {
            if (it != null) {
                viewBinding.llCrewMore.visibility = View.GONE

            }
        }

        // A confirmed work-order status change closes the options panel as well.
        clockInVM.apiEmpSendAssingedWoStatusResponse.observe(this)
        {
            if (it != null) {
                viewBinding.llCrewMore.visibility = View.GONE

            }
        }


        // A new job list is stored for the job dialog and is followed by a group list request, so
        // listGroupData reflects the same session.
        clockInVM.jobListResponse.observe(this)
        {
            if (it != null) {
                listJobData = it
                val jobSelect = viewBinding.jobSelect
                setSpinner(jobSelect)

                val token = getPrefHelper().get("TOKEN", "")
                val userData = getPrefHelper().readUser("Profile CompanyData")

                getGroupList(token ?: "", userData ?: UserModel(), "")
            }

        }
    }

    /**
     * A null message falls back to the generic error text. The loader is always stopped, so
     * callers don't need to reset it.
     */
    private fun showErr(msg: String?) {
        appHelper.showSnackBarCustom(
            msg ?: getString(R.string.unknown_error), viewBinding.alertView,
            ContextCompat.getColor(this@Clockin.mContext, R.color.colorError)
        )
        clockInVM.isLoading.value = false


    }


    /**
     * clockInbtn and clockoutBtn go straight to showDialog without a jobId, so they act on
     * selectedJobData. clockInOutbtn goes through the permission check and then the job list.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.clockInbtn -> showDialog(
                context = this,
                msg = getString(R.string.you_are_clocking_in) + " IN",
                inOut = "in"
            )

            R.id.clockoutBtn -> showDialog(
                context = this,
                msg = getString(R.string.you_are_clocking_out) + " <font color=#DF4959> OUT",
                inOut = "out"
            )

            R.id.clockInOutbtn -> onLocationPermission(true)
            R.id.backBtn -> finishAfterTransition()
            R.id.profileIV -> finishAfterTransition()
        }

    }

    /**
     * Confirms a punch and chooses how it is sent. A non-empty jobId means a direct clock-out at
     * punchOutDateTime. A clock-in after an earlier punch first auto clocks out that punch.
     * Everything else punches selectedJobData.
     */
    private fun showDialog(
        context: Activity, msg: String, inOut: String, jobId: String = ""
    ) {
        val dialog = Dialog(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_common)
        val txtMsg = dialog.findViewById<TextView>(R.id.txtMsg)
        // The message is parsed as HTML, so the font tag that some callers open shows the rest of
        // the text in colour.
        txtMsg.text = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val token = getPrefHelper().get("TOKEN", "")
        val userData = getPrefHelper().readUser("Profile CompanyData")

        val btnDone = dialog.findViewById<Button>(R.id.doneBtn)
        btnDone.isEnabled = true
        btnDone.text = "Ok"
        btnDone.setOnClickListener {


            // Used only by the lunch and end-of-day paths, which pass the last punch's job id.
            if (jobId.length > 0) {
                getJobDetails(
                    token ?: "", jobId, inOut, false, punchOutDateTime
                )
            } else {

                // When there is an earlier punch, only the auto clock-out of that job is sent
                // here. The apiAutoOutResponse observer then sends the clock-in for
                // selectedJobData.
                if (inOut.contains("in")) {
                    if (lastJobStatusResponse.lastStatus!!.isNotEmpty()) {
                        getJobDetails(
                            token ?: "",
                            lastJobStatusResponse.jobId!!,
                            "out", true
                        )
                        dialog.dismiss()
                    } else
                        getJobDetails(
                            token ?: "", selectedJobData.id!!, inOut
                        )
                } else {
                    // A plain clock-out, or a clock-in with no earlier punch, goes straight to
                    // selectedJobData's id, which must be non-null.
                    getJobDetails(
                        token ?: "", selectedJobData.id!!, inOut
                    )
                }
            }
            dialog.dismiss()
        }

        // Cancelling sends nothing and leaves the job list open when it was not already dismissed.
        val btnCancel = dialog.findViewById<Button>(R.id.cancelBtn)


        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Returns the great-circle angle between two points in degrees, scaled by 60*1.1515*1000 and
     * rounded to an Int. getInsideStatus compares this number directly with a radius.
     */
    private fun distance(
        lat1: Double, lon1: Double, lat2: Double, lon2: Double
    ): Int {
        // This is the cosine of the central angle, by the spherical law of cosines.
        var dist = sin(deg2rad(lat1)) * sin(deg2rad(lat2)) + cos(deg2rad(lat1)) * cos(
            deg2rad(lat2)
        ) * cos(deg2rad(lon1 - lon2))
        // Rounding can push the cosine just past 1 for identical points, and acos would then
        // return NaN, so the value is clamped first.
        dist = rad2deg(acos(dist.coerceIn(-1.0, 1.0)))
        // For example, two points 0.01 degrees of latitude apart give 0.01*60*1.1515*1000 = 690.9,
        // which rounds to 691.
        dist *= 60 * 1.1515
        dist *= 1000
        return dist.roundToInt()
    }

    /**
     * Asks for fine and coarse location. Either way the location setup runs, but the job dialog
     * opens only when both permissions are granted and the clock button started the check.
     */
    private fun onLocationPermission(isclockclicked: Boolean) {

        Dexter.withActivity(this).withPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                if (report.areAllPermissionsGranted()) {
                    showLocationDialog(context as BaseActivity)
                    locationUpdates()
                    focusOnCurrentLocation()
                    if (isclockclicked) {
                        // With the crew list switch on and no jobs loaded, an alert is shown
                        // instead of an empty job dialog. listJobData must be non-null here.
                        if (viewBinding.swShowCrewList.isChecked && listJobData!!.size <= 0) {
                            showAlertDialog(
                                mContext as Activity, getString(R.string.error_crew_job_not_available), false
                            )
                        } else {
                            showJobListDialog(viewBinding.jobSelect)
                        }
                    }
                } else {
                    // Without permission the same setup still runs, and requestLocationUpdates
                    // raises a SecurityException that locationUpdates catches.
                    showLocationDialog(context as BaseActivity)
                    locationUpdates()
                    focusOnCurrentLocation()
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>, token: PermissionToken
            ) {
                // Continuing lets the system permission prompt appear even when a rationale would
                // be due.
                token.continuePermissionRequest()
            }
        }).check()
    }

    @SuppressLint("MissingPermission")
    private fun locationUpdates() {
        try {
            // Init Criteria
            criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_FINE
            criteria.powerRequirement = Criteria.POWER_MEDIUM
            criteria.isAltitudeRequired = false
            criteria.isSpeedRequired = false
            criteria.isCostAllowed = true
            criteria.isBearingRequired = true

            criteria.horizontalAccuracy = Criteria.ACCURACY_HIGH
            criteria.verticalAccuracy = Criteria.ACCURACY_HIGH

            // Registered once per activity and paired with the unregister call in onDestroy.
            if (gnssCallback == null) {
                val callback = LocationUpdatesGnssCallback()
                locationManager.registerGnssStatusCallback(callback)
                gnssCallback = callback
            }

            // Updates at most every 10 s or 25 m
            locationManager.requestLocationUpdates(
                10000L,
                25f,
                criteria,
                this,
                null
            )

        } catch (se: SecurityException) {
            // Without location permission the request is skipped and only logged, so userLat and
            // useLong keep their previous values.
            Log.i("TAG", "fail to request location update, ignore", se)
        } catch (iae: IllegalArgumentException) {
            // Raised when no provider meets the Criteria. The fused last location may still supply
            // a position.
            Log.d("TAG", "gps provider does not exist " + iae.message)
        }
    }

    @SuppressLint("MissingPermission")
    private fun focusOnCurrentLocation() {

        // The listeners are tied to this activity, so Play Services drops them when the activity
        // stops.
        fusedLocationClient?.lastLocation?.addOnSuccessListener(
            this
        ) { location ->
            if (location == null) {
                Log.w("DriverHome", "onSuccess:null")
                return@addOnSuccessListener
            }
            userLat = location.latitude
            useLong = location.longitude
            // isMock is only available from API 31. Older versions use isFromMockProvider.
            val isMock =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else location.isFromMockProvider
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // Uses the same layout as onLocationChanged, so geoDetails looks the same whichever
            // source wrote it last.
            geoDetails =
                "${location.verticalAccuracyMeters};${location.accuracy};${simpleDateFormat.format(Date(location.time))};${location.provider};$isMock"
        }?.addOnFailureListener(this) { e ->
            Log.w("DriverHome", "getLastLocation:onFailure", e)
        }

    }


    /**
     * Runs only in work-order mode. loadJobList runs on an IO coroutine without requestFailure, so
     * its errors don't reach showErr.
     */
    fun getJobList(token: String, userData: UserModel, jobListView: ListView, search: String) {
        if (isWorkorderEmp == "1")
            CoroutineScope(Dispatchers.IO).launch {
                loadJobList(userData, search, token, this@Clockin, jobListView)
            }

    }

    /**
     * The loader is switched on from the calling thread before the IO work starts, so this must be
     * called on the main thread, as the observers and dialogs here do.
     */
    fun getGroupList(token: String, userData: UserModel, search: String) {
        clockInVM.isLoading.value = true

        CoroutineScope(Dispatchers.IO).launch {
            loadGroupList(userData, search, token)
        }
    }

    private fun getActiveJob(token: String, jobid: String) {
        // requestFailure catches network errors and the !! failures below, turning both into an
        // error snackbar with the loader stopped.
        CoroutineScope(Dispatchers.IO + requestFailure).launch {
            val userData = getPrefHelper().readUser("Profile CompanyData") ?: UserModel()
            val service = RetrofitFactory.makeRetrofitService()
            val request = ActiveJobRequest().apply {
                this.emp_id = userData.empId!!
                // Today's date in the device's default time zone and locale, as "yyyy-MM-dd".
                this.modified_date = SimpleDateFormat(
                    "yyyy-MM-dd", Locale.getDefault()
                ).format(Date())
                this.job_id = jobid
            }
            val response = service.getactivejob(
                token, request
            )
            // The reply is passed to the result handler on the main thread, since it updates views
            // and LiveData.
            withContext(Dispatchers.Main) {
                handleActiveJobResult(response)
            }
        }
    }


    /**
     * Fetches today's last punch for the stored employee. handleLastJobStatusResponse receives the
     * reply together with the token and user it was fetched with.
     */
    fun getLastJobStatus(token: String) {
        clockInVM.isLoading.value = true
        CoroutineScope(Dispatchers.IO + requestFailure).launch {
            val userData = getPrefHelper().readUser("Profile CompanyData") ?: UserModel()
            val service = RetrofitFactory.makeRetrofitService()
            val request = LastJobStatusRequest().apply {
                this.emp_id = userData.empId!!
                this.punch_date = SimpleDateFormat(
                    "yyyy-MM-dd", Locale.getDefault()
                ).format(Date())
            }
            val response = service.getLastJobStatus(
                token, request
            )
            withContext(Dispatchers.Main) {
                handleLastJobStatusResponse(this@Clockin, token, userData, response)
            }
        }
    }

    private fun getJobDetails(
        token: String, jobId: String, inOut: String, isAutoClockOut: Boolean = false, punchDateTime : Date = Date()
    ) {
        clockInVM.isLoading.value = true

        CoroutineScope(Dispatchers.IO + requestFailure).launch {
            val userData = getPrefHelper().readUser("Profile CompanyData") ?: UserModel()
            val service = RetrofitFactory.makeRetrofitService()
            val request = JobDetailsRequest().apply {
                this.job_id = jobId
                // A profile without companyId throws inside the coroutine and ends up in
                // requestFailure.
                this.company_id = userData.companyId!!
            }
            val response = service.getJobDetails(
                token, request
            )
            withContext(Dispatchers.Main) {
                handleJobDetails(
                    response, this@Clockin, isAutoClockOut, token, userData, inOut, punchDateTime
                )
            }
        }
    }


    /**
     * Reports whether the user's last known fix lies within radiusVal of the given point. Missing
     * coordinates always give false.
     */
    fun getInsideStatus(lat: String?, lng: String?, radiusVal: String?): Boolean {
        var isInside = false
        if (!lat.isNullOrEmpty() && !lng.isNullOrEmpty()) {
            var distPoint = distance(
                lat.toDouble(), lng.toDouble(), userLat, useLong
            )
            // A null radius counts as 0, so only a distance that rounds to 0 is inside. A
            // non-integer radius string throws NumberFormatException.
            var radVal = radiusVal?.toInt() ?: 0
            // For example, a distance of 691 against radius "500" is outside, while radius "700"
            // is inside.
            isInside = distPoint <= radVal
            Log.e("inside", "$distPoint $radVal $isInside")
        }
        return isInside
    }

    /**
     * Called on the main looper for each update allowed by the 10 s / 25 m limits. It keeps the
     * coordinates and geoDetails in step with the latest fix.
     */
    override fun onLocationChanged(location: Location) {

        log(" onLocationChanged  ${location.toJson()}  ")
        userLat = location.latitude
        useLong = location.longitude
        val isMock =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else location.isFromMockProvider
        geoDetails =
            "${location.verticalAccuracyMeters};${location.accuracy};${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(location.time))};${location.provider};$isMock"

    }

    /**
     * The remaining LocationListener callbacks only log.
     */
    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        log(" onStatusChanged  $provider  $status  ")
    }

    override fun onProviderEnabled(provider: String) {
        log("  onProviderEnabled $provider")
    }

    override fun onProviderDisabled(provider: String) {
        log("  onProviderDisabled $provider")
    }


    /**
     * By default, confirming closes the activity. Passing boolIsBack false keeps it open, and
     * adding isLocation true opens the system location settings instead.
     */
    private fun showAlertDialog(
        context: Activity, msg: String, boolIsBack: Boolean = true, isLocation: Boolean = false
    ) {
        val dialog = Dialog(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_msg)
        val txtMsg = dialog.findViewById<TextView>(R.id.txtMsg)
        txtMsg.text = msg

        val btnDone = dialog.findViewById<Button>(R.id.doneBtn)
        btnDone.text = getString(R.string.ok)
        btnDone.isEnabled = true
        btnDone.setOnClickListener {
            dialog.dismiss()
            // isLocation only takes effect when boolIsBack is false, since finishing the activity
            // takes precedence.
            if (boolIsBack) {
                finish()
            } else if (isLocation) {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }

        dialog.show()
    }

    /**
     * The GNSS callback and the location updates are removed before super.onDestroy so that
     * neither keeps calling into a destroyed activity.
     */
    override fun onDestroy() {
        gnssCallback?.let { locationManager.unregisterGnssStatusCallback(it) }
        gnssCallback = null
        locationManager.removeUpdates(this)
        super.onDestroy()
    }

    /**
     * Skips the first resume so that the loader started by onCreate's requests is not cleared.
     * Every later resume clears it.
     */
    private var isFirstTime = true
    override fun onResume() {
        super.onResume()

        if (!isFirstTime) {
            clockInVM.isLoading.value = false

        } else {
            isFirstTime = false
        }

    }

    /**
     * Lets the user tick crew members from the latest employee list. Okay asks for confirmation,
     * Clear unticks everyone and Close reloads the list from the server.
     */
    private fun showEmpSelectionDialog(activity: Activity, arrEmpData: ArrayList<EmpDataResponse>) {
        dlEmpDialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dlEmpDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dlEmpDialog?.setCancelable(false)
        dlEmpDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dlEmpDialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dlEmpDialog?.setContentView(R.layout.alert_emp_selection)

        // dlEmpDialog was assigned just above, so these !! calls hold as long as the layout
        // contains each view.
        val edSearch = dlEmpDialog?.findViewById<EditText>(R.id.edSearch)!!
        val rvWoDrewList = dlEmpDialog?.findViewById<RecyclerView>(R.id.rvWoDrewList)!!
        val btnClose = dlEmpDialog?.findViewById<Button>(R.id.btnClose)!!
        val btnOkay = dlEmpDialog?.findViewById<Button>(R.id.btnOkay)!!
        val btnClear = dlEmpDialog?.findViewById<Button>(R.id.btnClear)!!

        val adapter = EmpListAdapter(arrEmpData)
        rvWoDrewList.layoutManager = LinearLayoutManager(activity)
        rvWoDrewList.adapter = adapter
        edSearch.requestFocus()
        dlEmpDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // filter keeps references to the same objects, so changes to is_select on the filtered
            // rows stay shared with arrEmpData. Only the adapter is rebuilt.
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString().lowercase()
                val filteredList = arrEmpData.filter {
                    it.name?.lowercase()?.contains(query) == true
                }.toMutableList()

                val adapter = EmpListAdapter(filteredList as ArrayList<EmpDataResponse>)
                rvWoDrewList.adapter = adapter
            }
        })

        // Nothing is sent until the confirmation dialog's OK is tapped.
        btnOkay.setOnClickListener {
            val strMsg = getString(R.string.select_crew_list_notification)
            showEmpSelectionMsgAlertDialog(activity, strMsg, arrEmpData)
        }

        // All flags are reset in arrEmpData itself, and the dialog's first adapter is told about
        // the change.
        btnClear.setOnClickListener {
            // Deselect all items
            for (i in arrEmpData.indices) {
                arrEmpData[i].is_select = "0"
            }
            adapter.notifyDataSetChanged()

        }

        // Closing requests the employee list again. The apiEmpDataResponse observer then rebuilds
        // arrayEmpList and the selected list from the reply.
        btnClose.setOnClickListener {
            val token = getPrefHelper().get("TOKEN", "")
            var userData = getPrefHelper().readUser("Profile CompanyData")
            if (userData == null) {
                userData = UserModel()
            }
            token?.let {
                clockInVM.getEmpData(
                    it, userData
                )
            }
            dlEmpDialog?.dismiss()
        }

        dlEmpDialog?.show()
    }

    /**
     * Lists work orders and filters them as the user types. It is cancelable, so tapping outside
     * closes it too.
     */
    private fun showWoSelectionDialog(activity: Activity, arrWoData: ArrayList<WoDataResponse>) {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_wo_selection)

        val edSearch = dialog.findViewById<EditText>(R.id.edSearch)
        val rvWoDrewList = dialog.findViewById<RecyclerView>(R.id.rvWoDrewList)
        val btnClose = dialog.findViewById<Button>(R.id.btnClose)
        val btnOkay = dialog.findViewById<Button>(R.id.btnOkay)
        val btnClear = dialog.findViewById<Button>(R.id.btnClear)
        val adapter = WoDataListAdapter(arrWoData)
        rvWoDrewList.adapter = adapter

        edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // A row stays when its workOrderNumber or poNumber contains the typed text, compared
            // in lowercase.
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString().lowercase()
                val filteredList = arrWoData.filter {
                    it.workOrderNumber?.lowercase()?.contains(query) == true || it.poNumber?.lowercase()
                        ?.contains(query) == true
                }.toMutableList()

                val adapter = WoDataListAdapter(filteredList as ArrayList<WoDataResponse>)
                rvWoDrewList.adapter = adapter
            }
        })

        btnOkay.setOnClickListener {
            // Implement "Next" logic here
        }

        btnClear.setOnClickListener {
            // Implement "Clear" logic here
        }

        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }


    /**
     * Asks the user to confirm the crew choice. Only its OK button sends the ticked employees and
     * updates the list shown on the main screen.
     */
    private fun showEmpSelectionMsgAlertDialog(
        context: Activity, msg: String, arrEmpData: ArrayList<EmpDataResponse>
    ) {
        val dialog = Dialog(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_msg)
        val txtMsg = dialog.findViewById<TextView>(R.id.txtMsg)
        txtMsg.text = msg

        val btnDone = dialog.findViewById<Button>(R.id.doneBtn)
        btnDone.text = getString(R.string.ok)
        btnDone.isEnabled = true
        // The selected list is rebuilt from the current flags, so employees unticked since the
        // last send drop out of it.
        btnDone.setOnClickListener {
            arrEmpSelectedData.clear()
            val arrSelectedEmp: ArrayList<String> = arrayListOf()

            for (entry in arrEmpData) {
                if (entry.is_select.equals("1", false)) {
                    arrEmpSelectedData.add(entry)
                    // Every ticked employee must have an id, or the !! throws inside this click
                    // handler.
                    val emp_id = entry.id!!
                    arrSelectedEmp.add(emp_id)
                }
            }
            val token = getPrefHelper().get("TOKEN", "")
            var userData = getPrefHelper().readUser("Profile CompanyData")
            if (userData == null) {
                userData = UserModel()

            }
            token?.let {
                // The ids go out as ArrayList.toString(), so ids "3" and "7" are sent as "[3, 7]".
                clockInVM.sendSelectedCrewList(
                    it, userData, arrSelectedEmp.toString()
                )
            }

            // The main screen's selected list is refreshed, and then both the employee picker and
            // this confirmation are closed.
            val adp = EmpSelectedListAdapter(arrEmpSelectedData)
            viewBinding.rvDrewSelectList.adapter = adp
            dlEmpDialog?.dismiss()
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * Converts degrees to radians for distance's trigonometry, e.g. 180 gives π. rad2deg below is
     * its inverse.
     */
    private fun deg2rad(deg: Double) = deg * Math.PI / 180.0

    private fun rad2deg(rad: Double) = rad * 180.0 / Math.PI
}

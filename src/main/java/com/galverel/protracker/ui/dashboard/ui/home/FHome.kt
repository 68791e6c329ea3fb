/*
 * Drives an employee dashboard screen: it wires HomeVM and PlacingHoldApi LiveData to the view,
 * and on each connected resume it checks whether the employee is active, loads the job list and
 * starts a status request. Results come back on one shared homeVM.apiResponse stream and are
 * sorted by runtime type. An InOutStatusResponse triggers setData1, which asks for straight time,
 * dashboard rows after a two-second delay, and available time. Dashboard rows feed HomeAdapter and
 * are summed into worked, overtime and reimbursement totals that are also written to prefs. The
 * PTO, absence and late-notice dialogs share the clickable gate and the selected jobId, and each
 * fragment request reads its token and profile from prefHelper.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galverel.protracker.R
import com.galverel.protracker.databinding.FragmentFhomeBinding
import com.galverel.protracker.model.AvailableTimeResponse
import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.model.InOutStatusResponse
import com.galverel.protracker.model.JobData
import com.galverel.protracker.model.PTOResponse
import com.galverel.protracker.model.StraightTimeResponse
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.repository.dagger.AppHelper
import com.galverel.protracker.ui.auth.Login
import com.galverel.protracker.ui.dashboard.ui.home.rto.RTOResponse
import com.galverel.protracker.ui.dashboard.ui.placinghold.PlacingHoldApi
import com.galverel.protracker.ui.dashboard.ui.placinghold.adapter.AddPunchEntryAdapter
import com.galverel.protracker.ui.dashboard.ui.placinghold.pojo.TimeEntryPunchResponse
import com.galverel.protracker.ui.dashboard.ui.requestoff.PtoRequestReasonActivity
import com.galverel.protracker.ui.dashboard.ui.requestoff.RequestTimeOffActivity
import com.galverel.protracker.utils.GeofenceBroadcastReceiver
import com.galverel.protracker.utils.RetrofitFactory
import com.galverel.protracker.utils.TimePickerHelper
import com.galverel.protracker.utils.base.BaseFragment
import com.galverel.protracker.utils.convertHoursToMinute
import com.galverel.protracker.utils.convertJobnameJobNumber8
import com.galverel.protracker.utils.convertTimeEntryPunchDate
import com.galverel.protracker.utils.hideSoftKeyboard
import com.galverel.protracker.utils.isConnected
import com.galverel.protracker.utils.packMinutes
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements View.OnClickListener and passes itself into the binding's listener variable in
 * onViewCreated, so taps wired there arrive in onClick.
 */
class FHome : BaseFragment(), View.OnClickListener {


    /**
     * Both lateinit fields are assigned in onViewCreated; reading either one earlier throws
     * UninitializedPropertyAccessException, so no observer or dialog may run before the view is
     * created.
     */
    lateinit var viewBinding: FragmentFhomeBinding
    lateinit var homeVM: HomeVM
    /**
     * The last job list taken from apiResponse, or an empty list if none of its elements was a
     * JobData. It stays null until the first list arrives. The PTO dialogs take the first job's id
     * from it.
     */
    private var mJobList: List<JobData>? = null
    /**
     * Starts empty. showCalendar reads it to preselect a date in the picker.
     */
    private var rtoList: List<RTOResponse> = listOf()
    /**
     * Set from the latest AvailableTimeResponse. A null field becomes 0f rather than keeping the
     * previous value.
     */
    var availbleTime = 0f
    var alreadyRequestTime = 0f
    /**
     * Kept as fields so that later code can reach the open dialog;
     * showLateNoticeConfirmationDialog dismisses dlLateNotice through this reference. Each show
     * call replaces the reference.
     */
    var dlAbsentToday: Dialog? = null
    var dlLateNotice: Dialog? = null
    /**
     * Stored in onAttach with the context the fragment is attached to.
     */
    private var activityContext: Context? = null
    lateinit var appHelper: AppHelper
    /**
     * Copied into each new HomeAdapter, so the adapter sees the value that was current when the
     * dashboard list arrived, not later changes.
     */
    private var isInOutAllow = false
    /**
     * Held in minutes, the same form as totalHoursWorked.
     */
    private var straightTime = 0
    /**
     * Sum of worked minutes over the current dashboard rows. It is reset to 0 on every dashboard
     * emission, so repeated emissions do not add up.
     */
    private var totalHoursWorked = 0
    /**
     * 0 means no job is chosen; the absence and late-notice send buttons refuse to continue at 0.
     * The job search dialog sets it to the picked job's id, and both PTO dialogs overwrite it with
     * the first job's id, or 0 when there are no jobs.
     */
    var jobId = 0

    /**
     * Built once, on the first addGeoFence call, from the fragment's context at that moment. It
     * targets GeofenceBroadcastReceiver with ACTION_GEOFENCE_EVENT and request code 0, and every
     * geofence registered here shares this one intent.
     */
    private val geofencePendingIntent: PendingIntent by lazy {
        val intent = Intent(context, GeofenceBroadcastReceiver::class.java)
        intent.action = ACTION_GEOFENCE_EVENT
        PendingIntent.getBroadcast(
            context,
            0,
            intent,
            // Geofence events fill in this intent, so it must be mutable from API 31 on.
            PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
        )
    }

    companion object {
        /**
         * The action set on the geofence intent, which the receiver can match on.
         */
        const val ACTION_GEOFENCE_EVENT = "FHome.ProTracker.action.ACTION_GEOFENCE_EVENT"
    }

    lateinit var placingHoldApi: PlacingHoldApi
    /**
     * Sum of the reimburse values over every dashboard row, current or not. It is reset on each
     * dashboard emission.
     */
    private var totalReimbursementWorked = 0f

    /**
     * Both setters are left empty; the fragment keeps its own viewBinding and homeVM fields.
     */
    override fun setViewModel(value: ViewModel) {
    }

    override fun setBinding(value: ViewDataBinding) {
    }

    /**
     * Creates a fresh HomeVM on each call and passes it to setUpVM. onViewCreated calls it once
     * and keeps the result in homeVM.
     */
    override fun getViewModel(): ViewModel = setUpVM(this, HomeVM())

    /**
     * The cast throws ClassCastException if setUpBinding returns any other binding type.
     */
    override fun getBinding(): ViewDataBinding = setUpBinding() as FragmentFhomeBinding

    override fun initListeners() {
    }

    /**
     * Reopens the click gate when the base class binds data.
     */
    override fun bindData() {
        clickable = true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_fhome
    }

    /**
     * Blocks repeated onClick work: onClick clears it before the active-status request, and it is
     * set back to true by the dialog buttons, the picker buttons, bindData and a failed
     * checkIsEmpActive. If a path leaves it false, later taps do nothing until one of those runs.
     */
    var clickable: Boolean = true
    /**
     * Does nothing but show an alert when offline. When online and the gate is open, it closes the
     * gate and hands the tapped view to checkIsEmpActive, whose result handler receives that same
     * view.
     */
    override fun onClick(v: View?) {
        if (mContext!!.isConnected()) {
            if (clickable) {
                this.clickable = false
                viewBinding.clockInBtn.isEnabled = true
                viewBinding.clockInBtn.isClickable = false
                checkIsEmpActive(v)

            }
        } else {
            showAlertDialog(mContext, getString(R.string.internet_not_connected))
        }

        // Runs on every path, so once onClick returns the clock-in button is enabled and clickable
        // again; repeated taps are held back by the clickable field, not by the button state.
        viewBinding.clockInBtn.isEnabled = true
        viewBinding.clockInBtn.isClickable = true
    }

    /**
     * jobData holds the full job list filled by validateJobList. jobDataList is the list the job
     * dialog is showing; it may be the same object as jobData or a filtered copy.
     */
    private var jobData: ArrayList<JobData>? = ArrayList()
    var jobDataList: ArrayList<JobData>? = ArrayList()
    /**
     * The last reason emitted by placingHoldApi.reasonObserve, shown in the comparative punch
     * dialog.
     */
    private  var strHoldReason = ""


    /**
     * Builds a MaterialDatePicker and preselects a date from rtoList. Both picker buttons reopen
     * the click gate; the positive button only logs the selection.
     */
    private fun showCalendar() {
        val builder = MaterialDatePicker.Builder.datePicker()
        val calendar = Calendar.getInstance()
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // Each entry with a non-empty date calls setSelection, so when several entries have dates
        // the last one wins. A date that does not match yyyy-MM-dd makes parse throw
        // ParseException.
        rtoList.map {
            when {
                !it.date.isNullOrEmpty() -> {
                    // The formatter reads the date as midnight in the device's default time zone,
                    // for example "2024-01-31" becomes that midnight in local time.
                    val milliseconds: Long? = formatter.parse(it.date)?.time
                    builder.setSelection(milliseconds)
                }
            }

        }

        val picker =
            builder.build()
        // activity!! throws if the fragment is no longer attached when the calendar is opened.
        picker.show(activity!!.supportFragmentManager, picker.toString())

        picker.addOnNegativeButtonClickListener {
            picker.dismiss()
            clickable = true
        }

        picker.addOnPositiveButtonClickListener {
            Log.i("DATE RANGE", "The selected date range is $it")
            clickable = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.activityContext = context
    }

    /**
     * The order matters: the binding and the view model are created first because setRecyclerView
     * and attachObserver use them, and placingHoldApi must exist before attachObserver subscribes
     * to its LiveData. Every observer is bound to viewLifecycleOwner and is removed when the view
     * is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = getBinding() as FragmentFhomeBinding
        homeVM = getViewModel() as HomeVM
        viewBinding.viewModal = homeVM
        viewBinding.listener = this
        appHelper = mContext!!.appHelper
        // A missing token becomes "" and a missing profile becomes an empty UserModel, so
        // sendDeviceInfo is always called, even when nobody is logged in.
        val token = mContext!!.prefHelper.get("TOKEN", "") ?: ""
        val userModel = mContext!!.prefHelper.readUser("Profile CompanyData") ?: UserModel()
        placingHoldApi = PlacingHoldApi()
        setRecyclerView()
        attachObserver()
        homeVM.sendDeviceInfo(token, userModel)

    }

    /**
     * Gives the dashboard list a vertical LinearLayoutManager that is not reversed.
     */
    private fun setRecyclerView() {
        viewBinding.apply {
            this.recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        viewBinding.recyclerView.layoutManager = viewBinding.recyclerView.layoutManager
    }

    /**
     * Copies the stored profile into homeVM's observable fields and asks for the in/out status.
     * The InOutStatusResponse branch of attachObserver then calls setData1, which makes the chain
     * setData, then the in/out status, then setData1.
     */
    private fun setData() {
        val user = mContext.prefHelper.readUser("Profile CompanyData") ?: UserModel()
        homeVM.eName.set(user.name)
        homeVM.eId.set(user.empId)
        homeVM.eNumber.set(user.employeeNumber)
        val photo = mContext.prefHelper.get("Profile image", "")
        homeVM.eImageUrl.set(photo)
        homeVM.eCompanyId.set(user.companyId)
        val token = mContext!!.prefHelper.get("TOKEN", "") ?: ""
        homeVM.getInOutStatusApi(token, user)
    }

    /**
     * Repeats the profile copy, then fires the straight-time and available-time requests at once
     * and the dashboard request after a delay.
     */
    private fun setData1() {
        val user = mContext.prefHelper.readUser("Profile CompanyData") ?: UserModel()
        homeVM.eName.set(user.name)
        homeVM.eId.set(user.empId)
        homeVM.eNumber.set(user.employeeNumber)
        val photo = mContext.prefHelper.get("Profile image", "")
        homeVM.eImageUrl.set(photo)
        homeVM.eCompanyId.set(user.companyId)
        val token = mContext!!.prefHelper.get("TOKEN", "") ?: ""
        homeVM.getStraightTimeApi(token, user)
        // Nothing orders the dashboard response after the straight-time response. The delay only
        // gives the StraightTimeResponse branch a head start to store straight_hrs, which the
        // dashboard totals read; if the dashboard arrives first, the totals use whatever
        // straight_hrs was stored before. The posted runnable holds the token and user read above.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            homeVM.dashboardDataApi(token, user)
        }, 2000)
        homeVM.getAvailbleTimeApi(token, user)

    }

    /**
     * Refreshes only while connected: active-status check, profile and in/out status through
     * setData, then the job list. The PTOResponse branch calls this method directly to run the
     * same refresh again.
     */
    override fun onResume() {
        super.onResume()
        if (mContext!!.isConnected()) {
            val token = mContext.prefHelper.get("TOKEN", "") ?: ""
            checkIsEmpActive(viewBinding.emptyTxt)
            setData()
            homeVM.jobListApi(token)
        }
    }

    /**
     * All homeVM responses share one apiResponse stream, so each branch below tests the runtime
     * type. A single value matches at most one of the typed branches.
     */
    private fun attachObserver() {
        homeVM.apiResponse.observe(viewLifecycleOwner, { it1 ->
            it1?.let {
                // Only a List value reaches the job-list handling. Any other value clears the
                // loading flag here; a list does not touch it in this branch.
                if (it is List<*>) {
                    try {
                        // check only proves that at least one element is a JobData, so the cast is
                        // unchecked. An empty list fails check and becomes listOf().
                        mJobList =
                            if (check(it)) (it as List<JobData>) else listOf()
                        // Stores the list as JSON under "job list", empty list included, so other
                        // screens can read it without a request.
                        mContext.prefHelper.put(
                            "job list",
                            Gson().toJson(mJobList)
                        )
                        validateJobList(mJobList)
                        // Registers a geofence only for jobs whose geofencing field is exactly
                        // "1", with callbacks that do nothing. addGeoFence does nothing at all
                        // when fine location permission is missing.
                        mJobList!!.filter { job -> job.geofencing == "1" }.forEach { job -> addGeoFence(job, {}, {}) }
                    } catch (e: Exception) {
                        // Any exception in this block is logged, and showErr(null) only clears the
                        // loading flag.
                        Log.e("EXCEPTION", e.toString())
                        showErr(null)
                    }
                } else {
                    homeVM.isLoading.value = false
                }
                if (it is StraightTimeResponse) {
                    // Scaled into minutes, the same form as totalHoursWorked, so 40 becomes 2400.
                    // The pref gets the unscaled value.
                    straightTime = if (it.straightTime != null) it.straightTime!!
                        .toInt() * 60 else 0
                    mContext.prefHelper.put(
                        "straight_hrs",
                        it.straightTime?.toString() ?: "0"
                    )
                }
                // A null available_pto or requested_hour becomes 0f. The returned period start and
                // end dates are written back into the stored profile so later reads of "Profile
                // CompanyData" see them.
                if (it is AvailableTimeResponse) {
                    val data = it
                    availbleTime =
                        if (data.available_pto != null) data.available_pto!!.toFloat() else 0f
                    alreadyRequestTime =
                        if (data.requested_hour != null) data.requested_hour!!.toFloat() else 0f
                    val userModel = mContext.prefHelper.readUser("Profile CompanyData") ?: UserModel()
                    userModel.startDate = data.startDate
                    userModel.endDate = data.endDate
                    mContext.prefHelper.writeUserInfo("Profile CompanyData", userModel)
                }
                // After a PTO is submitted, this requests the available time again, runs the whole
                // onResume refresh again, and then confirms with an alert.
                if (it is PTOResponse) {
                    val userModel = mContext.prefHelper.readUser("Profile CompanyData") ?: UserModel()
                    val token = mContext.prefHelper.get("TOKEN", "") ?: ""
                    homeVM.getAvailbleTimeApi(token, userModel)
                    onResume()
                    showAlertDialog(mContext, "PTO Submitted Successfully")
                }
                // The check against "Yes" is case-sensitive, so "yes" or "YES" hides the clock-in
                // button and sets isInOutAllow to false. setData1 runs for every in/out status
                // response, whatever its value.
                if (it is InOutStatusResponse) {
                    val data = it
                    if (data.is_in_out.equals("Yes", ignoreCase = false)) {
                        viewBinding.clockInBtn.visibility = View.VISIBLE
                        isInOutAllow = true
                    } else {
                        viewBinding.clockInBtn.visibility = View.GONE
                        isInOutAllow = false
                    }
                    setData1()

                    // Any non-zero count shows the badge, negative counts included. Only 0 hides
                    // it.
                    if (data.payadmin_msg_notify_count != 0) {
                        viewBinding.payadminMsgBadge.text =
                            data.payadmin_msg_notify_count.toString()
                        viewBinding.payadminMsgBadge.visibility = View.VISIBLE
                    } else {
                        viewBinding.payadminMsgBadge.visibility = View.GONE
                    }

                    // Saves the techappDisable flag into the stored profile. Any exception from
                    // the pref read or write is swallowed.
                    try {
                        val userModel = mContext.prefHelper.readUser("Profile CompanyData")
                            ?: UserModel()
                        userModel.techappDisable = it.isTechappDisable
                        mContext.prefHelper.writeUserInfo("Profile CompanyData", userModel)
                    } catch (e: Exception) {
                    }
                }
            }
        })


        // A null emission is ignored, and an empty list shows the empty-state text. A non-empty
        // list builds a new HomeAdapter each time from the current token, the profile and
        // isInOutAllow, then recomputes every total from zero.
        homeVM.dashBoardResponse.observe(viewLifecycleOwner, {
            it?.let { li ->
                try {
                    if (li.isEmpty()) {
                        viewBinding.emptyTxt.visibility = View.VISIBLE
                        viewBinding.recyclerView.visibility = View.GONE
                    } else {
                        val token = mContext.prefHelper.get("TOKEN", "")
                        val userModel = mContext.prefHelper.readUser("Profile CompanyData") ?: UserModel()

                        // The adapter is attached before the totals are computed. If the loop
                        // below throws, the catch hides this list, and the totals labels keep
                        // their earlier values.
                        viewBinding.recyclerView.adapter = HomeAdapter(
                            li.toMutableList(),
                            placingHoldApi,
                            token ?: "",
                            userModel,
                            isInOutAllow
                        )
                        viewBinding.emptyTxt.visibility = View.GONE
                        viewBinding.recyclerView.visibility = View.VISIBLE
                        totalHoursWorked = 0
                        totalReimbursementWorked = 0f
                        // Each duration string is read as "hours.minutes" and counted in minutes,
                        // so "7.30" becomes 450 and "0.45" becomes 45. Every non-null
                        // value must contain a "."; with no dot, the split leaves one part,
                        // indexing [1] throws, and the catch below shows the error and the empty
                        // view instead.
                        li.map {
                            val hrs = it.totalHours?.split(".")
                            val timeInSeconds = it.overrideHours?.split(".")
                            val overtimeInSeconds = it.overtime_hours?.split(".")
                            // A null reimburse counts as 0 for that row.
                            val reimbursed = if (it.reimburse != null) it.reimburse!!.toFloat() else 0f
                            val totalHours =
                                if (hrs != null) ((hrs[0].toInt() * 60) + hrs[1].toInt()) else 0
                            var overRideHours =
                                if (timeInSeconds != null) ((timeInSeconds[0].toInt() * 60) + timeInSeconds[1].toInt()) else 0
                            val overtimeHours =
                                if (overtimeInSeconds != null) ((overtimeInSeconds[0].toInt() * 60) + overtimeInSeconds[1].toInt()) else 0

                            // Only rows with is_current exactly "1" count toward worked hours. A
                            // positive override replaces total plus overtime for that row, for
                            // example override 480 beats 450 + 60. Reimbursement is added for
                            // every row, current or not.
                            if (it.is_current.equals("1", ignoreCase = false)) {
                                totalHoursWorked += (if (overRideHours > 0) overRideHours else totalHours + overtimeHours)
                            }
                            totalReimbursementWorked += reimbursed
                        }
                        // Re-reads the whole hours stored under straight_hrs, scaled to minutes
                        // like the StraightTimeResponse branch. The stored string must parse as an
                        // Int, otherwise the catch below runs.
                        straightTime =  mContext.prefHelper.get("straight_hrs", "0")!!.toInt() * 60
                        // The minutes are packed back as hours*100 + minutes for display and for
                        // total_hrs: 2985 worked and 2400 straight give "49.45" and overtime "9.45".
                        val brokenTime = if (totalHoursWorked > straightTime) {
                            convertHoursToMinute(packMinutes(totalHoursWorked - straightTime))
                        } else {
                            "0.00"
                        }
                        // brokenTime is the overtime beyond straight time, or "0.00" when worked
                        // time does not exceed it. For example, 2400 worked and 2400 straight give
                        // "0.00".
                        viewBinding.overTimeValue.text = brokenTime
                        viewBinding.straightTimeTV.text = convertHoursToMinute(packMinutes(totalHoursWorked))

                        mContext.prefHelper.put("overtime_hrs", brokenTime)
                        // total_hrs stores the packed integer itself, 4945 for 2985 minutes, not
                        // the dotted text shown on screen, while overtime_hrs stores the dotted
                        // text.
                        mContext.prefHelper.put("total_hrs", packMinutes(totalHoursWorked).toString())

                        // String.format uses the device's default locale, so the decimal separator
                        // follows it; 12.5 shows as "$12.50" where the separator is a dot.
                        viewBinding.reimbursePriceTV.text =
                            "$" + String.format("%.2f", totalReimbursementWorked)
                    }
                } catch (e: Exception) {
                    Log.e("EXCEPTION", e.toString())
                    // Any failure while building the list or the totals ends here: an error
                    // snackbar, the empty-state text, and the loading flag cleared.
                    appHelper.showSnackBarCustom(getString(R.string.unknown_error), viewBinding.alertView,ContextCompat.getColor(mContext as Context,R.color.colorError))
                    viewBinding.emptyTxt.visibility = View.VISIBLE
                    viewBinding.recyclerView.visibility = View.GONE
                    homeVM.isLoading.value = false
                }
            }
        })

        // A BaseModel with code 404 counts as "no data" and only shows the empty state. Every
        // other error goes to showErr, which only clears the loading flag, so no message is shown
        // from here.
        homeVM.apiError.observe(viewLifecycleOwner, {
            it?.let {
                if (it is BaseModel) {
                    if (it.code == 404) {
                        viewBinding.emptyTxt.visibility = View.VISIBLE
                        viewBinding.recyclerView.visibility = View.GONE
                    } else {
                        showErr(it.description)
                    }
                } else if (it is String) {
                    showErr(it)
                } else {
                    showErr(null)
                }
            }
        })

        // Mirrors homeVM's loading flag onto the shared loader view.
        homeVM.isLoading.observe(viewLifecycleOwner, {
            if (it) {
                showLoader()
            } else {
                hideLoader()
            }
        })

        //PlacingHoldApi OBSERVER

        placingHoldApi.isLoading.observe(viewLifecycleOwner, {
            // This shares the loader view with homeVM's loading flag, so whichever source reports
            // false last hides the loader for both. A null value is ignored.
            if (it != null) {
                when (it) {
                    true -> showLoader()
                    false -> hideLoader()
                }
            }
        })

        // Expects a non-null reason; a null emission throws NullPointerException from it!!.
        placingHoldApi.reasonObserve.observe(viewLifecycleOwner, {
            strHoldReason = it!!
        })

        // Opens the comparative dialog with whatever reason was received last. The reason must be
        // emitted before the punch list for the two to match. mContext must be an Activity, or the
        // cast throws.
        placingHoldApi.apiGetTimeTrackerPunchResponse.observe(viewLifecycleOwner, {
            showComparativeDialog(mContext as Activity, it!!,strHoldReason)
        })
    }

    /**
     * Returns true if at least one element is a JobData. For example, [job, "x"] gives true and an
     * empty list gives false.
     */
    private fun check(it: List<*>): Boolean {
        var isType = false
        it.map { list ->
            if (list is JobData) {
                isType = true
            }
        }
        return isType
    }

    /**
     * For a non-empty list, it replaces jobData's contents and rebuilds jobs from the non-null job
     * names, so a job without a name is in jobData but not in jobs. For a null or empty list, only
     * jobs is reset to [""] and jobData keeps its previous contents.
     */
    private fun validateJobList(list: List<JobData>?) {
        if (!list.isNullOrEmpty()) {
            jobData!!.clear()
            list.map {
                jobData!!.add(it)
            }
            // jobs is cleared before the refill so names from an earlier list do not remain.
            jobs.clear()
            list.map {
                it.jobName?.run {
                    jobs.add(this)
                }
            }
        } else {
            jobs = arrayListOf("")
        }
    }

    /**
     * Job names only; it starts as a one-element list holding an empty string.
     */
    private var jobs = arrayListOf("")
    /**
     * Clears the loading flag and does nothing more.
     */
    fun showErr(msg: String?) {
        homeVM.isLoading.value = false
    }

    /**
     * Shows msg as a snackbar in alertView, colored with the error color.
     */
    private fun showErr1(msg: String?) {
        appHelper.showSnackBarCustom(msg, viewBinding.alertView,ContextCompat.getColor(mContext as Context,R.color.colorError))
    }

    /**
     * Whatever type and data are passed, a tap on jobSelect opens the search dialog built from
     * jobData.
     */
    private fun setSpinner(type: String, data: ArrayList<String>, jobSelect: TextView) {
        jobSelect.setOnClickListener { showJobListDialog(jobSelect) }
    }

    /**
     * Lists the jobs with a search box. The list starts as the same object as jobData, and a pick
     * writes both the label and jobId.
     */
    private fun showJobListDialog(jobSelect: TextView) {
        ArrayList<JobData>()
        jobDataList = jobData
        val dialog = Dialog(requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_job_list_spinner)
        val edSearch: EditText = dialog.findViewById(R.id.edSearch)
        val jobListView: ListView = dialog.findViewById(R.id.jobListView)
        val adapter = JobAdapter(requireContext(), 0, jobDataList)
        adapter.setDropDownViewResource(R.layout.item_job_list)
        jobListView.adapter = adapter
        // Show the picked job and remember its id
        jobListView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                jobSelect.text =
                    "${jobDataList?.get(position)?.jobName} ( ${jobDataList?.get(position)?.jobNumber} )"
                // position indexes jobDataList, which holds the same filtered list that the
                // current adapter was built from. The id must be a non-null numeric string, or
                // this line throws.
                jobId = jobDataList?.get(position)?.id!!.toInt()
                dialog.dismiss()

            }
        edSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) { // filter the jobs by name or number
                // Each keystroke rebuilds the list from jobData. The match is a case-insensitive
                // substring on the name or the number using Locale.ROOT, so "12" matches number
                // "A-1205". Empty text restores the full list.
                try {
                    jobDataList = ArrayList()
                    if (edSearch.text.toString() == "") {
                        jobDataList = jobData
                    } else {
                        // A job with a null name, or a non-matching job with a null number, throws
                        // here. The catch prints the stack trace, and the adapter is not replaced
                        // on that keystroke.
                        for (i in jobData!!.indices) {
                            if (jobData?.get(i)!!.jobName!!.lowercase(Locale.ROOT)
                                    .contains(
                                        edSearch.text.toString().lowercase(Locale.ROOT)
                                    ) ||
                                jobData!![i].jobNumber!!.lowercase(Locale.ROOT)
                                    .contains(
                                        edSearch.text.toString().lowercase(Locale.ROOT)
                                    )
                            ) {
                                jobDataList!!.add(jobData!![i])
                            }
                        }
                    }
                    val adapter = JobAdapter(
                        context!!,
                        0, jobDataList
                    )
                    jobListView.adapter = adapter
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        dialog.show()

    }

    private fun setSpinner(data: ArrayList<String>, jobSelect: Spinner) {
    }

    /**
     * Asks for PTO hours against the hrs available, which is shown in the dialog, and a reason.
     * jobId is first reset to the first job's id, or 0.
     */
    private fun showPtoDialog(activity: Activity, hrs: Int) {
        val dialog = Dialog(activity, R.style.ThemeOverlay_MaterialComponents_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_pto)

        jobId = if (mJobList != null && mJobList!!.isNotEmpty()) {
            mJobList!![0].id?.toInt() ?: 0
        } else {
            0
        }
        val ptoHrsLayout: TextInputLayout = dialog.findViewById(R.id.ptoHrsLayout)
        val hrsEDT: TextInputEditText = dialog.findViewById(R.id.hrsEDT)
        val commentEDT: TextInputEditText = dialog.findViewById(R.id.commentEDT)
        val hrsValueTV: TextView = dialog.findViewById(R.id.hrsValueTV)
        val doneBtn: Button = dialog.findViewById(R.id.doneBtn)
        val ptoBtn: Button = dialog.findViewById(R.id.ptoBtn)
        val rtoRequestBtn: Button = dialog.findViewById(R.id.rtoRequestBtn)
        val cancelBtn: Button = dialog.findViewById(R.id.cancelBtn)
        val fbtn: Button = dialog.findViewById(R.id.ivCalender)
        val jobSelect: TextView = dialog.findViewById(R.id.jobSelect)
        // The type and names passed here do not change the behavior; tapping jobSelect opens the
        // shared job search dialog.
        setSpinner("pto", jobs, jobSelect)
        hrsValueTV.text = hrs.toString()

        // The checks run in this order: empty hours, zero hours, more than hrs, empty reason,
        // reason of four characters or fewer. With hrs = 8, entering 10 is refused; entering 6
        // with a reason of at least five characters goes on to the confirmation.
        ptoBtn.setOnClickListener(View.OnClickListener {
            if (hrsEDT.text != null && hrsEDT.text?.length != 0) {
                // toInt throws NumberFormatException for text that is not a whole number.
                if (hrsEDT.text.toString().toInt() == 0) {
                    showAlertDialog(mContext, "Please enter valid hours")
                } else if (hrsEDT.text.toString().toInt() > hrs) {
                    showAlertDialog(
                        mContext,
                        "Sorry, I cannot process your request because you are requesting more than available. If you feel this is in error, contact your supervisor."
                    )
                } else if (commentEDT.text.toString().trim().isEmpty()) {
                    showAlertDialog(mContext, "Please enter reason.")
                } else if (commentEDT.text.toString().trim().length <= 4) {
                    showAlertDialog(mContext, "Please enter reason with minimum 5 characters.")
                } else {
                    dialog.dismiss()
                    showAfterPtoDialog(
                        mContext,
                        "Confirm that you want your PTO on your next check.",
                        hrsEDT.text.toString(),
                        commentEDT.text.toString().trim()
                    )
                }
            } else {
                showAlertDialog(mContext, "Please enter your requested hours")
            }
        })

        // Unlike the PTO button, this accepts "0" hours, and it checks the reason before the hours
        // limit. It passes the raw hours text and the untrimmed comment to RequestTimeOffActivity.
        rtoRequestBtn.setOnClickListener(View.OnClickListener {
            val hrsAvailable = hrsEDT.text.toString()
            if (hrsAvailable == "") {
                showAlertDialog(
                    mContext,
                    "Please enter your requested hours OR \"0\" for none."
                )
            } else if (commentEDT.text.toString().trim().isEmpty()) {
                showAlertDialog(mContext, "Please enter reason.")
            } else if (commentEDT.text.toString().trim().length <= 4) {
                showAlertDialog(mContext, "Please enter reason with minimum 5 characters.")
            } else {
                if (hrsEDT.text.toString().toInt() > hrs) {
                    showAlertDialog(
                        mContext,
                        "Sorry, I cannot process your request because you are requesting more than available. If you feel this is in error, contact your supervisor."
                    )
                } else {
                dialog.dismiss()
                    val intent = Intent(mContext, RequestTimeOffActivity::class.java)
                    intent.putExtra("hrsToTakeExtra", hrsAvailable)
                    intent.putExtra("ptoComment", commentEDT.text.toString())
                    startActivity(intent)
                }
            }

        })

        // Opens RequestTimeOffActivity in calendar mode with "0" hours to take.
        fbtn.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(mContext, RequestTimeOffActivity::class.java)
            intent.putExtra("isFromCalender", "1")
            intent.putExtra("hrsToTakeExtra", "0")
            startActivity(intent)
        }

        // Skips every check and goes straight to the confirmation with the typed hours text and an
        // empty comment.
        doneBtn.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            showAfterPtoDialog(
                mContext,
                "Confirm that you want your PTO on your next check.",
                hrsEDT.text.toString(),
                ""
            )

        })

        // The only button here that reopens the click gate without leaving the screen.
        cancelBtn.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            clickable = true
        })
        dialog.show()
    }

    /**
     * The three request buttons open PtoRequestReasonActivity with the same extras and differ only
     * in ptoType. hrs is passed with Float.toString, so 12.5f becomes "12.5". rhrs is formatted to
     * two decimals in the default locale, so 3f becomes "3.00", or "3,00" in locales that use a
     * comma.
     */
    fun showPtoDialogNew(activity: Activity, hrs: Float, rhrs: Float) {
        val dialog = Dialog(activity, R.style.ThemeOverlay_MaterialComponents_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_pto_new)

        jobId = if (mJobList != null && mJobList!!.isNotEmpty()) {
            mJobList!![0].id?.toInt() ?: 0
        } else {
            0
        }
        val rtoTimeOfWithPay: Button = dialog.findViewById(R.id.rtoTimeOfWithPay)
        val rtoRequestTimeOffNoPayBtn: Button = dialog.findViewById(R.id.rtoRequestTimeOffNoPayBtn)
        val ptoPayOutNoTimeOff: Button = dialog.findViewById(R.id.ptoPayOutNoTimeOff)
        val cancelBtn: Button = dialog.findViewById(R.id.cancelBtn)
        val fbtn: Button = dialog.findViewById(R.id.ivCalender)
        rtoTimeOfWithPay.setOnClickListener(View.OnClickListener {
            dialog.dismiss()

            val intent = Intent(mContext, PtoRequestReasonActivity::class.java)
            intent.putExtra("isFromCalender", "1")
            intent.putExtra("hrsToTakeExtra", hrs.toString())
            intent.putExtra("ptoType", "TimeOfWithPay")
            val formattedRHrs = String.format(Locale.getDefault(), "%.2f", rhrs)
            intent.putExtra("hrsAlreadyRequestExtra", formattedRHrs)
            startActivity(intent)

        })

        rtoRequestTimeOffNoPayBtn.setOnClickListener(View.OnClickListener {
            dialog.dismiss()

            val intent = Intent(mContext, PtoRequestReasonActivity::class.java)
            intent.putExtra("isFromCalender", "1")
            intent.putExtra("hrsToTakeExtra", hrs.toString())
            intent.putExtra("ptoType", "TimeOffNoPay")
            val formattedRHrs = String.format(Locale.getDefault(), "%.2f", rhrs)
            intent.putExtra("hrsAlreadyRequestExtra", formattedRHrs)
            startActivity(intent)

        })

        ptoPayOutNoTimeOff.setOnClickListener(View.OnClickListener {
            dialog.dismiss()

            val intent = Intent(mContext, PtoRequestReasonActivity::class.java)
            intent.putExtra("isFromCalender", "1")
            intent.putExtra("hrsToTakeExtra", hrs.toString())
            intent.putExtra("ptoType", "PayOutNoTimeOff")
            val formattedRHrs = String.format(Locale.getDefault(), "%.2f", rhrs)
            intent.putExtra("hrsAlreadyRequestExtra", formattedRHrs)
            startActivity(intent)

        })
        // Same calendar entry as in showPtoDialog: RequestTimeOffActivity with "0" hours.
        fbtn.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(mContext, RequestTimeOffActivity::class.java)
            intent.putExtra("isFromCalender", "1")
            intent.putExtra("hrsToTakeExtra", "0")
            startActivity(intent)
        }

        cancelBtn.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            clickable = true
        })
        dialog.show()
    }

    fun hideLoader() {
        viewBinding.loader.visibility = View.GONE
    }

    private fun showLoader() {
        viewBinding.loader.visibility = View.VISIBLE
    }

    /**
     * Runs on the IO dispatcher and passes the response to getLastJobStatusResult on the main
     * thread. The request carries the employee id, today's date as yyyy-MM-dd in the default time
     * zone, and is_absent_type "1".
     */
    fun getLastJobStatus(token: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val user =
                    mContext.prefHelper.readUser("Profile CompanyData") ?: UserModel()
                 val service = RetrofitFactory.makeRetrofitService()
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val lastJobStatusRequestAbsent = LastJobStatusRequestAbsent()
                // A profile without empId throws here; the catch only logs, so no result handler
                // runs and the click gate is left as it was.
                lastJobStatusRequestAbsent.emp_id = user.empId!!
                lastJobStatusRequestAbsent.punch_date = sdf.format(Date())
                lastJobStatusRequestAbsent.is_absent_type = "1"
                val response = service.getLastJobStatusAbsent(token, lastJobStatusRequestAbsent)
                withContext(Dispatchers.Main) {
                    getLastJobStatusResult(response)
                }
            } catch (e: Exception) {
                Log.e("EXCEPTION", e.toString())
            }
        }
    }


    /**
     * Builds the absence dialog and keeps it in dlAbsentToday. The job label is prefilled when a
     * job is already chosen.
     */
    fun showAbsentTodayDialog(activity: Activity) {
        dlAbsentToday = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dlAbsentToday!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dlAbsentToday!!.setCancelable(false)
        dlAbsentToday!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dlAbsentToday!!.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dlAbsentToday!!.setContentView(R.layout.alert_absent_today)
        val btnYelloAlert: Button = dlAbsentToday!!.findViewById(R.id.doneBtn)
        val btnGreyAlert: Button = dlAbsentToday!!.findViewById(R.id.cancelBtn)
        val edMsg: TextInputEditText = dlAbsentToday!!.findViewById(R.id.yourMsgET)
        val etlMsg: TextInputLayout = dlAbsentToday!!.findViewById(R.id.yourMsgLayout)
        val tvTitle: TextView = dlAbsentToday!!.findViewById(R.id.txtMsg)
        val txtMsg: TextView = dlAbsentToday!!.findViewById(R.id.textView4)
        val mChallengeCounterTV: TextView = dlAbsentToday!!.findViewById(R.id.tvChallengeCounter)
        val mNoteTV: TextView = dlAbsentToday!!.findViewById(R.id.tvNote)
        val userModel =
            mContext.prefHelper.get("TOKEN", "") ?:""
        val user = mContext.prefHelper.readUser("Profile CompanyData") ?: UserModel()
        val jobSelect: TextView = dlAbsentToday!!.findViewById(R.id.jobSelect)
        if (jobId != 0) {
            // The match compares strings, so jobId 42 finds id "42" but not "042". With no match,
            // the label reads "null ( null )".
            val job = jobData!!.find { it.id == jobId.toString() }
            jobSelect.text = "${job?.jobName} ( ${job?.jobNumber} )"
        }
        setSpinner("challenge", jobs, jobSelect)
        mNoteTV.visibility = View.VISIBLE
        mChallengeCounterTV.visibility = View.GONE
        txtMsg.visibility = View.VISIBLE
        txtMsg.text = getString(R.string.absent_question_title)
        tvTitle.text = getString(R.string.absent_today)
        etlMsg.visibility = View.VISIBLE
        edMsg.hint = getString(R.string.absent_hint)
        edMsg.addTextChangedListener(ShowAbsentTodayTextWatcher(btnYelloAlert,edMsg,this))
        btnYelloAlert.text = getString(R.string.send)
        // Sending requires a chosen job. The button is disabled for 5 seconds to hold back
        // repeated sends, and the gate reopens at once. The absence dialog stays open behind the
        // confirmation, because that dialog does not dismiss it.
        btnYelloAlert.setOnClickListener {
            if (jobId.toString() != "0") {
                btnYelloAlert.isEnabled = false
                hideSoftKeyboard(mContext, edMsg)
            showAbsentConfirmationDialog(
                    mContext,
                    "This action will notify your supervisor that you will be absent today",
                    edMsg.text.toString()
                )
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    btnYelloAlert.isEnabled = true
                }, 5000)
                clickable = true
            } else {
                showAlertDialog(mContext, "Please select job.")
            }
        }
        btnGreyAlert.setOnClickListener {
            dlAbsentToday!!.dismiss()
            clickable = true
        }
        dlAbsentToday!!.show()
    }

    /**
     * Shows the punches in two lists, split by entry type. The header date and job come from the
     * first entry, and both header pairs show the same values.
     */
    private fun showComparativeDialog(
        activity: Activity,
        arrTimeEntryPunchData: ArrayList<TimeEntryPunchResponse>,
        strReason: String
    ) {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_comparative)
        val tvReason: TextView = dialog.findViewById(R.id.edReason)
        val tvCurrentDate: TextView = dialog.findViewById(R.id.tvCurrentDate)
        val tvCurrentDateNew: TextView = dialog.findViewById(R.id.tvCurrentDateNew)
        val tvJobName: TextView = dialog.findViewById(R.id.tvJobName)
        val tvJobNameNew: TextView = dialog.findViewById(R.id.tvJobNameNew)
        val rvCurrentJobInOut: RecyclerView = dialog.findViewById(R.id.rvCurrentJobInOut)
        val rvCurrentJobInOutNew: RecyclerView = dialog.findViewById(R.id.rvCurrentJobInOutNew)
        val btnCancel: Button = dialog.findViewById(R.id.btnBack)
        tvReason.text = strReason
        // An empty list leaves both headers with whatever text the layout gives them.
        if (arrTimeEntryPunchData.size > 0){
            tvCurrentDate.text = convertTimeEntryPunchDate(arrTimeEntryPunchData[0].actual_datetime)
            tvCurrentDateNew.text = convertTimeEntryPunchDate(arrTimeEntryPunchData[0].actual_datetime)
            tvJobName.text = convertJobnameJobNumber8(arrTimeEntryPunchData[0].job_name) +  "(${arrTimeEntryPunchData[0].job_number})"
            tvJobNameNew.text = convertJobnameJobNumber8(arrTimeEntryPunchData[0].job_name) +  "(${arrTimeEntryPunchData[0].job_number})"

        }

        val arrTimeEntryPunchDataOld = ArrayList<TimeEntryPunchResponse>()
        val arrTimeEntryPunchDataNew = ArrayList<TimeEntryPunchResponse>()
        arrTimeEntryPunchData.map{
            // Only entry_type exactly "old" goes to the first list. "Old", null or any other value
            // goes to the second.
            if (it.entry_type.equals("old",ignoreCase = false)){
                arrTimeEntryPunchDataOld.add(it)
            }else{
                arrTimeEntryPunchDataNew.add(it)
            }
        }

        rvCurrentJobInOut.layoutManager = LinearLayoutManager(activity)
        rvCurrentJobInOut.adapter = AddPunchEntryAdapter(arrTimeEntryPunchDataOld)
        rvCurrentJobInOutNew.layoutManager = LinearLayoutManager(activity)
        rvCurrentJobInOutNew.adapter = AddPunchEntryAdapter(arrTimeEntryPunchDataNew)

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Sends the same request as getLastJobStatus, is_absent_type "1" included; only the result
     * handler differs.
     */
    fun getLastLateNoticeJobStatus(token: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val user =
                    mContext.prefHelper.readUser("Profile CompanyData") ?: UserModel()
                val service = RetrofitFactory.makeRetrofitService()
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val lastJobStatusRequestAbsent = LastJobStatusRequestAbsent()
                lastJobStatusRequestAbsent.emp_id = user.empId!!
                lastJobStatusRequestAbsent.punch_date = sdf.format(Date())
                lastJobStatusRequestAbsent.is_absent_type = "1"
                val response = service.getLastJobStatusAbsent(token, lastJobStatusRequestAbsent)
                withContext(Dispatchers.Main) {
                    getLastLateNoticeJobStatusResult(response)
                }
            } catch (e: Exception) {
                Log.e("EXCEPTION", e.toString())
            }
        }
    }

    /**
     * Builds the late-notice dialog. The arrival time it sends comes from the hour and minute
     * spinners and the AM/PM buttons, with 01:00 AM as the starting value.
     */
    fun showLateNoticeDialog(activity: Activity) {
        var selectedHour = "01"
        var selectedMinute = "00"
        var selectedTime = "AM"
        val timePickerHelper = TimePickerHelper(mContext, false, true)
        dlLateNotice = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dlLateNotice!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dlLateNotice!!.setCancelable(false)
        dlLateNotice!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dlLateNotice!!.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dlLateNotice!!.setContentView(R.layout.alert_late_notice)
        val btnYelloAlert: Button = dlLateNotice!!.findViewById(R.id.doneBtn)
        val btnGreyAlert: Button = dlLateNotice!!.findViewById(R.id.cancelBtn)
        val edMsg: TextInputEditText = dlLateNotice!!.findViewById(R.id.yourMsgET)
        val etlMsg: TextInputLayout = dlLateNotice!!.findViewById(R.id.yourMsgLayout)
        val tvTitle: TextView = dlLateNotice!!.findViewById(R.id.txtMsg)
        val txtMsg: TextView = dlLateNotice!!.findViewById(R.id.textView4)
        val tvCurTime: TextView = dlLateNotice!!.findViewById(R.id.tvCurTime)
        val tvTimeSelect: TextView = dlLateNotice!!.findViewById(R.id.tvTimeSelect)
        val mChallengeCounterTV: TextView = dlLateNotice!!.findViewById(R.id.tvChallengeCounter)
        val hoursSelector: Spinner = dlLateNotice!!.findViewById(R.id.hoursSelector)
        val minuteSelector: Spinner = dlLateNotice!!.findViewById(R.id.minuteSelector)
        val btnAM: TextView = dlLateNotice!!.findViewById(R.id.btnAM)
        val btnPM: TextView = dlLateNotice!!.findViewById(R.id.btnPM)
        val userModel =
            mContext.prefHelper.get("TOKEN", "") ?: ""
        val user = mContext.prefHelper.readUser("Profile CompanyData") ?: UserModel()
        val jobSelect: TextView = dlLateNotice!!.findViewById(R.id.jobSelect)
        // Same prefill as the absence dialog: the id comparison is on strings, and a missing job
        // shows "null ( null )".
        if (jobId != 0) {
            val job = jobData!!.find { it.id == jobId.toString() }
            jobSelect.text = "${job?.jobName} ( ${job?.jobNumber} )"
        }
        setSpinner("challenge", jobs, jobSelect)

        mChallengeCounterTV.visibility = View.GONE
        txtMsg.visibility = View.GONE
        txtMsg.text = getString(R.string.absent_question_title)
        tvTitle.text = getString(R.string.reason)


        // The current time is read once, when the dialog opens. Sending later still reports this
        // time.
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        val currentTimeFormat = SimpleDateFormat("HH:mm")
        val updatedTimeFormat = SimpleDateFormat("hh:mm a")
        // Minutes are not zero-padded in this string, but the parse still reads them; 14:05
        // becomes "14:5", which is shown as "02:05 PM". Both formats use the default locale, so
        // the AM/PM marker follows the device language.
        val currentTime = currentTimeFormat.parse("$hour:$minute")
        tvCurTime.text = "Current Time " + updatedTimeFormat.format(currentTime)

        etlMsg.visibility = View.VISIBLE
        edMsg.hint = getString(R.string.reason)

        val hoursAdapter = ArrayAdapter<String>(
            mContext,
            android.R.layout.simple_spinner_item,
            resources.getStringArray(R.array.hoursArray)
        )
        hoursAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        hoursSelector.adapter = hoursAdapter
        // Handle selected hour
        hoursSelector.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Reads the array again and keeps the entry at the chosen position.
                selectedHour = resources.getStringArray(R.array.hoursArray)[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Configure Minute Selector
        val minutesAdapter = ArrayAdapter<String>(
            mContext,
            android.R.layout.simple_spinner_item,
            resources.getStringArray(R.array.minutesArray)
        )
        minutesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        minuteSelector.adapter = minutesAdapter
        // Handle selected minute
        minuteSelector.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Same lookup for the minute, from minutesArray.
                selectedMinute = resources.getStringArray(R.array.minutesArray)[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Handle AM/PM selection
        btnAM.setOnClickListener {
            selectedTime = "AM"
            btnAM.setBackgroundResource(R.drawable.hours_type_selected)
            btnPM.setBackgroundResource(R.drawable.hours_type_unselected)
        }

        // Handle AM/PM selection
        btnPM.setOnClickListener {
            selectedTime = "PM"
            btnAM.setBackgroundResource(R.drawable.hours_type_unselected)
            btnPM.setBackgroundResource(R.drawable.hours_type_selected)
        }


        edMsg.addTextChangedListener(LateNoticeTextWatcher(btnYelloAlert,edMsg,this))
        // The time picker receives only tvTimeSelect through LateNoticeTimeCallback; what it picks
        // does not change selectedHour, selectedMinute or selectedTime, which make up the arrival
        // time that is sent.
        tvTimeSelect.setOnClickListener {
            Calendar.getInstance()
            timePickerHelper.showDialog(
                1,
                0,
                LateNoticeTimeCallback(tvTimeSelect)
            )
        }
        btnYelloAlert.text = getString(R.string.send)
        // Needs a chosen job, like the absence dialog. It disables the button for 5 seconds and
        // sends sentTime as the time the dialog opened, with the arrival time built as hour:minute
        // plus AM or PM, for example "01:00 AM" if nothing was changed.
        btnYelloAlert.setOnClickListener {
            if (jobId.toString() != "0") {
                btnYelloAlert.isEnabled = false
                hideSoftKeyboard(mContext, edMsg)
                showLateNoticeConfirmationDialog(
                    mContext,
                    "This action will notify your supervisor that you will be late today",
                    edMsg.text.toString(),
                    updatedTimeFormat.format(currentTime!!),
                    "$selectedHour:$selectedMinute $selectedTime"
                )
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    btnYelloAlert.isEnabled = true
                }, 5000)
                clickable = true
            } else {
                showAlertDialog(mContext, "Please select job.")
            }
        }
        // Cancel closes only the late-notice dialog and reopens the click gate.
        btnGreyAlert.setOnClickListener {
            dlLateNotice!!.dismiss()
            clickable = true
        }
        dlLateNotice!!.show()
    }



    /**
     * Asks for a yes or no answer before acting. With isRequestTimeOff, yes opens
     * RequestTimeOffActivity with the hours and comment. Otherwise it calls updatePTOdata with the
     * current jobId, and the resulting PTOResponse is handled in attachObserver.
     */
    private fun showAfterPtoDialog(
        activity: Activity,
        msg: String,
        benefit: String,
        comment: String,
        isRequestTimeOff: Boolean = false,
    ) {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_common)
        val txtMsg: TextView = dialog.findViewById(R.id.txtMsg)
        txtMsg.text = msg
        val btnYelloAlert: Button = dialog.findViewById(R.id.doneBtn)
        btnYelloAlert.text = getString(R.string.yes)
        val btnGreyAlert: Button = dialog.findViewById(R.id.cancelBtn)
        btnGreyAlert.text = getString(R.string.no)
        btnYelloAlert.isEnabled = true
        btnYelloAlert.setOnClickListener {
            if (isRequestTimeOff) {
                dialog.dismiss()
                clickable = true
                val intent = Intent(mContext, RequestTimeOffActivity::class.java)
                intent.putExtra("hrsToTakeExtra", benefit)
                intent.putExtra("ptoComment", comment)
                startActivity(intent)
            } else {
                // The token is read with !!, so a null pref value throws here rather than falling
                // back to "".
                val userModel = mContext.prefHelper.readUser("Profile CompanyData")
                    ?: UserModel()
                val token = mContext!!.prefHelper.get("TOKEN", "")
                homeVM.updatePTOdata(token!!, userModel, jobId, benefit, comment)
                dialog.dismiss()
                clickable = true
            }
        }
        btnGreyAlert.setOnClickListener {
            dialog.dismiss()
            clickable = true
        }
        dialog.show()
    }

    /**
     * OK submits the absence with the comment typed in the absence dialog. Both buttons close only
     * this confirmation; dlAbsentToday stays open.
     */
    private fun showAbsentConfirmationDialog(activity: Activity, msg: String,comment: String) {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_common)
        val txtMsg: TextView = dialog.findViewById(R.id.txtMsg)
        txtMsg.text = msg
        val btnYelloAlert: Button = dialog.findViewById(R.id.doneBtn)
        btnYelloAlert.text = getString(R.string.ok)
        val btnGreyAlert: Button = dialog.findViewById(R.id.cancelBtn)
        btnGreyAlert.text = getString(R.string.cancel)
        btnYelloAlert.isEnabled = true
        btnYelloAlert.setOnClickListener {
            val userModel = mContext.prefHelper.readUser("Profile CompanyData")
                ?: UserModel()
            val token = mContext!!.prefHelper.get("TOKEN", "") ?: ""
            submitEmpAbsents(token, userModel,comment)
            dialog.dismiss()
            clickable = true
        }
        btnGreyAlert.setOnClickListener {
            dialog.dismiss()
            clickable = true
        }
        dialog.show()
    }

    /**
     * OK closes the late-notice dialog and this confirmation, then submits. Cancel closes only the
     * confirmation and returns to the late-notice form.
     */
    private fun showLateNoticeConfirmationDialog(activity: Activity, msg: String, comment: String,sentTime: String,arrivalTime: String) {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_common)
        val txtMsg: TextView = dialog.findViewById(R.id.txtMsg)
        txtMsg.text = msg
        val btnYelloAlert: Button = dialog.findViewById(R.id.doneBtn)
        btnYelloAlert.text = getString(R.string.ok)
        val btnGreyAlert: Button = dialog.findViewById(R.id.cancelBtn)
        btnGreyAlert.text = getString(R.string.cancel)
        btnYelloAlert.isEnabled = true
        btnYelloAlert.setOnClickListener {
            dlLateNotice!!.dismiss()
            val userModel = mContext.prefHelper.readUser("Profile CompanyData")
                ?: UserModel()
            val token = mContext!!.prefHelper.get("TOKEN", "") ?: ""
            submitLateNotice(token, userModel,comment,sentTime,arrivalTime)
            dialog.dismiss()
            clickable = true
        }
        btnGreyAlert.setOnClickListener {
            dialog.dismiss()
            clickable = true
        }
        dialog.show()
    }

    /**
     * Shows one message that can only be closed with its button. It does not touch the click gate,
     * so a validation alert shown over a PTO dialog leaves that dialog and the closed gate as they
     * were.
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
        val btnYelloAlert: Button = dialog.findViewById(R.id.doneBtn)
        btnYelloAlert.text = getString(R.string.ok)
        btnYelloAlert.isEnabled = true
        btnYelloAlert.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The geofence request id is the job id. Missing coordinates or radius fall back to 0.
     */
    private fun buildGeofence(data: JobData) =
        Geofence.Builder()
            .setRequestId(data.id)

            // Set the circular region of this geofence.
            .setCircularRegion(
                data.lat?.toDouble() ?: 0.0,
                data.long?.toDouble() ?: 0.0,
                data.radius?.toFloat() ?: 0.toFloat()
            )

            // The geofence never expires.
            .setExpirationDuration(Geofence.NEVER_EXPIRE)

            // Alerts are only generated when entering the region.
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
            .build()

    /**
     * Created on first use with the context the fragment has at that moment.
     */
    private val geofencingClient by lazy { LocationServices.getGeofencingClient(requireContext()) }
    /**
     * Registers one geofence per call, and only when ACCESS_FINE_LOCATION is granted; without that
     * permission neither callback runs. A failure passes the fixed text "Error". Play services
     * replaces a geofence registered under an existing request id, so a job list that arrives
     * again re-registers the same job ids.
     */
    fun addGeoFence(data: JobData, success: () -> Unit, failure: (String) -> Unit) {
        val geofence = buildGeofence(data)
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            geofencingClient?.addGeofences(
                buildGeofencingRequest(geofence),
                geofencePendingIntent
            )?.run {
                addOnSuccessListener {
                    success.invoke()
                }
                addOnFailureListener {
                    failure.invoke(
                        "Error"
                    )

                }
            }
        }
    }

    /**
     * Initial trigger 0 sets no INITIAL_TRIGGER flag, so a device already inside a region at
     * registration gets no event until it leaves and enters again.
     */
    private fun buildGeofencingRequest(geofence: Geofence): GeofencingRequest {
        return GeofencingRequest.Builder()
            .setInitialTrigger(0)
            .addGeofences(listOf(geofence))
            .build()
    }

    /**
     * Shows the loader on the calling thread and sends the absence on the IO dispatcher. Only a
     * thrown exception hides the loader here; the success path is left to
     * submitEmpAbsentsCoroutine.
     */
    private fun submitEmpAbsents(token: String, userData: UserModel, msg: String) {
        showLoader()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                submitEmpAbsentsCoroutine(userData, msg, token)
            } catch (e: Exception) {
                Log.e("EXCEPTION", e.toString())
                withContext(Dispatchers.Main) {
                    hideLoader()
                    showErr(null)
                }
            }
        }
    }


    /**
     * Same pattern for the late notice. The arguments go on in the order user, arrival, sent time,
     * reason, token, which differs from this method's own parameter order.
     */
    private fun submitLateNotice(token: String, userData: UserModel, reason: String, sentTime: String,arrivalTime: String) {
        showLoader()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                submitLateNoticeCoroutine(userData,arrivalTime,sentTime,reason,token)
            } catch (e: Exception) {
                Log.e("EXCEPTION", e.toString())
                withContext(Dispatchers.Main) {
                    hideLoader()
                    showErr(null)
                }
            }
        }
    }

    /**
     * Reads the token and profile on the IO dispatcher and passes the response and the tapped view
     * to checkIsEmpActiveResult on the main thread. Any failure, including a profile with no
     * empId, only reopens the click gate.
     */
    private fun checkIsEmpActive(v: View?) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val service = RetrofitFactory.makeRetrofitService()
                val token = mContext.prefHelper.get("TOKEN", "")
                val user = mContext.prefHelper.readUser("Profile CompanyData") ?: UserModel()
                val request = IsEmpActiveRequest()
                request.emp_id = user.empId!!
                val response =
                    service.isEmpActive(token ?: "", request)
                withContext(Dispatchers.Main) {
                    checkIsEmpActiveResult(response, v)
                }
            } catch (e: Exception) {
                Log.e("EXCEPTION", e.toString())
                withContext(Dispatchers.Main) {
                    clickable = true
                }
            }
        }
    }


    /**
     * Cannot be cancelled, so its button is the only way out: it clears the stored profile and
     * token, then starts Login and finishes the host activity.
     */
    fun showActiveDialog(activity: Activity) {
        val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_msg)
        val txtMsg: TextView = dialog.findViewById(R.id.txtMsg)
        txtMsg.text = "You are not authorized to access the ProTracker Application."
        val btnYelloAlert: Button = dialog.findViewById(R.id.doneBtn)
        btnYelloAlert.isEnabled = true
        btnYelloAlert.setOnClickListener {
            dialog.dismiss()
            // The profile and token are cleared before Login starts, so Login opens with no stored
            // session.
            mContext.prefHelper.writeUserInfo("Profile CompanyData", UserModel())
            mContext.prefHelper.put("TOKEN", "")
            // mContext is the receiver of run, so startActivity and finish are called on the host
            // activity, not on the fragment.
            mContext.run {
                startActivity(Intent(this, Login::class.java))
                finish()
            }
        }
        dialog.show()
    }

}

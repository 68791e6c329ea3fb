/*
 * Shows a job's existing ("old") and proposed ("new") punch entries for one time-tracker record
 * and lets the user submit a reason for the change. onCreate injects the helpers and reads the
 * token and stored user. init then copies the launch extras into fields and asks PlacingHoldApi
 * for the punch data. attachObserve routes that API's results back into the screen: the loader,
 * error dialogs, the two lists and the submit confirmation. Submitting sends the timeTrackerId
 * read at launch together with the typed reason.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.galverel.protracker.R
import com.galverel.protracker.databinding.ActivityTimeEntryReasonBinding
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.repository.dagger.AppHelper
import com.galverel.protracker.repository.dagger.SharedPreferenceHelper
import com.galverel.protracker.ui.dashboard.Dashboard
import com.galverel.protracker.ui.dashboard.ui.placinghold.adapter.AddPunchEntryAdapter
import com.galverel.protracker.ui.dashboard.ui.placinghold.pojo.TimeEntryPunchResponse
import com.galverel.protracker.utils.base.AppApplication
import javax.inject.Inject

class TimeEntryReasonActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var viewBinding: ActivityTimeEntryReasonBinding

    @Inject
    lateinit var appHelper: AppHelper

    @Inject
    lateinit var prefHelper: SharedPreferenceHelper

    var token: String? =null

    lateinit var userData: UserModel

    private lateinit var placingHoldApi: PlacingHoldApi
    /**
     * Filled from launch extras in init; a missing extra leaves an empty string, which is passed
     * on to the API unchanged.
     */
    private var attendanceDate: String = ""
    private var jobId: String = ""
    private var employeeId: String = ""
    private var timeTrackerId:String=""
    private var currentDate:String=""
    private var jobName:String=""

    /**
     * Both lists are rebuilt as new lists on every punch response, so entries from an earlier
     * response never carry over.
     */
    private var arrTimeEntryPunchDataOld =  ArrayList<TimeEntryPunchResponse>()
    private var arrTimeEntryPunchDataNew =  ArrayList<TimeEntryPunchResponse>()

    // Submit is only enabled while a reason has been entered
    private val saveButtonWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Reads the field itself rather than s, so any character, even a single space, enables
            // submit, and clearing the field disables it again.
            viewBinding.btnSubmit.isEnabled = viewBinding.edReason.text.toString().length > 0
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_time_entry_reason)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        (applicationContext as AppApplication).appComponent.inject(this)
        token = prefHelper.get("TOKEN", "")
        // Falls back to an empty UserModel when no profile is stored, so userData is always
        // initialized before init uses it.
        userData = prefHelper.readUser("Profile CompanyData") ?: UserModel()
        placingHoldApi = PlacingHoldApi()
        init()
        initAction()
        attachObserve()
    }

    private fun init() {
        viewBinding.tvEmpNo.text=userData.employeeNumber
        attendanceDate = intent.getStringExtra("attendance_date") ?: ""
        jobId = intent.getStringExtra("job_id") ?: ""
        employeeId = intent.getStringExtra("employee_id") ?: ""
        timeTrackerId = intent.getStringExtra("time_tracker_id") ?: ""
        currentDate=intent.getStringExtra("CurrentDate")?:""
        jobName=intent.getStringExtra("jobName")?:""
        viewBinding.tvCurrentDate.text=currentDate
        viewBinding.tvCurrentDateNew.text=currentDate
        viewBinding.tvJobName.text=jobName
        viewBinding.tvJobNameNew.text=jobName
        // A null token is sent as an empty string; this request is issued here, before
        // attachObserve registers the observers.
        placingHoldApi.getTimeTrackerPunchData(token?:"",userData,timeTrackerId,employeeId,jobId,attendanceDate)
    }

    private fun initAction() {
        viewBinding.edReason.addTextChangedListener(saveButtonWatcher)
    }


    private fun attachObserve(){
        placingHoldApi.apiError.observe(this){
            if (it != null) {
                // Errors pass isBack = false, so tapping OK only closes the dialog and keeps the
                // user on this screen.
                showAlertDialog(this@TimeEntryReasonActivity, it,false)
            }
        }
        placingHoldApi.isLoading.observe(this){
            if (it) viewBinding.loader.visibility = View.VISIBLE
            else viewBinding.loader.visibility = View.GONE
        }
        placingHoldApi.apiGetTimeTrackerPunchResponse.observe(this){
            arrTimeEntryPunchDataOld =  ArrayList<TimeEntryPunchResponse>()
            arrTimeEntryPunchDataNew =  ArrayList<TimeEntryPunchResponse>()

            // Entries whose entry_type is exactly "old" (case-sensitive) fill the first list;
            // every other value, e.g. "new" or "OLD", goes to the second list.
            for (item in it ){
                if(item.entry_type.equals("old")){
                    arrTimeEntryPunchDataOld.add(item)
                }else{
                    arrTimeEntryPunchDataNew.add(item)
                }
            }

            // Layout managers and adapters are replaced on each response rather than updated in
            // place.
            viewBinding.rvCurrentJobInOut.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
            viewBinding.rvCurrentJobInOutNew.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
            viewBinding.rvCurrentJobInOut.adapter=AddPunchEntryAdapter(arrTimeEntryPunchDataOld)
            viewBinding.rvCurrentJobInOutNew.adapter=AddPunchEntryAdapter(arrTimeEntryPunchDataNew)
        }
        placingHoldApi.apiSubmitPunchResponse.observe(this){
            // Uses the default isBack = true, so tapping OK after a submit leaves this screen and
            // opens Dashboard.
            showAlertDialog(this, it.message)
        }
    }


    /**
     * Dispatches on view id; only the back and submit buttons are handled, and any other id or a
     * null view does nothing.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.backBtn -> {
                finish()
            }
            R.id.btnSubmit -> {
                // The reason is sent exactly as typed, without trimming.
                placingHoldApi.submitPunchData(token?:"",userData,timeTrackerId,viewBinding.edReason.text.toString())
            }
        }
    }

    private fun showAlertDialog(activity: Activity, msg: String, isBack: Boolean = true) {
        val alertDialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Not cancelable, so back presses and outside taps are ignored; only doneBtn closes it.
        alertDialog.setCancelable(false)

        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation

        alertDialog.setContentView(R.layout.alert_msg)

        val text = alertDialog.findViewById<TextView>(R.id.txtMsg)
        text.text = msg
        val doneBtn: Button = alertDialog.findViewById(R.id.doneBtn)

        doneBtn.text = getString(R.string.ok)
        doneBtn.isEnabled = true

        doneBtn.setOnClickListener {
            if (isBack) {
                // finishAffinity finishes this activity and those below it with the same affinity,
                // so Back from Dashboard does not return here.
                this.finishAffinity()
                this.startActivity(Intent(this, Dashboard::class.java))
            }
            alertDialog.dismiss()
        }
        alertDialog.show()
    }
}

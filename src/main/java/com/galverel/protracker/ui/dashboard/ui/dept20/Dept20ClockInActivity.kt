/*
 * Runs the Dept-20 crew clock-in screen. onCreate must inject before it reads preferences, then
 * calls init, initAction and attachObserver in that order. init fires the work-order and employee
 * requests on Dept20Api. The observers added after it still get the results, because LiveData
 * hands its latest value to a new observer once the activity is started. Work orders land in
 * arrWoData and employees in arrayEmpList, and the two picker dialogs set selectedWoData and
 * rebuild arrEmpSelectedData. The punch goes through HomeVM.clockInOut, whose reply and error
 * LiveData end as snackbars.
 */
package com.galverel.protracker.ui.dashboard.ui.dept20

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galverel.protracker.R
import com.galverel.protracker.databinding.ActivityDept20Binding
import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.model.PhoneUpdateResponse
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.repository.dagger.AppHelper
import com.galverel.protracker.repository.dagger.SharedPreferenceHelper
import com.galverel.protracker.ui.dashboard.ui.dept20.adapter.EmpListAdapter
import com.galverel.protracker.ui.dashboard.ui.dept20.adapter.EmpSelectedListAdapter
import com.galverel.protracker.ui.dashboard.ui.dept20.adapter.WoDataListAdapter
import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.EmpDataResponse
import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.WoDataResponse
import com.galverel.protracker.ui.dashboard.ui.home.HomeVM
import com.galverel.protracker.utils.base.AppApplication
import com.galverel.protracker.utils.convertHoursToMinute
import com.google.android.material.snackbar.Snackbar
import java.util.Date
import javax.inject.Inject

/**
 * Dept-20 clock-in screen for work-order employees: loads the work orders and the company's
 * employees, lets the user pick a work order and crew members, and punches "in" to the picked
 * work order's job. Crew ids go with the punch only while the crew list switch is on, as in
 * Clockin.
 */
class Dept20ClockInActivity : AppCompatActivity() {
    /**
     * Inflated first in onCreate; every other method reads it, so none of them may run before
     * that.
     */
    lateinit var viewBinding: ActivityDept20Binding

    @Inject
    lateinit var appHelper: AppHelper

    @Inject
    lateinit var prefHelper: SharedPreferenceHelper

    /**
     * Read once in onCreate from the "TOKEN" preference and sent with both loads and the punch.
     */
    var token: String? = null

    /**
     * Falls back to an empty UserModel when readUser returns null (nothing stored or unreadable
     * JSON), so it is always set once onCreate has run.
     */
    lateinit var userData: UserModel

    /**
     * Built with its constructor rather than through ViewModelProvider, so every onCreate gets a
     * fresh one and loads again.
     */
    private lateinit var dept20Api: Dept20Api
    private lateinit var clockInVM: HomeVM

    /**
     * Replaced whole by the work-order observer; a null emission keeps the previous list.
     */
    private var arrWoData = ArrayList<WoDataResponse>()
    /**
     * Replaced whole by the employee observer; the crew dialog's Clear and Close write the
     * is_select flags of these same objects.
     */
    private var arrayEmpList = ArrayList<EmpDataResponse>()
    /**
     * Only cleared and refilled in place, never reassigned, so any adapter built over it sees the
     * current crew.
     */
    var arrEmpSelectedData = ArrayList<EmpDataResponse>()
    /**
     * Null until a picker row is tapped, and again after the picker's Clear; setSelectedWo keeps
     * it and the jobSelect label in step.
     */
    var selectedWoData: WoDataResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityDept20Binding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        (applicationContext as AppApplication).appComponent.inject(this)
        // prefHelper is only set by the inject call above.
        token = prefHelper.get("TOKEN", "")
        userData = prefHelper.readUser("Profile CompanyData") ?: UserModel()
        dept20Api = Dept20Api()
        // Scoped to this activity through ViewModelProvider, so its LiveData outlive a rotation
        // while dept20Api does not.
        clockInVM = ViewModelProvider(this)[HomeVM::class.java]
        init()
        initAction()
        attachObserver()
    }

    private fun init() {
        viewBinding.tvVersion.text =
            getString(R.string.tech_app_version_title) + " " + getString(R.string.version_name)
        // total_hrs is packed as HHMM, like on the Clockin screen.
        viewBinding.straightTimeTV.text =
            convertHoursToMinute(prefHelper.get("total_hrs", "0")?.toIntOrNull() ?: 0)
        viewBinding.rvDrewList.layoutManager = LinearLayoutManager(this)
        // Starts on the empty list; the employee observer swaps in a new adapter once data
        // arrives.
        viewBinding.rvDrewList.adapter = EmpSelectedListAdapter(arrEmpSelectedData)
        // Follows the switch's starting state from the layout, because the checked listener fires
        // only on later changes.
        viewBinding.llCrewContent.visibility =
            if (viewBinding.swShowCrewList.isChecked) View.VISIBLE else View.GONE
        // With no stored token, nothing is loaded.
        token?.let {
            // Both requests run on their own; their results and errors come back only through
            // dept20Api's LiveData.
            dept20Api.getWoData(it, userData)
            dept20Api.getEmpData(it, userData)
        }
    }

    private fun initAction() {
        viewBinding.backBtn.setOnClickListener { finish() }
        // Toggles the crew options row; flipping the crew switch also hides it.
        viewBinding.ivMore.setOnClickListener {
            if (viewBinding.llCrewMore.visibility == View.GONE) {
                viewBinding.llCrewMore.visibility = View.VISIBLE
            } else {
                viewBinding.llCrewMore.visibility = View.GONE
            }
        }
        viewBinding.swShowCrewList.setOnCheckedChangeListener { _, isChecked ->
            viewBinding.llCrewContent.visibility = if (isChecked) View.VISIBLE else View.GONE
            viewBinding.llCrewMore.visibility = View.GONE
        }
        viewBinding.btnCrew.setOnClickListener {
            // Needs at least one loaded employee; otherwise an alert appears instead of the
            // picker.
            if (arrayEmpList.size > 0) showEmpSelectionDialog(this, arrayEmpList)
            else showAlertDialog(this, getString(R.string.error_crew_emp_not_available))
        }
        // Both the row and its label open the same work-order picker.
        viewBinding.spinnerll.setOnClickListener { openWoSelection() }
        viewBinding.jobSelect.setOnClickListener { openWoSelection() }
        viewBinding.btnClockIn.setOnClickListener {
            val woData = selectedWoData
            // Without a picked work order, the picker opens first.
            if (woData == null) {
                openWoSelection()
            } else {
                showClockInDialog(this, woData)
            }
        }
    }

    private fun attachObserver() {
        // One loader view serves both Dept20Api loads; clockIn and the HomeVM observers also set
        // it.
        dept20Api.isLoading.observe(this) {
            viewBinding.loader.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Only Dept20Api errors arrive here, as strings; a null value is skipped.
        dept20Api.apiError.observe(this) {
            if (it != null) showErr(it)
        }
        dept20Api.apiWoDataResponse.observe(this) {
            if (it != null) {
                arrWoData = it
            }
        }
        dept20Api.apiEmpDataResponse.observe(this) {
            if (it != null) {
                arrayEmpList = it
                // The selection starts from the server's flags; only exact "1" counts.
                arrEmpSelectedData.clear()
                for (response in arrayEmpList) {
                    if (response.is_select.equals("1", false)) arrEmpSelectedData.add(response)
                }
                // Rebound with a new adapter over the refilled list, so the crew view shows it at
                // once.
                viewBinding.rvDrewList.adapter = EmpSelectedListAdapter(arrEmpSelectedData)
            }
        }
        clockInVM.apiResponse.observe(this) {
            // Only a PhoneUpdateResponse counts as a finished punch; other reply types change
            // nothing here.
            if (it is PhoneUpdateResponse) {
                viewBinding.loader.visibility = View.GONE
                appHelper.showSnackBarCustomWithBlackText(
                    this, "You are clocked IN", viewBinding.root,
                    ContextCompat.getColor(this, R.color.colorStatus)
                )
            }
        }
        clockInVM.apiError.observe(this) {
            if (it != null) {
                viewBinding.loader.visibility = View.GONE
                // A BaseModel shows its description and a String shows itself; anything else, or a
                // null description, falls back to unknown_error.
                val msg = if (it is BaseModel) it.description else it as? String
                appHelper.showSnackBarCustomWithTextColor(
                    this,
                    msg ?: getString(R.string.unknown_error),
                    viewBinding.root,
                    ContextCompat.getColor(this, R.color.red),
                    ContextCompat.getColor(this, R.color.white),
                    Snackbar.LENGTH_LONG
                )
            }
        }
    }

    private fun showErr(msg: String?) {
        appHelper.showSnackBarCustom(
            msg ?: getString(R.string.unknown_error), viewBinding.root,
            ContextCompat.getColor(this, R.color.colorError)
        )
    }

    /**
     * The list is whatever the last non-null emission held; an empty list shows an alert instead.
     */
    private fun openWoSelection() {
        if (arrWoData.size > 0) showWoSelectionDialog(this, arrWoData)
        else showAlertDialog(this, getString(R.string.error_crew_job_not_available))
    }

    private fun setSelectedWo(woData: WoDataResponse?) {
        selectedWoData = woData
        // For job_name "Pump" and job_number "42" the label reads "Pump (42)"; null clears it.
        viewBinding.jobSelect.text =
            if (woData == null) "" else "${woData.job_name} (${woData.job_number})"
    }

    /**
     * The punch always goes as "in", stamped with the current time, to the picked work order's id,
     * which must be non-null.
     */
    private fun clockIn(woData: WoDataResponse) {
        // Empty unless the crew switch is on; each crew member's id must be non-null, or the !!
        // throws before anything is sent.
        val listCrew = ArrayList<String>()
        if (viewBinding.swShowCrewList.isChecked) {
            for (empData in arrEmpSelectedData) listCrew.add(empData.id!!)
        }
        // Shown before the call; the clockInVM reply or error observer hides it again.
        viewBinding.loader.visibility = View.VISIBLE
        // The crew goes as the list's toString form, which clockInOut strips to "12,15".
        clockInVM.clockInOut(
            token ?: "",
            userData,
            woData.id!!,
            "in",
            false,
            0.0,
            0.0,
            listCrew.toString(),
            clockInVM.getDeviceName(),
            "",
            "0",
            emptyList(),
            Date()
        )
    }

    private fun showClockInDialog(context: Activity, woData: WoDataResponse) {
        // Not cancelable, so only OK or Cancel closes it.
        val dialog = newDialog(context, R.layout.alert_common, false)
        val txtMsg = dialog.findViewById<TextView>(R.id.txtMsg)!!
        txtMsg.text = HtmlCompat.fromHtml(
            getString(R.string.you_are_clocking_in) + " IN", HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        val btnDone = dialog.findViewById<Button>(R.id.doneBtn)!!
        btnDone.isEnabled = true
        btnDone.text = getString(R.string.ok)
        // Dismissed before the punch starts; OK is the only path from this dialog to clockIn.
        btnDone.setOnClickListener {
            dialog.dismiss()
            clockIn(woData)
        }
        val btnCancel = dialog.findViewById<Button>(R.id.cancelBtn)!!
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showAlertDialog(context: Activity, msg: String) {
        // Not cancelable; its single OK button is the only way out.
        val dialog = newDialog(context, R.layout.alert_msg, false)
        val txtMsg = dialog.findViewById<TextView>(R.id.txtMsg)!!
        txtMsg.text = msg

        val btnDone = dialog.findViewById<Button>(R.id.doneBtn)!!
        btnDone.text = getString(R.string.ok)
        btnDone.isEnabled = true
        btnDone.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showEmpSelectionDialog(activity: Activity, arrEmpData: ArrayList<EmpDataResponse>) {
        // Not cancelable, so Back cannot skip Close's restore of the is_select flags.
        val dialog = newDialog(activity, R.layout.alert_emp_selection, false)

        val edSearch = dialog.findViewById<EditText>(R.id.edSearch)!!
        val rvWoDrewList = dialog.findViewById<RecyclerView>(R.id.rvWoDrewList)!!
        val btnClose = dialog.findViewById<Button>(R.id.btnClose)!!
        val btnOkay = dialog.findViewById<Button>(R.id.btnOkay)!!
        val btnClear = dialog.findViewById<Button>(R.id.btnClear)!!

        // Built over arrEmpData, which is the activity's arrayEmpList; Okay, Clear and Close all
        // read or write is_select on those same objects.
        val adapter = EmpListAdapter(arrEmpData)
        rvWoDrewList.layoutManager = LinearLayoutManager(activity)
        rvWoDrewList.adapter = adapter

        // Each edit refilters the rows, but Okay still scans every entry of arrEmpData, hidden or
        // not.
        edSearch.doAfterTextChanged { adapter.filter.filter(it.toString()) }

        // Okay keeps the ticked employees as the crew for the next punch.
        btnOkay.setOnClickListener {
            arrEmpSelectedData.clear()
            for (entry in arrEmpData) {
                if (entry.is_select.equals("1", false)) arrEmpSelectedData.add(entry)
            }
            viewBinding.rvDrewList.adapter = EmpSelectedListAdapter(arrEmpSelectedData)
            dialog.dismiss()
        }

        btnClear.setOnClickListener {
            // Unticks everyone but leaves the crew as it was until Okay is pressed.
            for (entry in arrEmpData) entry.is_select = "0"
            adapter.notifyDataSetChanged()
        }

        // Close drops the ticks made in the dialog and restores the current crew.
        btnClose.setOnClickListener {
            for (entry in arrEmpData) {
                entry.is_select = if (arrEmpSelectedData.contains(entry)) "1" else "0"
            }
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun showWoSelectionDialog(activity: Activity, arrWoData: ArrayList<WoDataResponse>) {
        // Cancelable, unlike the other dialogs, so the cancel listener below restores the previous
        // pick.
        val dialog = newDialog(activity, R.layout.alert_wo_selection, true)

        val edSearch = dialog.findViewById<EditText>(R.id.edSearch)!!
        val rvWoDrewList = dialog.findViewById<RecyclerView>(R.id.rvWoDrewList)!!
        val btnClose = dialog.findViewById<Button>(R.id.btnClose)!!
        val btnOkay = dialog.findViewById<Button>(R.id.btnOkay)!!
        val btnClear = dialog.findViewById<Button>(R.id.btnClear)!!

        // Captured when the dialog opens, because row taps change selectedWoData live while it is
        // up.
        val previousWoData = selectedWoData
        val adapter = WoDataListAdapter(arrWoData)
        rvWoDrewList.layoutManager = LinearLayoutManager(activity)
        rvWoDrewList.adapter = adapter
        // WoDataListAdapter gives its rows an empty click listener; a tap on a row picks that work
        // order (shown in jobSelect) until Okay keeps it or Close restores the previous one.
        rvWoDrewList.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.findViewById<View>(R.id.listItem)?.setOnClickListener {
                    // The position is looked up in arrWoDataFilterList, the adapter's filtered
                    // list, not in arrWoData.
                    val position = rvWoDrewList.getChildAdapterPosition(view)
                    if (position != RecyclerView.NO_POSITION) {
                        setSelectedWo(adapter.arrWoDataFilterList[position])
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })

        edSearch.doAfterTextChanged { adapter.filter.filter(it.toString()) }

        // The pick is already applied, and dismiss does not fire the cancel listener, so the pick
        // stays.
        btnOkay.setOnClickListener {
            dialog.dismiss()
        }

        btnClear.setOnClickListener {
            // Clears the pick and the label but keeps the dialog open.
            setSelectedWo(null)
        }

        btnClose.setOnClickListener {
            setSelectedWo(previousWoData)
            dialog.dismiss()
        }
        // Back or an outside tap counts as Close.
        dialog.setOnCancelListener {
            setSelectedWo(previousWoData)
        }

        dialog.show()
    }

    /** A dialog on layout in the style of the app's other alerts. */
    private fun newDialog(context: Activity, layout: Int, cancelable: Boolean): Dialog {
        val dialog = Dialog(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
        // Must come before setContentView below, since Android rejects a window feature requested
        // after the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(cancelable)
        // Transparent, so only the layout's own background shows.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(layout)
        return dialog
    }
}

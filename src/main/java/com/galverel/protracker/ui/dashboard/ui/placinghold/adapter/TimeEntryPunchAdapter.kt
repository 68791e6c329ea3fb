/*
 * Shows punch entries in a RecyclerView and lets the user tap a row to edit or delete that entry.
 * onBindViewHolder fills each row from arrTimeEntryPunchFilterList and attaches a click listener
 * gated by isTechappDisable. showEntryPunchDialog then either launches AddPunchEntryActivity with
 * the whole list and the row position, or opens showEntryPunchDeleteConfirmationDialog. The
 * confirmation dialog picks one of two PlacingHoldApi delete calls by comparing attendanceDate
 * with currentFullDate(). The constructor's token, coordinates and device details are handed
 * straight into those calls.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galverel.protracker.R
import com.galverel.protracker.ui.dashboard.ui.placinghold.AddPunchEntryActivity
import com.galverel.protracker.ui.dashboard.ui.placinghold.PlacingHoldApi
import com.galverel.protracker.ui.dashboard.ui.placinghold.pojo.TimeEntryPunchResponse
import com.galverel.protracker.utils.convertJobnameJobNumber
import com.galverel.protracker.utils.convertTimeEntryPunchDate
import com.galverel.protracker.utils.convertTimeEntryPunchTime
import com.galverel.protracker.utils.currentFullDate
import java.io.Serializable

class TimeEntryPunchAdapter(
    arrTimeEntryPunchResponse: ArrayList<TimeEntryPunchResponse>,
    private val attendanceDate: String,
    private val jobId: String,
    private val employeeId: String,
    private val timeTrackerId: String,
    private val placingHoldApi: PlacingHoldApi,
    private val token: String,
    private val company_id: String?,
    private var userLat: Double = 0.0,
    private var useLong: Double = 0.0,
    private var geoDetails: String = "",
    private var systemDetail: String = "",

private var isTechappDisable:String="0"

) : RecyclerView.Adapter<TimeEntryPunchAdapter.ViewHolder>() {
    /**
     * Holds the same list reference passed to the constructor, not a copy. It is a public var, so
     * it can be replaced; row count, binding and both dialogs all read from it.
     */
    var arrTimeEntryPunchFilterList = arrTimeEntryPunchResponse

    /**
     * Looks up the four row views once per inflated row, so binding only sets their contents.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDate: TextView = view.findViewById(R.id.tvDate)
        val tvJob: TextView = view.findViewById(R.id.tvJob)
        val tvPunchTime: TextView = view.findViewById(R.id.tvPunchTime)
        val ivInOutStatus: ImageView = view.findViewById(R.id.ivInOutStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_time_entry, parent, false)
        return ViewHolder(view)
    }

    /**
     * A row reads like "name (number)" and "IN: time". Only the exact string "IN" gets the in
     * icon; any other value, including "in" or null, gets the out icon.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvDate.text =
            convertTimeEntryPunchDate(arrTimeEntryPunchFilterList[position].actual_datetime)
        holder.tvJob.text =
            convertJobnameJobNumber(arrTimeEntryPunchFilterList[position].job_name) + " (" + arrTimeEntryPunchFilterList[position].job_number + ")"
        holder.tvPunchTime.text =
            arrTimeEntryPunchFilterList[position].in_out_status + ": " + convertTimeEntryPunchTime(
                arrTimeEntryPunchFilterList[position].actual_datetime
            )
        if (arrTimeEntryPunchFilterList[position].in_out_status == "IN") {
            holder.ivInOutStatus.setImageResource(R.drawable.ic_in_time)
        } else {
            holder.ivInOutStatus.setImageResource(R.drawable.ic_out_time)
        }

        // The listener keeps the position from bind time. A tap opens the dialog only when
        // isTechappDisable is exactly "0"; with any other value, such as "1", the tap does
        // nothing.
        holder.itemView.setOnClickListener {

            if(isTechappDisable=="0"){
                val activity = holder.itemView.context
                showEntryPunchDialog(activity, position)
            }

        }
    }

    override fun getItemCount(): Int {
        return arrTimeEntryPunchFilterList.size
    }

    /**
     * The dialog cannot be cancelled, so it closes only through one of its three buttons. It uses
     * a transparent window background and the DialogAnimation style.
     */
    private fun showEntryPunchDialog(activity: Context, position: Int) {
        val dialog =
            Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_time_entry_update_delete)
        val ivUpdate = dialog.findViewById<View>(R.id.ivUpdate) as ImageView
        val ivDelete = dialog.findViewById<View>(R.id.ivDelete) as ImageView
        val btnCancel = dialog.findViewById<View>(R.id.btnCancel) as Button
        ivUpdate.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(activity, AddPunchEntryActivity::class.java)
            intent.putExtra("attendance_date", attendanceDate)
            intent.putExtra("job_id", jobId)
            intent.putExtra("employee_id", employeeId)
            intent.putExtra("time_tracker_id", timeTrackerId)
            intent.putExtra("is_update", true)
            intent.putExtra("position", position)
            // The cast succeeds because the field is an ArrayList. The activity gets the full list
            // plus the index rather than the single entry, and is_update set to true marks the
            // launch as an edit.
            intent.putExtra("punch_list", arrTimeEntryPunchFilterList as Serializable)
            activity.startActivity(intent)
        }
        ivDelete.setOnClickListener {
            // The confirmation dialog is opened before this one is dismissed, and both use the
            // same context.
            showEntryPunchDeleteConfirmationDialog(activity, position)
            dialog.dismiss()
        }
        btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Uses the same window setup as the edit dialog. The buttons are relabelled yes and no, and
     * doneBtn is enabled explicitly.
     */
    private fun showEntryPunchDeleteConfirmationDialog(activity: Context, position: Int) {
        val dialog =
            Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.alert_common)
        val txtMsg = dialog.findViewById<View>(R.id.txtMsg) as TextView
        val doneBtn = dialog.findViewById<View>(R.id.doneBtn) as Button
        val cancelBtn = dialog.findViewById<View>(R.id.cancelBtn) as Button
        txtMsg.text = "Do you want to delete this entry?"
        doneBtn.text = activity.getString(R.string.yes)
        cancelBtn.text = activity.getString(R.string.no)
        doneBtn.isEnabled = true
        doneBtn.setOnClickListener {
            // Both values are compared as plain strings, so attendanceDate must use the same
            // format as currentFullDate(). If the formats differ, even a same-day entry takes the
            // else branch. The direct delete sends tt_temp_id and company_id, while the other
            // sends id, entry_type and timeTrackerId.
            val currentFullDate = currentFullDate()
            //check if attendance date is current date then it is direct entry else it is only edited/recorded entry
            if (currentFullDate == attendanceDate) {
                placingHoldApi.deletePunchDataDirect(
                    token,
                    company_id,
                    arrTimeEntryPunchFilterList[position].tt_temp_id,
                    userLat,
                    useLong,
                    systemDetail, geoDetails
                )
            } else {

                placingHoldApi.deletePunchData(
                    token,
                    arrTimeEntryPunchFilterList[position].id,
                    arrTimeEntryPunchFilterList[position].entry_type,
                    timeTrackerId,
                    userLat,
                    useLong,
                    systemDetail, geoDetails
                )
            }
            // Nothing here reads the API call's result, and the adapter's list is not changed
            // here, so the dialog just closes after the request is made.
            dialog.dismiss()
        }
        cancelBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}

/*
 * Binds dashboard entries into rows showing job name, job number, an optional group and a summed
 * hours figure. A tap acts only when isInOut is true and no tap was handled in the last two
 * seconds. Held entries ask PlacingHoldApi for their punch data. Entries submitted for payroll do
 * nothing. Any other entry opens TimeEntryActivity with its date, job, employee and tracker ids.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView
import com.galverel.protracker.databinding.ItemHomeRvBinding
import com.galverel.protracker.model.DashboardResponse
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.ui.dashboard.ui.placinghold.PlacingHoldApi
import com.galverel.protracker.ui.dashboard.ui.placinghold.TimeEntryActivity
import com.galverel.protracker.utils.convertHoursToMinute
import com.galverel.protracker.utils.packMinutes
import java.util.Timer
import java.util.TimerTask

/**
 * The list may be null or hold null entries; token and userData are passed unchanged to the hold
 * lookup.
 */
class HomeAdapter(
    var dashboradData: MutableList<DashboardResponse?>?, val placingHoldApi: PlacingHoldApi, val token: String, val userData: UserModel, val isInOut: Boolean
) :

    RecyclerView.Adapter<HomeAdapter.HomeBindingHolder>() {
    var itemClick: ((ActivityOptionsCompat) -> Unit)? = null
    /**
     * Set before a branch runs and cleared by a Timer, which runs its task on its own background
     * thread.
     */
    var isClicked=false
    class HomeBindingHolder(var binding: ItemHomeRvBinding) :
        RecyclerView.ViewHolder(binding.itemContainer)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeBindingHolder {
        var binding =
            ItemHomeRvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeBindingHolder(binding)
    }

    override fun getItemCount(): Int {
        return dashboradData?.size ?: 0
    }

    override fun onBindViewHolder(holder: HomeBindingHolder, position: Int) {
        val binding = holder.binding
        // A null entry is bound as an empty DashboardResponse, so its row shows that object's
        // default fields.
        val singleData = dashboradData?.get(position) ?: DashboardResponse()
        binding.model = singleData
        binding.apply {
            // Only a value equal to the string "1" counts as a group entry; null or any other
            // value hides the group row.
            if (singleData.isGroupEntry.equals("1")) {
                groupTV.text = singleData.groupName
                groupLL.visibility = View.VISIBLE
            } else {
                groupLL.visibility = View.GONE
            }
            nameTV.text = singleData.jobName
            numberTV.text = "(" + singleData.jobNumber + ")"
            HoursValue.text =
                setTotalHours(singleData?.totalHours, singleData?.overtime_hours)

        }
        // The handler reads the list again at tap time using the bound position, so it sees the
        // list as it is then.
        binding.container.setOnClickListener {
            if (isInOut && !isClicked) {
                isClicked=true
                // Hold is checked before payroll, so an entry flagged both ways still goes to the
                // punch-data lookup.
                if (dashboradData!![position]?.is_hold.equals("1")) {
                    /* show punch data for edit*/
                    placingHoldApi.getTimeTrackerPunchDataShow(
                        token,
                        userData, dashboradData!![position]!!.time_tracker_id,
                        dashboradData!![position]!!.employeeId,
                        dashboradData!![position]!!.jobId,
                        dashboradData!![position]!!.attendanceDate,
                        dashboradData!![position]!!.submit_reason
                    )
                } else if (dashboradData!![position]?.submitForPayroll.equals("1")) {
                    // already submitted for payroll: nothing to open

                } else {
                    // The activity is started from the row view's own context, so the adapter
                    // needs no Activity reference.
                    val intent: Intent = Intent(
                        binding.itemContainer.context,
                        TimeEntryActivity::class.java
                    )
                    intent.putExtra(
                        "attendance_date",
                        dashboradData!![position]!!.attendanceDate
                    )
                    intent.putExtra("job_id", dashboradData!![position]!!.jobId)
                    intent.putExtra("employee_id", dashboradData!![position]!!.employeeId)
                    intent.putExtra("time_tracker_id", dashboradData!![position]!!.time_tracker_id)
                    binding.itemContainer.context.startActivity(intent)

                }
                // The flag clears 2000 ms after the tap whichever branch ran, including the
                // payroll branch that opens nothing.
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        isClicked=false
                    }
                }, 2000)

            }
        }

                holder.itemView.run {
            // Forces each row to the full parent width even if the inflated layout params give
            // another width.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT // for full width
            requestLayout()
        }


    }

    /**
     * Each value must be "hours.minutes" with numeric parts, summed in minutes and packed back as
     * hours*100+minutes. A null value counts as 0. For example, "7.30" and "1.45" give 450 + 105 =
     * 555 minutes, shown as "9.15".
     */
    private fun setTotalHours(totalHours: String?, overtimeHours: String?): String {
        // Only the first two parts of each split are read, so "7.30.5" counts as 7 hours 30
        // minutes.
        val m = totalHours?.split(".").let {
                if (it != null) it[0].toInt() * 60 + it[1].toInt() else 0
            } + overtimeHours?.split(".").let { if (it != null) it[0].toInt() * 60 + it[1].toInt() else 0 }
        return convertHoursToMinute(packMinutes(m))
    }

}

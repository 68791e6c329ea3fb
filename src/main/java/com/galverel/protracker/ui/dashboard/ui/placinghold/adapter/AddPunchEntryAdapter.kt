/*
 * Shows punch entries in a RecyclerView, one row per entry, with a status-and-time label and an in
 * or out icon. The list passed to the constructor becomes the displayed list, and both item count
 * and binding read from it.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galverel.protracker.R
import com.galverel.protracker.ui.dashboard.ui.placinghold.pojo.TimeEntryPunchResponse
import com.galverel.protracker.utils.convertTimeEntryPunchTime

import java.util.ArrayList

class AddPunchEntryAdapter(private val arrTimeEntryPunchResponse: ArrayList<TimeEntryPunchResponse>): RecyclerView.Adapter<AddPunchEntryAdapter.ViewHolder>() {

    var arrTimeEntryPunchFilterList = arrayListOf<TimeEntryPunchResponse>()

    init {
        // This stores the caller's list reference rather than a copy, so the adapter reads
        // whatever later changes the caller makes to that list.
        arrTimeEntryPunchFilterList = arrTimeEntryPunchResponse
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_entry_list, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvPunchTime.text = "${arrTimeEntryPunchFilterList[position].in_out_status}: ${convertTimeEntryPunchTime(arrTimeEntryPunchFilterList[position].actual_datetime)}"

        // Only the exact string "IN" gets the in icon; any other value, such as "in" or "OUT",
        // shows the out icon.
        if(arrTimeEntryPunchFilterList[position].in_out_status == "IN") {
            holder.ivInOutStatus.setImageResource(R.drawable.ic_in_time)
        } else {
            holder.ivInOutStatus.setImageResource(R.drawable.ic_out_time)
        }
    }

    override fun getItemCount(): Int {
        return arrTimeEntryPunchFilterList.size
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {

        val tvPunchTime: TextView = view.findViewById<TextView>(R.id.tvPunchTime)
        val ivInOutStatus: ImageView = view.findViewById<ImageView>(R.id.ivInOutStatus)
    }
}

/*
 * Binds each ScheduleResponse to a row showing the job name and number, the site address, and a
 * formatted date and shift range. Taps on the row's location view are reported through
 * locationClick. The adapter keeps a reference to the list passed in, so the owner adds items to
 * that list and calls notifyDataSetChanged to refresh the rows.
 */
package com.galverel.protracker.ui.dashboard.ui.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galverel.protracker.databinding.ItemScheduleRvBinding
import com.galverel.protracker.model.ScheduleResponse
import androidx.core.app.ActivityOptionsCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScheduleAdapter(val list: List<ScheduleResponse>?) :
    RecyclerView.Adapter<ScheduleAdapter.ScheduleBindingHolder?>() {

    var itemClick : ((ActivityOptionsCompat)->Unit)? = null
    /**
     * Invoked with the bound row's item when its location view is tapped; nothing happens while it
     * is unset.
     */
    var locationClick: ((ScheduleResponse?)->Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleBindingHolder {
        val binding = ItemScheduleRvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScheduleBindingHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: ScheduleBindingHolder, pos: Int) {
        val response = list?.get(pos)
        holder.binding.apply {
            // Missing fields become empty strings, so an item with no job data shows " ()".
            nameTV.text = "${(response?.jobName ?: "")} (${(response?.jobNumber ?: "")})"
            scheduleAddr.text = response?.siteAddress ?: ""
            scheduleTime.text = convertDateAndTime(response?.scheduleDate ?: "",
            response?.shiftInTime ?: "", response?.shiftOutTime ?: "")
            loctionID.setOnClickListener {
               locationClick?.invoke(response)
            }

        }

    }

     private
    /**
     * Turns "yyyy-MM-dd" plus "HH:mm:ss" times into "E MM-dd hh:mm aa - hh:mm aa"; e.g. shift-in
     * "08:30:00" becomes "08:30 AM". Day names and AM/PM markers follow the default locale.
     */
    fun convertDateAndTime(inputDate: String, shiftInTime : String, shiftOutTime : String): String {

        // Any failing parse throws and lands in the catch, which returns an empty string; this
        // includes the empty strings passed in for missing fields.
        try {
            val dateFormat = SimpleDateFormat("E MM-dd", Locale.getDefault())
            val dateFormatYMD = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val timeFormat = SimpleDateFormat("hh:mm aa", Locale.getDefault())
            val timeFormatTime = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            val d1: Date? = dateFormatYMD.parse(inputDate)
            var shiftIn : Date? = timeFormatTime.parse(shiftInTime)
            var shiftOut : Date? = timeFormatTime.parse(shiftOutTime)
            val formattedDate: String = dateFormat.format(d1!!)
            // Only the time of day is kept, on a 12-hour clock; for example, "17:00:00" becomes
            // "05:00 PM".
            val formattedIn: String = timeFormat.format(shiftIn!!)
            val formattedOut: String = timeFormat.format(shiftOut!!)
            val timeMixed  = formattedDate +" "+  formattedIn +" - "+ formattedOut
            return timeMixed
        } catch (e : Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * The holder's item view is the binding's itemContainer, and the binding is kept so
     * onBindViewHolder can set its views.
     */
    class ScheduleBindingHolder(var binding: ItemScheduleRvBinding) :
        RecyclerView.ViewHolder(binding.itemContainer)

}

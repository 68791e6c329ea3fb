/*
 * A RecyclerView adapter that shows payday records as job rows, with stripes on alternate rows and
 * a group heading shown only for group entries. The adapter owns its list. setJobList replaces the
 * whole list and redraws everything. Dates and times are formatted through convertDatePay and
 * convertTimePay.
 */
package com.galverel.protracker.ui.dashboard.ui.clockin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galverel.protracker.R
import com.galverel.protracker.databinding.ItemJobRvBinding
import com.galverel.protracker.model.PaydayRecord
import com.galverel.protracker.utils.convertDatePay
import com.galverel.protracker.utils.convertTimePay

class JobsAdapter : RecyclerView.Adapter<JobsAdapter.JobsBindingHolder>() {
	/**
	 * setJobList copies into this list, so later changes to a caller's list only show after
	 * another setJobList call.
	 */
	private val joblist = ArrayList<PaydayRecord>()
	
	
	
	class JobsBindingHolder(var binding: ItemJobRvBinding) :
		RecyclerView.ViewHolder(binding.listItem)
	
	var itemClick: ((ActivityOptionsCompat) -> Unit)? = null
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobsBindingHolder {
		val binding: ItemJobRvBinding =
			ItemJobRvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return JobsBindingHolder(binding)
	}
	
	override fun getItemCount(): Int = joblist.size
	
	override fun onBindViewHolder(holder: JobsBindingHolder, position: Int) {
		val job = joblist[position]
		with(holder.binding) {
			// Even positions get colorEven and odd positions get colorOdd. The colour is set on
			// every bind because holders are recycled across positions.
			if (position % 2 == 0) {
				listItem.setBackgroundColor(
					ContextCompat.getColor(
						listItem.context,
						R.color.colorEven
					)
				)
			} else {
				listItem.setBackgroundColor(
					ContextCompat.getColor(
						listItem.context,
						R.color.colorOdd
					)
				)
			}
			
			// Only the exact string "1" shows the group name. Any other value hides it with GONE,
			// so the row takes no space for it.
			if (job.isGroupEntry == "1") {
				groupName.text = job.groupName
				groupName.visibility = View.VISIBLE
			} else{
				groupName.visibility = View.GONE
			}
			// For example, "Framing (J12)". Unlike setJobDescription, the name is not shortened
			// here.
			jobName.text = "${job.jobName} (${job.jobNumber})"
			activityTV.text = job.activity
			dateTV.text = job.date.convertDatePay()
			timeTV.text = job.time.convertTimePay()
		}
	}
	
	fun setJobList(list: List<PaydayRecord>) {
		// Clearing first, then adding, replaces the contents. notifyDataSetChanged rebinds every
		// row, since no per-item changes are computed.
		this.joblist.clear()
		this.joblist.addAll(list)
		notifyDataSetChanged()
		
	}
	
}

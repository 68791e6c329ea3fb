/*
 * Binds a nullable list of recent history records into RecyclerView rows. Each row gets a
 * background that alternates by position, and the group label is shown only for group entries.
 * Empty or zero fields are turned into placeholders by four small helpers before display. A null
 * list produces no rows.
 */
package com.galverel.protracker.ui.dashboard.ui.recentactivity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galverel.protracker.R
import com.galverel.protracker.databinding.ItemRecentRvBinding
import com.galverel.protracker.model.RecentHistoryResponse
import com.galverel.protracker.utils.convertDatePay
import com.galverel.protracker.utils.convertRecentTime

/**
 * The list is fixed at construction, and getItemCount treats a null list as empty.
 */
class RecentAdapter(val list: List<RecentHistoryResponse>?) : RecyclerView.Adapter<RecentAdapter.RecentBindingHolder>() {
    /**
     * The holder keeps the whole binding so onBindViewHolder can reach each view, and
     * itemContainer is used as the row's root view.
     */
    class RecentBindingHolder(var binding: ItemRecentRvBinding) : RecyclerView.ViewHolder(binding.itemContainer)

    var itemClick: ((options: ActivityOptionsCompat) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentBindingHolder {
        val binding = ItemRecentRvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentBindingHolder(binding)
    }

    override fun getItemCount(): Int {
        return if (null != list) list.size else 0
    }

    override fun onBindViewHolder(holder: RecentBindingHolder, position: Int) {
        // Every field read below uses safe calls with a fallback, so a null model still renders
        // placeholders.
        val model: RecentHistoryResponse? = list?.get(position)
        holder.binding.apply {
            // Both branches set a color because recycled holders keep the previous row's
            // background. For example, position 3 gives 3 % 2 = 1 and so colorOdd.
            when {
                (position % 2 == 0) -> itemContainer.setBackgroundColor(ContextCompat.getColor(itemContainer.context, R.color.colorEven))
                else -> itemContainer.setBackgroundColor(ContextCompat.getColor(itemContainer.context, R.color.colorOdd))
            }
            // Only the exact string "1" marks a group entry. A null model compares null == "1",
            // which is false, so the label is hidden. GONE must be set explicitly because recycled
            // rows may still show it.
            when (model?.isGroupEntry == "1") {
                true -> {
                    groupTV.text = model?.groupName ?: ""
                    groupTV.visibility = View.VISIBLE
                }
                else -> {
                    groupTV.visibility = View.GONE
                }
            }
            // A name of "Paint" with number "42" gives "Paint (42)". Missing values leave an empty
            // part such as " ()".
            jobTV.text = "${model?.jobName ?: ""} (${model?.jobNumber ?: ""})"

            dateTV.text = checkString(model?.attendanceDate)


            inTV.text = checkRecentString(model?.roundedInDatetime)
            outTV.text = checkRecentString(model?.roundedOutDatetime)
            hrsTV.text = checkHoursString(model?.totalHours)
            hrsPto.text = checkBenefitsString(model?.benefitHours)
        }

    }

    /**
     * Only the exact text "0.00" counts as zero here, so "0" or "0.0" is shown as is. Empty also
     * gives "-".
     */
    private fun checkBenefitsString(str: String?): String {
        return when {
            str.isNullOrEmpty() || str == "0.00" -> "-"
            else -> str
        }
    }

    /**
     * Unlike the other helpers, empty or "0" total hours become an empty string instead of "-".
     */
    private fun checkHoursString(str: String?): String {
        return when {
            str.isNullOrEmpty() || str == "0" -> ""
            else -> str
        }
    }

    /**
     * An empty value or exactly "0" becomes "-". Anything else goes through convertDatePay.
     */
    private fun checkString(str: String?): String {
        return when {
            str.isNullOrEmpty() || str == "0" -> "-"
            else -> str.convertDatePay()
        }
    }

    /**
     * Same placeholder rule as checkString, but values go through convertRecentTime.
     */
    private fun checkRecentString(str: String?): String {
        return when {
            str.isNullOrEmpty() || str == "0" -> "-"
            else -> str.convertRecentTime()
        }
    }
}

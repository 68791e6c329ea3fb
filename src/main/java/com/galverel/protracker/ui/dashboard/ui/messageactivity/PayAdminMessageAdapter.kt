/*
 * Binds a nullable list of admin payment messages into rows with alternating background colours.
 * Each row shows the date and time on two lines, the sender name and the message text. Received
 * messages whose isCheck is "0" get a visible read checkbox and bold text. Ticking that checkbox
 * writes isRead back into the shared response object and then rebinds every row.
 */
package com.galverel.protracker.ui.dashboard.ui.messageactivity

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galverel.protracker.R
import com.galverel.protracker.databinding.ItemPayadminmsgRvBinding
import com.galverel.protracker.model.PayAdminMessageResponse

class PayAdminMessageAdapter constructor(val list: List<PayAdminMessageResponse>?) :
    RecyclerView.Adapter<PayAdminMessageAdapter.PayAdminMsgBindingHolder>() {

    var itemClick: ((ActivityOptionsCompat) -> Unit)? = null


    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never called in that case.
        return list?.size ?: 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): PayAdminMsgBindingHolder {
        val binding = ItemPayadminmsgRvBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PayAdminMsgBindingHolder(binding)

    }


    override fun onBindViewHolder(holder: PayAdminMsgBindingHolder, position: Int) {

        val response = list?.get(position)
        holder.binding.apply {
            // Even positions get colorEven and odd positions get colorOdd; for example, position 3
            // gives 3 % 2 = 1, so colorOdd.
            if (position % 2 == 0) itemContainer.setBackgroundColor(
                ContextCompat.getColor(
                    itemContainer.context,
                    R.color.colorEven
                )
            ) else itemContainer.setBackgroundColor(
                ContextCompat.getColor(
                    itemContainer.context,
                    R.color.colorOdd
                )
            )
            // Kotlin's nullable String equals returns false when a null value is compared with a
            // non-null literal, so a null response, isCheck or messageType falls into the else
            // branch.
            if (response?.isCheck.equals("0") && response?.messageType.equals("Receive")) {
                cbIsRead.visibility = View.VISIBLE
                // isChecked is set explicitly both ways because holders are recycled and would
                // otherwise keep the previous row's check state.
                if (response?.isRead == 1) cbIsRead.isChecked = true
                else cbIsRead.isChecked = false
                cbIsRead.setOnClickListener { view ->
                    val checked: Boolean = (view as CheckBox).isChecked
                    // Mutates the list item in place; notifyDataSetChanged then rebinds all rows
                    // so each checkbox shows the stored isRead value.
                    response?.isRead = if (checked) 1 else (0)
                    notifyDataSetChanged()
                }
                // Each branch sets both typeface and colour, so a recycled holder does not keep
                // bold or normal styling from another row.
                dateTV.setTypeface(null, Typeface.BOLD);
                timeTV.setTypeface(null, Typeface.BOLD);
                byTV.setTypeface(null, Typeface.BOLD);
                messageTV.setTypeface(null, Typeface.BOLD);
                dateTV.setTextColor(ContextCompat.getColor(itemContainer.context, R.color.black))
                timeTV.setTextColor(ContextCompat.getColor(itemContainer.context, R.color.black))
                byTV.setTextColor(ContextCompat.getColor(itemContainer.context, R.color.black))
                messageTV.setTextColor(ContextCompat.getColor(itemContainer.context, R.color.black))
            } else {
                // INVISIBLE hides the checkbox but keeps its layout space, unlike GONE.
                cbIsRead.visibility = View.INVISIBLE
                dateTV.setTypeface(null, Typeface.NORMAL);
                timeTV.setTypeface(null, Typeface.NORMAL);
                byTV.setTypeface(null, Typeface.NORMAL);
                messageTV.setTypeface(null, Typeface.NORMAL);
                dateTV.setTextColor(ContextCompat.getColor(itemContainer.context, R.color.black))
                timeTV.setTextColor(ContextCompat.getColor(itemContainer.context, R.color.black))
                byTV.setTextColor(ContextCompat.getColor(itemContainer.context, R.color.black))
                messageTV.setTextColor(ContextCompat.getColor(itemContainer.context, R.color.black))
            }
            // A missing date or time becomes an empty string; for example, a null time gives the
            // date followed by a newline and nothing after it.
            dateTV.text = StringBuilder().append(response?.messageDate ?: "").append("\n")
                .append(response?.messageTime ?: "").toString()
            byTV.text = response?.userName ?: ""
            messageTV.text = response?.message ?: ""
        }
    }

    /**
     * The root itemContainer serves as the holder's view, while binding stays reachable for
     * onBindViewHolder.
     */
    class PayAdminMsgBindingHolder(var binding: ItemPayadminmsgRvBinding) :
        RecyclerView.ViewHolder(binding.itemContainer)
}

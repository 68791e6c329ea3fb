/*
 * Shows receipt thumbnails in a RecyclerView and reports taps back to the caller. The caller
 * supplies an OnClickListeners implementation at construction and the items through submitList.
 * onCreateViewHolder stores the parent's context, and onBindViewHolder hands that context to each
 * holder's bind so Glide can load the image. Taps on a row or on its delete icon pass the holder's
 * current adapter position to the matching callback.
 */
package com.galverel.protracker.ui.dashboard.ui.home.payreceipts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.galverel.protracker.R

class PayReceiptRecyclerAdapter(val onClickListners: OnClickListeners) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set on each onCreateViewHolder call. RecyclerView always creates a holder before binding
     * one, so it is assigned before onBindViewHolder reads it.
     */
    private lateinit var context: Context
    private var items: List<PayReceiptModel> = ArrayList()

    interface OnClickListeners {
        fun onImageClickListener(position: Int)
        fun onDeleteClickListener(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return ImageModelViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_payreceipt_list,
                parent,
                false
            ),
            onClickListners
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImageModelViewHolder -> {
                holder.bind(context, items[position])
            }
        }
    }

    /**
     * Swaps the backing list reference; getItemCount and onBindViewHolder read the new list from
     * then on.
     */
    fun submitList(newList: List<PayReceiptModel>) {
        items = newList
    }

    class ImageModelViewHolder(itemView: View, val onClickListners: OnClickListeners) :
        RecyclerView.ViewHolder(itemView) {

        val imageThumbnail = itemView.findViewById<ImageView>(R.id.image_thumbnail)
        val buttonDelete = itemView.findViewById<ImageView>(R.id.button_delete)

        fun bind(context: Context, imageModel: PayReceiptModel) {
            Glide.with(context)
                .load(imageModel.bitmap)
                .into(imageThumbnail)

            itemView.setOnClickListener {
                // The position is read when the tap happens, not when the row is bound, so it
                // follows any moves since binding. It can be NO_POSITION if the holder is no
                // longer attached to the adapter.
                onClickListners.onImageClickListener(absoluteAdapterPosition)
            }
            buttonDelete.setOnClickListener {
                onClickListners.onDeleteClickListener(absoluteAdapterPosition)
            }
        }

    }

}

/*
 * Lists work orders as "job name (job number)" rows with a search on job name. The adapter keeps
 * its full list private. The filtered list starts as that same object, a published filter result
 * replaces it, and binding and the item count read only the filtered list. Rows carry no selection
 * or colour state.
 */
package com.galverel.protracker.ui.dashboard.ui.dept20.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galverel.protracker.R
import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.WoDataResponse
import java.util.Locale

class WoDataListAdapter(
    private val arrWoDataResponse: ArrayList<WoDataResponse>
) :
    RecyclerView.Adapter<WoDataListAdapter.ViewHolder>(),
    Filterable {

    /**
     * Holds the rows now shown. Adapter positions index this list.
     */
    var arrWoDataFilterList = ArrayList<WoDataResponse>()


    init {
        arrWoDataFilterList = arrWoDataResponse
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_drew_wo_list, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding sets only the label, so a recycled row needs nothing else reset.
        holder.jobName.text = arrWoDataFilterList[position].job_name + " (" + arrWoDataFilterList[position].job_number + ")"
    }

    override fun getItemCount(): Int {
        return arrWoDataFilterList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // An empty query keeps the full list object. Any other query builds a new list of
                // rows whose job_name contains it, with case ignored under Locale.ROOT. job_number
                // is not searched, so "123" matches only a name containing "123". job_name must be
                // non-null, or the !! throws.
                val filteredList =
                    if (constraint.toString().isEmpty()) {
                        arrWoDataResponse
                    } else {
                        val resultList = ArrayList<WoDataResponse>()
                        for (row in arrWoDataResponse) {
                            if (row.job_name!!.lowercase(Locale.ROOT).contains(
                                    constraint.toString().lowercase(
                                        Locale.ROOT
                                    )
                                )) {
                                resultList.add(row)
                            }
                        }
                        resultList
                    }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs on the UI thread, swaps in the result list and redraws every row.
                arrWoDataFilterList = results?.values as ArrayList<WoDataResponse>
                notifyDataSetChanged()
            }
        }
    }


    /**
     * This holder is nested rather than inner, so it has no reference to the adapter or its lists.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val listItem: ConstraintLayout = itemView.findViewById(R.id.listItem) as ConstraintLayout
        val jobName: TextView = itemView.findViewById(R.id.jobName) as TextView

        init {
            listItem.setOnClickListener {
            }

        }

    }
}

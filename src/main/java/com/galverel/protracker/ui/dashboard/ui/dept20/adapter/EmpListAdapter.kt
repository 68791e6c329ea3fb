/*
 * Shows employees as a checkable list that a text search can narrow. The filtered list starts as
 * the same object as the full list, and the filter later replaces it with its result list.
 * RecyclerView positions, binding and the item count all read only the filtered list. Each
 * checkbox change writes is_select as "1" or "0" into the entry in the full list and the entry in
 * the filtered list, so selections survive filtering and can be read back from arrEmpDataResponse.
 */
package com.galverel.protracker.ui.dashboard.ui.dept20.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.galverel.protracker.R
import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.EmpDataResponse
import java.util.Locale

class EmpListAdapter(
    val arrEmpDataResponse: ArrayList<EmpDataResponse>
) :
    RecyclerView.Adapter<EmpListAdapter.ViewHolder>(),
    Filterable {

    /**
     * Holds the rows now shown. Every adapter position indexes this list, not arrEmpDataResponse.
     */
    var arrEmpDataFilterList = ArrayList<EmpDataResponse>()


    init {
        // Both names refer to one list until a filter publishes, so flag writes before any search
        // hit a single object.
        arrEmpDataFilterList = arrEmpDataResponse
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_drew_emp_list, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A row shows as checked only when is_select is exactly "1". Any other value, including
        // null, shows unchecked.
        holder.chEmpName.isChecked = arrEmpDataFilterList[position].is_select.equals("1")
        holder.chEmpName.text = arrEmpDataFilterList[position].employee_name + " (" + arrEmpDataFilterList[position].employee_number + ")"
        // Hides the divider under the last row only. With three rows, position 2 gets GONE, and
        // positions 0 and 1 keep theirs.
        if (position == arrEmpDataFilterList.size-1) {
            holder.line.visibility = View.GONE
        } else {
            holder.line.visibility = View.VISIBLE
        }
        // Overrides the inflated width so each row spans the list, then asks for a new layout pass
        // so the width takes effect.
        holder.itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        holder.itemView.requestLayout()
    }

    override fun getItemCount(): Int {
        return arrEmpDataFilterList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter calls this off the UI thread. An empty query returns the full list object
             * itself. Any other query builds a new list of rows whose name or number contains it,
             * with case ignored under Locale.ROOT; for example, "ra" matches the name "Sara". Both
             * employee_name and employee_number must be non-null, or the !! throws.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filteredList =
                    if (constraint.toString().isEmpty()) {
                        arrEmpDataResponse
                    } else {
                        val resultList = ArrayList<EmpDataResponse>()
                        for (row in arrEmpDataResponse) {
                            if (row.employee_name!!.lowercase(Locale.ROOT).contains(
                                    constraint.toString().lowercase(
                                        Locale.ROOT
                                    )
                                ) ||
                                row.employee_number!!.lowercase(Locale.ROOT).contains(
                                    constraint.toString().lowercase(
                                        Locale.ROOT
                                    )
                                )
                            ) {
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
                // Runs on the UI thread, swaps in the result list and rebinds every row.
                arrEmpDataFilterList = results?.values as ArrayList<EmpDataResponse>
                notifyDataSetChanged()
            }
        }
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val chEmpName: CheckBox = itemView.findViewById(R.id.chEmpName) as CheckBox
        val line: View = itemView.findViewById(R.id.line) as View

        init {
            // Keep the selection flag in sync in both the full and the filtered list
            chEmpName.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // indexOf compares by equals to find the full-list entry that matches the
                    // shown row. While the two lists are one object, this line and the next write
                    // the same entry.
                    arrEmpDataResponse[arrEmpDataResponse.indexOf(arrEmpDataFilterList[this.absoluteAdapterPosition])!!].is_select = "1"
                    arrEmpDataFilterList[this.absoluteAdapterPosition].is_select = "1"
                } else {
                    arrEmpDataResponse[arrEmpDataResponse.indexOf(arrEmpDataFilterList[this.absoluteAdapterPosition])!!].is_select = "0"
                    arrEmpDataFilterList[this.absoluteAdapterPosition].is_select = "0"
                }
            }

        }

    }
}

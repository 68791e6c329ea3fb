/*
 * Shows employees as plain text rows with alternating background colours and a search by name. The
 * filtered list begins as the same object as the full list, and a published filter result replaces
 * it. onBindViewHolder and getItemCount read only the filtered list. Rows here hold no selection
 * state, unlike the checkable employee list.
 */
package com.galverel.protracker.ui.dashboard.ui.dept20.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galverel.protracker.R
import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.EmpDataResponse
import java.util.Locale

class EmpSelectedListAdapter(
    val arrEmpDataResponse: ArrayList<EmpDataResponse>
) :
    RecyclerView.Adapter<EmpSelectedListAdapter.ViewHolder>(),
    Filterable {

    /**
     * Holds the rows now shown. Adapter positions index this list.
     */
    var arrEmpDataFilterList = ArrayList<EmpDataResponse>()


    init {
        arrEmpDataFilterList = arrEmpDataResponse
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_drew_list, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Colours depend on the position in the filtered list, so the stripes restart after each
        // search. Position 0 gets colorEven, 1 gets colorOdd, and 2 gets colorEven again.
        if (position % 2 == 0) {
            holder.listItem.setBackgroundColor(ContextCompat.getColor(holder.listItem.context, R.color.colorEven))
        } else {
            holder.listItem.setBackgroundColor(ContextCompat.getColor(holder.listItem.context, R.color.colorOdd))
        }
        // The label is the name followed by the number in brackets, so name N and number 42 give
        // "N (42)".
        holder.jobName.text = arrEmpDataFilterList[position].employee_name + " (" + arrEmpDataFilterList[position].employee_number + ")"
        holder.itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        holder.itemView.requestLayout()
    }

    override fun getItemCount(): Int {
        return arrEmpDataFilterList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Matches on employee_name only, so typing an employee number finds a row only if the
             * name contains it. Case is ignored under Locale.ROOT. An empty query returns the full
             * list object, and a null name makes the !! throw.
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
                // Replaces the shown list on the UI thread and rebinds all rows, which also
                // recomputes the stripe colours.
                arrEmpDataFilterList = results?.values as ArrayList<EmpDataResponse>
                notifyDataSetChanged()
            }
        }
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val listItem: ConstraintLayout = itemView.findViewById(R.id.listItem) as ConstraintLayout
        val jobName: TextView = itemView.findViewById(R.id.jobName) as TextView

        init {
            listItem.setOnClickListener {
            }

        }

    }
}

package com.galverel.protracker.ui.dashboard.ui.messageactivity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ListView
import com.galverel.protracker.model.JobData
import com.galverel.protracker.ui.dashboard.ui.home.JobAdapter
import java.util.Locale

/**
 * Filters the job chooser by name or number, case-insensitively, and shows the matches in a new
 * adapter. jobData itself is never trimmed; empty text shows it in full again.
 */
class JobSearchWatcher(
    private val jobData: List<JobData>,
    private val edSearch: EditText,
    private val activity: PayAdminMessageActivity,
    private val jobListView: ListView
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val search = edSearch.text.toString().lowercase(Locale.ROOT)
        val jobDataList = if (search.isEmpty()) {
            jobData
        } else {
            jobData.filter {
                (it.jobName ?: "").lowercase(Locale.ROOT).contains(search) ||
                    (it.jobNumber ?: "").lowercase(Locale.ROOT).contains(search)
            }
        }
        jobListView.adapter = JobAdapter(activity, 0, jobDataList)
    }

    override fun afterTextChanged(s: Editable?) {}
}

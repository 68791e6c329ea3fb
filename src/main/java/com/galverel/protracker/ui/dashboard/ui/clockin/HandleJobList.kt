/*
 * Rebuilds the clock-in job list and binds it to the given ListView through a JobAdapter. Entries
 * are added in a fixed order: the Lunch and End of day "Out" rows when a last status exists, then
 * the jobs from the response, then the groups whose names contain the search text. Any uncaught
 * throwable is dropped silently, and the ListView then keeps its previous adapter.
 */
package com.galverel.protracker.ui.dashboard.ui.clockin

import android.widget.ListView
import com.galverel.protracker.model.JobData
import com.galverel.protracker.ui.dashboard.ui.home.JobAdapter
import retrofit2.Response

suspend fun Clockin.handleJobList(
    clockin: Clockin,
    response: Response<List<JobData>>,
    jobListView: ListView,
    searchText: String
) {
    try {
        // Starting with a new list on each call stops repeated searches from adding duplicate
        // entries.
        clockin.jobDataList = ArrayList()

        // A null lastStatus throws here, which skips the whole rebuild.
        if (clockin.lastJobStatusResponse.lastStatus!!.isNotEmpty()) {
            val jobData1 = JobData()
            jobData1.jobName = "End of day"
            jobData1.jobNumber = "Out"

            // Lunch is added before End of day, so it appears first in the list.
            val jobData2 = JobData()
            jobData2.jobName = "Lunch"
            jobData2.jobNumber = "Out"

            (clockin.jobDataList as ArrayList<JobData>).add(jobData2)
            (clockin.jobDataList as ArrayList<JobData>).add(jobData1)
        }

        if (response.isSuccessful && response.body() != null) {
            val listResp = response.body()

            if (listResp != null) {
                clockin.listJobData = listResp

                // If the response list is not an ArrayList, the cast fails and is only printed, so
                // the fixed rows and groups are still shown without the jobs.
                try {
                    if (clockin.listJobData != null) {
                        (clockin.jobDataList as ArrayList<JobData>).addAll(clockin.listJobData as ArrayList<JobData>)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            response.errorBody()
        }

        // Add groups whose name matches the search text
        try {
            // Only groups are filtered by the search text here; jobs from the response are all
            // added. An empty search text matches every group.
            if (clockin.listGroupData != null && clockin.listGroupData?.isNotEmpty()!!) {
                val filteredGroups = ArrayList<JobData>()
                for (i in clockin.listGroupData!!) {
                    // A null group name throws and is caught below, which drops every group that
                    // was matched so far.
                    if (searchText.lowercase().let { i.groupName!!.lowercase().contains(it) }) {
                        // A group row takes its primary job id as id and "Group" as its number,
                        // and it carries isGroup and groupId so it can be told apart from a plain
                        // job.
                        val groupData = JobData(
                            id = i.primaryJobId,
                            jobName = i.groupName,
                            jobNumber = "Group",
                            isGroup = true,
                            groupId = i.groupId
                        )


                        filteredGroups.add(groupData)
                    }
                }

                (clockin.jobDataList as ArrayList<JobData>).addAll(filteredGroups)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val adapter = JobAdapter(clockin.context, 0, clockin.jobDataList)
        jobListView.adapter = adapter
    } catch (t: Throwable) {
        // Errors are ignored
    }
}

/*
 * Gson-serialized request body sending the employee id and page number to the schedule call.
 */
package com.galverel.protracker.ui.dashboard.ui.schedule

import com.google.gson.annotations.SerializedName

data class ScheduleRequest(
    @SerializedName("emp_id")
    var emp_id: String? = null,

    @SerializedName("page")
    var page: Int = 1
)

/*
 * Request body that Gson serializes with snake_case keys for an employee, a job and a modified
 * date.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.google.gson.annotations.SerializedName

data class ActiveJobRequest(
    @SerializedName("emp_id")
    var emp_id: String="",
    @SerializedName("modified_date")
    var modified_date: String = "",
    @SerializedName("job_id")
    var job_id: String = ""

)

/*
 * Carries an employee absence report as a body that Gson serializes under the snake_case keys
 * named in each annotation.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so a no-argument instance can be built and filled in
 * later.
 */
data class SubmitEmpAbsentRequest(
    @SerializedName("emp_id")
    var emp_id: String = "",
    @SerializedName("company_id")
    var company_id: String = "",
    @SerializedName("job_id")
    var job_id: String = "",
    @SerializedName("comment")
    var comment: String = "",
    @SerializedName("absent_date")
    var absent_date: String = "",
    @SerializedName("absent_time")
    var absent_time: String = "",
)

/*
 * Carries an employee's late-arrival notice, with arrival date and time, send time and reason,
 * serialized by Gson under the annotated snake_case keys.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.google.gson.annotations.SerializedName

/**
 * All fields are mutable strings that default to empty.
 */
data class SubmitLateNoticeRequest(
    @SerializedName("emp_id")
    var emp_id: String = "",
    @SerializedName("company_id")
    var company_id: String = "",
    @SerializedName("job_id")
    var job_id: String = "",
    @SerializedName("arrival_date")
    var arrival_date: String = "",
    @SerializedName("arrival_time")
    var arrival_time: String = "",
    @SerializedName("sent_time")
    var sent_time: String = "",
    @SerializedName("reason")
    var reason: String = ""
)

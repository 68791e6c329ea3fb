/*
 * Gson request body for submitting time off: a date range, job, company, employee, hours and an
 * employee comment, sent under the snake_case keys shown.
 */
package com.galverel.protracker.ui.dashboard.ui.rto

import com.google.gson.annotations.SerializedName

data class RTOsubmitRequest(

    @SerializedName("date")var date: String? = null,
    @SerializedName("todate")var toDate: String? = null,
    @SerializedName("job_id")var jobId: String? = null,
    @SerializedName("company_id")var companyId: String? = null,
    @SerializedName("emp_id")var empId: String? = null,
    @SerializedName("status")var status: String? = "schedule",
    @SerializedName("bt_hours")var btHours: String? = null,
     @SerializedName("emp_comment")var emp_comment: String? = null,

)

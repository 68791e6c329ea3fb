/*
 * Carries employee, company and job identifiers and a modified date, all strings, as a Gson
 * request body.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.google.gson.annotations.SerializedName

/**
 * Every field has a non-null default, so Gson writes all four keys even when the caller sets none.
 */
data class PaydayRequest(
    @SerializedName(value = "emp_id")
    var emp_id: String = "",
    @SerializedName(value = "company_id")
    var company_id: String = "",
    @SerializedName(value = "job_id")
    var job_id: String = "",
    @SerializedName(value = "modified_date")
    var modified_date: String = "",
)

/*
 * Request body of optional company, employee and punch-date fields, serialized by Gson under
 * snake_case keys; search starts empty rather than null.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.google.gson.annotations.SerializedName

data class GetWoDataRequest(
    @SerializedName("company_id")
    var company_id: String? = null,
        @SerializedName("employee_id")
        var employee_id: String? = null,
        @SerializedName("employee_number")
        var employee_number: String? = null,
        @SerializedName("punch_date")
        var punch_date: String? = null,
        @SerializedName("search")
        var search: String? = ""
)

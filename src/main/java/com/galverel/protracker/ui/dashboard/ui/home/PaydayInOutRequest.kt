/*
 * Gson request body sending employee id, company id and a modified date as strings.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.google.gson.annotations.SerializedName

data class PaydayInOutRequest(

    @SerializedName("emp_id")
    var emp_id: String = "",

    @SerializedName("company_id")
    var company_id: String = "",

    @SerializedName("modified_date")
    var modified_date: String = ""
)

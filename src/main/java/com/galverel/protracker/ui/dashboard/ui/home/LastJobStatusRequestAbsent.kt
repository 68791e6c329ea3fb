/*
 * Gson request body with employee id and punch date, plus an is_absent_type value, all as strings.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.google.gson.annotations.SerializedName

data class LastJobStatusRequestAbsent(

    @SerializedName("emp_id")
    var emp_id: String = "",

    @SerializedName("punch_date")
    var punch_date: String = "",

    @SerializedName("is_absent_type")
    var is_absent_type: String = ""
)

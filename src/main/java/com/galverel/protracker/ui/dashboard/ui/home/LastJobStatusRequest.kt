/*
 * Gson request body sending an employee id and punch date under "emp_id" and "punch_date".
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.google.gson.annotations.SerializedName

data class LastJobStatusRequest(

    @SerializedName("emp_id")
    var emp_id: String = "",

    @SerializedName("punch_date")
    var punch_date: String = ""
)

/*
 * Gson request body with an employee id and a from and to date; every field starts null.
 */
package com.galverel.protracker.ui.dashboard.ui.requestoff

import com.google.gson.annotations.SerializedName

data class getRTORangeStatusRequest(
    @SerializedName("emp_id")var empId: String? = null,
    @SerializedName("date")var date: String? = null,
    @SerializedName("todate")var todate: String? = null)

/*
 * Pairs an employee id with a new cellphone number for Gson serialization.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.google.gson.annotations.SerializedName

data class UpdatePhoneRequest(
    @SerializedName("emp_id")
    var emp_id: String = "",
    @SerializedName("cellphone_number")
    var cellphone_number: String = ""
)

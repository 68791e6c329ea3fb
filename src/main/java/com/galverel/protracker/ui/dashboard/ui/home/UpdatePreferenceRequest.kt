/*
 * Pairs an employee id with an SMS opt-in flag, held as a string, for Gson.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.google.gson.annotations.SerializedName

data class UpdatePreferenceRequest(
    @SerializedName("emp_id")
    var emp_id: String = "",
    @SerializedName("sms_opt_in")
    var sms_opt_in: String = ""
)

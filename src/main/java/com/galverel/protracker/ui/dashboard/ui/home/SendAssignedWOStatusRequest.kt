/*
 * Carries an employee id and the is_assign_wo value, both as strings, in a Gson request body.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, and Gson's default settings leave null fields out of the JSON.
 */
data class SendAssignedWOStatusRequest(
    @SerializedName(value = "employee_id")
    var employee_id: String? = null,
    @SerializedName(value = "is_assign_wo")
    var is_assign_wo: String? = null,
)

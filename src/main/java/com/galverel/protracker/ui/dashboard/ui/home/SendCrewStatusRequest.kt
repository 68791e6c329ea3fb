/*
 * Carries an employee id and the is_show_list value, both as strings, in a Gson request body.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.google.gson.annotations.SerializedName

/**
 * Properties left unset stay null and are dropped from the JSON under Gson's default settings.
 */
data class SendCrewStatusRequest(
    @SerializedName(value = "employee_id")
    var employee_id: String? = null,
    @SerializedName(value = "is_show_list")
    var is_show_list: String? = null,
)

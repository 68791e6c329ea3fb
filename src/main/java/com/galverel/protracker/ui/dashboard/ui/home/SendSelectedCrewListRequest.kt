/*
 * Carries an employee id and a selected crew id, both as strings, in a Gson request body.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.google.gson.annotations.SerializedName

/**
 * Null defaults let callers set only one field, and Gson omits whichever stays null.
 */
data class SendSelectedCrewListRequest(
    @SerializedName(value = "employee_id")
    var employee_id: String? = null,
    @SerializedName(value = "selected_crew_id")
    var selected_crew_id: String? = null,
)

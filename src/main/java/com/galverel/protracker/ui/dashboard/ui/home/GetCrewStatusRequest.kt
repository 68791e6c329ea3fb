/*
 * Gson request body carrying one employee id, serialized under the key employee_id.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.google.gson.annotations.SerializedName

data class GetCrewStatusRequest(
    @SerializedName("employee_id")
    var employee_id: String? = null
)

/*
 * Mutable request body of action, device name, employee list, ID and token; Gson's defaults omit
 * any left null.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

data class PtoRequest(
    @SerializedName("action") var action: String? = null,
    @SerializedName("DeviceName") var deviceName: String? = null,
    @SerializedName("EmpList") var empList: List<Emp>? = null,
    @SerializedName("empID") var empID: Int? = null,
    @SerializedName("token") var token: String? = null
)

/*
 * Gson-mapped reply holding the server's message and rto_status text as nullable strings.
 */
package com.galverel.protracker.ui.dashboard.ui.requestoff.module

import com.google.gson.annotations.SerializedName

data class getRtoRangeStatusResponse
(
    @SerializedName("message") val message: String? = "",
    @SerializedName("rto_status") val rto_status: String? = "",
)

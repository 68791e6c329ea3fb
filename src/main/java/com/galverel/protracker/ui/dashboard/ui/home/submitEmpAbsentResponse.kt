/*
 * Holds the message and status that Gson reads from an absence submission reply, and either may be
 * null.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.google.gson.annotations.SerializedName

data class submitEmpAbsentResponse(@SerializedName("message") val message: String? = "",
                                   @SerializedName("status") val status: String? = ""
)

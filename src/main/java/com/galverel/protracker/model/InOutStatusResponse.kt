package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

/**
 * Response containing the clock-in/out status and admin messages.
 */
data class InOutStatusResponse(
    @SerializedName("is_in_out") val is_in_out: String? = null,
    @SerializedName("payadmin_msg_notify_count") val payadmin_msg_notify_count: Int? = 0,
    @SerializedName("isTechappDisable") var isTechappDisable: String = "0",
)

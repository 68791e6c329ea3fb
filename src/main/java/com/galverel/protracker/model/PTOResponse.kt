package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

/**
 * Response model for PTO (Paid Time Off).
 */
data class PTOResponse(
    @SerializedName("data")
    val data: Any? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: Int? = null
)

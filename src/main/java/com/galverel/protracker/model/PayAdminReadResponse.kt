package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

// --------------------------------------------------
// READ RESPONSE
// --------------------------------------------------
data class PayAdminReadResponse(

    @SerializedName("message")
    val message: String? = null
)

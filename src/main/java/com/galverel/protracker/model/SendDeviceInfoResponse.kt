/*
 * Holds the message string Gson reads from a reply, null when absent.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

data class SendDeviceInfoResponse(

    @SerializedName("message")
    val message: String? = null
)

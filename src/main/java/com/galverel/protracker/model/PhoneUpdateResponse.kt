/*
 * Gson target for a reply's message field, defaulting to an empty string.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

data class PhoneUpdateResponse(
    @SerializedName("message")
    var message: String = ""
)

/*
 * Holds the "message" text from a JSON reply, defaulting to an empty string.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

data class PreferenceUpdateResponse(
    @SerializedName("message")
    var message: String = ""
)

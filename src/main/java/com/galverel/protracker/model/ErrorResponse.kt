package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

/**
 * Fallback parse of a reply that is not the expected list; only the description is shown.
 */
data class ErrorResponse(
    @SerializedName(value = "description", alternate = ["error_description"])
    var description: String? = null
)

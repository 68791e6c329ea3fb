/*
 * Holds the single id string Gson reads from a reply, null when absent.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

data class empIsRegisterResponse(

    @SerializedName("id")
    val id: String? = null
)

/*
 * Carries the straight_time value from a reply as a nullable string.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

data class StraightTimeResponse(

    @SerializedName("straight_time")
    val straightTime: String? = null
)

package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

/**
 * Common error/reply body. Parsed from most error bodies; also the superclass of several request
 * models, whose null fields Gson leaves out of the JSON.
 */
open class BaseModel {

    /**
     * The text shown to the user. Error bodies may carry it as "description" or
     * "error_description"; either key fills it.
     */
    @SerializedName(value = "description", alternate = ["error_description"])
    var description: String? = null

    @SerializedName("message")
    var message: String? = null

    /** Compared with the Int codes 404 and 400 by the callers. */
    @SerializedName("code")
    var code: Int? = null

    /** Client-side tag set after parsing: 1 = punch call, 2 = job-list call. */
    @SerializedName("api_type")
    var api_type: Int? = null
}

/*
 * Gson fills these two nullable strings from JSON, and any key that is absent leaves its field
 * null.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

data class ActivejobResponse(
    @SerializedName("last_scan_actual_datetime")
    val lastScanActualDatetime: String? = null,
    @SerializedName("last_status")
    var lastStatus: String? = null
)

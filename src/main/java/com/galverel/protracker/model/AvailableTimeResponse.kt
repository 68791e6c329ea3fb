/*
 * A Gson response made of four nullable strings; the pay-period keys are renamed to startDate and
 * endDate, and only those two fields can be changed after parsing.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

data class AvailableTimeResponse(
    @SerializedName("available_pto")
    val available_pto: String? = null,
    @SerializedName("requested_hour")
    val requested_hour: String? = null,
    @SerializedName("start_of_pay_period")
    var startDate: String? = null,
    @SerializedName("end_of_pay_period")
    var endDate: String? = null
)

package com.galverel.protracker.ui.dashboard.ui.dept20.pojo

import com.google.gson.annotations.SerializedName

/**
 * A work order offered in the work-order picker; searched by work order and PO number.
 */
data class WoDataResponse(
    /** Job id of the work order; the same items also parse as JobData. */
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("job_name")
    var job_name: String? = null,

    @SerializedName("job_number")
    var job_number: String? = null,

    @SerializedName(value = "work_order_number", alternate = ["workOrderNumber"])
    var workOrderNumber: String? = null,

    @SerializedName(value = "po_number", alternate = ["poNumber"])
    var poNumber: String? = null,
)

package com.galverel.protracker.ui.dashboard.ui.dept20.pojo

import com.google.gson.annotations.SerializedName

/**
 * A co-worker offered for crew selection. is_select is "1" when in the saved crew and is changed
 * in place by the selection list.
 */
data class EmpDataResponse(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("employee_name")
    var employee_name: String? = null,

    @SerializedName("employee_number")
    var employee_number: String? = null,

    @SerializedName("is_select")
    var is_select: String? = null,
)

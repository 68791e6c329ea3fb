/*
 * Gson request body holding a company id and an employee id, both null until set.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.google.gson.annotations.SerializedName

data class GetEmpDataRequest(
    @SerializedName("company_id")
    var company_id: String? = null,
    @SerializedName("employee_id")
    var employee_id: String? = null
)

/*
 * Gson request body carrying one employee id, sent under "employee_id".
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.google.gson.annotations.SerializedName

data class IsEmpActiveRequest(

    @SerializedName("employee_id")
    var emp_id: String = ""
)

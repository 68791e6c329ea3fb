package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

/**
 * Registration request and reply. The reply fills message, token and emp_id.
 */
data class SignUpModel(
    @SerializedName("employee_name")
    var employeeName: String? = null,

    @SerializedName("employee_number")
    var employeeNumber: String? = null,

    @SerializedName("password")
    var password: String? = null,

    @SerializedName("cellphone_number")
    var cellphoneNumber: String? = null,

    @SerializedName("company_id")
    var companyId: String? = null,

    /** "1" or "0". */
    @SerializedName("sms_opt_in")
    var smsOptIn: String? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("token")
    var token: String? = null,

    @SerializedName("emp_id")
    var emp_id: String? = null,
)

package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

/**
 * Request body carrying the employee id (profile, straight time, available time, permissions,
 * password reset) and the profile details reply bound to the profile screen.
 */
data class ProfileData(
    @SerializedName("emp_id")
    var empId: String? = null,

    @SerializedName("old_password")
    var oldPassword: String? = null,

    @SerializedName("password")
    var password: String? = null,

    @SerializedName("employee_name")
    var employeeName: String? = null,

    @SerializedName("employee_number")
    var employeeNumber: String? = null,

    @SerializedName("company_name")
    var companyName: String? = null,

    /** Two-way bound to the phone field of the profile screen. */
    @SerializedName("cellphone_number")
    var phoneNumber: String? = null,

    @SerializedName("image_name")
    var imageName: String? = null,

    /** "1" or "0". */
    @SerializedName("sms_opt_in")
    var smsOptIn: String? = null,
)

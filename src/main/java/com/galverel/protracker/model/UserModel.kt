package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

/**
 * The signed-in employee: login/forgot-password/SMS-status request, login reply, and the profile
 * stored in preferences under "Profile CompanyData". Every field is nullable and defaults to null,
 * so a no-argument constructor exists.
 */
data class UserModel(
    @SerializedName(value = "emp_id", alternate = ["empId"])
    var empId: String? = null,

    @SerializedName(value = "company_id", alternate = ["companyId"])
    var companyId: String? = null,

    @SerializedName(value = "employee_number", alternate = ["employeeNumber"])
    var employeeNumber: String? = null,

    @SerializedName("password")
    var password: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("token")
    var token: String? = null,

    @SerializedName(value = "image_name", alternate = ["imageName"])
    var imageName: String? = null,

    @SerializedName("message")
    var message: String? = null,

    /** The login reply's company; its id is copied into companyId. */
    @SerializedName("company")
    var company: CompanyData? = null,

    /** Pay-period bounds (yyyy-MM-dd) copied from get_bt. */
    @SerializedName("start_date")
    var startDate: String? = null,

    @SerializedName("end_date")
    var endDate: String? = null,

    /** "1" disables punch editing; copied from emp_permission's isTechappDisable. */
    @SerializedName(value = "techapp_disable", alternate = ["isTechappDisable"])
    var techappDisable: String? = null,
) {
    /**
     * Second name for [techappDisable]: the same stored value, read under the name the server
     * reply uses. No backing field, so Gson neither writes nor reads it separately.
     */
    val isTechappDisable: String?
        get() = techappDisable
}

/*
 * Describes the employee, company, device name, OS version and app version in a Gson request body
 * whose keys match the property names.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.google.gson.annotations.SerializedName

/**
 * device_type defaults to Android and the rest default to empty strings, so every key is always
 * serialized.
 */
data class SendDeviceInfoRequest(
    @SerializedName("employe_number")
    var employe_number: String = "",
    @SerializedName("company_id")
    var company_id: String = "",
    @SerializedName("device_type")
    var device_type: String = "Android",
    @SerializedName("techapp_version")
    var techapp_version: String = "",
    @SerializedName("device_name")
    var device_name: String = "",
    @SerializedName("device_os_version")
    var device_os_version: String = "",
)

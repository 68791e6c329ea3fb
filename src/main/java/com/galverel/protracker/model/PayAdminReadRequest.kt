package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

/**
 * Marks admin messages as read; messageId holds comma-joined ids such as "12,15".
 */
data class PayAdminReadRequest(
    @SerializedName("emp_id")
    var empId: String? = null,

    @SerializedName("message_id")
    var messageId: String? = null,
)

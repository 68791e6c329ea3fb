package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

// --------------------------------------------------
// RESPONSE
// --------------------------------------------------
data class PayAdminMessageResponse(

    @SerializedName("message_id")
    val messageId: String? = null,

    @SerializedName("employee_id")
    val employeeId: String? = null,

    @SerializedName("user_name")
    val userName: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("is_check")
    val isCheck: String? = null,

    @SerializedName("message_date")
    val messageDate: String? = null,

    @SerializedName("message_time")
    val messageTime: String? = null,

    @SerializedName("message_type")
    val messageType: String? = null,

    var isRead: Int? = 0
)

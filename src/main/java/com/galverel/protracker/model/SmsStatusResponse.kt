/*
 * Gson-bound SMS opt-in flag kept as text, staying "0" when the key is omitted.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

class SmsStatusResponse
{
    @SerializedName("sms_opt_in")
    var smsOptIn: String = "0"
}

/*
 * Gson model for a punch-add reply, holding only the server's message text.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold.pojo

import com.google.gson.annotations.SerializedName

class AddPunchResponse {
    @SerializedName("message")
    var message = ""
}

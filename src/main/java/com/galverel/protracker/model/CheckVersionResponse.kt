/*
 * A Gson response holding an APK URL and a version string; a missing key keeps the empty default,
 * while an explicit JSON null sets null.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

data class CheckVersionResponse(
    @SerializedName("techapp_apk_url")
    val techapp_apk_url: String? = "",
    @SerializedName("tech_android_version")
    val tech_android_version: String? = ""
)

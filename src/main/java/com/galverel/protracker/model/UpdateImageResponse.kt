/*
 * Carries the image_path string Gson reads from a reply, null if absent.
 */
package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

data class UpdateImageResponse(

    @SerializedName("image_path")
    val imagePath: String? = null
)

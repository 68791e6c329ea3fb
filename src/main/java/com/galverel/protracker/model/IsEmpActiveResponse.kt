package com.galverel.protracker.model

import com.google.gson.annotations.SerializedName

/**
 * Response containing employee activation and job assignment status.
 */
data class IsEmpActiveResponse(
    @SerializedName("is_emp_active") val is_emp_active: String? = "",
    @SerializedName("is_job_assign") val is_job_assign: String? = "",
)

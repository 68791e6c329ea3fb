/*
 * Gson request body that sends the employee id under the JSON key "emp_id".
 */
package com.galverel.protracker.ui.dashboard.ui.qrcode

import com.google.gson.annotations.SerializedName

data class GetQRCodeRequest(@SerializedName("emp_id") var empId: String? = null)

/*
 * Builds an absence request stamped with the device's current date and time, sends it with the
 * caller's token, and passes the response to handleSubmitEmpAbsentResult on the main thread.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.galverel.protracker.model.UserModel
import com.galverel.protracker.utils.RetrofitFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FHome.submitEmpAbsentsCoroutine(
    userData: UserModel,
    msg: String,
    token: String
) {
    val apiService = RetrofitFactory.makeRetrofitService()
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    val request = SubmitEmpAbsentRequest()
    // Both ids must be non-null. A null throws here, before any network call, so no result handler
    // runs.
    request.emp_id = userData.empId!!
    request.job_id = jobId.toString()
    request.company_id = userData.companyId!!
    request.comment = msg
    request.absent_date = dateFormat.format(Date())
    request.absent_time = timeFormat.format(Date())

    val response = apiService.submitEmpAbsent(token, request)
    withContext(Dispatchers.Main) {
        handleSubmitEmpAbsentResult(response)
    }


}

/*
 * Sends a late-arrival notice and hands the response to handleSubmitLateNoticeResult on the main
 * thread. The notice combines the user's ids, today's date from currentFullDate, and the
 * caller-supplied arrival time, sent time and reason.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import com.galverel.protracker.model.UserModel
import com.galverel.protracker.utils.RetrofitFactory
import com.galverel.protracker.utils.currentFullDate
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FHome.submitLateNoticeCoroutine(
    userData: UserModel,
    selectedArrivalTime: String,
    currentTime: String,
    msg: String,
    token: String
) {
    val apiService = RetrofitFactory.makeRetrofitService()
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    val request = SubmitLateNoticeRequest()
    // A null empId or companyId throws here, before the request is sent.
    request.emp_id = userData.empId!!
    request.job_id = jobId.toString()
    request.company_id = userData.companyId!!
    request.arrival_date = currentFullDate()
    request.arrival_time = selectedArrivalTime
    request.sent_time = currentTime
    request.reason = msg

    val response = apiService.submitEmpLateNotice(token, request)
    // The result handler updates views and dialogs, so it runs on the main dispatcher.
    withContext(Dispatchers.Main) {
        handleSubmitLateNoticeResult(response)
    }


}

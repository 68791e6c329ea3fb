/*
 * Fetches the employee's time-off records and passes the response to handleRtoResponse on the main
 * thread, because that handler updates views.
 */
package com.galverel.protracker.ui.dashboard.ui.requestoff

import com.galverel.protracker.model.UserModel
import com.galverel.protracker.ui.dashboard.ui.recentactivity.RecentHistoryRequest
import com.galverel.protracker.utils.RetrofitFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RequestTimeOffActivity.loadRto(userData: UserModel ,token : String) {
    val service = RetrofitFactory.makeRetrofitService()
    val request = RecentHistoryRequest()
    // The !! throws NullPointerException when the profile has no empId, before any request is
    // sent.
    request.empId = userData.empId!!
    val response = service.getRTO(token, request).also {
        withContext(Dispatchers.Main) {
            handleRtoResponse(it)
        }
    }

}

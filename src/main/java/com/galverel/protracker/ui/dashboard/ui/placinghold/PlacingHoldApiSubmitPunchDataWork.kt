/*
 * Sends a punch-data submission built from a tracker id and reason through the suspending
 * SubmitPunchData call, then hands the response and this PlacingHoldApi to
 * handleSubmitPunchResponse on the main thread.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.galverel.protracker.utils.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlacingHoldApi.submitPunchDataWork(time_tracker_id: String, strReason: String, token: String) {
    val api = RetrofitFactory.makeRetrofitService()
    val requestModel = SubmitPunchDataRequest()
    requestModel.time_tracker_id = time_tracker_id
    requestModel.submit_reason = strReason

    val response = api.SubmitPunchData(token,requestModel)
    withContext(Dispatchers.Main) {
        handleSubmitPunchResponse(response, this@submitPunchDataWork)
    }
}

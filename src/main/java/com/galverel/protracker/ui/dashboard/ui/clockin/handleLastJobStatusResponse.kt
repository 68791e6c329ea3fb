package com.galverel.protracker.ui.dashboard.ui.clockin

import com.galverel.protracker.model.LastJobStatusResponse
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.utils.showToast
import retrofit2.HttpException
import retrofit2.Response

/**
 * Stores today's last punch in lastJobStatusResponse. A 404 or any other failure stores an empty
 * status (lastStatus ""), i.e. no punch today, so no Lunch / End of day entries and no auto
 * clock-out. Loading is always cleared.
 */
suspend fun handleLastJobStatusResponse(
    clockin: Clockin,
    token: String,
    userData: UserModel,
    response: Response<LastJobStatusResponse>
) {
    try {
        if (response.isSuccessful && response.body() != null) {
            clockin.lastJobStatusResponse = response.body()!!
        } else {
            clockin.lastJobStatusResponse = LastJobStatusResponse()
        }
    } catch (e: HttpException) {
        clockin.lastJobStatusResponse = LastJobStatusResponse()
    } catch (e: Throwable) {
        clockin.lastJobStatusResponse = LastJobStatusResponse()
        showToast(clockin.applicationContext, "Ooops: Something else went wrong")
    }
    clockin.clockInVM.isLoading().value = false
}

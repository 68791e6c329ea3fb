/*
 * Fetches the same punch data as getTimeTrackerPunchData but handles the response here, on the
 * main dispatcher. A successful body is stored together with a reason supplied by the caller, and
 * any other response stores an error description.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.utils.RetrofitFactory
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun getTimeTrackerPunchDataShow(
    timeTrackerId: String,
    employeeId: String,
    jobId: String,
    attendanceDate: String,
    token: String,
    api: PlacingHoldApi,
   reason:String
) {
    val response = RetrofitFactory.makeRetrofitService().let {
        it.getTimeTrackerPunchData(
            token, GetTimeTrackerPunchDataRequest(
                time_tracker_id = timeTrackerId,
                employee_id = employeeId,
                job_id = jobId,
                attendance_date = attendanceDate
            )
        )
    }
    withContext(Dispatchers.Main) {
        try {
            if (response.isSuccessful && response.body() != null) {
                response.body()?.let {
                    // The reason is set before the response, so anything that reacts to the
                    // response already sees the matching reason.
                    api.reasonObserve.value=reason
                    api.apiGetTimeTrackerPunchResponse.value = it
                }
            } else if(response.code()==404){
                api.apiError.value = Gson().fromJson(response.errorBody()?.charStream(),
                    BaseModel::class.java).description
            } else {
                api.apiError.value = Gson().fromJson(response.errorBody()?.charStream(),
                    BaseModel::class.java).description
            }
        } catch (e: HttpException) {
            api.apiError.value="Unknown error"
        } catch (e: Throwable) {
            api.apiError.value="Unknown error"
        }
        // Reached after every branch and catch, so the loading flag is always cleared.
        api.isLoading.value=false
    }
}

/*
 * Requests updated punch data and handles the result on the main dispatcher. The body goes to
 * apiGetUpdatedPunchResponse, or the parsed error description goes to apiError. isLoading is
 * cleared at the end.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.utils.RetrofitFactory
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun getUpdatedPunchData(
    timeTrackerId: String,
    employeeId: String,
    jobId: String,
    attendanceDate: String,
    token: String,
    api: PlacingHoldApi
) {
    val response = RetrofitFactory.makeRetrofitService().let {
        it.getUpdatedPunchData(
            token, GetUpdatedPunchDataRequest(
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
                    api.apiGetUpdatedPunchResponse.value = it
                }
            } else if(response.code()==404){
                api.apiError.value = Gson().fromJson(response.errorBody()?.charStream(),
                    BaseModel::class.java).description
                // Only on 404 is the list also replaced with an empty one, so observers see no
                // records instead of earlier data. Other failure codes leave the last list in
                // place.
                api.apiGetUpdatedPunchResponse.value = ArrayList()

            } else {
                api.apiError.value = Gson().fromJson(response.errorBody()?.charStream(),
                    BaseModel::class.java).description
            }
        } catch (e: HttpException) {
            // A throw while parsing lands here with a fixed message. On a 404 whose body fails to
            // parse, the empty list above is never set.
            api.apiError.value="Unknown error"
        } catch (e: Throwable) {
            api.apiError.value="Unknown error"
        }
        api.isLoading.value=false
    }
}

/*
 * Applies the time-tracker punch list response to PlacingHoldApi. A successful non-null list is
 * published through apiGetTimeTrackerPunchResponse, an error status yields the server's
 * description in apiError, and isLoading is then set to false.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.ui.dashboard.ui.placinghold.pojo.TimeEntryPunchResponse
import com.google.gson.Gson
import java.util.ArrayList
import retrofit2.HttpException
import retrofit2.Response

fun handleGetTimeTrackerPunchDataResponse(response: Response<ArrayList<TimeEntryPunchResponse>>, api: PlacingHoldApi) {
    try {
        if (response.isSuccessful && response.body() != null) {
            if (response.body() != null) {
                // The list is stored as received, so an empty list is published as empty rather
                // than treated as an error.
                api.apiGetTimeTrackerPunchResponse.value = response.body()
            }
        } else if (response.code() == 404) {
            api.apiError.value = Gson().fromJson(
                response.errorBody()?.charStream(),
                BaseModel::class.java
            ).description
        } else {
            // A successful status with a null body also falls into this branch and is parsed from
            // errorBody.
            api.apiError.value = Gson().fromJson(
                response.errorBody()?.charStream(),
                BaseModel::class.java
            ).description
        }
    } catch (e: HttpException) {
        api.apiError.value = "Unknown error"
    } catch (t: Throwable) {
        api.apiError.value = "Unknown error"
    }
    // Every exception is caught above, so the loading flag is always cleared here.
    api.isLoading.value = false
}

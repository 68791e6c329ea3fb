/*
 * Publishes the result of an UpdatePunchData call to the given PlacingHoldApi in the same way as
 * the direct variant; the caller runs it on the main thread.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.ui.dashboard.ui.placinghold.pojo.AddPunchResponse
import com.google.gson.Gson
import retrofit2.HttpException
import retrofit2.Response

fun updatePunchDataResponse(response: Response<AddPunchResponse>, api: PlacingHoldApi) {
    try {
        // A success with a body goes to apiAddPunchResponse; any other response has its error body
        // parsed as BaseModel, and its description goes to apiError.
        if (response.isSuccessful && response.body()!=null) {
            val certificationsResponse = response.body()
            if (certificationsResponse != null) {
                api.apiAddPunchResponse.value = certificationsResponse
            }
        } else {
            if (response.code() == 404) {
                api.apiError.value = Gson().fromJson(response.errorBody()?.charStream(), BaseModel::class.java).description
            } else {
                api.apiError.value = Gson().fromJson(
                        response.errorBody()?.charStream(),
                        BaseModel::class.java
                ).description
            }
        }
    } catch (e: HttpException) {
        api.apiError.value = "Unknown error"
    } catch (e: Throwable) {
        api.apiError.value = "Unknown error"
    }
    // Reached after every path, so the loader always clears.
    api.isLoading.value = false
}

/*
 * Applies the result of the non-direct punch deletion to PlacingHoldApi. A successful body is
 * stored in apiDeletePunchResponse, while a failure status or a missing body becomes an error
 * description in apiError. Either way, the loading flag is reset.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.ui.dashboard.ui.placinghold.pojo.AddPunchResponse
import com.google.gson.Gson
import retrofit2.HttpException
import retrofit2.Response

fun handleDeletePunchDataResponse(response: Response<AddPunchResponse>, api: PlacingHoldApi) {
    try {
        if (response.isSuccessful && response.body() != null) {
            if (response.body() != null) {
                api.apiDeletePunchResponse.value = response.body()
            }
        } else if (response.code() == 404) {
            // A 404 and any other failure are parsed the same way, through Gson into BaseModel,
            // and its description is used.
            api.apiError.value = Gson().fromJson(
                response.errorBody()?.charStream(),
                BaseModel::class.java
            ).description
        } else {
            api.apiError.value = Gson().fromJson(
                response.errorBody()?.charStream(),
                BaseModel::class.java
            ).description
        }
    } catch (e: HttpException) {
        // An exception from reading or parsing the error body is reported as "Unknown error"
        // instead of escaping.
        api.apiError.value = "Unknown error"
    } catch (t: Throwable) {
        api.apiError.value = "Unknown error"
    }
    // This is reached after success, error and exception alike, since Throwable is caught.
    api.isLoading.value = false
}

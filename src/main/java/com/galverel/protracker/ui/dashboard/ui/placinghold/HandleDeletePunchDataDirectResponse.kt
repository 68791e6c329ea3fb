/*
 * Turns a delete-punch Response into state on PlacingHoldApi. A successful body goes to
 * apiDeletePunchResponse, a failure puts the server's error description into apiError, and
 * isLoading is cleared afterwards.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.ui.dashboard.ui.placinghold.pojo.AddPunchResponse
import com.google.gson.Gson
import retrofit2.HttpException
import retrofit2.Response

fun handleDeletePunchDataDirectResponse(response: Response<AddPunchResponse>, api: PlacingHoldApi) {
    try {
        if (response.isSuccessful && response.body() != null) {
            if (response.body() != null) {
                api.apiDeletePunchResponse.value = response.body()
            }
        } else if (response.code() == 404) {
            // Any response without a successful body, whether 404 or not, is read as a BaseModel,
            // and its description is kept.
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
        // Malformed error JSON or any other exception ends here as "Unknown error".
        api.apiError.value = "Unknown error"
    } catch (t: Throwable) {
        api.apiError.value = "Unknown error"
    }
    // Every Throwable is caught above, so this runs on each path.
    api.isLoading.value = false
}

package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.ui.dashboard.ui.placinghold.pojo.AddPunchResponse
import com.google.gson.Gson
import retrofit2.HttpException
import retrofit2.Response

/**
 * Puts a successful body in apiAddPunchResponse, the same LiveData that addPunchData fills, so
 * observers cannot tell which of the two calls produced the value. Any other response puts the
 * error body's BaseModel.description in apiError.
 */
fun handleAddPunchDataDirectResponse(response: Response<AddPunchResponse>, api: PlacingHoldApi) {
    try {
        if (response.isSuccessful && response.body() != null) {
            response.body()?.let {
                api.apiAddPunchResponse.value = it
            }
        } else {
            if (response.code() == 404) {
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
        }
    } catch (e: HttpException) {
        api.apiError.value = "Unknown error"
    } catch (e: Throwable) {
        api.apiError.value = "Unknown error"
    }
    // Outside the try, so loading clears on every path.
    api.isLoading.value = false
}

/*
 * Turns a submit-punch Response into state on api. A non-null successful body goes to
 * apiSubmitPunchResponse. Any other code goes to apiError as the server's BaseModel description,
 * and isLoading is cleared last.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.ui.dashboard.ui.placinghold.pojo.AddPunchResponse
import com.google.gson.Gson
import retrofit2.HttpException
import retrofit2.Response

/**
 * Not suspending and not switching dispatcher, so it writes to api on whatever thread calls it.
 */
internal fun handleSubmitPunchResponse(
    response: Response<AddPunchResponse>,
    api : PlacingHoldApi
){
    try {
        if (response.isSuccessful && response.body() != null) {
            response.body()?.let {
                api.apiSubmitPunchResponse.value = it
            }
        } else if(response.code() == 404) {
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
    }catch (e: HttpException) {
        api.apiError.value="Unknown error"
    } catch (e: Throwable) {
        api.apiError.value="Unknown error"
    }
    // Runs on every path, including after either catch.
    api.isLoading.value=false
}

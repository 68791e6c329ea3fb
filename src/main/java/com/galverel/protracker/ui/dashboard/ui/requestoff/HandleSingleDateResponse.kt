/*
 * Handles the server's reply to a single-day time-off request. The loader is hidden, a 409 shows
 * an error naming that day, and exceptions become toasts. getRTO is then called with the token and
 * profile on every path.
 */
package com.galverel.protracker.ui.dashboard.ui.requestoff

import android.view.View
import com.galverel.protracker.model.PhoneUpdateResponse
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.utils.showToast

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.HttpException
import retrofit2.Response

internal suspend fun RequestTimeOffActivity.handleSingleDateResponse(
    response: Response<PhoneUpdateResponse>, date: Date, token: String?, profileData: UserModel
) {
    try {
        viewBinding.loader.visibility = View.GONE
        if (response.isSuccessful && response.body() != null) {
            val changePhoneResponse = response.body()
            if (changePhoneResponse != null) {
                changePhoneResponse.message
            }
        } else if (response.code() == 404) {
        } else if (response.code() == 409) {
            // Month/day/year in the device locale, so 5 March 2024 gives "Record for date
            // 03/05/2024 already Exist!".
            val sdf =
                SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
            showErr(
                "Record for date " +
                        sdf.format(
                            date
                        ) + " already Exist!"
            )
        }
    } catch (e: HttpException) {
        showToast(applicationContext, e.localizedMessage ?: "Unknown error")
    } catch (e: Throwable) {
        showToast(applicationContext, e.localizedMessage ?: "Unknown error")
    }
    // This call is outside the try, so it follows caught exceptions too; a null token becomes an
    // empty string.
    getRTO(token ?: "", profileData)
}

/*
 * Handles the reply to a submitted time-off request. On success the server's message appears in an
 * alert dialog, a 404 shows an error text, and a 409 shows a dialog naming the clashing range. The
 * loader is hidden before these checks, and getRTO runs afterwards on every path.
 */
package com.galverel.protracker.ui.dashboard.ui.requestoff

import android.app.Activity
import android.view.View
import com.galverel.protracker.model.PhoneUpdateResponse
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.utils.showToast

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.HttpException
import retrofit2.Response

internal suspend fun RequestTimeOffActivity.handleSubmitResponse(
    response: Response<PhoneUpdateResponse>,
    date: Date,
    toDate: Date,
    token: String?,
    profileData: UserModel
) {
    try {
        viewBinding.loader.visibility = View.GONE
        if (response.isSuccessful && response.body() != null) {
            val changePhoneResponse = response.body()
            if (changePhoneResponse != null) {
                // The cast throws ClassCastException if context is not an Activity, and the
                // Throwable catch then turns that into a toast.
                showAlertDialog(context as Activity, changePhoneResponse.message)
            }
        } else if (response.code() == 404) {
            showErr("No Record found")
        } else if (response.code() == 409) {
            // Day, short month name and year; in an English locale, 5 March 2024 gives "05 Mar
            // 2024".
            val sdf =
                SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            showAlertDialog(
                context as Activity, "Record for " +
                        sdf.format(date) + " to " + sdf.format(toDate) + " already Exist"
            )
        }
    } catch (e: HttpException) {
        showToast(applicationContext, e.localizedMessage ?: "Unknown error")
    } catch (e: Throwable) {
        showToast(applicationContext, e.localizedMessage ?: "Unknown error")
    }
    getRTO(token ?: "", profileData)
}

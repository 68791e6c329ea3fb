/*
 * Handles the server's reply to a time-off request for a date range on the request-time-off
 * screen. It first hides the loader. On a 409 status it shows an alert naming both dates.
 * Exceptions thrown while handling the reply become a toast.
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

 fun RequestTimeOffActivity.submitUnScheduleDateRto(response: Response<PhoneUpdateResponse>, date: Date,toDate: Date,token: String?, profileData: UserModel){


    try {
        viewBinding.loader.visibility = View.GONE

        if (response.isSuccessful && response.body() != null) {
            val headr_msg = response.body()?.message

        } else {

                // Only 409 produces feedback here; a 404 or any other failing code falls through
                // without a message.
                when (response.code()) {
                    404 -> {
                    }
                    // 409: a record already exists for the selected date range
                    409 -> {
                        // Both dates use day, short month name and four-digit year in the device
                        // locale.
                        val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                        showAlertDialog(
                            context as Activity,
                           "Record for " +dateFormat.format(date)+ " to " +dateFormat.format(toDate) +" already Exist")
                    }

                }

            }

    } catch (exception: HttpException) {
        showToast(applicationContext, exception.localizedMessage ?: "Unknown error")
    } catch (exception: Throwable) {
        showToast(applicationContext, exception.localizedMessage ?: "Unknown error")
    }
    // This runs after the try/catch, so getRTO is called on success, on error codes and after a
    // caught exception; a null token is sent as an empty string.
    getRTO(token ?: "",profileData)
}

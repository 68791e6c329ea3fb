/*
 * Asks the server for the time-off status across a date range and shows the reply in the
 * unscheduled time-off dialog. The network call runs on the caller's coroutine context. Only the
 * handling of the reply, the dialog and hiding the loader switch to the main thread. Both dates go
 * out as yyyy-MM-dd strings, and the dialog is told this was a range request.
 */
package com.galverel.protracker.ui.dashboard.ui.requestoff

import android.app.Activity
import android.view.View
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.utils.RetrofitFactory
import com.galverel.protracker.utils.showToast
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal suspend fun RequestTimeOffActivity.fetchDateRangeMessage(
    profileData: UserModel,
    date: Date,
    todate: Date,
    token: String?
) {
    val formatter = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val retrofitService = RetrofitFactory.makeRetrofitService()

    val rtoList = getRTORangeStatusRequest().apply {
        // Throws before any request is made if the profile has no employee id.
        this.empId = profileData.empId!!
        this.date = formatter.format(date)
        this.todate = formatter.format(todate)
    }

    // A null token is sent as an empty string, and an exception thrown by this call escapes the
    // function because it sits outside the try below.
    val response = retrofitService.getRTORangeStatus(token ?: "", rtoList)

    withContext(Dispatchers.Main) {
        try {
            if (response.isSuccessful && response.body() != null) {
                response.body()?.let {
                    // The !! throws if message or rto_status is null, and the Throwable catch
                    // turns that into a toast; the final true marks a range.
                    showUnScheduleRTODialog(
                        context as Activity,
                        it.message!!,
                        it.rto_status!!,
                        date,
                        todate,
                        true
                    )
                }
            } else if (response.code() == 404) {
                // Only 404 shows a message; any other failed code just hides the loader.
                showErr("No Record found")
            }
        } catch (e: HttpException) {
            showToast(applicationContext, e.localizedMessage ?: "Unknown error")
        } catch (ex: Throwable) {
            showToast(applicationContext, ex.localizedMessage ?: "Unknown error")
        }
        // Runs after success and after any caught failure, so the loader is hidden either way.
        viewBinding.loader.visibility = View.GONE
    }
}

/*
 * Applies the active-job response to the screen. The clock in/out button is shown when the server
 * returns a job body or a 404. It is hidden for any other response or when handling throws. A body
 * replaces currentJobResponse, while a 404 keeps the existing object and only marks its lastStatus
 * "out". Loading is switched off at the end, after both catch blocks fall through to it.
 */
package com.galverel.protracker.ui.dashboard.ui.clockin

import android.view.View
import com.galverel.protracker.model.ActivejobResponse
import com.galverel.protracker.utils.showToast
import retrofit2.HttpException
import retrofit2.Response

suspend fun Clockin.handleActiveJobResult(response: Response<ActivejobResponse>) {
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            // Handle successful response
                            val obj = response.body() as ActivejobResponse
                            currentJobResponse = obj
                            viewBinding.clockInOutbtn.visibility = View.VISIBLE
                        } else if (response.code() == 404) {
                            viewBinding.clockInOutbtn.visibility = View.VISIBLE
                            // This changes the response already held, so all of its other fields
                            // keep their earlier values.
                            currentJobResponse.lastStatus = "out"
                        } else {
                            // Handle unsuccessful response
                            viewBinding.clockInOutbtn.visibility = View.GONE
                        }
                    }
                    catch (e: HttpException) {
                        // Handle HTTP error
                        viewBinding.clockInOutbtn.visibility = View.GONE
                    }
                    catch (e: Throwable) {
                        viewBinding.clockInOutbtn.visibility = View.GONE
                        // Handle other errors
                        showToast(
                            applicationContext, "Ooops: "
                                    + "Something else went wrong"
                        )
                    }
                    clockInVM.isLoading().value = false

}

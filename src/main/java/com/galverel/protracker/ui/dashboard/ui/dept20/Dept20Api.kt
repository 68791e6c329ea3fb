/*
 * Fetches work-order and employee records for the signed-in user through a Retrofit service and
 * publishes the outcome in LiveData fields that a screen can observe. Each fetch sets isLoading,
 * makes the network call on an IO coroutine, then switches to the main thread to store either the
 * returned list or an error string, and finally clears isLoading. Both fetches write the same
 * isLoading and apiError, so an observer cannot tell which call a value came from. Transport
 * exceptions pass through setUpErrors, which turns the exception type into a numeric code and a
 * message.
 */
package com.galverel.protracker.ui.dashboard.ui.dept20

import android.content.ContentValues
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.repository.networkoperator.ErrorModel
import com.galverel.protracker.repository.networkoperator.ResponseCodes
import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.EmpDataResponse
import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.WoDataResponse
import com.galverel.protracker.ui.dashboard.ui.home.GetEmpDataRequest
import com.galverel.protracker.ui.dashboard.ui.home.GetWoDataRequest
import com.galverel.protracker.utils.RetrofitFactory
import com.galverel.protracker.utils.currentFullDate
import com.google.gson.stream.MalformedJsonException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class Dept20Api {
    /**
     * Starts false and is set true on the caller's thread before the coroutine starts, so the
     * fetch methods must be called from the main thread, where LiveData.value may be assigned.
     */
    var isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    var apiWoDataResponse = MutableLiveData<ArrayList<WoDataResponse>>()
    var apiEmpDataResponse = MutableLiveData<ArrayList<EmpDataResponse>>()
    /**
     * Holds a readable message, either fixed text set here or the text that setUpErrors looks up.
     */
    var apiError = MutableLiveData<String>()

    /**
     * Needs companyId, empId and employeeNumber to be non-null, because the !! operators throw if
     * any is missing; punch_date is the current date from currentFullDate.
     */
    fun getWoData(token: String, userData: UserModel) {
        isLoading.value = true
        // A new scope is made on each call and is not tied to any lifecycle, so nothing cancels
        // the request once it has started.
        CoroutineScope(Dispatchers.IO ).launch {
            val response = try {
                RetrofitFactory.makeRetrofitService().getWoData(
                    token,
                    GetWoDataRequest(
                        company_id = userData.companyId!!,
                        employee_id = userData.empId!!,
                        employee_number = userData.employeeNumber!!,
                        punch_date = currentFullDate()
                    )
                )
            } catch (e: IOException) {
                // LiveData values are assigned here, so the error path switches to the main thread
                // before writing them.
                withContext(Dispatchers.Main) {
                    apiError.value = setUpErrors(e)
                    isLoading.value = false
                }
                // Ending the coroutine here gives the catch branch the type Nothing, so response
                // is always a real Response after the try.
                return@launch
            }

            withContext(Dispatchers.Main) {
                try {
                    // Publishes the list only on a success code with a body; 404 gives "No Record
                    // found" and every other outcome gives "Api Error".
                    if (response.isSuccessful && response.body() != null) {
                        response.body()?.also {
                            apiWoDataResponse.value = it
                        }
                    } else if (response.code() == 404) {
                        apiError.value = "No Record found"
                    } else {
                        apiError.value = "Api Error"
                    }

                } catch (e: HttpException) {
                    apiError.value = "Unknown error"
                } catch (e: Throwable) {
                    apiError.value = "Unknown error"
                }
                // Runs after every branch and after either caught exception, so loading always
                // ends once the main-thread block finishes.
                isLoading.value = false
            }

        }
    }


    /**
     * Same flow as getWoData, but it needs only companyId and empId and fills apiEmpDataResponse.
     */
    fun getEmpData(token: String, userData: UserModel) {
        isLoading.value = true
        CoroutineScope(Dispatchers.IO ).launch {
            val response = try {
                RetrofitFactory.makeRetrofitService().getEmpData(
                    token, GetEmpDataRequest(
                        company_id = userData.companyId!!,
                        employee_id = userData.empId!!
                    )
                )
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    apiError.value = setUpErrors(e)
                    isLoading.value = false
                }
                return@launch
            }

            withContext(Dispatchers.Main) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        response.body()?.also {
                            apiEmpDataResponse.value = it
                        }
                    } else if (response.code() == 404) {
                        apiError.value = "No Record found"
                    } else {
                        apiError.value = "Api Error"
                    }

                } catch (e: HttpException) {
                    apiError.value = "Unknown error"
                } catch (e: Throwable) {
                    apiError.value = "Unknown error"
                }
                isLoading.value = false
            }

        }
    }

    // Maps a failure to an error code and returns its message
    fun setUpErrors(t: Throwable): String {
        Log.e(ContentValues.TAG, "setUpError statusCode: statusCode " + t.message)
        val errorModel: ErrorModel
        errorModel = ErrorModel()
        try {
            // Timeouts map to 11 or 6, parse and cast failures to 2, and host or connection
            // failures to 3; ResponseCodes supplies the text for each code.
            if (t is SocketTimeoutException) {
                errorModel.error_code = 11
                errorModel.error_message =
                    ResponseCodes.logErrorMessage(errorModel.error_code)
            } else if (t is TimeoutException) {
                errorModel.error_code = 6
                errorModel.error_message =
                    ResponseCodes.logErrorMessage(errorModel.error_code)
            } else if (t is ClassCastException) {
                errorModel.error_code = 2
                errorModel.error_message =
                    ResponseCodes.logErrorMessage(errorModel.error_code)
            } else if (t is MalformedJsonException) {
                errorModel.error_code = 2
                errorModel.error_message =
                    ResponseCodes.logErrorMessage(errorModel.error_code)
            } else if (t is ParseException) {
                errorModel.error_code = 2
                errorModel.error_message =
                    ResponseCodes.logErrorMessage(errorModel.error_code)
            } else if (t is UnknownHostException) {
                errorModel.error_code = 3
                errorModel.error_message =
                    ResponseCodes.logErrorMessage(errorModel.error_code)
            } else if (t is ConnectException) {
                errorModel.error_code = 3
                errorModel.error_message =
                    ResponseCodes.logErrorMessage(errorModel.error_code)
            } else {
                // Any other Throwable is treated as an HttpException; for example, a plain
                // IOException from the fetch methods fails this cast, lands in the catch below and
                // ends with code 10.
                errorModel.error_code = (t as retrofit2.HttpException).response()?.code()!!
                errorModel.error_message =
                    if ((t as HttpException).response() != null) (t as HttpException).response()!!
                        .message() else "UnKnown Error"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Also reached when an HttpException carries no response, because the !! on its code
            // throws.
            errorModel.error_code = 10
            errorModel.error_message =
                ResponseCodes.logErrorMessage(errorModel.error_code)
        }
        return errorModel.error_message
    }
}

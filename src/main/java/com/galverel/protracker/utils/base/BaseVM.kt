/*
 * Base ViewModel that subclasses extend for shared UI state: loading flags, LiveData channels for
 * API results and errors, and bindable string fields that start empty. setUpErrors turns a failed
 * call's Throwable into an ErrorModel code, looks up its text through
 * ResponseCodes.logErrorMessage, and returns only that text.
 */
package com.galverel.protracker.utils.base

import android.content.ContentValues
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galverel.protracker.repository.networkoperator.ErrorModel
import com.galverel.protracker.repository.networkoperator.ResponseCodes
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException

/**
 * A MutableLiveData that can also be read with call syntax: `vm.isLoading()` returns the same
 * object as `vm.isLoading`, so callers may use either form.
 */
class CallableLiveData<T>(value: T) : MutableLiveData<T>(value) {
    operator fun invoke() = this
}

open class BaseVM() : ViewModel() {

    /**
     * Starts false; because it is a CallableLiveData, subclasses can write either isLoading or
     * isLoading().
     */
    var isLoading = CallableLiveData(false)
    var isClockinLoading = CallableLiveData(false)

    /**
     * Typed Any, so each subclass decides what payload it posts to these channels and observers
     * must cast it.
     */
    var apiError = MutableLiveData<Any>()
    var apiAuthError = MutableLiveData<Any>()

    var apiIsRegisterError = MutableLiveData<Any>()
    var apiIsRegisterResponse = MutableLiveData<Any>()

    var apiResponse = MutableLiveData<Any>()
    var apiAutoOutResponse = MutableLiveData<Any>()

    /**
     * ObservableField so that data-binding layouts refresh when a subclass sets these; each starts
     * as an empty string, not null.
     */
    var eName = ObservableField<String>("")

    var eNumber = ObservableField<String>("")

    var ePhone = ObservableField<String>("")

    var eId = ObservableField<String>("")

    var eImageUrl = ObservableField<String>("")

    var eCompany = ObservableField<String>("")

    var token = ObservableField<String>("")

    /**
     * Checks run top-down and the first match wins: a SocketTimeoutException gets 11, not 6,
     * because it is not a TimeoutException. Parse-type failures (ClassCastException,
     * MalformedJsonException, ParseException) share 2, and UnknownHostException and
     * ConnectException share 3.
     */
    fun setUpErrors(t: Throwable): String {
        Log.e(ContentValues.TAG, "setUpError statusCode: statusCode " + t.message)
        val errorModel = ErrorModel()

        try {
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
                // Anything else is treated as an HTTP error; other types fall into the catch below
                val response = (t as HttpException).response()?.message()
                // The !! throws if the HttpException carries no response, which the catch turns
                // into code 10.
                errorModel.error_code = (t as HttpException).response()!!.code()
                // For example, an HTTP 500 whose message is "Internal Server Error" sets code 500
                // and returns that text; a null message gives "UnKnown Error".
                errorModel.error_message = response ?: "UnKnown Error"
            }

        } catch (e: Exception) {
            // Any throw inside the try, including from a lookup, ends here and is replaced by code
            // 10's message.
            e.printStackTrace()
            errorModel.error_code = 10
            errorModel.error_message =
                ResponseCodes.logErrorMessage(errorModel.error_code)
        }
        // The numeric code is not returned, so callers get only the message.
        return errorModel.error_message
    }

    /**
     * The same as setUpErrors(this), in extension form for subclasses: `t.setUpErrors()`.
     */
    @JvmName("setUpErrorsOf")
    fun Throwable.setUpErrors(): String = setUpErrors(this)

}

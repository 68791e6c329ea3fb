/*
 * Shows the outcome of an absence submission. On success, the server message appears in a dialog.
 * A 404 goes through showErr, and the error_description of a 400 appears in an error-coloured
 * snackbar. Any other status gets a generic dialog, and any exception while handling ends in a
 * toast.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import android.app.Activity
import androidx.core.content.ContextCompat
import com.galverel.protracker.R
import com.galverel.protracker.utils.showToast
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

internal fun FHome.handleSubmitEmpAbsentResult(response: Response<submitEmpAbsentResponse>) {
    try {
        if (response.isSuccessful && response.body() != null) {
            val message = response.body()?.message
            showAlertDialog(context as Activity, message ?: "")
        } else {
            if (response.code() == 404) {
                val message = response.body()?.message ?: ""
                showErr(message)
            } else if (response.code() == 400 && response.errorBody() != null) {
                val errorResponse = response.errorBody()?.string() ?: "{}"
                val obj = JSONObject(errorResponse)
                // getString throws when error_description is missing or the error body is not
                // JSON, so the Throwable catch below shows the toast instead.
                val errDes = obj.getString("error_description")
                appHelper.showSnackBarCustom(
                    errDes, viewBinding.alertView, ContextCompat.getColor(
                        mContext,
                        R.color.colorError
                    )
                )
            } else {
                showAlertDialog(context as Activity, "Ooops: Something else went wrong")
            }
        }
    } catch (e: HttpException) {
        showToast(mContext, "Ooops: Something else went wrong")
    } catch (e: Throwable) {
        showToast(mContext, "Ooops: Something else went wrong")
    }
    // These calls run after the try, so the loader is hidden and the absence dialog closed even
    // when handling threw.
    hideLoader()
    dlAbsentToday!!.dismiss()
}

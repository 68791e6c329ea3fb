/*
 * Handles the reply to an employee-active check on the home screen. If the body marks the employee
 * inactive, it shows the activation dialog. Otherwise it routes on the id of the tapped view: it
 * opens another activity, opens the PTO dialog after a job-assignment check, or reads the saved
 * TOKEN and requests the last job status for the absent or late flows. Several branches set
 * clickable back to true so the button can be used again. Any exception is turned into an alert
 * dialog.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair

import com.galverel.protracker.R
import com.galverel.protracker.model.IsEmpActiveResponse
import com.galverel.protracker.ui.dashboard.ui.clockin.Clockin
import com.galverel.protracker.ui.dashboard.ui.messageactivity.PayAdminMessageActivity
import com.galverel.protracker.ui.dashboard.ui.qrcode.QrCodeActivity
import com.galverel.protracker.ui.dashboard.ui.rto.RTO
import com.galverel.protracker.ui.dashboard.ui.schedule.Schedule
import com.galverel.protracker.utils.isConnected

import retrofit2.HttpException
import retrofit2.Response

suspend fun FHome.checkIsEmpActiveResult(
    response: Response<IsEmpActiveResponse>,
    v: View?
) {
    try {
        // An unsuccessful reply or an empty body falls through with no dialog, and clickable stays
        // unchanged.
        if (response.isSuccessful && response.body() != null) {

            val resp = response.body()!!
            // The flag is compared as the string "0". If the field is missing, !! throws, and the
            // Throwable catch shows the unable-to-connect alert.
            if (resp.is_emp_active!! == "0") {
                showActiveDialog(mContext as Activity)
            } else {

                // A null view matches no branch, so nothing further happens.
                when (v?.id) {
                    R.id.PTOBtn -> {
                        if (resp.is_job_assign!! == "0") {
                            showAlertDialog(
                                mContext as Activity,
                                getString(R.string.msg_emp_job_not_assign)
                            )
                            // After the not-assigned alert, tapping is allowed again.
                            clickable = true
                        } else {
                            showPtoDialogNew(activity as Activity, availbleTime, alreadyRequestTime)
                        }

                    }
                    R.id.clockInBtn -> {
                        val clockin = Intent(context, Clockin::class.java)
                        startActivity(clockin)
                        clickable = true

                    }
                    R.id.scheduleBtn -> {
                        val schedule = Intent(context, Schedule::class.java)
                        startActivity(schedule)

                    }
                    R.id.challengeBtn -> {
                        val chM = Intent(context, PayAdminMessageActivity::class.java)
                        startActivity(chM)
                        clickable = true

                    }
                    R.id.timeOff -> {
                        val rto = Intent(context, RTO::class.java)
                        // These pairs map userCard to the transition name "userHeader" and
                        // constraintLayout2 to "footer" for the shared-element animation into RTO.
                        val pairs: Array<Pair<View, String>> = arrayOf(
                            Pair.create(viewBinding.userCard, "userHeader"),
                            Pair.create(viewBinding.constraintLayout2, "footer")
                        )
                        // The transition options are built and passed when the activity is started.
                        val options =
                            ActivityOptionsCompat.makeSceneTransitionAnimation(
                                mContext as Activity,
                                *pairs
                            )
                        startActivity(rto, options.toBundle())

                    }
                    R.id.QrCode -> {
                        val qrCode = Intent(context, QrCodeActivity::class.java)
                        startActivity(qrCode)
                    }
                    R.id.btnAbsentToday -> {
                        // Only the absent branch checks connectivity before calling out; the
                        // late-notice branch below calls straight away.
                        if (isConnected(mContext)) {
                            val token: String? =
                                mContext.prefHelper.get("TOKEN", "")
                            // A missing token is passed on as an empty string.
                            getLastJobStatus(token ?: "")
                        } else {
                            showAlertDialog(
                                mContext as Activity,
                                getString(R.string.internet_not_connected)
                            )
                        }
                    }
                    R.id.lateNoticeBtn -> {
                        val token: String? =
                            mContext.prefHelper.get("TOKEN", "")
                        getLastLateNoticeJobStatus(token ?: "")

                    }

                }
            }
        }

    } catch (ex: HttpException) {
        // HTTP errors are reported as no internet connection, while other errors below print a
        // stack trace and report that the server could not be reached.
        showAlertDialog(mContext as Activity, getString(R.string.internet_not_connected))
    } catch (e: Throwable) {
        e.printStackTrace()
        showAlertDialog(mContext as Activity, getString(R.string.unable_to_connect))
    }
}

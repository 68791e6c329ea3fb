package com.galverel.protracker.ui.dashboard.ui.clockin

import android.widget.EditText
import android.widget.ListView
import com.galverel.protracker.model.UserModel
import java.util.TimerTask

/**
 * Work-order search, run by the job dialog's Timer once the text has stayed unchanged for the
 * debounce delay. It hops to the main thread to read the text, then reloads the list through
 * Clockin.getJobList.
 */
class JobSearchTask(
    private val clockin: Clockin,
    private val edSearch: EditText,
    private val jobListView: ListView
) : TimerTask() {
    override fun run() {
        clockin.runOnUiThread {
            val token = clockin.getPrefHelper().get("TOKEN", "")
            val userData = clockin.getPrefHelper().readUser("Profile CompanyData") ?: UserModel()
            clockin.getJobList(token ?: "", userData, jobListView, edSearch.text.toString())
        }
    }
}

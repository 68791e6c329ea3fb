/*
 * Wraps one TimePickerDialog, built at construction with the current time and reused by every
 * showDialog call. showDialog first stores the callback, then resets the shown time, then opens
 * the dialog. The listener forwards the picked hour and minute to whichever callback was stored
 * last.
 */
package com.galverel.protracker.utils

import android.app.TimePickerDialog
import android.content.Context

import com.galverel.protracker.R

import java.util.Calendar

class TimePickerHelper(
    context: Context,
    is24HourView: Boolean,
    isSpinnerType: Boolean = false
) {
    private val dialog: TimePickerDialog
    private var callback: Callback? = null

    private val listener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
        callback?.onTimeSelected(hourOfDay, minute)
    }

    init {
        // A theme of 0 leaves the dialog on the context's default theme.
        val themeResId = if (isSpinnerType) R.style.SpinnerTimePickerDialog else 0
        val calendar = Calendar.getInstance()
        dialog = TimePickerDialog(
            context,
            themeResId,
            listener,
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            is24HourView
        )
    }

    fun showDialog(hourOfDay: Int, minute: Int, callback: Callback?) {
        this.callback = callback
        dialog.updateTime(hourOfDay, minute)
        dialog.show()
    }

    interface Callback {
        fun onTimeSelected(hourOfDay: Int, minute: Int)
    }
}

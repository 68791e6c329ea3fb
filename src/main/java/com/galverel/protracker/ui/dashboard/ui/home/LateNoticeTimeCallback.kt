/*
 * Turns a time picked as 24-hour numbers into 12-hour text with an AM/PM marker in the given
 * TextView.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import android.widget.TextView

import com.galverel.protracker.utils.TimePickerHelper

import java.text.SimpleDateFormat
import java.util.Locale

class LateNoticeTimeCallback(private  val tvTimeSelect:TextView) : TimePickerHelper.Callback {
    override fun onTimeSelected(hourOfDay: Int, minute: Int) {
        // Both parts are zero-padded to match the "HH:mm" pattern. For example, 9 and 5 give
        // "09:05", which is shown as "09:05 AM", and 14 and 30 give "02:30 PM". The marker text
        // follows the default locale.
        val hoursS = if (hourOfDay <10){
            "0$hourOfDay"
        }else{
            hourOfDay.toString()
        }
        val minutesS = if (minute <10){
            "0$minute"
        }else{
            minute.toString()
        }
        val _24HourSDF = SimpleDateFormat("HH:mm", Locale.getDefault())
        val _12HourSDF = SimpleDateFormat("hh:mm a", Locale.getDefault())
        val _24HourDt = _24HourSDF.parse(hoursS+":"+minutesS)
        tvTimeSelect.text= _12HourSDF.format(_24HourDt).toString()
    }

}

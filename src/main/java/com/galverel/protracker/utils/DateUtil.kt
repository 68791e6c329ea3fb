/*
 * Converts date and time text between fixed SimpleDateFormat patterns, and formats the current
 * moment or a weekday in this week or next. Most converters call convertDate, which parses with
 * one pattern and prints with another. Null or unparseable input yields an empty string. Three
 * formats are shared top-level vars, and the rest are built per call with the default locale.
 */
package com.galverel.protracker.utils

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Shared by getFormatedDate, convertRecentTime and the weekday helpers, so reassigning one changes
 * every caller.
 */
var formatdate = SimpleDateFormat("EEEE MMM dd", Locale.getDefault())
var serverDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
var formateTime = SimpleDateFormat("hh:mm aa", Locale.getDefault())

fun convertDate(
    date: String,
    currentFormat: SimpleDateFormat,
    convertFormat: SimpleDateFormat
): String {
    try {
        // Input that does not parse under currentFormat lands in the catch, so callers get an
        // empty string instead of an exception.
        val d = currentFormat.parse(date)!!
        return convertFormat.format(d)
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}

fun getFormatedDate(timeInMillis: Long): String {
    val netDate = Date(timeInMillis)
    return serverDate.format(netDate)
}

fun currentFullDate(): String {
    val newFormatdate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return newFormatdate.format(Date())
}

fun currentFullTime(): String {
    val newFormatdate = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    return newFormatdate.format(Date())
}

fun currentDate(): Int {
    // Day of the month, from 1 to 31.
    return Calendar.getInstance()[Calendar.DATE]
}

fun mondayDate(day: Int): String {
    val calendar = Calendar.getInstance()
    // Calendar numbers weekdays from SUNDAY = 1, so day 1 selects Monday; the date moves within
    // the current week as the locale defines it and keeps the current time of day.
    calendar[Calendar.DAY_OF_WEEK] = day + 1
    val netDate = calendar.timeInMillis
    Log.e("Monday", getFormatedDate(netDate))
    return getFormatedDate(netDate)
}

fun tuesdayDate(day: Int): String {
    val calendar = Calendar.getInstance()
    calendar[Calendar.DAY_OF_WEEK] = day + 1
    // Same weekday, one week later.
    calendar.add(Calendar.DATE, 7)
    val netDate = calendar.timeInMillis
    Log.e("Tuesday", getFormatedDate(netDate))
    return getFormatedDate(netDate)
}

fun convertDatePay(value: String?): String {

    // A null value becomes an empty string, which fails to parse and so returns an empty string.
    return convertDate(value ?: "",
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()),
        SimpleDateFormat("EEE, MM-dd-yyyy", Locale.getDefault()))
}

fun convertTimeEntryPunchDateCompare(value: String?): String {
    return convertDate(value ?: "",
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()),
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
}

fun convertDateToDate(value: String?): String {
    return convertDate(value ?: "",
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()),
        SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()))
}

fun convertTimeEntryPunchDate(value: String?): String {
    return convertDate(value ?: "",
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()),
        SimpleDateFormat("EEEE MMM dd", Locale.getDefault()))
}

fun convertJobnameJobNumber(name: String?): String {
    return try {
        // Names over 10 characters keep their first 10 plus "..", so an 11-character name prints
        // as 12 characters; a null name throws at the first !!, the catch's !! throws again, and a
        // NullPointerException escapes.
        if (name!!.length > 10) {
            name!!.substring(0, 10) + ".."
        } else {
            name!!
        }
    } catch (e: Exception) {
        name!!
    }
}

fun convertJobnameJobNumber8(name: String?): String {
    return try {
        // Same as convertJobnameJobNumber, with an 8-character cutoff.
        if (name!!.length > 8) {
            name!!.substring(0, 8) + ".."
        } else {
            name!!
        }
    } catch (e: Exception) {
        name!!
    }
}

fun convertTimeEntryPunchTime(value: String?): String {
    return convertDate(value ?: "",
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()),
        SimpleDateFormat("hh:mm aa", Locale.getDefault()))
}

fun convertRecentTime(value: String?): String {
    if (value == null || value.length == 0) return ""
    // A value ending in 14:05:00 prints as 02:05 PM, with the AM/PM marker following the default
    // locale.
    return convertDate(value, serverDate, formateTime)
}

fun convertTimePay(value: String?): String {
    // Parses time-only text such as 14:05:00.
    val serverDateFormate = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    val convertTime = SimpleDateFormat("hh:mm aa", Locale.getDefault())
    if (value == null || value.length == 0) return ""
    return convertDate(value, serverDateFormate, convertTime)
}

/** Minutes packed as HHMM, the form convertHoursToMinute reads: 585 gives 945. */
fun packMinutes(minutes: Int) = minutes / 60 * 100 + minutes % 60

fun convertHoursToMinute(totalHours: Int): String {
    val hours = totalHours / 100 //since both are ints, you get an int
    // Reads the HHMM packing: 945 gives hours 9 and minutes 45 and prints "9.45"; 905 prints
    // "9.05" through zero padding, so the dot separates minutes rather than marking a decimal
    // fraction.
    val minutes = totalHours % 100
    return "" + hours + "." + String.format("%02d", minutes)
}

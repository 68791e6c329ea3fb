package com.galverel.protracker.utils

import java.text.SimpleDateFormat

/*
 * Extension forms of DateUtil's converters; each delegates to the plain function in DateUtil.kt.
 * They live in their own file because each has the same JVM signature as its plain form.
 */

/** Reformats this date from [sdf] to [sd]; null or unparsable gives "". */
fun String?.convertDate(sdf: SimpleDateFormat, sd: SimpleDateFormat): String =
    convertDate(this ?: "", sdf, sd)

fun String?.convertDatePay(): String = convertDatePay(this)

fun String?.convertTimePay(): String = convertTimePay(this)

fun String?.convertRecentTime(): String = convertRecentTime(this)

fun String?.convertTimeEntryPunchDate(): String = convertTimeEntryPunchDate(this)

fun String?.convertJobnameJobNumber(): String = convertJobnameJobNumber(this)

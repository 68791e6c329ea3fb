/*
 * Collects string constants whose values spell out their own names, so every caller shares one
 * fixed spelling for these labels.
 */
package com.galverel.protracker.utils

object CommonString {

    const val TimeOfWithPay = "TimeOfWithPay"
    const val PayOutNoTimeOff = "PayOutNoTimeOff"
    const val TimeOffNoPay = "TimeOffNoPay"
    const val isSelectRange = "isSelectRange"
    const val hrsToTakeExtra = "hrsToTakeExtra"
    const val hrsAlreadyRequestExtra = "hrsAlreadyRequestExtra"
    const val isFromCalender = "isFromCalender"
    const val ptoType = "ptoType"
    const val ptoDate = "ptoDate"
    const val ptoEndDate = "ptoEndDate"
    const val ptoComment = "ptoComment"



}

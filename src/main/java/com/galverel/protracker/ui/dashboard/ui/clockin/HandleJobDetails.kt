/*
 * Takes the job-details response for a punch and passes it to the view model's automatic clock-out
 * call or its clock-in/out call. Only the first job in the body is used: its geofence is checked
 * only when geofencing is "1", and the selected crew ids are gathered when the crew switch is on.
 * For an automatic clock-out after a group entry, the minutes since the last status are split
 * across the group's jobs by their saved percentages, and the rounding remainder goes to the
 * highest-percentage job. Errors reaching the outer handlers clear the loading flag, and errors
 * that are not HttpException also show a toast.
 */
package com.galverel.protracker.ui.dashboard.ui.clockin

import com.galverel.protracker.model.GroupEntry
import com.galverel.protracker.model.JobDetailsResponse
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.utils.showToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong
import retrofit2.HttpException
import retrofit2.Response

// Bulk method for handling job details
suspend fun Clockin.handleJobDetails(
    response: Response<List<JobDetailsResponse>>,
    clockin: Clockin,
    isAutoClockOut: Boolean,
    token: String?,
    userData: UserModel,
    inOut: String,
    punchDateTime: Date
) {
    try {
        // An unsuccessful response and a null body both give null here, which skips all job
        // handling below.
        val body =
            if (response.isSuccessful && response.body() != null) response.body() else null

        // An empty list makes index 0 throw, which reaches the Throwable handler: loading is
        // cleared and the toast is shown.
        body?.let { jobDetailsList ->
            val list = jobDetailsList[0]
            // Stays false unless the job's geofencing flag is "1", and then takes the result of
            // the lat/long/radius check.
            var isInside = false

            if (list.geofencing == "1") {
                isInside = clockin.getInsideStatus(list.lat, list.long, list.radius)
            }

            if (isAutoClockOut) {
                // These defaults are sent unchanged unless a nonzero group split is computed; a
                // null groupId is sent as "".
                var groupId: String? = ""
                var listData = emptyList<GroupEntry>()

                // A null lastStatus throws here, outside the inner try, so it ends in the outer
                // handler.
                if (clockin.lastJobStatusResponse.lastStatus!!.isNotEmpty() && clockin.lastJobStatusResponse.isGroupEntry == "1") {
                    // Failures in the split, such as an unparseable last-status time, are only
                    // printed, and the clock-out still goes ahead with the default groupId and
                    // listData.
                    try {
                        //can be a group, but not necessarily. check against group master
                        if (clockin.listGroupData != null && clockin.listGroupData?.isNotEmpty()!!) {
                            // Null when no group has the last status's groupId; then no entries
                            // are built and groupId ends up null.
                            val gd = clockin.listGroupData!!.firstOrNull {
                                it.groupId == clockin.lastJobStatusResponse.groupId
                            }

                            // Get Duration for Each Job...
                            var formatter = SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss",
                                Locale.getDefault()
                            )
                            // The stored time must match "yyyy-MM-dd HH:mm:ss" in the default
                            // locale, otherwise parse throws and the catch below handles it.
                            val date1 =
                                formatter.parse(clockin.lastJobStatusResponse.lastStatusDateTime!!)

                            // The punch time is recorded on clockin before any split is attempted,
                            // so it is kept even if the split fails later.
                            clockin.setPunchOutDateTime(punchDateTime)

                            val difference =
                                punchDateTime.time - date1!!.time
                            // toMinutes truncates, so a span of 90 min 59 s counts as 90 minutes.
                            val duration =
                                TimeUnit.MILLISECONDS.toMinutes(difference)  // total worked minutes

                            // Elapsed time breakdown
                            val hours = TimeUnit.MILLISECONDS.toHours(difference)
                            val minutes =
                                TimeUnit.MILLISECONDS.toMinutes(difference) % 60

                            // Distribute minutes based on saved percentages
                            var listAdjustments = ArrayList<GroupEntry>()

                            // Hours and minutes are used only for this test; a span under one
                            // minute skips the split entirely.
                            if (hours != 0.toLong() || minutes != 0.toLong()) {

                                if (gd != null && gd.jobList != null) {
                                    for (jobDetail in gd.jobList!!) {
                                        // A missing or non-numeric percentage counts as 0, which
                                        // gives that job 0 minutes.
                                        val percentValue =
                                            jobDetail.percentage?.toIntOrNull() ?: 0
                                        // The rounding is per job, so the total can drift from the
                                        // duration: three jobs at 33% of 100 minutes each get 33,
                                        // which adds up to 99.
                                        val minValue =
                                            (duration * (percentValue.toDouble() / 100.0)).roundToLong()
                                        val hValue = minValue / 60
                                        val mValue = minValue % 60

                                        // Only the job that matches the last status's jobId is
                                        // marked primary ("1").
                                        val entry = GroupEntry(
                                            jobId = jobDetail.id,
                                            hours = hValue.toString(),
                                            minutes = mValue.toString(),
                                            isPrimary = if (jobDetail.id == clockin.lastJobStatusResponse.jobId) "1" else "0",
                                            jobName = jobDetail.jobName,
                                            jobNumber = jobDetail.jobNumber,
                                            percentage = percentValue.toString()
                                        )

                                        listAdjustments.add(entry)
                                    }
                                }

                                // handle exact reconciliation so sum(minutes) == duration

                                val sumMin =
                                    listAdjustments.sumOf { (it.hours?.toIntOrNull() ?: 0) * 60 + (it.minutes?.toIntOrNull() ?: 0) };
                                // Continuing the 33% example: 100 - 99 gives diff 1, so one job
                                // ends with 34 minutes and the total matches the duration again.
                                var diff =
                                    duration.toInt() - sumMin  // positive => we need to add minutes; negative => subtract
                                // maxByOrNull keeps the first of equal maxima, so with tied
                                // percentages the earliest entry takes the correction.
                                if (diff != 0 && listAdjustments.isNotEmpty()) {
                                    // pick index to place rounding correction - use highest percentage item
                                    var idx = listAdjustments.indices
                                        .maxByOrNull { i ->
                                            listAdjustments[i].percentage?.toIntOrNull()
                                                ?: 0
                                        }
                                    // Never null here, because the list was checked to be
                                    // non-empty.
                                    if (idx != null) {
                                        val e = listAdjustments[idx]

                                        val currentTotalMin =
                                            (e.hours?.toIntOrNull()
                                                ?: 0) * 60 + (e.minutes?.toIntOrNull() ?: 0)

                                        val newTotalMin = currentTotalMin + diff
                                        // When the correction would go below zero, for example
                                        // when the percentages add up to more than 100, only this
                                        // entry is zeroed, so the sum can still exceed the
                                        // duration.
                                        if (newTotalMin < 0) {
                                            // don't create negative time; clamp to 0
                                            e.hours = "0"
                                            e.minutes = "0"
                                        } else {
                                            val finalHours = newTotalMin / 60
                                            val finalMin = newTotalMin % 60
                                            e.hours = finalHours.toString()
                                            e.minutes = finalMin.toString()
                                        }
                                    }
                                }

                                // isPrimary is a string, so "1" sorts above "0" and the primary
                                // job comes first, followed by the others in descending percentage
                                // order.
                                listData =
                                    listAdjustments.sortedWith(
                                        compareByDescending<GroupEntry> { it.isPrimary }
                                            .thenByDescending { it.percentage?.toIntOrNull() ?: 0 }
                                    )

                                // Set only when the span is nonzero; an unmatched group gives null
                                // here.
                                groupId = gd?.groupId
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Sent as ArrayList.toString(), for example "[12, 15]", or "[]" when the switch is
                // off.
                val listCrew = ArrayList<String>()

                if (clockin.viewBinding.swShowCrewList.isChecked) {
                    // A null employee id throws and ends in the outer handler, so no punch is
                    // sent.
                    for (empData in clockin.arrEmpSelectedData) listCrew.add(empData.id!!)
                }
                clockin.clockInVM
                    .clockOutAuto(
                        token ?: "",
                        userData,
                        list.id!!,
                        inOut,
                        isInside,
                        clockin.userLat,
                        clockin.useLong,
                        listCrew.toString(),
                        clockin.systemDetail,
                        clockin.geoDetails,
                        groupId ?: "",
                        listData,
                        punchDateTime
                    )
            } else {
                // The manual path sends the selected job's stored group id and group entries
                // instead of computing a split.
                val listCrew = ArrayList<String>()

                if (clockin.viewBinding.swShowCrewList.isChecked) {
                    for (empData in clockin.arrEmpSelectedData) listCrew.add(empData.id!!)
                }
                clockin.clockInVM
                    .clockInOut(
                        token ?: "",
                        userData,
                        list.id!!,
                        inOut,
                        isInside,
                        clockin.userLat,
                        clockin.useLong,
                        listCrew.toString(),
                        clockin.systemDetail,
                        clockin.geoDetails,
                        clockin.selectedJobData.groupId,
                        clockin.selectedJobData.groupEntries,
                        punchDateTime
                    )
            }
        }

        // A 404 leaves the loading flag as it is; a non-null body also does not reset it here.
        if (body == null && response.code() != 404) {
            clockin.clockInVM
                .isLoading().value = false
        }
    } catch (e: HttpException) {
        clockin.clockInVM
            .isLoading().value = false
    } catch (t: Throwable) {
        clockin.clockInVM
            .isLoading().value = false
        clockin.applicationContext.showToast(
            "Ooops: Something else went wrong"
        )
    }
}

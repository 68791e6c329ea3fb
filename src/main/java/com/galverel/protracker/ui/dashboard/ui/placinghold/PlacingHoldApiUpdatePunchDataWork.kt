/*
 * Turns an edit to an existing punch, with its tracker ids, job, date, direction, entry type and
 * location data, into an UpdatePunchDataRequest and sends it through the suspending
 * UpdatePunchData call. The response then goes to updatePunchDataResponse on the main thread,
 * which fills this PlacingHoldApi's observable values.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.galverel.protracker.ui.dashboard.ui.placinghold.pojo.AddPunchResponse
import com.galverel.protracker.utils.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun PlacingHoldApi.updatePunchDataWork(time_tracker_id: String, employee_id: String, job_id: String,
                                               attendance_date: String, inOutStatus: String, id: String,
                                               tt_temp_id: String, entry_type: String, userLat: Double, useLong: Double,
                                               deviceName: String, geoDetail: String, token: String){

    val api = RetrofitFactory.makeRetrofitService()
    val requestModel = UpdatePunchDataRequest()
    requestModel.time_tracker_id = time_tracker_id
    requestModel.employee_id = employee_id
    requestModel.job_id = job_id
    requestModel.attendance_date = attendance_date
    requestModel.in_out_status = inOutStatus
    requestModel.id = id
    requestModel.tt_temp_id = tt_temp_id
    requestModel.entry_type = entry_type
    // Coordinates travel as Double.toString text; for example, 0.0 is sent as "0.0".
    requestModel.lat = userLat.toString()
    requestModel.long = useLong.toString()
    requestModel.deviceName = deviceName
    requestModel.geoDetail = geoDetail

    val response: Response<AddPunchResponse> = api.UpdatePunchData(token,requestModel)
    // Switches to the main thread because the handler sets values that the screen observes.
    withContext(Dispatchers.Main) {
        updatePunchDataResponse(response, this@updatePunchDataWork)
    }
}

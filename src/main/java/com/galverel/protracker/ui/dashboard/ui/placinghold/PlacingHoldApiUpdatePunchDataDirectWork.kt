/*
 * Turns a direct punch entry, with its user, job, time and location data, into an
 * UpdatePunchDataDirectRequest and sends it through the suspending UpdatePunchDataDirect call. The
 * response is then handed to updatePunchDataDirectResponse on the main thread, which fills this
 * PlacingHoldApi's observable values.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.galverel.protracker.model.UserModel
import com.galverel.protracker.ui.dashboard.ui.placinghold.pojo.AddPunchResponse
import com.galverel.protracker.utils.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun PlacingHoldApi.updatePunchDataDirectWork(userData: UserModel, employee_id: String, job_id: String, inOutStatus: String,
                                                     attendance_date: String, punch_time: String,tt_temp_id: String,
                                                     userLat: Double, useLong: Double, deviceName: String, geoDetail: String,
                                                     token: String){

    val api = RetrofitFactory.makeRetrofitService()
    val requestModel = UpdatePunchDataDirectRequest()
    requestModel.company_id = userData.companyId
    requestModel.emp_id = employee_id
    requestModel.job_id = job_id
    requestModel.inOut = inOutStatus
    requestModel.punch_date = attendance_date
    requestModel.punch_time = punch_time
    requestModel.time_tracker_temp_id = tt_temp_id
    // Coordinates are sent as Double.toString text; for example, 12.5 becomes "12.5".
    requestModel.lat = userLat.toString()
    requestModel.long = useLong.toString()
    requestModel.deviceName = deviceName
    requestModel.geoDetail = geoDetail

    val response: Response<AddPunchResponse> = api.UpdatePunchDataDirect(token,requestModel)
    // The handler writes the api's observed values, so it must run on the main thread rather than
    // on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        updatePunchDataDirectResponse(response, this@updatePunchDataDirectWork)
    }
}

/*
 * Builds a direct punch request from the user's company, the employee, the job, the date, the
 * time, the in/out status and the location and device details. It sends the request with the given
 * token and passes the response to handleAddPunchDataDirectResponse on the main thread, which
 * records the outcome on the PlacingHoldApi passed in.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.galverel.protracker.model.UserModel
import com.galverel.protracker.utils.RetrofitFactory
import com.galverel.protracker.utils.RetrofitService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addPunchDataDirectWork(userData: UserModel,
                                   employee_id: String,
                                   job_id: String,
                                   attendance_date: String,
                                   punch_date: String,
                                   punch_time: String,
                                   inOutStatus: String,
                                   userLat: Double,
                                   useLong: Double,
                                   deviceName: String,
                                   geoDetail: String,
                                   token: String,
                                   api: PlacingHoldApi){
    val mAPIInterface: RetrofitService = RetrofitFactory.makeRetrofitService()
    val addPunchRequest = AddPunchDataDirectRequest()
    addPunchRequest.company_id = userData.companyId
    addPunchRequest.emp_id = employee_id
    addPunchRequest.job_id = job_id
    // The attendance_date argument fills the request's modified_date field.
    addPunchRequest.modified_date = attendance_date
    addPunchRequest.punch_date = punch_date
    addPunchRequest.punch_time = punch_time
    addPunchRequest.in_out_status = inOutStatus
    // Coordinates are sent as text from Double.toString, so a latitude of 12.5 becomes "12.5".
    addPunchRequest.lat = userLat.toString()
    addPunchRequest.long = useLong.toString()
    addPunchRequest.deviceName = deviceName
    addPunchRequest.geoDetail = geoDetail
    // An exception thrown by this call leaves the function before withContext, so the handler
    // never sees it.
    val response = mAPIInterface.AddPunchDataDirect(token, addPunchRequest)
    withContext(Dispatchers.Main) {
        handleAddPunchDataDirectResponse(response, api)
    }
}

/*
 * Deletes a direct punch entry identified by company_id and time_tracker_temp_id. It fills a
 * DeletePunchDataDirectRequest with those ids plus location and device details, sends it with the
 * token, and passes the AddPunchResponse-typed result to handleDeletePunchDataDirectResponse on
 * the main thread.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.galverel.protracker.ui.dashboard.ui.placinghold.pojo.AddPunchResponse
import com.galverel.protracker.utils.RetrofitFactory
import com.galverel.protracker.utils.RetrofitService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun deletePunchDataDirectWork(company_id: String,
                                time_tracker_temp_id: String,
                                userLat: Double,
                                useLong: Double,
                                deviceName: String,
                                geoDetail: String,
                                token: String,
                                api: PlacingHoldApi){
    val mAPIInterface: RetrofitService = RetrofitFactory.makeRetrofitService()
    val deletePunchRequest = DeletePunchDataDirectRequest()
    deletePunchRequest.company_id = company_id
    deletePunchRequest.time_tracker_temp_id = time_tracker_temp_id
    // Location is sent as text through Double.toString, so -0.25 becomes "-0.25".
    deletePunchRequest.lat = userLat.toString()
    deletePunchRequest.long = useLong.toString()
    deletePunchRequest.deviceName = deviceName
    deletePunchRequest.geoDetail = geoDetail
    val response: Response<AddPunchResponse> = mAPIInterface.DeletePunchDataDirect(token, deletePunchRequest)
    // Switching to Dispatchers.Main keeps every write the handler makes to api's fields on the
    // main thread.
    withContext(Dispatchers.Main) {
        handleDeletePunchDataDirectResponse(response, api)
    }
}

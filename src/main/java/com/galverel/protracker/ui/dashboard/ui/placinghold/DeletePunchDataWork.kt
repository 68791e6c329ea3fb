/*
 * Deletes a punch entry keyed by id, entry_type and time_tracker_id, whereas the direct variant
 * keys on company and temporary id. The request also carries location and device details. The
 * response is handled by handleDeletePunchDataResponse on the main thread.
 */
package com.galverel.protracker.ui.dashboard.ui.placinghold

import com.galverel.protracker.ui.dashboard.ui.placinghold.pojo.AddPunchResponse
import com.galverel.protracker.utils.RetrofitFactory
import com.galverel.protracker.utils.RetrofitService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun deletePunchDataWork(id: String,
                                   entry_type: String,
                                   time_tracker_id: String,
                                   userLat: Double,
                                   useLong: Double,
                                   deviceName: String,
                                   geoDetail: String,
                                   token: String,
                                   api: PlacingHoldApi){
    val mAPIInterface: RetrofitService = RetrofitFactory.makeRetrofitService()
    val deletePunchRequest = DeletePunchDataRequest()
    deletePunchRequest.id = id
    deletePunchRequest.entry_type = entry_type
    deletePunchRequest.time_tracker_id = time_tracker_id
    // userLat and useLong are turned into strings with Double.toString before sending.
    deletePunchRequest.lat = userLat.toString()
    deletePunchRequest.long = useLong.toString()
    deletePunchRequest.deviceName = deviceName
    deletePunchRequest.geoDetail = geoDetail
    // Only a Response that actually arrives reaches the handler, because an exception from this
    // call exits before withContext.
    val response: Response<AddPunchResponse> = mAPIInterface.DeletePunchData(token, deletePunchRequest)
    withContext(Dispatchers.Main) {
        handleDeletePunchDataResponse(response, api)
    }
}

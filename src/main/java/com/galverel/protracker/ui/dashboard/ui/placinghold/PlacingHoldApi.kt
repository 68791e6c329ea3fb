package com.galverel.protracker.ui.dashboard.ui.placinghold

import androidx.lifecycle.MutableLiveData
import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.ui.dashboard.ui.placinghold.pojo.AddPunchResponse
import com.galverel.protracker.ui.dashboard.ui.placinghold.pojo.TimeEntryPunchResponse
import com.galverel.protracker.utils.RetrofitFactory
import com.google.gson.Gson
import java.util.ArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Starts time-tracker punch requests (fetch, add, update, delete, submit) and reports their
 * outcomes through the LiveData fields below. Each public method sets isLoading to true on the
 * caller's thread, then runs its request on Dispatchers.IO under requestFailure, so any exception
 * thrown inside a launch becomes an "Unknown error" message and clears the loading flag.
 */
class PlacingHoldApi {

    /**
     * Loading flag shared by every request method. Each method sets it to true before launching.
     * It returns to false when the reply is handled (see addPunchData) or when requestFailure
     * posts false from a background thread.
     */
    var isLoading = com.galverel.protracker.utils.base.CallableLiveData(false)
    /**
     * Message for the most recent failed request. Error replies put the server's description here,
     * and exceptions put "Unknown error".
     */
    var apiError = MutableLiveData<String>()
    var reasonObserve = MutableLiveData<String>()
    /**
     * Result holders that observers watch. In the shown code only apiAddPunchResponse is written
     * here, by addPunchData. The other holders are handed over through this@PlacingHoldApi to the
     * work functions that the launches call.
     */
    var apiGetTimeTrackerPunchResponse = MutableLiveData<ArrayList<TimeEntryPunchResponse>>()
    var apiGetUpdatedPunchResponse = MutableLiveData<ArrayList<TimeEntryPunchResponse>>()
    var apiAddPunchResponse = MutableLiveData<AddPunchResponse>()
    var apiSubmitPunchResponse = MutableLiveData<AddPunchResponse>()
    var apiDeletePunchResponse = MutableLiveData<AddPunchResponse>()

    /** A launch below that fails, offline for example, reports "Unknown error" as the reply handlers do. */
    private val requestFailure = CoroutineExceptionHandler { _, _ ->
        apiError.postValue("Unknown error")
        isLoading.postValue(false)
    }

    fun getTimeTrackerPunchData(
        token: String,
        userData: UserModel,
        time_tracker_id: String?,
        employee_id: String?,
        job_id: String?,
        attendance_date: String?
    ) {
        // Unlike getTimeTrackerPunchDataShow, this method has no in-flight guard, so a second call
        // while a request is pending starts another request.
        isLoading.value = true
        CoroutineScope(Dispatchers.IO + requestFailure).launch {
            // Null ids and date are sent as empty strings. For example, attendance_date = null
            // goes out as "".
            getTimeTrackerPunchData(
                time_tracker_id ?: "", employee_id ?: "", job_id ?: "", attendance_date ?: "", token, this@PlacingHoldApi
            )
        }
    }

    fun getTimeTrackerPunchDataShow(
        token: String,
        userData: UserModel,
        time_tracker_id: String?,
        employee_id: String?,
        job_id: String?,
        attendance_date: String?,
        reason: String?
    ) {
        // Drops the call while any request from this object is still loading, because isLoading is
        // shared by all methods. A tap repeated before the first reply therefore sends nothing. A
        // null reason becomes "" below.
        if (isLoading.value == true) return
        isLoading.value = true
        CoroutineScope(Dispatchers.IO + requestFailure).launch {
            getTimeTrackerPunchDataShow(
                time_tracker_id ?: "", employee_id ?: "", job_id ?: "", attendance_date ?: "", token, this@PlacingHoldApi, reason ?: ""
            )
        }
    }

    fun getUpdatedPunchData(
        token: String,
        userData: UserModel,
        time_tracker_id: String?,
        employee_id: String?,
        job_id: String?,
        attendance_date: String?
    ) {
        isLoading.value = true
        CoroutineScope(Dispatchers.IO + requestFailure).launch {
            getUpdatedPunchData(
                time_tracker_id ?: "", employee_id ?: "", job_id ?: "", attendance_date ?: "", token, this@PlacingHoldApi
            )
        }
    }

    fun addPunchData(
        token: String,
        userData: UserModel,
        time_tracker_id: String?,
        employee_id: String?,
        job_id: String?,
        attendance_date: String?,
        inOutStatus: String,
        userLat: Double,
        useLong: Double,
        deviceName: String,
        geoDetail: String
    ) {
        isLoading.value = true
        CoroutineScope(Dispatchers.IO + requestFailure).launch {
            // Everything from here to withContext runs on the IO dispatcher. If AddPunchData
            // throws, for example on a network failure, the try block below is never reached and
            // requestFailure reports the error instead.
            val service = RetrofitFactory.makeRetrofitService()
            val request = AddPunchDataRequest().apply {
                this.time_tracker_id = time_tracker_id
                this.employee_id = employee_id
                this.job_id = job_id
                this.attendance_date = attendance_date
                this.in_out_status = inOutStatus
                // Coordinates go out as Double.toString text. For example, 12.5 becomes "12.5",
                // and a whole value such as 40.0 keeps its ".0".
                this.lat = userLat.toString()
                this.long = useLong.toString()
                this.deviceName = deviceName
                this.geoDetail = geoDetail
            }

            val response = service.AddPunchData(
                token,
                request
            )

            // The reply is handled on the main thread, so the LiveData fields can be set with
            // value instead of postValue.
            withContext(Dispatchers.Main) {
                try {
                    // A successful status with an empty body is not a success here. It falls
                    // through to the error-body parsing below.
                    if (response.isSuccessful && response.body() != null) {
                        response.body()?.let {
                            apiAddPunchResponse.value = it
                        }

                    } else {
                        // Both branches do the same thing: they read the error body as JSON into
                        // BaseModel and publish its description. If the body does not parse, the
                        // Throwable catch replaces the message with "Unknown error".
                        if (response.code() == 404) {
                            apiError.value = Gson().fromJson(
                                response.errorBody()?.charStream(),
                                BaseModel::class.java
                            ).description
                        } else {
                            apiError.value = Gson().fromJson(
                                response.errorBody()?.charStream(),
                                BaseModel::class.java
                            ).description
                        }
                    }
                } catch (e: HttpException) {
                    apiError.value = "Unknown error"
                } catch (e: Throwable) {
                    apiError.value = "Unknown error"
                }
                // Runs after either the success or the error path, so loading ends once the reply
                // has been handled. A failed call to AddPunchData skips this line, and
                // requestFailure clears the flag instead.
                isLoading.value = false
            }

        }
    }

    fun addPunchDataDirect(
        token: String,
        userData: UserModel,
        employee_id: String?,
        job_id: String?,
        attendance_date: String?,
        inOutStatus: String,
        punch_date: String,
        punch_time: String,
        userLat: Double,
        useLong: Double,
        deviceName: String,
        geoDetail: String
    ) {
        isLoading.value = true
        CoroutineScope(Dispatchers.IO + requestFailure).launch {
            // Unlike the other launches, this call passes userData and the explicit punch_date and
            // punch_time through to the work function. Null employee, job and date values become
            // "".
            addPunchDataDirectWork(
                userData,
                employee_id ?: "",
                job_id ?: "",
                attendance_date ?: "",
                punch_date,
                punch_time,
                inOutStatus,
                userLat,
                useLong,
                deviceName,
                geoDetail,
                token,
                this@PlacingHoldApi
            )
        }
    }

    fun updatePunchData(
        token: String,
        userData: UserModel,
        time_tracker_id: String?,
        employee_id: String?,
        job_id: String?,
        attendance_date: String?,
        inOutStatus: String,
        id: String?,
        tt_temp_id: String?,
        entry_type: String?,
        userLat: Double,
        useLong: Double,
        deviceName: String,
        geoDetail: String
    ) {
        isLoading.value = true
        CoroutineScope(Dispatchers.IO + requestFailure).launch {
            // The ids id, tt_temp_id and entry_type fall back to "" when null. No PlacingHoldApi
            // reference is passed in this call.
            updatePunchDataWork(
                time_tracker_id ?: "",
                employee_id ?: "",
                job_id ?: "",
                attendance_date ?: "",
                inOutStatus,
                id ?: "",
                tt_temp_id ?: "",
                entry_type ?: "",
                userLat,
                useLong,
                deviceName,
                geoDetail,
                token
            )
        }
    }

    fun updatePunchDataDirect(
        token: String,
        userData: UserModel,
        employee_id: String?,
        job_id: String?,
        attendance_date: String?,
        inOutStatus: String,
        tt_temp_id: String?,
        punch_time: String?,
        userLat: Double,
        useLong: Double,
        deviceName: String,
        geoDetail: String
    ) {
        isLoading.value = true
        CoroutineScope(Dispatchers.IO + requestFailure).launch {
            // The argument order here differs from this method's own parameters: inOutStatus comes
            // before attendance_date, and tt_temp_id after punch_time. Any change to the order
            // must follow updatePunchDataDirectWork's parameter list.
            updatePunchDataDirectWork(
                userData,
                employee_id ?: "",
                job_id ?: "",
                inOutStatus,
                attendance_date ?: "",
                punch_time ?: "",
                tt_temp_id ?: "",
                userLat,
                useLong,
                deviceName,
                geoDetail,
                token
            )
        }
    }

    fun deletePunchData(
        token: String,
        id: String?,
        entry_type: String?,
        time_tracker_id: String?,
        userLat: Double,
        useLong: Double,
        deviceName: String,
        geoDetail: String
    ) {
        isLoading.value = true
        CoroutineScope(Dispatchers.IO + requestFailure).launch {
            // A delete identifies the entry by id and entry_type within time_tracker_id. Each of
            // these becomes "" when null, and no user or token-owner model is involved.
            deletePunchDataWork(
                id ?: "",
                entry_type ?: "",
                time_tracker_id ?: "",
                userLat,
                useLong,
                deviceName,
                geoDetail,
                token,
                this@PlacingHoldApi
            )
        }
    }

    fun deletePunchDataDirect(
        token: String,
        company_id: String?,
        time_tracker_temp_id: String?,
        userLat: Double,
        useLong: Double,
        deviceName: String,
        geoDetail: String
    ) {
        isLoading.value = true
        CoroutineScope(Dispatchers.IO + requestFailure).launch {
            // This delete is keyed by company_id and the temporary entry id rather than by a
            // tracker entry id. Location and device details are still sent with it.
            deletePunchDataDirectWork(
                company_id ?: "",
                time_tracker_temp_id ?: "",
                userLat,
                useLong,
                deviceName,
                geoDetail,
                token,
                this@PlacingHoldApi
            )
        }
    }

    fun submitPunchData(
        token: String,
        userData: UserModel,
        time_tracker_id: String?,
        strReason: String?
    ) {
        isLoading.value = true
        CoroutineScope(Dispatchers.IO + requestFailure).launch {
            // A submit sends only the tracker id and the reason text. A null reason is sent as "".
            submitPunchDataWork(
                time_tracker_id ?: "",
                strReason ?: "",
                token
            )
        }
    }

}

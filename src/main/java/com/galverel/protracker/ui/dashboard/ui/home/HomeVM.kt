/*
 * Runs the home screen's server calls and reports each outcome through LiveData inherited from
 * BaseVM: results go to apiResponse, or to dashBoardResponse or apiAutoOutResponse for two calls,
 * and errors go to apiError. Most methods copy ids from a UserModel, and sometimes from the
 * observable fields, into a request, then enqueue a Retrofit call whose callback sets values
 * directly. The crew and work-order methods launch coroutines on the IO dispatcher instead, and
 * pass this instance to helper functions. apiResponse is shared by many calls with different
 * result types, so observers must check the type of each value. No method waits for another, so
 * calls can overlap and finish in any order.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import android.os.Build

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.galverel.protracker.model.ActivejobResponse
import com.galverel.protracker.model.AvailableTimeResponse
import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.model.DashboardModel
import com.galverel.protracker.model.DashboardResponse
import com.galverel.protracker.model.Emp
import com.galverel.protracker.model.GroupEntry
import com.galverel.protracker.model.InOutStatusResponse
import com.galverel.protracker.model.JobData
import com.galverel.protracker.model.JobModel
import com.galverel.protracker.model.PTOResponse
import com.galverel.protracker.model.PaydayRecord
import com.galverel.protracker.model.PhoneUpdateResponse
import com.galverel.protracker.model.PreferenceUpdateResponse
import com.galverel.protracker.model.ProfileData
import com.galverel.protracker.model.PtoRequest
import com.galverel.protracker.model.SendDeviceInfoResponse
import com.galverel.protracker.model.StraightTimeResponse
import com.galverel.protracker.model.UpdateImageResponse
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.repository.networkoperator.NetworkAdapter
import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.EmpCrewStatusResponse
import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.EmpDataResponse
import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.EmpSendAssignWOStatusResponse
import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.EmpSendCrewListResponse
import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.EmpSendCrewStatusResponse
import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.WoDataResponse
import com.galverel.protracker.utils.currentFullDate
import com.galverel.protracker.utils.toJson
import com.galverel.protracker.utils.base.BaseVM
import com.google.gson.Gson

import java.lang.reflect.Field
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A screen-level ViewModel with no constructor arguments. Every method must be called on the main
 * thread, because each one sets LiveData with value, either directly or inside Retrofit callbacks,
 * which run on the main thread on Android.
 */
class HomeVM : BaseVM() {
    /**
     * Company id read by jobListApi at the moment it is called, so any binding must have filled it
     * in before then.
     */
    var eCompanyId = ObservableField("")
    /**
     * Read, together with newPassword, only by changePasswordApi when it builds its request. An
     * unset field still sends an empty string, never null.
     */
    var oldPassword = ObservableField("")
    var newPassword = ObservableField("")
    /**
     * Crew and work-order results. No method in this class assigns these fields, but the coroutine
     * launches below pass this instance to the helpers they call.
     */
    var apiWoDataResponse = MutableLiveData<ArrayList<WoDataResponse>>()
    var apiEmpDataResponse = MutableLiveData<ArrayList<EmpDataResponse>>()
    var apiEmpCrewStatusResponse = MutableLiveData<EmpCrewStatusResponse>()
    var apiEmpSendCrewStatusResponse = MutableLiveData<EmpSendCrewStatusResponse>()
    var apiEmpSendAssingedWoStatusResponse = MutableLiveData<EmpSendAssignWOStatusResponse>()
    var apiEmpSendCrewListResponse = MutableLiveData<EmpSendCrewListResponse>()
    /**
     * Only dashboardDataApi writes this, so dashboard observers never receive the results of the
     * other calls, which all go to apiResponse.
     */
    val dashBoardResponse = MutableLiveData<List<DashboardResponse>>()
    val jobListResponse = MutableLiveData<List<JobData>>()

    /** A launch below that fails, offline for example, is reported as a failed enqueue is. */
    private val requestFailure = CoroutineExceptionHandler { _, t ->
        apiError.postValue(setUpErrors(t))
        // Uses postValue because the handler runs on an IO worker thread, where setting value
        // would throw. Both flags are cleared because the same handler serves the loading launches
        // and the clock-in launches of getJobList.
        isLoading.postValue(false)
        isClockinLoading.postValue(false)
    }


    /**
     * Sets the flag on the caller's thread before the launch. The new CoroutineScope is not tied
     * to this ViewModel, so the request keeps running after the screen is gone.
     */
    fun getWoData(token: String, userData: UserModel) {
        isLoading().value = true
        CoroutineScope(Dispatchers.IO + requestFailure).launch { fetchWoData(userData,token,this@HomeVM) }
    }

    /**
     * Follows the same pattern as getWoData: the flag is raised first, and an exception thrown
     * inside the launch ends up in requestFailure.
     */
    fun getEmpData(token: String, userData: UserModel) {
        isLoading().value = true
        CoroutineScope(Dispatchers.IO + requestFailure).launch { getEmpDataCoroutine(userData,token,this@HomeVM) }
    }

    /**
     * Any exception from the helper reaches apiError through requestFailure. Unlike the enqueue
     * methods, this method never clears isLoading itself.
     */
    fun getCrewStatus(token: String, userData: UserModel) {
        isLoading().value = true
        CoroutineScope(Dispatchers.IO + requestFailure).launch {
            getCrewStatusCoroutine(userData,token,this@HomeVM)
        }
    }

    /**
     * The launch calls a four-argument sendCrewStatus with a different parameter order. Overload
     * resolution binds that call to a separate function, so it is not recursion into this method.
     */
    fun sendCrewStatus(token: String, userData: UserModel, crewStatus: String) {
        isLoading().value = true
        CoroutineScope(Dispatchers.IO + requestFailure).launch {
            sendCrewStatus(userData, crewStatus,token,this@HomeVM)
        }
    }
    /**
     * Like sendCrewStatus, this passes its arguments on to a same-named four-argument function,
     * with the status string placed before the token.
     */
    fun sendAssignWOStatus(token: String, userData: UserModel, assignedWOStatus: String) {
        isLoading().value = true
        CoroutineScope(Dispatchers.IO + requestFailure).launch {
            sendAssignWOStatus(userData, assignedWOStatus,token,this@HomeVM)
        }
    }
    /**
     * Passes the crew ids string through unchanged. The helper here takes three arguments and does
     * not receive this instance.
     */
    fun sendSelectedCrewList(token: String, userData: UserModel, selectedCrewListIds: String) {
        isLoading().value = true
        CoroutineScope(Dispatchers.IO).launch {
            sendSelectedCrewList(userData, selectedCrewListIds,token)
        }
    }

    /**
     * Sends the employee id and the start and end dates already held in the UserModel. No
     * conversion is done, so a null field is sent as null.
     */
    fun dashboardDataApi(token: String, userModel: UserModel) {
        val model = DashboardModel()
        model.emp_id = userModel.empId
        model.fromdate = userModel.startDate
        model.todate = userModel.endDate
        val call =
            NetworkAdapter.getInstance().networkServices?.dashboard(token, model)
        call?.enqueue(object : Callback<List<DashboardResponse?>> {
            override fun onResponse(
                call: Call<List<DashboardResponse?>>,
                response: Response<List<DashboardResponse?>>
            ) {
                // Codes 200 and 206 are handled the same way. A null body leaves the previous
                // value in place, and observers are not notified.
                when (response.code()) {
                    200 -> {
                        response.body()?.let {
                            // This cast is unchecked because of type erasure, so null elements
                            // from the response can still be in the list that observers receive.
                            dashBoardResponse.value = it as List<DashboardResponse>?
                        }
                    }
                    206 -> {
                        response.body()?.let {
                            dashBoardResponse.value = it as List<DashboardResponse>?
                        }
                    }
                    else -> {
                        // Expects the error body to be BaseModel JSON. The parsed model, possibly
                        // null, is what apiError observers receive.
                        apiError.value = Gson().fromJson(
                            response.errorBody()?.charStream(),
                            BaseModel::class.java
                        )
                        isLoading().value = false
                    }
                }
            }

            override fun onFailure(call: Call<List<DashboardResponse?>>, t: Throwable) {
                apiError.value = setUpErrors(t)
            }
        })
    }

    /**
     * Reads eId and eCompanyId when the method is called, not from a UserModel. The list is
     * delivered through apiResponse, not jobListResponse.
     */
    fun jobListApi(token: String) {
        isLoading().value = true
        val model = JobModel()
        model.emp_Id = eId.get()
        model.company_Id = eCompanyId.get()
        val call =
            NetworkAdapter.getInstance().networkServices?.getAllJobList(token, model)
        call?.enqueue(object : Callback<List<JobData?>?> {
            override fun onResponse(
                call: Call<List<JobData?>?>,
                response: Response<List<JobData?>?>
            ) {
                when (response.code()) {
                    200 -> {
                        response.body()?.let {
                            apiResponse.value = it as List<JobData>?
                        }
                    }
                    206 -> {
                        response.body()?.let {
                            apiResponse.value = it as List<JobData>?
                        }
                    }
                    else -> {
                        apiError.value = Gson().fromJson(
                            response.errorBody()?.charStream(),
                            BaseModel::class.java
                        )
                        isLoading().value = false
                    }
                }
                // Runs after every branch of the when, so every response clears the flag, whatever
                // its status code.
                isLoading().value = false
            }

            override fun onFailure(call: Call<List<JobData?>?>, t: Throwable) {
                apiError.value = setUpErrors(t)
                isLoading().value = false
            }
        })
    }

    /**
     * empId and companyId must be non-null. The !! checks throw synchronously on the caller's
     * thread, after isLoading has already been set to true.
     */
    fun getCurrentPaydayRecord(token: String, userData: UserModel, jobid: String) {
        isLoading().value = true
        val request = PaydayRequest()
        request.emp_id = userData.empId!!
        request.company_id = userData.companyId!!
        request.job_id = jobid
        // Stamps the request with the current time as formatted by currentFullDate. The job id is
        // sent exactly as the caller passed it.
        request.modified_date = currentFullDate()
        val call =
            NetworkAdapter.getInstance().networkServices?.getCurrentPaydayRecord(token, request)
        call?.enqueue(object : Callback<List<PaydayRecord?>?> {
            override fun onResponse(
                call: Call<List<PaydayRecord?>?>,
                response: Response<List<PaydayRecord?>?>
            ) {
                when (response.code()) {
                    200 -> {
                        response.body()?.let {
                            apiResponse.value = it as List<PaydayRecord>?
                        }
                    }
                    206 -> {
                        response.body()?.let {
                            apiResponse.value = it as List<PaydayRecord>?
                        }
                    }
                    else -> {
                        apiError.value = Gson().fromJson(
                            response.errorBody()?.charStream(),
                            BaseModel::class.java
                        )
                        isLoading().value = false
                    }
                }
                isLoading().value = false
            }

            override fun onFailure(call: Call<List<PaydayRecord?>?>, t: Throwable) {
                apiError.value = setUpErrors(t)
                isLoading().value = false
            }
        })
    }

    /**
     * Works like getCurrentPaydayRecord but sends no job id. Its results share the same
     * List<PaydayRecord> type on apiResponse, so observers cannot tell the two calls apart by
     * type.
     */
    fun getCurrentInOutPaydayRecord(token: String, userData: UserModel) {
        isLoading().value = true
        val request = PaydayInOutRequest()
        request.emp_id = userData.empId!!
        request.company_id = userData.companyId!!
        request.modified_date = currentFullDate()
        val call =
            NetworkAdapter.getInstance().networkServices?.getCurrentInOutPaydayRecord(
                token, request
            )
        call?.enqueue(object : Callback<List<PaydayRecord?>?> {
            override fun onResponse(
                call: Call<List<PaydayRecord?>?>,
                response: Response<List<PaydayRecord?>?>
            ) {
                when (response.code()) {
                    200 -> {
                        response.body()?.let {
                            apiResponse.value = it as List<PaydayRecord>?
                        }
                    }
                    206 -> {
                        response.body()?.let {
                            apiResponse.value = it as List<PaydayRecord>?
                        }
                    }
                    else -> {
                        apiError.value = Gson().fromJson(
                            response.errorBody()?.charStream(),
                            BaseModel::class.java
                        )
                    }
                }
                isLoading().value = false
            }

            override fun onFailure(call: Call<List<PaydayRecord?>?>, t: Throwable) {
                apiError.value = setUpErrors(t)
                isLoading().value = false
            }
        })
    }

    /**
     * Sends only the employee id, today's date and the job id. companyId is not read, so unlike
     * the payday calls it is not required to be non-null.
     */
    fun getActiveJob(token: String, userData: UserModel, jobid: String) {
        isLoading().value = true
        val request = ActiveJobRequest()
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        request.emp_id = userData.empId!!
        // Date only: a four-digit year, then month and day, joined by hyphens, using the device's
        // default time zone and locale.
        request.modified_date = dateFormat.format(Date())
        request.job_id = jobid
        val call =
            NetworkAdapter.getInstance().networkServices?.getActiveJob(token, request)
        call?.enqueue(object : Callback<ActivejobResponse?> {
            override fun onResponse(
                call: Call<ActivejobResponse?>,
                response: Response<ActivejobResponse?>
            ) {
                when (response.code()) {
                    200 -> {
                        response.body()?.let {
                            // A 206 response is treated as a success and publishes the body
                            // exactly as a 200 does.
                            apiResponse.value = it
                        }
                    }
                    206 -> {
                        response.body()?.let {
                            apiResponse.value = it
                        }
                    }
                    else -> {
                        apiError.value = Gson().fromJson(
                            response.errorBody()?.charStream(),
                            BaseModel::class.java
                        )
                        isLoading().value = false
                    }
                }
                isLoading().value = false
            }

            override fun onFailure(call: Call<ActivejobResponse?>, t: Throwable) {
                apiError.value = setUpErrors(t)
                isLoading().value = false
            }
        })
    }

    // Create a function to return the device name
    fun getDeviceName(): String {
        // The startsWith check is case-sensitive. With manufacturer "Foo" and model "Foo 7", it
        // returns "FOO 7". With model "Bar 7", it returns "Bar 7" unchanged, without the
        // manufacturer.
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            model.uppercase(Locale.ROOT)
        } else {
            model!!
        }
    }


    // Create a function to return the OS version
    fun getDeviceOS(): String {

        val fields: Array<Field> = Build.VERSION_CODES::class.java.getFields()
        var codeName = "UNKNOWN"

        // Try to find the matching version name
        for (field in fields) {
            val fieldName = field.name
            // Under Robolectric, its host here, VERSION_CODES also holds a non-int field.
            if (field.type != Int::class.javaPrimitiveType) continue
            val fieldValue: Int = field.getInt(Build.VERSION_CODES::class)
            if (fieldValue == Build.VERSION.SDK_INT) {
                codeName = fieldName
            }
        }

        // The method's result is the user-visible release string, for example "14", not an API
        // level.
        val version: String = Build.VERSION.RELEASE
        val deviceOS = version
        return deviceOS
    }

    /**
     * Fire and forget. No loading flag is raised, and employeeNumber and companyId must be
     * non-null because of the !! checks.
     */
    fun sendDeviceInfo(token: String, userData: UserModel) {
        val request = SendDeviceInfoRequest()
        request.employe_number = userData.employeeNumber!!
        request.company_id = userData.companyId!!
        // The app version is a fixed literal, not read from the package, so it must be changed
        // here by hand.
        request.techapp_version = "4.0"
        // Both device values are computed on the main thread when the request is built.
        request.device_name = getDeviceName()
        request.device_os_version = getDeviceOS()
        val call =
            NetworkAdapter.getInstance().networkServices?.sendDeviceInfo(token, request)
        call?.enqueue(object : Callback<SendDeviceInfoResponse?> {
            override fun onResponse(
                call: Call<SendDeviceInfoResponse?>,
                response: Response<SendDeviceInfoResponse?>
            ) {
                when (response.code()) {
                    200 -> {
                        response.body()?.let {
                            apiResponse.value = it
                        }
                    }
                    206 -> {
                        response.body()?.let {
                            apiResponse.value = it
                        }
                    }
                    else -> {
                        apiError.value = Gson().fromJson(
                            response.errorBody()?.charStream(),
                            BaseModel::class.java
                        )
                    }
                }
            }

            override fun onFailure(call: Call<SendDeviceInfoResponse?>, t: Throwable) {
                apiError.value = setUpErrors(t)
            }
        })
    }

    /**
     * The guard drops a second call while one is still running. The flag is cleared only by
     * requestFailure or by whatever the helpers do with this instance, so a launch that never
     * clears it blocks every later call.
     */
    fun getJobList(token: String, userData: UserModel, isWorkorderEmp: String) {
        if (isClockinLoading().value == true){
            return
        }
        isClockinLoading().value = true
        // The comparison is exact. "1" picks getJobListCoroutine, while "01", " 1" or an empty
        // string all pick fetchJobList.
        if (isWorkorderEmp.equals("1", ignoreCase = false)) {
            CoroutineScope(Dispatchers.IO + requestFailure).launch {
                getJobListCoroutine(userData, token,this@HomeVM)
            }
        } else {
            CoroutineScope(Dispatchers.IO + requestFailure).launch {
                fetchJobList(userData, token,this@HomeVM)
            }
        }
    }

    /**
     * Builds the punch from the caller's punchDateTime rather than the current time, so a punch
     * taken earlier can be sent later with its original timestamp.
     */
    fun clockInOut(
        token: String,
        userData: UserModel,
        jobid: String,
        inOut: String,
        inside: Boolean,
        userLat: Double,
        useLong: Double,
        selected_crew_id: String,
        deviceName: String,
        geoDetail: String,
        groupId: String,
        groupEntries: List<GroupEntry>,
        punchDateTime: Date
    ) {
        isLoading().value = true
        val request = ClockInRequest()
        // Both formats use the device's default time zone. A punch at 14:05:09 local time gives
        // punch_time "14:05:09", because HH is the 24-hour field.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val timeFormat: DateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        request.emp_id = userData.empId!!
        request.company_id = userData.companyId!!
        // modified_date and punch_date come from the same formatter and the same Date, so they are
        // always equal.
        request.modified_date = dateFormat.format(punchDateTime)
        request.job_id = jobid
        request.inOut = inOut
        request.punch_date = dateFormat.format(punchDateTime)
        request.punch_time = timeFormat.format(punchDateTime)
        // Sent as the text "true" or "false".
        request.radius_status = inside.toString()
        // Double.toString switches to exponent form for very small magnitudes, for example 0.0001
        // becomes "1.0E-4". The server therefore has to accept that notation near zero.
        request.lat = userLat.toString()
        request.long = useLong.toString()
        // Turns a list's toString form into plain comma-separated ids. For example, "[3, 7, 12]"
        // becomes "3,7,12". An empty list string "[]" becomes an empty string.
        request.crew_id =
            selected_crew_id.replace("[", "").replace("]", "").replace(" ", "")
        request.deviceName = deviceName
        request.geoDetail = geoDetail
        request.groupId = groupId
        request.groupEntries = groupEntries

        val call =
            NetworkAdapter.getInstance().networkServices?.clockIn(token, request)
        call?.enqueue(object : Callback<PhoneUpdateResponse?> {
            override fun onResponse(
                call: Call<PhoneUpdateResponse?>,
                response: Response<PhoneUpdateResponse?>
            ) {
                when (response.code()) {
                    200 -> {
                        response.body()?.let {
                            apiResponse.value = it
                        }
                    }
                    206 -> {
                        response.body()?.let {
                            apiResponse.value = it
                        }
                    }
                    else -> {
                        // Tags clock-in errors with api_type 1, which the other error paths in
                        // this class do not set. The null-aware apply skips tagging when parsing
                        // returns null.
                        apiError.value = Gson().fromJson(
                            response.errorBody()?.charStream(),
                            BaseModel::class.java
                        )?.apply { api_type=1 }
                        isLoading().value = false
                    }
                }

            }

            override fun onFailure(call: Call<PhoneUpdateResponse?>, t: Throwable) {
                apiError.value = setUpErrors(t)
                isLoading().value = false
            }
        })
    }

    /**
     * Sends the same request as clockInOut to the same clockIn endpoint. It differs only in where
     * the outcome goes: successes go to apiAutoOutResponse instead of apiResponse.
     */
    fun clockOutAuto(
        token: String,
        userData: UserModel,
        jobid: String,
        inOut: String,
        inside: Boolean,
        userLat: Double,
        useLong: Double,
        selected_crew_id: String,
        deviceName: String,
        geoDetail: String,
        groupId: String,
        groupEntries: List<GroupEntry>,
        punchDateTime: Date
    ) {
        isLoading().value = true
        val request = ClockInRequest()
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val timeFormat: DateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        request.emp_id = userData.empId!!
        request.company_id = userData.companyId!!

        request.modified_date = dateFormat.format(punchDateTime)
        request.job_id = jobid
        request.inOut = inOut
        request.punch_date = dateFormat.format(punchDateTime)
        request.punch_time = timeFormat.format(punchDateTime)
        request.radius_status = inside.toString()
        request.lat = userLat.toString()
        request.long = useLong.toString()
        request.crew_id =
            selected_crew_id.replace("[", "").replace("]", "").replace(" ", "")
        request.deviceName = deviceName
        request.geoDetail = geoDetail
        request.groupId = groupId
        request.groupEntries = groupEntries

        val call =
            NetworkAdapter.getInstance().networkServices?.clockIn(token, request)
        call?.enqueue(object : Callback<PhoneUpdateResponse?> {
            override fun onResponse(
                call: Call<PhoneUpdateResponse?>,
                response: Response<PhoneUpdateResponse?>
            ) {
                when (response.code()) {
                    200 -> {
                        response.body()?.let {
                            // A separate LiveData, so an automatic clock-out does not reach
                            // apiResponse observers.
                            apiAutoOutResponse.value = it
                        }
                    }
                    206 -> {
                        response.body()?.let {
                            apiAutoOutResponse.value = it
                        }
                    }
                    // A 404 with a body is reported as a normal result on apiAutoOutResponse, as a
                    // parsed BaseModel. A 404 without a body matches this branch and does nothing,
                    // so neither LiveData changes.
                    404 -> if (response.errorBody() != null) {
                        apiAutoOutResponse.value = Gson().fromJson(response.errorBody()?.charStream(), BaseModel::class.java)
                    }


                    else -> {
                        val e = Gson().fromJson(
                            response.errorBody()?.charStream(),
                            BaseModel::class.java
                        )
                        // Parsing can return null, so the tag is set through a null-aware call,
                        // and apiError can still receive null.
                        e?.api_type=1
                        apiError.value = e
                        isLoading().value = false
                    }
                }

            }

            override fun onFailure(call: Call<PhoneUpdateResponse?>, t: Throwable) {
                apiError.value = setUpErrors(t)
                isLoading().value = false
            }
        })
    }

    /**
     * Sends a ProfileData holding only the employee id and gets a filled ProfileData back on
     * apiResponse.
     */
    fun profileApi(token: String, userData: UserModel) {
        isLoading().value = true
        val data = ProfileData()
        data.empId = userData.empId
        val call =
            NetworkAdapter.getInstance().networkServices?.getProfileData(token, data)
        call?.enqueue(object : Callback<ProfileData?> {
            override fun onResponse(
                call: Call<ProfileData?>,
                response: Response<ProfileData?>
            ) {
                when (response.code()) {
                    200 -> {
                        response.body()?.let {
                            apiResponse.value = it
                        }
                    }
                    206 -> {
                        response.body()?.let {
                            apiResponse.value = it
                        }
                    }
                    else -> {
                        apiError.value = Gson().fromJson(
                            response.errorBody()?.charStream(),
                            BaseModel::class.java
                        )
                        isLoading().value = false
                    }
                }
                isLoading().value = false
            }

            override fun onFailure(call: Call<ProfileData?>, t: Throwable) {
                apiError.value = setUpErrors(t)
                isLoading().value = false
            }
        })
    }

    fun updatePhoneNoApi(token: String, userData: UserModel, phoneNo: String?) {
        isLoading().value = true
        val request = UpdatePhoneRequest()
        // Unlike the payday and clock calls, a null id or a null phone number becomes an empty
        // string here instead of throwing.
        request.emp_id = userData.empId ?: ""
        request.cellphone_number = phoneNo ?: ""
        val call =
            NetworkAdapter.getInstance().networkServices?.updatePhoneNumber(token, request)
        call?.enqueue(object : Callback<PhoneUpdateResponse?> {
            override fun onResponse(
                call: Call<PhoneUpdateResponse?>,
                response: Response<PhoneUpdateResponse?>
            ) {
                when (response.code()) {
                    200 -> {
                        response.body()?.let {
                            apiResponse.value = it
                        }
                    }
                    206 -> {
                        response.body()?.let {
                            apiResponse.value = it
                        }
                    }
                    else -> {
                        apiError.value = Gson().fromJson(
                            response.errorBody()?.charStream(),
                            BaseModel::class.java
                        )
                        isLoading().value = false
                    }
                }
                isLoading().value = false
            }

            override fun onFailure(call: Call<PhoneUpdateResponse?>, t: Throwable) {
                apiError.value = setUpErrors(t)
                isLoading().value = false
            }
        })
    }

    /**
     * The caller builds the request. This method only overwrites its emp_id, changing the caller's
     * object in place, with null becoming an empty string.
     */
    fun updatePreferencesApi(token: String, userData: UserModel, request: UpdatePreferenceRequest) {
        isLoading().value = true
        request.emp_id = userData.empId ?: ""
        val call =
            NetworkAdapter.getInstance().networkServices?.updatePreferences(token, request)
        call?.enqueue(object : Callback<PreferenceUpdateResponse?> {
            override fun onResponse(
                call: Call<PreferenceUpdateResponse?>,
                response: Response<PreferenceUpdateResponse?>
            ) {
                when (response.code()) {
                    200 -> {
                        response.body()?.let {
                            apiResponse.value = it
                        }
                    }
                    206 -> {
                        response.body()?.let {
                            apiResponse.value = it
                        }
                    }
                    else -> {
                        apiError.value = Gson().fromJson(
                            response.errorBody()?.charStream(),
                            BaseModel::class.java
                        )
                        isLoading().value = false
                    }
                }
                isLoading().value = false
            }

            override fun onFailure(call: Call<PreferenceUpdateResponse?>, t: Throwable) {
                apiError.value = setUpErrors(t)
                isLoading().value = false
            }
        })
    }

    /**
     * Reuses ProfileData as the request, carrying only the employee id. The StraightTimeResponse
     * goes to the shared apiResponse.
     */
    fun getStraightTimeApi(token: String, userData: UserModel) {
        isLoading().value = true
        val data = ProfileData()
        data.empId = userData.empId
        val call =
            NetworkAdapter.getInstance().networkServices?.getStraightTime(token, data)
        call?.enqueue(object : Callback<StraightTimeResponse?> {
            override fun onResponse(
                call: Call<StraightTimeResponse?>,
                response: Response<StraightTimeResponse?>
            ) {
                when (response.code()) {
                    200 -> {
                        response.body()?.let {
                            apiResponse.value = it
                        }
                    }
                    206 -> {
                        response.body()?.let {
                            apiResponse.value = it
                        }
                    }
                    else -> {
                        apiError.value = Gson().fromJson(
                            response.errorBody()?.charStream(),
                            BaseModel::class.java
                        )
                        isLoading().value = false
                    }
                }
                isLoading().value = false
            }

            override fun onFailure(call: Call<StraightTimeResponse?>, t: Throwable) {
                apiError.value = setUpErrors(t)
                isLoading().value = false
            }
        })
    }

    /**
     * The error branch does not clear the flag itself. The assignment after the when clears it for
     * every status code.
     */
    fun getAvailbleTimeApi(token: String, userData: UserModel) {
        isLoading().value = true
        val data = ProfileData()
        data.empId = userData.empId
        val call =
            NetworkAdapter.getInstance().networkServices?.getAvailbleTime(token, data)
        call?.enqueue(object : Callback<AvailableTimeResponse?> {
            override fun onResponse(
                call: Call<AvailableTimeResponse?>,
                response: Response<AvailableTimeResponse?>
            ) {
                when (response.code()) {
                    200 -> {
                        response.body()?.let {
                            apiResponse.value = it
                        }
                    }
                    206 -> {
                        response.body()?.let {
                            apiResponse.value = it
                        }
                    }
                    else -> {
                        apiError.value = Gson().fromJson(
                            response.errorBody()?.charStream(),
                            BaseModel::class.java
                        )
                    }
                }
                isLoading().value = false
            }

            override fun onFailure(call: Call<AvailableTimeResponse?>, t: Throwable) {
                apiError.value = setUpErrors(t)
                isLoading().value = false
            }
        })
    }

    /**
     * Uses the same ProfileData request with only the employee id. The InOutStatusResponse is
     * published on the shared apiResponse.
     */
    fun getInOutStatusApi(token: String, userData: UserModel) {
        isLoading().value = true
        val data = ProfileData()
        data.empId = userData.empId
        val call =
            NetworkAdapter.getInstance().networkServices?.getInOutStatus(token, data)
        call?.enqueue(object : Callback<InOutStatusResponse?> {
            override fun onResponse(
                call: Call<InOutStatusResponse?>,
                response: Response<InOutStatusResponse?>
            ) {
                when (response.code()) {
                    200 -> {
                        response.body()?.let {
                            apiResponse.value = it
                        }
                    }
                    206 -> {
                        response.body()?.let {
                            apiResponse.value = it
                        }
                    }
                    else -> {
                        apiError.value = Gson().fromJson(
                            response.errorBody()?.charStream(),

                            BaseModel::class.java
                        )
                    }
                }
                isLoading().value = false
            }

            override fun onFailure(call: Call<InOutStatusResponse?>, t: Throwable) {
                apiError.value = setUpErrors(t)
                isLoading().value = false
            }
        })
    }

    fun updateProfileImage(token: String, userData: UserModel, image: MultipartBody.Part?) {
        isLoading().value = true
        // The employee id goes as a text/plain multipart part. A null empId makes eid null, and
        // the !! below throws before any call is made.
        val eid = userData.empId?.toRequestBody("text/plain".toMediaType())
        val call =
            NetworkAdapter.getInstance().networkServices?.setProfileImage(
                token, image, eid!!
            )
        call?.enqueue(object : Callback<UpdateImageResponse?> {
            override fun onResponse(
                call: Call<UpdateImageResponse?>,
                response: Response<UpdateImageResponse?>
            ) {
                when (response.code()) {
                    200 -> {
                        response.body()?.let {
                            apiResponse.value = it
                        }
                    }
                    206 -> {
                        response.body()?.let {
                            apiResponse.value = it
                        }
                    }
                    else -> {
                        apiError.value = Gson().fromJson(
                            response.errorBody()?.charStream(),
                            BaseModel::class.java
                        )
                        isLoading().value = false
                    }
                }
                isLoading().value = false
            }

            override fun onFailure(call: Call<UpdateImageResponse?>, t: Throwable) {
                apiError.value = setUpErrors(t)
                isLoading().value = false
            }
        })
    }

    /**
     * Builds a single PTO entry from the current clock and posts it as serialized JSON rather than
     * through a typed request.
     */
    fun updatePTOdata(token: String, userData: UserModel, job_id: Int, benefit: String, comment: String) {
        isLoading().value = true
        // The 12-hour pattern with a marker. For example, 14:05:09 gives "02:05:09 PM" in an
        // English locale. The marker text follows the default locale.
        val sdf =
            SimpleDateFormat("hh:mm:ss aa", Locale.getDefault())
        val sdf2 =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDateandTime = sdf2.format(Date(System.currentTimeMillis()))
        // userData.empId?.toInt() throws NumberFormatException for a non-numeric id and yields
        // null when the id is null. The date and the time are read from separate clock calls.
        val array = Emp(
            benefit, currentDateandTime, userData.empId?.toInt(),
            userData.name, userData.employeeNumber, null,
            sdf2.format(Date(System.currentTimeMillis())),
            sdf.format(Date(System.currentTimeMillis())), comment
        )
        val request = PtoRequest()
        // The action name and device name are fixed strings. The token travels inside the JSON
        // body, not as the first argument of the call.
        request.action = "specialPtoRequestDefaultJob"
        request.deviceName = "android"
        request.empID = userData.empId?.toInt()
        request.token = token
        request.empList = listOf(array)
        val emp = toJson(request)
        // The whole request is sent as a text/plain body holding the output of toJson.
        val ptoRequest = emp.toRequestBody("text/plain".toMediaType())
        // Passes an absolute address as the first argument, so this call goes to that host,
        // whatever base address the adapter uses for the other calls.
        val call =
            NetworkAdapter.getInstance().networkServices?.getPtoData(
                "https://www.timeclock.example/sr_importcsv.php",
                ptoRequest
            )
        call?.enqueue(object : Callback<PTOResponse?> {
            override fun onResponse(call: Call<PTOResponse?>, response: Response<PTOResponse?>) {
                when (response.code()) {
                    200 -> {
                        response.body()?.let {
                            apiResponse.value = it
                        }
                    }
                    206 -> {
                        response.body()?.let {
                            apiResponse.value = it
                        }
                    }
                    else -> {
                        apiError.value = Gson().fromJson(
                            response.errorBody()?.charStream(),
                            BaseModel::class.java
                        )
                        isLoading().value = false
                    }
                }
                isLoading().value = false
            }

            override fun onFailure(call: Call<PTOResponse?>, t: Throwable) {
                apiError.value = setUpErrors(t)
                isLoading().value = false
            }
        })
    }

    /**
     * Takes both passwords from the observable fields at call time, not from userData.
     */
    fun changePasswordApi(token: String, userData: UserModel) {
        isLoading().value = true
        val data = ProfileData()
        data.empId = userData.empId
        data.oldPassword = oldPassword.get()
        data.password = newPassword.get()
        val call =
            NetworkAdapter.getInstance().networkServices?.changePassword(token, data)
        call?.enqueue(object : Callback<BaseModel?> {
            override fun onResponse(call: Call<BaseModel?>, response: Response<BaseModel?>) {
                // Only 200 counts as success here. A 206, accepted by every other call in this
                // class, goes to the error branch.
                when (response.code()) {
                    200 -> {
                        response.body()?.let {
                            apiResponse.value = it
                        }
                    }
                    else -> {
                        apiError.value = Gson().fromJson(response.errorBody()?.charStream(),BaseModel::class.java)
                        isLoading().value = false
                    }
                }
                isLoading().value = false
            }
            override fun onFailure(call: Call<BaseModel?>, t: Throwable) {
                apiError.value = setUpErrors(t)
                isLoading().value = false
            }
        })
    }

    /**
     * Replays the login with the stored employee number, password and company id, to refresh the
     * user model.
     */
    fun updateUserData(
        user: UserModel
    ) {
        isLoading().value = true
        // A new UserModel holding only the three credential fields, so no other field of the
        // caller's model is sent.
        val request = UserModel()
        request.employeeNumber=user.employeeNumber
        request.password=user.password
        request.companyId=user.companyId
        NetworkAdapter.getInstance()?.networkServices?.login(request)
            ?.enqueue(object : Callback<UserModel?> {
                override fun onResponse(
                    call: Call<UserModel?>,
                    response: Response<UserModel?>
                ) {
                    when (response.code()) {
                        200 -> {
                            response.body()?.let {
                                // Copies the request's credentials onto the returned model, so the
                                // value on apiResponse carries the same password, company id and
                                // employee number that were sent.
                                it.password = request.password
                                it.companyId = request.companyId
                                it.employeeNumber = request.employeeNumber
                                apiResponse.value = it
                            }
                        }
                        else -> {
                            // A non-200 response only clears the flag. No error is published, so
                            // observers see no change.
                            isLoading().value = false
                        }
                    }
                    isLoading().value = false
                }

                override fun onFailure(call: Call<UserModel?>, t: Throwable) {
                    // Only a transport failure reaches apiError, through setUpErrors.
                    apiError.value = setUpErrors(t)
                    isLoading().value = false
                }
            })
    }
}

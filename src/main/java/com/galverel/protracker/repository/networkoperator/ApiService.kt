/*
 * Declares the Retrofit endpoints for the app's backend, each a POST resolved against the Retrofit
 * base URL. Each method returns a Call that callers must execute or enqueue, and request bodies
 * are serialized by the configured converter. Authenticated endpoints send the session token in a
 * "Bearer-Token" header, not in Authorization. Nine methods omit that header: smsStatus,
 * getIsRegisterStatus, getPtoData, companyList, setProfileImageRegister, getEmpData, login,
 * forgotPassword and signUp.
 */
package com.galverel.protracker.repository.networkoperator

import com.galverel.protracker.model.ActivejobResponse
import com.galverel.protracker.model.AvailableTimeResponse
import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.model.CompanyData
import com.galverel.protracker.model.CompanyList
import com.galverel.protracker.model.DashboardModel
import com.galverel.protracker.model.DashboardResponse
import com.galverel.protracker.model.InOutStatusResponse
import com.galverel.protracker.model.JobData
import com.galverel.protracker.model.JobModel
import com.galverel.protracker.model.PTOResponse
import com.galverel.protracker.model.PaydayRecord
import com.galverel.protracker.model.PhoneUpdateResponse
import com.galverel.protracker.model.PreferenceUpdateResponse
import com.galverel.protracker.model.ProfileData
import com.galverel.protracker.model.RecentHistoryResponse
import com.galverel.protracker.model.ScheduleResponse
import com.galverel.protracker.model.SendDeviceInfoResponse
import com.galverel.protracker.model.SignUpModel
import com.galverel.protracker.model.SmsStatusResponse
import com.galverel.protracker.model.StraightTimeResponse
import com.galverel.protracker.model.UpdateImageResponse
import com.galverel.protracker.model.UserIsRegisterRequest
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.model.empIsRegisterResponse
import com.galverel.protracker.ui.dashboard.ui.home.ActiveJobRequest
import com.galverel.protracker.ui.dashboard.ui.home.ClockInRequest
import com.galverel.protracker.ui.dashboard.ui.home.PaydayInOutRequest
import com.galverel.protracker.ui.dashboard.ui.home.PaydayRequest
import com.galverel.protracker.ui.dashboard.ui.home.SendDeviceInfoRequest
import com.galverel.protracker.ui.dashboard.ui.home.UpdatePhoneRequest
import com.galverel.protracker.ui.dashboard.ui.home.UpdatePreferenceRequest
import com.galverel.protracker.ui.dashboard.ui.recentactivity.RecentHistoryRequest
import com.galverel.protracker.ui.dashboard.ui.schedule.ScheduleRequest

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface ApiService {

    /**
     * Elements are declared nullable, so null entries in the JSON array reach the caller, who must
     * skip them.
     */
    @POST("get_all_jobs")
    fun getAllJobList(@Header("Bearer-Token") token: String, @Body request: JobModel): Call<List<JobData?>>

    @POST("update_preferences")
    fun updatePreferences(@Header("Bearer-Token") token: String,@Body request: UpdatePreferenceRequest): Call<PreferenceUpdateResponse>

    /**
     * Sent without a token; the request reuses UserModel.
     */
    @POST("get_sms_contest_status")
    fun smsStatus(@Body request: UserModel): Call<SmsStatusResponse>

    /**
     * Clock-in reuses PhoneUpdateResponse as its result type.
     */
    @POST("clock_in")
    fun clockIn(@Header("Bearer-Token") token: String,@Body request: ClockInRequest): Call<PhoneUpdateResponse>

    /**
     * Checks registration before any token exists, so no header is sent.
     */
    @POST("is_register")
    fun getIsRegisterStatus(@Body request: UserIsRegisterRequest): Call<empIsRegisterResponse>

    /**
     * get_st and get_bt below both take the same ProfileData body and differ only in path and
     * response type.
     */
    @POST("get_st")
    fun getStraightTime(@Header("Bearer-Token") token: String,@Body request: ProfileData): Call<StraightTimeResponse>

    @POST("get_bt")
    fun getAvailbleTime(@Header("Bearer-Token") token: String,@Body request: ProfileData): Call<AvailableTimeResponse>

    @POST("get_active_job")
    fun getActiveJob(@Header("Bearer-Token") token: String,@Body request: ActiveJobRequest): Call<ActivejobResponse>

    /**
     * Unlike getAllJobList, the elements here are declared non-null.
     */
    @POST("job_list")
    fun getJobList(@Header("Bearer-Token") token: String,@Body request: JobModel): Call<List<JobData>>

    /**
     * Maps the emp_permission path to the in/out status response.
     */
    @POST("emp_permission")
    fun getInOutStatus(@Header("Bearer-Token") token: String,@Body request: ProfileData): Call<InOutStatusResponse>

    @POST("tech_app_device_info")
    fun sendDeviceInfo(@Header("Bearer-Token") token: String,@Body request: SendDeviceInfoRequest): Call<SendDeviceInfoResponse>

    @Multipart
    @POST
    fun getPtoData(@Url url: String,@Part("data") data: RequestBody): Call<PTOResponse>

    /**
     * Takes no body and no token; Retrofit sends an empty body for this POST.
     */
    @POST("companyList")
    fun companyList(): Call<List<CompanyData>>

    @Multipart
    @POST("set_profile_image")
    fun setProfileImage(@Header("Bearer-Token") token: String,@Part addImageList: MultipartBody.Part?,@Part("emp_id") emp_id: RequestBody): Call<UpdateImageResponse>

    /**
     * Same upload as setProfileImage but without a token.
     */
    @Multipart
    @POST("register_profile_image")
    fun setProfileImageRegister(@Part addImageList: MultipartBody.Part?,@Part("emp_id") emp_id: RequestBody): Call<UpdateImageResponse>

    @POST("update_phone_number")
    fun updatePhoneNumber(@Header("Bearer-Token") token: String,@Body request: UpdatePhoneRequest): Call<PhoneUpdateResponse>

    /**
     * Like getAllJobList, the elements are nullable and must be filtered.
     */
    @POST("get_current_payday_record")
    fun getCurrentPaydayRecord(@Header("Bearer-Token") token: String,@Body request: PaydayRequest): Call<List<PaydayRecord?>>

    /**
     * Same response shape as getCurrentPaydayRecord, but with a different request type and path.
     */
    @POST("get_emp_in_out_record")
    fun getCurrentInOutPaydayRecord(@Header("Bearer-Token") token: String,@Body request: PaydayInOutRequest): Call<List<PaydayRecord?>>

    /**
     * ProfileData is used for both the request and the response.
     */
    @POST("get_profile_details")
    fun getProfileData(@Header("Bearer-Token") token: String,@Body request: ProfileData): Call<ProfileData>

    @POST("recent_history")
    fun getRecentHistory(@Header("Bearer-Token") token: String,@Body request: RecentHistoryRequest): Call<List<RecentHistoryResponse>>

    @POST("get_schedular")
    fun getSchedular(@Header("Bearer-Token") token: String,@Body request: ScheduleRequest): Call<List<ScheduleResponse>>

    @POST("get_emp_data")
    fun getEmpData(@Body request: CompanyList): Call<List<CompanyData>>

    /**
     * Login sends and receives UserModel and carries no token.
     */
    @POST("login")
    fun login(@Body request: UserModel): Call<UserModel>

    @POST("forgot_password")
    fun forgotPassword(@Body request: UserModel): Call<PhoneUpdateResponse>

    @POST("register")
    fun signUp(@Body request: SignUpModel): Call<SignUpModel>

    /**
     * The reset_password path is sent with a token and parsed into BaseModel.
     */
    @POST("reset_password")
    fun changePassword(@Header("Bearer-Token") token: String,@Body request: ProfileData): Call<BaseModel>

    /**
     * Elements are nullable, as with the other list endpoints.
     */
    @POST("dashboard_cur_prev")
    fun dashboard(@Header("Bearer-Token") token: String,@Body request: DashboardModel): Call<List<DashboardResponse?>>

}

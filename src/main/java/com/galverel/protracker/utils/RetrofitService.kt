/*
 * Declares the app's HTTP API for Retrofit, which builds the implementation at runtime from these
 * annotations. Each method is a suspend POST to a path relative to the base URL. Every method
 * except login sends the caller's token in a header named Bearer-Token, so callers must pass it on
 * each call. Each returns a Response wrapper, so a non-2xx status arrives as a value to test with
 * isSuccessful, while a connection failure still throws. Most calls send one request object as the
 * body, but the submitChallenge overloads send multipart form parts.
 */
package com.galverel.protracker.utils

import com.galverel.protracker.model.ActivejobResponse
import com.galverel.protracker.model.CheckVersionResponse
import com.galverel.protracker.model.GroupData
import com.galverel.protracker.model.IsEmpActiveResponse
import com.galverel.protracker.model.JobData
import com.galverel.protracker.model.JobDetailsResponse
import com.galverel.protracker.model.JobModel
import com.galverel.protracker.model.LastJobStatusResponse
import com.galverel.protracker.model.PayAdminMessageRequest
import com.galverel.protracker.model.PayAdminMessageResponse
import com.galverel.protracker.model.PayAdminReadRequest
import com.galverel.protracker.model.PayAdminReadResponse
import com.galverel.protracker.model.PhoneUpdateResponse
import com.galverel.protracker.model.QRCodeResponse
import com.galverel.protracker.model.RecentHistoryResponse
import com.galverel.protracker.model.ScheduleResponse
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.EmpCrewStatusResponse
import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.EmpDataResponse
import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.EmpSendAssignWOStatusResponse
import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.EmpSendCrewListResponse
import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.EmpSendCrewStatusResponse
import com.galverel.protracker.ui.dashboard.ui.dept20.pojo.WoDataResponse
import com.galverel.protracker.ui.dashboard.ui.home.ActiveJobRequest
import com.galverel.protracker.ui.dashboard.ui.home.ChallengeRequest
import com.galverel.protracker.ui.dashboard.ui.home.GetCrewStatusRequest
import com.galverel.protracker.ui.dashboard.ui.home.GetEmpDataRequest
import com.galverel.protracker.ui.dashboard.ui.home.GetWoDataRequest
import com.galverel.protracker.ui.dashboard.ui.home.GroupDetailsRequest
import com.galverel.protracker.ui.dashboard.ui.home.IsEmpActiveRequest
import com.galverel.protracker.ui.dashboard.ui.home.JobDetailsRequest
import com.galverel.protracker.ui.dashboard.ui.home.LastJobStatusRequest
import com.galverel.protracker.ui.dashboard.ui.home.LastJobStatusRequestAbsent
import com.galverel.protracker.ui.dashboard.ui.home.SendAssignedWOStatusRequest
import com.galverel.protracker.ui.dashboard.ui.home.SendCrewStatusRequest
import com.galverel.protracker.ui.dashboard.ui.home.SendSelectedCrewListRequest
import com.galverel.protracker.ui.dashboard.ui.home.SubmitEmpAbsentRequest
import com.galverel.protracker.ui.dashboard.ui.home.SubmitLateNoticeRequest
import com.galverel.protracker.ui.dashboard.ui.home.submitEmpAbsentResponse
import com.galverel.protracker.ui.dashboard.ui.placinghold.AddPunchDataDirectRequest
import com.galverel.protracker.ui.dashboard.ui.placinghold.AddPunchDataRequest
import com.galverel.protracker.ui.dashboard.ui.placinghold.DeletePunchDataDirectRequest
import com.galverel.protracker.ui.dashboard.ui.placinghold.DeletePunchDataRequest
import com.galverel.protracker.ui.dashboard.ui.placinghold.GetTimeTrackerPunchDataRequest
import com.galverel.protracker.ui.dashboard.ui.placinghold.GetUpdatedPunchDataRequest
import com.galverel.protracker.ui.dashboard.ui.placinghold.SubmitPunchDataRequest
import com.galverel.protracker.ui.dashboard.ui.placinghold.UpdatePunchDataDirectRequest
import com.galverel.protracker.ui.dashboard.ui.placinghold.UpdatePunchDataRequest
import com.galverel.protracker.ui.dashboard.ui.placinghold.pojo.AddPunchResponse
import com.galverel.protracker.ui.dashboard.ui.placinghold.pojo.TimeEntryPunchResponse
import com.galverel.protracker.ui.dashboard.ui.qrcode.GetQRCodeRequest
import com.galverel.protracker.ui.dashboard.ui.recentactivity.RecentHistoryRequest
import com.galverel.protracker.ui.dashboard.ui.requestoff.getRTORangeStatusRequest
import com.galverel.protracker.ui.dashboard.ui.requestoff.module.getRtoRangeStatusResponse
import com.galverel.protracker.ui.dashboard.ui.rto.RTOsubmitRequest
import com.galverel.protracker.ui.dashboard.ui.schedule.ScheduleRequest

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Several methods share one path and differ only in request or response type, so the path alone
 * does not tell which method made a call.
 */
interface RetrofitService {

    /**
     * Login sends no Bearer-Token header, and the same UserModel type serves as both request body
     * and parsed reply.
     */
    @POST("login")
    suspend fun login(@Body request: UserModel): Response<UserModel>

    /**
     * No body is sent here, so the token header is the only input.
     */
    @POST("check_version")
    suspend fun checkVersion(@Header("Bearer-Token") bearerToken: String): Response<CheckVersionResponse>

    /**
     * The reply is parsed into a list of JobData items, and body() is null when the call is not
     * successful.
     */
    @POST("get_all_jobs")
    suspend fun getJobListCouroutine(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: JobModel
    ): Response<List<JobData>>

    /**
     * Posts the same GetWoDataRequest to the same path as getWoData, but parses the reply into
     * JobData items rather than WoDataResponse items.
     */
    @POST("service_get_wo_data")
    suspend fun getJobListWoData(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: GetWoDataRequest
    ): Response<List<JobData>>

    /**
     * The reply is a list of PayAdminMessageResponse items.
     */
    @POST("get_admin_msg_list")
    suspend fun getPayAdminMsgList(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: PayAdminMessageRequest
    ): Response<List<PayAdminMessageResponse>>

    /**
     * Takes a PayAdminReadRequest and returns a single PayAdminReadResponse rather than a list.
     */
    @POST("admin_msg_read_status")
    suspend fun SubmitMsgReadStatus(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: PayAdminReadRequest
    ): Response<PayAdminReadResponse>

    /**
     * Reuses RecentHistoryRequest as its body, and types the reply as Any, so callers must inspect
     * or cast the parsed body themselves.
     */
    @POST("get_rto_default_job")
    suspend fun getRTO(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: RecentHistoryRequest
    ): Response<Any>

    /**
     * Schedule entries come back as a list of ScheduleResponse for the given ScheduleRequest.
     */
    @POST("get_schedular")
    suspend fun getSchedular(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: ScheduleRequest
    ): Response<List<ScheduleResponse>>


    /**
     * Takes and returns the same types as getRTOSingleDateStatus, so switching between the two
     * changes only the endpoint called.
     */
    @POST("get_rto_range_status_new")
    suspend fun getRTORangeStatus(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: getRTORangeStatusRequest
    ): Response<getRtoRangeStatusResponse>

    /**
     * Posts to the path without the _new suffix, with the request and response types of
     * getRTORangeStatus.
     */
    @POST("get_rto_range_status")
    suspend fun getRTOSingleDateStatus(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: getRTORangeStatusRequest
    ): Response<getRtoRangeStatusResponse>

    /**
     * This method and the next four all post an RTOsubmitRequest and parse a PhoneUpdateResponse,
     * so only the chosen path tells them apart.
     */
    @POST("unschedule_pto_hours")
    suspend fun submitRtoForUnScheduleDate(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: RTOsubmitRequest
    ): Response<PhoneUpdateResponse>

    /**
     * Uses the _new variant of the path that submitRtoForSingleDate posts to.
     */
    @POST("submit_rto_schedule_unschedule_new")
    suspend fun submitRtoForDateRange(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: RTOsubmitRequest
    ): Response<PhoneUpdateResponse>


    /**
     * Posts to the plain submit_rto path with the shared RTOsubmitRequest body.
     */
    @POST("submit_rto")
    suspend fun submitRto(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: RTOsubmitRequest
    ): Response<PhoneUpdateResponse>

    /**
     * Posts to submit_rto_default_job, whose name matches the get_rto_default_job path that getRTO
     * reads.
     */
    @POST("submit_rto_default_job")
    suspend fun submitRtoForRange(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: RTOsubmitRequest
    ): Response<PhoneUpdateResponse>

    /**
     * Posts to submit_rto_schedule_unschedule, the path that submitRtoForDateRange uses with a
     * _new suffix.
     */
    @POST("submit_rto_schedule_unschedule")
    suspend fun submitRtoForSingleDate(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: RTOsubmitRequest
    ): Response<PhoneUpdateResponse>

    /**
     * Takes the same RecentHistoryRequest type that getRTO sends, and parses the reply into a
     * list.
     */
    @POST("recent_history")
    suspend fun recentHistory(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: RecentHistoryRequest
    ): Response<List<RecentHistoryResponse>>

    /**
     * Returns a single ActivejobResponse object, not a list.
     */
    @POST("get_active_job")
    suspend fun getactivejob(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: ActiveJobRequest
    ): Response<ActivejobResponse>

    /**
     * Job details come back as a list even for a single JobDetailsRequest.
     */
    @POST("get_job_details")
    suspend fun getJobDetails(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: JobDetailsRequest
    ): Response<List<JobDetailsResponse>>

    /**
     * Declared with ArrayList rather than List, so callers get the mutable list type directly from
     * body().
     */
    @POST("service_get_emp_data")
    suspend fun getEmpData(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: GetEmpDataRequest
    ): Response<ArrayList<EmpDataResponse>>


    /**
     * Uses the same path and request as getJobListWoData, but parses the reply into WoDataResponse
     * items.
     */
    @POST("service_get_wo_data")
    suspend fun getWoData(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: GetWoDataRequest
    ): Response<ArrayList<WoDataResponse>>


    /**
     * Posts the SendSelectedCrewListRequest to service_save_emp_selected and reads back one
     * EmpSendCrewListResponse.
     */
    @POST("service_save_emp_selected")
    suspend fun sendSelectedCrewList(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: SendSelectedCrewListRequest
    ): Response<EmpSendCrewListResponse>

    /**
     * Posts one SendAssignedWOStatusRequest, and the reply is one EmpSendAssignWOStatusResponse.
     */
    @POST("service_save_assign_wo_status")
    suspend fun sendAssignedWOStatus(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: SendAssignedWOStatusRequest
    ): Response<EmpSendAssignWOStatusResponse>

    /**
     * The method is named for crew status, but the path it posts to is service_save_emp_show_list.
     */
    @POST("service_save_emp_show_list")
    suspend fun sendCrewStatus(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: SendCrewStatusRequest
    ): Response<EmpSendCrewStatusResponse>

    /**
     * Returns one EmpCrewStatusResponse for a GetCrewStatusRequest.
     */
    @POST("service_crew_show_status")
    suspend fun getCrewStatus(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: GetCrewStatusRequest
    ): Response<EmpCrewStatusResponse>

    /**
     * The result is an IsEmpActiveResponse, and callers still check isSuccessful before reading
     * it.
     */
    @POST("is_emp_active")
    suspend fun isEmpActive(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: IsEmpActiveRequest
    ): Response<IsEmpActiveResponse>

    /**
     * Shares the get_emp_in_job path with getLastJobStatusAbsent; the two send different request
     * types but parse the same LastJobStatusResponse.
     */
    @POST("get_emp_in_job")
    suspend fun getLastJobStatus(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: LastJobStatusRequest
    ): Response<LastJobStatusResponse>

    /**
     * Sends a LastJobStatusRequestAbsent body to the same path as getLastJobStatus.
     */
    @POST("get_emp_in_job")
    suspend fun getLastJobStatusAbsent(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: LastJobStatusRequestAbsent
    ): Response<LastJobStatusResponse>

    /**
     * Its response type, submitEmpAbsentResponse, is also used by submitEmpLateNotice.
     */
    @POST("submit_emp_absents")
    suspend fun submitEmpAbsent(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: SubmitEmpAbsentRequest
    ): Response<submitEmpAbsentResponse>

    /**
     * QR code data comes back as a list of QRCodeResponse.
     */
    @POST("get_emp_qr_code")
    suspend fun getQrCode(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: GetQRCodeRequest
    ): Response<List<QRCodeResponse>>


    @Multipart
    @POST("submit_challenge_image")
    suspend fun submitChallenge(
        @Header("Bearer-Token") bearerToken: String,
        @Part("emp_id") emp_id: RequestBody,
        @Part("job_id") job_id: RequestBody,
        @Part("message") message: RequestBody,
        @Part("pay_date") pay_date: RequestBody
    ): Response<ChallengeRequest>

    @Multipart
    @POST("submit_challenge_image")
    suspend fun submitChallenge(
        @Header("Bearer-Token") bearerToken: String,
        @Part("emp_id") emp_id: RequestBody,
        @Part("job_id") job_id: RequestBody,
        @Part("message") message: RequestBody,
        @Part("pay_date") pay_date: RequestBody,
        @Part file1: MultipartBody.Part
    ): Response<ChallengeRequest>

    /**
     * Parts are written in parameter order, so file1 and file2 follow the four text fields in the
     * request.
     */
    @Multipart
    @POST("submit_challenge_image")
    suspend fun submitChallenge(
        @Header("Bearer-Token") bearerToken: String,
        @Part("emp_id") emp_id: RequestBody,
        @Part("job_id") job_id: RequestBody,
        @Part("message") message: RequestBody,
        @Part("pay_date") pay_date: RequestBody,
        @Part file1: MultipartBody.Part,
        @Part file2: MultipartBody.Part
    ): Response<ChallengeRequest>

    /**
     * This is the three-image form of the same call, and callers pick the overload that matches
     * how many images they have.
     */
    @Multipart
    @POST("submit_challenge_image")
    suspend fun submitChallenge(
        @Header("Bearer-Token") bearerToken: String,
        @Part("emp_id") emp_id: RequestBody,
        @Part("job_id") job_id: RequestBody,
        @Part("message") message: RequestBody,
        @Part("pay_date") pay_date: RequestBody,
        @Part file1: MultipartBody.Part,
        @Part file2: MultipartBody.Part,
        @Part file3: MultipartBody.Part
    ): Response<ChallengeRequest>

    /**
     * Sends four images, in order file1 to file4, after the text fields.
     */
    @Multipart
    @POST("submit_challenge_image")
    suspend fun submitChallenge(
        @Header("Bearer-Token") bearerToken: String,
        @Part("emp_id") emp_id: RequestBody,
        @Part("job_id") job_id: RequestBody,
        @Part("message") message: RequestBody,
        @Part("pay_date") pay_date: RequestBody,
        @Part file1: MultipartBody.Part,
        @Part file2: MultipartBody.Part,
        @Part file3: MultipartBody.Part,
        @Part file4: MultipartBody.Part
    ): Response<ChallengeRequest>

    /**
     * Five is the largest image count declared, so a caller can send at most five images.
     */
    @Multipart
    @POST("submit_challenge_image")
    suspend fun submitChallenge(
        @Header("Bearer-Token") bearerToken: String,
        @Part("emp_id") emp_id: RequestBody,
        @Part("job_id") job_id: RequestBody,
        @Part("message") message: RequestBody,
        @Part("pay_date") pay_date: RequestBody,
        @Part file1: MultipartBody.Part,
        @Part file2: MultipartBody.Part,
        @Part file3: MultipartBody.Part,
        @Part file4: MultipartBody.Part,
        @Part file5: MultipartBody.Part
    ): Response<ChallengeRequest>

    /**
     * The delete, add, update and submit punch calls all parse their reply into AddPunchResponse.
     */
    @POST("delete_punch_data")
    suspend fun DeletePunchData(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: DeletePunchDataRequest
    ): Response<AddPunchResponse>

    /**
     * This variant posts to delete_punch_direct with its own DeletePunchDataDirectRequest type.
     */
    @POST("delete_punch_direct")
    suspend fun DeletePunchDataDirect(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: DeletePunchDataDirectRequest
    ): Response<AddPunchResponse>

    /**
     * Posts to add_punch_data, while AddPunchDataDirect uses the separate direct path.
     */
    @POST("add_punch_data")
    suspend fun AddPunchData(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: AddPunchDataRequest
    ): Response<AddPunchResponse>

    /**
     * The direct add takes an AddPunchDataDirectRequest and returns the same reply type as the
     * other punch writes.
     */
    @POST("add_punch_direct")
    suspend fun AddPunchDataDirect(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: AddPunchDataDirectRequest
    ): Response<AddPunchResponse>

    /**
     * Posts an UpdatePunchDataRequest to update_punch_data.
     */
    @POST("update_punch_data")
    suspend fun UpdatePunchData(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: UpdatePunchDataRequest
    ): Response<AddPunchResponse>

    /**
     * The direct update variant takes an UpdatePunchDataDirectRequest.
     */
    @POST("update_punch_direct")
    suspend fun UpdatePunchDataDirect(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: UpdatePunchDataDirectRequest
    ): Response<AddPunchResponse>

    /**
     * Returns punch entries as an ArrayList of TimeEntryPunchResponse.
     */
    @POST("get_time_tracker_punch_data")
    suspend fun getTimeTrackerPunchData(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: GetTimeTrackerPunchDataRequest
    ): Response<ArrayList<TimeEntryPunchResponse>>

    /**
     * Returns the same reply type as getTimeTrackerPunchData, but uses a different request type
     * and path.
     */
    @POST("get_updated_punch_data")
    suspend fun getUpdatedPunchData(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: GetUpdatedPunchDataRequest
    ): Response<ArrayList<TimeEntryPunchResponse>>

    /**
     * Submits punch data and reads back an AddPunchResponse, like the add, update and delete
     * calls.
     */
    @POST("submit_punch_data")
    suspend fun SubmitPunchData(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: SubmitPunchDataRequest
    ): Response<AddPunchResponse>

    /**
     * The group list for a GroupDetailsRequest is parsed as a list of GroupData.
     */
    @POST("get_job_wo_groups")
    suspend fun getGroupList(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: GroupDetailsRequest
    ): Response<List<GroupData>>


    /**
     * Reuses submitEmpAbsentResponse as its reply type, so absence and late-notice submissions
     * parse the same response shape.
     */
    @POST("submit_emp_late_notice")
    suspend fun submitEmpLateNotice(
        @Header("Bearer-Token") bearerToken: String,
        @Body request: SubmitLateNoticeRequest
    ): Response<submitEmpAbsentResponse>

}

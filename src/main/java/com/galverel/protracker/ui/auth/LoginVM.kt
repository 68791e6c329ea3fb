/*
 * Holds the auth form state and runs its network calls. Layouts bind the observable fields, and
 * each API method copies their current values into a request model, then enqueues an asynchronous
 * Retrofit call through the NetworkAdapter singleton. Callbacks route results into shared holders:
 * apiResponse and apiError for most calls, apiAuthError for login failures, and the apiIsRegister
 * pair for the registration check. isLoading() is set before most calls and cleared in their
 * callbacks. apiResponse receives a UserModel, a List<CompanyData>, a SignUpModel or an
 * UpdateImageResponse, depending on which call finished.
 */
package com.galverel.protracker.ui.auth

import androidx.databinding.ObservableField
import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.model.CompanyData
import com.galverel.protracker.model.CompanyList
import com.galverel.protracker.model.SignUpModel
import com.galverel.protracker.model.UpdateImageResponse
import com.galverel.protracker.model.UserIsRegisterRequest
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.model.empIsRegisterResponse
import com.galverel.protracker.repository.networkoperator.NetworkAdapter
import com.galverel.protracker.utils.base.BaseVM
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginVM : BaseVM() {

    var ePassword : ObservableField<String> = ObservableField("")
    var eCnfPassword : ObservableField<String> = ObservableField("")
    /**
     * The starting value "Verify" is neither "Verified" nor "Invalid", so a view bound through the
     * verify adapter shows its neutral state.
     */
    var eNoStatus : ObservableField<String> = ObservableField("Verify")
    var eCompanyId : ObservableField<String> = ObservableField("")
    var eIsLogin : ObservableField<Boolean> = ObservableField(false)
    /**
     * This is a string flag, "0" by default, sent unchanged as smsOptIn in signUpApi.
     */
    var eSmsAgree : ObservableField<String> = ObservableField("0")



    /**
     * This gives eNumber, which this class does not declare, the same empty starting value as
     * ePassword. The other two calls repeat their field initializers.
     */
    init {
        eNumber.set("")
        ePassword.set("")
        eSmsAgree.set("0")
    }

    //Login-------
    fun loginApi() {
        // Field values are read once, when the request is built, so edits made while the call is
        // in flight do not change it.
        isLoading().value = true
        val userModel = UserModel().apply {
            employeeNumber = eNumber.get()
            password = ePassword.get()
            companyId = eCompanyId.get()
        }
        // The safe calls mean no request is enqueued when networkServices is null.
        NetworkAdapter.getInstance().networkServices?.login(userModel)
            ?.enqueue(object : Callback<UserModel> {
                override fun onFailure(call: Call<UserModel>, t: Throwable) {
                    // Login transport failures go to apiAuthError rather than apiError, which
                    // keeps them apart from the other calls' errors.
                    this@LoginVM.apiAuthError.value = this@LoginVM.setUpErrors(t)
                    isLoading().value = false
                }

                override fun onResponse(
                    call: Call<UserModel>,
                    response: Response<UserModel>
                ) {
                    // Only status 200 yields a UserModel. Every other status is treated as an
                    // error body in BaseModel form.
                    when (response.code()) {
                        200 -> {
                            val res: UserModel? = response.body()
                            if (res != null) {
                                res.apply {
                                    // The posted object carries the credentials that were sent.
                                    // For example, employee "1234" with company "7" appears in
                                    // apiResponse even if the server body left those fields empty.
                                    password = userModel.password
                                    companyId = userModel.companyId
                                    employeeNumber = userModel.employeeNumber
                                }
                                this@LoginVM.apiResponse.value = res
                            }
                        }
                        else -> {
                            try {
                                // A body that cannot be parsed as BaseModel throws here, and
                                // setUpErrors turns the exception into the posted error.
                                this@LoginVM.apiAuthError.value = Gson().fromJson(
                                    response.errorBody()?.charStream(), BaseModel::class.java
                                )
                            } catch (e: Exception) {
                                this@LoginVM.apiAuthError.value = this@LoginVM.setUpErrors(e)
                            }
                            isLoading().value = false
                        }
                    }
                }
            })
    }

    //Get Company Id Api---------
    fun companyListApi() {
        // This call neither sets isLoading() to true nor clears it on success.
        NetworkAdapter.getInstance().networkServices?.companyList()
            ?.enqueue(object : Callback<List<CompanyData>> {
                override fun onFailure(call: Call<List<CompanyData>>, t: Throwable) {
                    this@LoginVM.apiError.value =
                        this@LoginVM.setUpErrors(t)
                    isLoading().value = false
                }

                override fun onResponse(
                    call: Call<List<CompanyData>>,
                    response: Response<List<CompanyData>>
                ) {
                    // Retrofit returns a body only for successful statuses, so a non-2xx response
                    // posts nothing here.
                    response.body()?.let { this@LoginVM.apiResponse.value = it }
                }
            })
    }

    //Sign Up Api--------------
    fun signUpApi(mCompany: List<CompanyData>) {
        // smsOptIn takes eSmsAgree's current string, "0" unless the form changed it.
        isLoading().value = true
        val signUpModel = SignUpModel().apply {
            employeeName = eName.get()
            employeeNumber = eNumber.get()
            password = ePassword.get()
            cellphoneNumber = ePhone.get()
            companyId = eCompanyId.get()
            smsOptIn = eSmsAgree.get()
        }
        NetworkAdapter.getInstance().networkServices?.signUp(signUpModel)
            ?.enqueue(object : Callback<SignUpModel> {
                override fun onFailure(call: Call<SignUpModel>, t: Throwable) {
                    this@LoginVM.apiError.value = this@LoginVM.setUpErrors(t)
                    isLoading().value = false
                }

                override fun onResponse(
                    call: Call<SignUpModel>,
                    response: Response<SignUpModel>
                ) {
                    when (response.code()) {
                        200 -> {
                            val res = response.body()
                            if (res != null) {
                                // A 200 response with a null body posts nothing, and isLoading()
                                // is not cleared on this path.
                                this@LoginVM.apiResponse.value = res
                            }
                        }
                        else -> {
                            try {
                                this@LoginVM.apiError.value = Gson().fromJson(
                                    response.errorBody()?.charStream(), BaseModel::class.java
                                )
                            } catch (e: Exception) {
                                this@LoginVM.apiError.value = this@LoginVM.setUpErrors(e)
                            }
                            isLoading().value = false
                        }
                    }
                }

            })
    }

    //Employee Data Api-----------
    fun empDataApi() {
        isLoading().value = true
        // The request carries only the employee number and returns the companies found for it.
        val compList = CompanyList()
        compList.employee_number = eNumber.get()
        NetworkAdapter.getInstance().networkServices?.getEmpData(compList)
            ?.enqueue(object : Callback<List<CompanyData>> {
                override fun onFailure(call: Call<List<CompanyData>>, t: Throwable) {
                    this@LoginVM.apiError.value = this@LoginVM.setUpErrors(t)
                    isLoading().value = false
                }

                override fun onResponse(
                    call: Call<List<CompanyData>>,
                    response: Response<List<CompanyData>>
                ) {
                    // apiError can end up holding either a BaseModel (the parsed 404 body) or a
                    // String (the HTTP reason phrase for other statuses).
                    when (response.code()) {
                        200 -> {
                            response.body()?.let { this@LoginVM.apiResponse.value = it }
                        }
                        404 -> {
                            this@LoginVM.apiError.value = Gson().fromJson(
                                response.errorBody()?.charStream(), BaseModel::class.java
                            )
                        }
                        else -> {
                            this@LoginVM.apiError.value = response.message()
                        }
                    }
                    // This runs for every status, so loading ends whatever branch was taken.
                    isLoading().value = false
                }

            })
    }
    //Employee Is Register Api------------
    fun empIsRegisterApi(){
        // The check needs both the company id and the employee number. Its results use the
        // dedicated apiIsRegister holders so they do not mix with login or sign-up results.
        isLoading().value = true
        val mUser = UserIsRegisterRequest()
        mUser.apply {
            company_id= eCompanyId.get()
            employee_number= eNumber.get()
        }
        NetworkAdapter.getInstance().networkServices?.getIsRegisterStatus(mUser)
            ?.enqueue(object : Callback<empIsRegisterResponse> {
                override fun onFailure(call: Call<empIsRegisterResponse>, t: Throwable) {
                    this@LoginVM.apiIsRegisterError.value = this@LoginVM.setUpErrors(t)
                    isLoading().value = false
                }

                override fun onResponse(
                    call: Call<empIsRegisterResponse>,
                    response: Response<empIsRegisterResponse>
                ) {
                    when (response.code()) {
                        200 -> {
                            response.body()?.let { this@LoginVM.apiIsRegisterResponse.value = it }
                        }
                        404 -> {
                            try {
                                // A 404 body is read as JSON carrying "error_description". If it
                                // can't be read or parsed, the exception is printed and posted
                                // as an error, and isLoading is still cleared below.
                                val jObjError = JSONObject(response.errorBody()!!.string())
                                this@LoginVM.apiIsRegisterError.value = jObjError.getString("error_description")
                            } catch (e: Exception) {
                                e.printStackTrace()
                                this@LoginVM.apiIsRegisterError.value = this@LoginVM.setUpErrors(e)
                            }
                        }
                        else -> {
                            // Statuses other than 200 and 404 post only the HTTP reason phrase,
                            // for example "Internal Server Error".
                            this@LoginVM.apiIsRegisterError.value = response.message()
                        }
                    }
                    // This clears loading after every response, including the 404 path that failed
                    // to parse.
                    isLoading().value = false
                }

            })
    }

    //Image Upload Api------------
    fun updateProfileImage(token: String,userData: UserModel,empId: String, image: MultipartBody.Part?) {
        // The employee id travels as its own multipart part next to the image, which may be null.
        isLoading().value = true
        // The string is sent as-is. For example, empId "57" becomes a text/plain body containing
        // 57.
        val name = empId.toRequestBody(
            "text/plain".toMediaType()
        )
        NetworkAdapter.getInstance().networkServices?.setProfileImageRegister(image,name)
            ?.enqueue(object : Callback<UpdateImageResponse> {
                override fun onFailure(call: Call<UpdateImageResponse>, t: Throwable) {
                    apiError.value = setUpErrors(t)
                    isLoading().value = false
                }

                override fun onResponse(
                    call: Call<UpdateImageResponse>,
                    response: Response<UpdateImageResponse>
                ) {
                    when (response.code()) {
                        200 -> {
                            response.body()?.let { apiResponse.value = it }
                        }
                        // 206 is handled the same way as 200, and its body is posted as a normal
                        // result.
                        206 -> {
                            response.body()?.let { apiResponse.value = it }
                        }
                        else -> {
                            // Any other status is parsed as BaseModel without a try block.
                            apiError.value = Gson().fromJson(
                                response.errorBody()?.charStream(),
                                BaseModel::class.java
                            )
                        }
                    }
                    // Loading is cleared for every status code that reaches this callback.
                    isLoading().value = false
                }
            })
    }


}

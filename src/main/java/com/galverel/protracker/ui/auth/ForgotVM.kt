/*
 * Holds the form state for the password-reset screen and issues its three network calls through
 * NetworkAdapter's Retrofit service. Each call reports to the shared apiResponse and apiError
 * LiveData from BaseVM, and the screen tells results apart by type. getSmsStatusApi and
 * forgotPasswordpi build a UserModel from the employee number and company id, so eCompanyId must
 * be set before either runs. isLoading is raised before a request and lowered on failure or error.
 */
package com.galverel.protracker.ui.auth

import androidx.databinding.ObservableField
import com.galverel.protracker.model.BaseModel
import com.galverel.protracker.model.CompanyData
import com.galverel.protracker.model.PhoneUpdateResponse
import com.galverel.protracker.model.SmsStatusResponse
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.repository.networkoperator.NetworkAdapter
import com.galverel.protracker.utils.base.BaseVM
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotVM : BaseVM() {
    var ePassword: ObservableField<String> = ObservableField("")
    var eCnfPassword: ObservableField<String> = ObservableField("")
    var eNoStatus: ObservableField<String> = ObservableField("Verify")
    /**
     * Starts empty and is overwritten with the chosen company's id, which may be null when no name
     * matched.
     */
    var eCompanyId: ObservableField<String> = ObservableField("")

    fun companyListApi() {
        // If the service is null, the safe calls skip the request and no callback ever fires.
        NetworkAdapter.getInstance().networkServices?.companyList()?.enqueue(object : Callback<List<CompanyData>> {
            override fun onFailure(call: Call<List<CompanyData>>, t: Throwable) {
                apiError.value = setUpErrors(t)
                isLoading().value = false
            }

            override fun onResponse(call: Call<List<CompanyData>>, response: Response<List<CompanyData>>) {
                val obj = response.body()
                // A successful response with a null body posts nothing to either LiveData.
                if (obj != null) {
                    apiResponse.value = obj
                } else if (!response.isSuccessful) {
                    apiError.value = try {
                        // A non-2xx body is parsed as a BaseModel. A parse failure is turned into
                        // an error by setUpErrors instead, so apiError always gets a value here.
                        Gson().fromJson(response.errorBody()?.charStream(), BaseModel::class.java)
                    } catch (e: JsonParseException) {
                        setUpErrors(e)
                    }
                }
            }
        })
    }

    fun forgotPasswordpi() {
        isLoading().setValue(true)
        val model = UserModel()
        model.employeeNumber = eNumber.get()
        model.companyId = eCompanyId.get()
        NetworkAdapter.getInstance().networkServices?.forgotPassword(model)
            ?.enqueue(object : Callback<PhoneUpdateResponse> {
                override fun onResponse(call: Call<PhoneUpdateResponse>, response: Response<PhoneUpdateResponse>) {
                    // Only status 200 counts as success. Any other code, including another 2xx, is
                    // handled as an error.
                    when (response.code()) {
                        200 -> {
                            val obj = response.body()
                            if (obj != null) {
                                apiResponse.value = obj
                            }
                        }
                        else -> {
                            apiError.value = try {
                                Gson().fromJson(
                                    response.errorBody()?.charStream(),
                                    BaseModel::class.java
                                )
                            } catch (e: JsonParseException) {
                                setUpErrors(e)
                            }
                            isLoading().setValue(false)
                        }
                    }
                }

                override fun onFailure(call: Call<PhoneUpdateResponse>, t: Throwable) {
                    apiError.value = setUpErrors(t)
                    isLoading().value = false
                }
            })
    }

    fun getSmsStatusApi() {

        isLoading().setValue(true)
        val model = UserModel()
        model.employeeNumber = eNumber.get()
        model.companyId = eCompanyId.get()

        NetworkAdapter.getInstance().networkServices?.smsStatus(model)?.enqueue(object : Callback<SmsStatusResponse> {
            override fun onFailure(call: Call<SmsStatusResponse>, t: Throwable) {
                apiError.value = setUpErrors(t)
                isLoading().value = false
            }

            override fun onResponse(call: Call<SmsStatusResponse>, response: Response<SmsStatusResponse>) {

                when (response.code()) {

                    // Status 206 is treated like 200, so the screen applies the same opt-in logic
                    // to both.
                    200 -> response.body()?.let { apiResponse.value = it }
                    206 -> response.body()?.let { apiResponse.value = it }
                    else -> {
                        apiError.value = try {
                            Gson().fromJson(
                                response.errorBody()?.charStream(),
                                BaseModel::class.java
                            )
                        } catch (e: JsonParseException) {
                            setUpErrors(e)
                        }
                        isLoading().setValue(false)
                    }
                }
                // Runs after every branch, so the loading flag is cleared for any HTTP response,
                // successful or not.
                isLoading().value = false
            }

        })
    }
}

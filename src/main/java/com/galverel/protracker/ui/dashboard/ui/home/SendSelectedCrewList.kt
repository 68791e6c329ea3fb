/*
 * Extends HomeVM to post an employee's selected crew ids to the server: the call runs on the IO
 * dispatcher and the outcome is published on the main thread. A successful response with a body
 * lands in apiEmpSendCrewListResponse; an error status, a missing body or a thrown exception sets
 * apiError instead.
 */
package com.galverel.protracker.ui.dashboard.ui.home

import androidx.lifecycle.viewModelScope
import com.galverel.protracker.model.UserModel
import com.galverel.protracker.utils.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

fun HomeVM.sendSelectedCrewList(
    userData: UserModel, selectedCrewListIds: String, token: String
) {
    viewModelScope.launch(Dispatchers.IO) {
        var retService = RetrofitFactory.makeRetrofitService()
        var sendSelectedCrewListRequest = SendSelectedCrewListRequest().apply {
            employee_id = userData.empId!!
            // The ids arrive as a list's string form; strip the brackets
            selected_crew_id =
                selectedCrewListIds.replace("[", "").replace("]", "")
        }
        // runCatching holds any network exception so that getOrThrow rethrows it on the main
        // thread, where it becomes apiError.
        var result = runCatching { retService.sendSelectedCrewList(token, sendSelectedCrewListRequest) }

        withContext(Dispatchers.Main) {
            try {
                var response = result.getOrThrow()
                if (response.isSuccessful && response.body() != null) {
                    response.body()?.let {
                        apiEmpSendCrewListResponse.value = it

                    }
                } else {
                    apiError.value = "Api Error"
                }
            } catch (e: HttpException) {
                apiError.value = "Unknown error"
            } catch (throwable: Throwable) {
                apiError.value = "Unknown error"
            }
            // Runs after every outcome, so the loading state always ends.
            isLoading.value = false
        }
    }
}

/*
 * Fetches the company's groups that match search through Retrofit, then passes the response to
 * handleGroupListResponse on the main thread. Failures are sorted by type: a Gson syntax error, an
 * IllegalStateException and any other Exception each go to their own finish function on Main. Each
 * failure path therefore ends with loading cleared and getLastJobStatus called.
 */
package com.galverel.protracker.ui.dashboard.ui.clockin

import com.galverel.protracker.model.UserModel
import com.galverel.protracker.ui.dashboard.ui.home.GroupDetailsRequest
import com.galverel.protracker.utils.RetrofitFactory
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Clockin.loadGroupList(userData: UserModel, search: String, token: String) {
                try {
                    val service = RetrofitFactory.makeRetrofitService()
                    val GroupDetailsRequest = GroupDetailsRequest()
                    // companyId must be non-null. If it is null, the !! throws a
                    // NullPointerException, which falls to the generic Exception branch.
                    GroupDetailsRequest.company_id = userData.companyId!!
                    GroupDetailsRequest.search = search

                    val uploadResponse = service.getGroupList(token, GroupDetailsRequest)

                    withContext(Dispatchers.Main) {
                        handleGroupListResponse(uploadResponse, token)
                    }
                } catch (ex: JsonSyntaxException) {
                    withContext(Dispatchers.Main) {
                        finishGroupListAfterJsonError(token)
                    }
                } catch (ise: IllegalStateException) {
                    withContext(Dispatchers.Main) {
                        finishGroupListAfterIllegalState(token)
                    }
                } catch (ex: Exception) {
                    withContext(Dispatchers.Main) {
                        finishGroupListAfterError(token)
                    }

                }
            }

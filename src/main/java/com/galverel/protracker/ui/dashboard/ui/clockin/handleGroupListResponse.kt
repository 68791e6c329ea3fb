/*
 * Turns a successful group-list response into JobData rows and appends them to listJobData. It
 * then clears loading and asks for the last job status. Each group becomes one row whose id is its
 * primary job id, with jobNumber "Group" and isGroup set so the row can be told apart from plain
 * jobs. The body is also kept in listGroupData. An error response or any thrown failure adds
 * nothing, but the two closing steps still run.
 */
package com.galverel.protracker.ui.dashboard.ui.clockin

import com.galverel.protracker.model.GroupData
import com.galverel.protracker.model.JobData
import retrofit2.Response

suspend fun Clockin.handleGroupListResponse(uploadResponse: Response<List<GroupData>>, token: String) {
                try {
                    if (uploadResponse.isSuccessful && uploadResponse.body() != null) {
                        uploadResponse.body()?.let {
                            listGroupData = it
                            listGroupData?.let { it ->
                                try {
                                    if (!it.isNullOrEmpty()) {
                                        // Rows are collected first and then appended in one step.
                                        // If the cast of listJobData to ArrayList fails, the catch
                                        // below only prints it and leaves the list unchanged.
                                        val grpList = ArrayList<JobData>()
                                        for (data in it) {
                                            val jobData = JobData(
                                                id = data.primaryJobId,
                                                jobName = data.groupName,
                                                jobNumber = "Group",
                                                isGroup = true,
                                                groupId = data.groupId
                                            )
                                            grpList.add(jobData)
                                        }
                                        (listJobData as ArrayList<JobData>).addAll(grpList)
                                    }
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }

                            }
                        }
                    } else {
                        // Handle unsuccessful response
                        uploadResponse.errorBody()
                    }
                } catch (t: Throwable) {
                    // Other errors are ignored
                }
                clockInVM.isLoading().value = false
                getLastJobStatus(token)

            }

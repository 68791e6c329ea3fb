/*
 * Gives Gson the generic type ArrayList<JobData> for parsing JSON lists.
 */
package com.galverel.protracker.ui.dashboard.ui.messageactivity

import com.galverel.protracker.model.JobData
import com.google.gson.reflect.TypeToken

internal class JobDataListToken : TypeToken<ArrayList<JobData>>()

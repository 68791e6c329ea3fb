/*
 * Gives Gson a reified type for parsing JSON into List<RTOResponse>.
 */
package com.galverel.protracker.ui.dashboard.ui.requestoff

import com.galverel.protracker.ui.dashboard.ui.home.rto.RTOResponse
import com.google.gson.reflect.TypeToken

class RTOListTypeToken : TypeToken<List<RTOResponse>>()

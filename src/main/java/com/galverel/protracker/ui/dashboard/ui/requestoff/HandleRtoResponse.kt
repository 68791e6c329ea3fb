/*
 * Turns the server's time-off records into indicator dots on the calendar view. The untyped body
 * is written back to JSON with Gson and read again as a list of RTOResponse. Each record with a
 * non-empty yyyy-MM-dd date becomes a primary-colored EventItem. If that parsing throws, the same
 * body is read as an ErrorResponse and its description is shown. A 404 or 400 clears the
 * indicators and shows a message, and the loader is hidden at the end on every path.
 */
package com.galverel.protracker.ui.dashboard.ui.requestoff

import android.view.View
import com.galverel.protracker.model.ErrorResponse
import com.galverel.protracker.ui.dashboard.ui.home.rto.RTOResponse
import com.galverel.protracker.utils.EventItem
import com.galverel.protracker.utils.showToast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.text.SimpleDateFormat
import java.util.Locale

import ru.cleverpumpkin.calendar.CalendarDate
import ru.cleverpumpkin.calendar.extension.getColorInt

import retrofit2.HttpException
import retrofit2.Response

internal suspend fun RequestTimeOffActivity.handleRtoResponse(response: Response<Any>) {
    try {
        if (response.isSuccessful && response.body() != null) {
            val gson = Gson()
            try {
                // The TypeToken keeps the generic element type that a plain List class would lose
                // to erasure. This way Gson builds RTOResponse objects rather than generic maps.
                val rtoListType = object : TypeToken<List<RTOResponse>>() {}.type
                val rtoList: List<RTOResponse>? = gson.fromJson(
                    gson.toJson(response.body()),
                    rtoListType
                )
                rtoList?.let { list ->
                    val dates = mutableListOf<EventItem>()
                    list.forEach{item ->
                        if(!item.date.isNullOrEmpty()){
                            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            // parse throws ParseException on a date that does not fit yyyy-MM-dd.
                            // That exception lands in the inner catch, so none of the indicators
                            // collected so far are applied.
                            val date = sdf.parse(item.date)
                            date?.let {
                                dates.add(EventItem(date = CalendarDate(date.time),/** method to get color from resources */ context.getColorInt(com.galverel.protracker.R.color.colorPrimary), eventName = "Event #1"))
                            }
                        }
                    }
                    // The indicators are set only once, after the whole list has been read, and
                    // the new list replaces any earlier one.
                    viewBinding.calendarView.setDatesIndicators(dates)
                }
            } catch (e: Throwable) {
                val errorResponse: ErrorResponse =
                    gson.fromJson(gson.toJson(response.body()), ErrorResponse::class.java)
                showErr(errorResponse.description)
            }
        } else if (response.code() == 404) {
            // The empty list clears indicators left from an earlier load before the message
            // appears.
            val dates = mutableListOf<EventItem>()
            viewBinding.calendarView.setDatesIndicators(dates)
            showErr("No Record found")
        } else if (response.code() == 400) {
            val dates = mutableListOf<EventItem>()
            viewBinding.calendarView.setDatesIndicators(dates)
            showErr("No Record found")
        }
    } catch (e: HttpException) {
        showToast(applicationContext, e.localizedMessage ?: "Unknown error")

    } catch (e: Throwable) {
        showToast(applicationContext, e.localizedMessage ?: "Unknown error")
    }
    // This line sits outside the try, so the loader is hidden even when an exception was caught.
    viewBinding.loader.visibility = View.GONE
}

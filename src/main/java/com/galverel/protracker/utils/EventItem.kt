/*
 * A calendar date indicator carrying a date, a display color and an event name for CalendarView.
 */
package com.galverel.protracker.utils

import ru.cleverpumpkin.calendar.CalendarDate
import ru.cleverpumpkin.calendar.CalendarView

class EventItem(override val date: CalendarDate, override val color: Int, val eventName: String) :
    CalendarView.DateIndicator

// Stand-in for the CrunchyCalendar library (ru.cleverpumpkin:crunchycalendar), because that library is not served here.
package ru.cleverpumpkin.calendar

import java.util.Calendar
import java.util.Date

/**
 * One calendar day, built from an instant in the default time zone. Two CalendarDates are equal
 * when they fall on the same day; [date] keeps the instant they were built from.
 * [month] is 0-based like java.util.Calendar.MONTH (January = 0).
 */
class CalendarDate(private val timeInMillis: Long) : Comparable<CalendarDate> {

    constructor(date: Date) : this(date.time)

    val year: Int
    val month: Int
    val dayOfMonth: Int

    init {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
    }

    /** A fresh Date for the instant this day was built from. */
    val date: Date
        get() = Date(timeInMillis)

    /** Sort key of the day: yyyyMMdd with a 0-based month. */
    internal val dayKey: Int
        get() = year * 10000 + month * 100 + dayOfMonth

    override fun compareTo(other: CalendarDate): Int = dayKey.compareTo(other.dayKey)

    override fun equals(other: Any?): Boolean = other is CalendarDate && other.dayKey == dayKey

    override fun hashCode(): Int = dayKey

    override fun toString(): String =
        String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth)

    internal companion object {
        /** Local midnight of the given day (month 0-based). */
        fun of(year: Int, month: Int, dayOfMonth: Int): CalendarDate {
            val c = Calendar.getInstance()
            c.clear()
            c.set(year, month, dayOfMonth)
            return CalendarDate(c.timeInMillis)
        }
    }
}

// Stand-in for the CrunchyCalendar library's context extension, because that library is not served here.
package ru.cleverpumpkin.calendar.extension

import android.content.Context
import androidx.core.content.ContextCompat

/** The colour value of a colour resource, resolved against this context's theme. */
fun Context.getColorInt(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

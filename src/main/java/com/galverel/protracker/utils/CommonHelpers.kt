package com.galverel.protracker.utils

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

/*
 * Plain forms of the common helpers; the extension forms are in ContextExtensions.kt.
 */

private const val LOG_TAG = "ProTracker"

/** Same as [Context.isConnected]. */
fun isConnected(context: Context): Boolean = context.isConnected()

/** Same as [Context.showToast]. */
fun showToast(context: Context, msg: String?) = context.showToast(msg)

/** [obj] as JSON, through Gson. */
fun toJson(obj: Any): String = obj.toJson()

/** Debug log line under a fixed tag. */
fun log(message: String) {
    Log.d(LOG_TAG, message)
}

/** Hides the soft keyboard shown for [view]'s window. */
fun hideSoftKeyboard(context: Context, view: View) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

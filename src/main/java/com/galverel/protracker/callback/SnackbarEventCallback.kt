/*
 * A single-method listener that callers invoke to report a click.
 */
package com.galverel.protracker.callback

interface SnackbarEventCallback {
    fun onClick()
}

/*
 * Reports the outcome of a permission request, one method per result.
 */
package com.galverel.protracker.callback

interface PermissionCallback {
    fun onPermissionGranted()
    fun onPermissionRejected()
}

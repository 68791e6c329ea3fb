/*
 * Dexter listener for the receipt flow: once every requested permission is granted, it asks
 * PayAdminMessageActivity to show its picker options, and any denial leaves the screen as it was.
 */
package com.galverel.protracker.ui.dashboard.ui.messageactivity

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * Opens the receipt picker options once the camera permission is granted. A denial does nothing.
 */
class CameraPermissionListener(private val activity: PayAdminMessageActivity) :
    MultiplePermissionsListener {

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (report.areAllPermissionsGranted()) {
            activity.showImagePickerOptions()
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: List<PermissionRequest>,
        token: PermissionToken
    ) {
        // Continues the pending request without showing a rationale of its own first.
        token.continuePermissionRequest()
    }
}

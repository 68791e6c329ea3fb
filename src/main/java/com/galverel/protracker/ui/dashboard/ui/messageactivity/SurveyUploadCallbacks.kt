package com.galverel.protracker.ui.dashboard.ui.messageactivity

import com.galverel.protracker.repository.ProgressRequestBody

/**
 * Upload progress of a receipt part. The challenge dialog shows its own loader for the whole
 * request, so these events are not shown.
 */
class SurveyUploadCallbacks : ProgressRequestBody.UploadCallbacks {
    override fun onProgressUpdate(percentage: Int) {}

    override fun onError() {}

    override fun onFinish() {}
}

// Stand-in for the imagestackviewer library (com.labters.imagestackviewer), because that library is not served here.
package com.labters.imagestackviewer.data

/** One image for the stack viewer. */
data class ImageData(val resource: ResourceType)

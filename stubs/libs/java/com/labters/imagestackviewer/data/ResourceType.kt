// Stand-in for the imagestackviewer library (com.labters.imagestackviewer), because that library is not served here.
package com.labters.imagestackviewer.data

/** Where an image comes from. */
sealed class ResourceType {
    /** Anything Glide can load from a string: a URL, a file path or a content URI. */
    data class UrlResource(val url: String) : ResourceType()
}

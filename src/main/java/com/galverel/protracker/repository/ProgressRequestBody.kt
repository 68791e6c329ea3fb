package com.galverel.protracker.repository

import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Streams file as a request body in chunks and reports the percentage sent to listener on the
 * main thread. contentType is a MIME type, or a bare top-level type such as "image", which is
 * sent with the wildcard subtype.
 * A null file sends an empty body.
 */
class ProgressRequestBody(
    private val file: File?,
    private val listener: UploadCallbacks,
    private val contentType: String
) : RequestBody() {

    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int)
        fun onError()
        fun onFinish()
        fun uploadStart() {}
    }

    private val handler = Handler(Looper.getMainLooper())

    override fun contentType(): MediaType? =
        (if (contentType.contains('/')) contentType else "$contentType/*").toMediaTypeOrNull()

    override fun contentLength(): Long = file?.length() ?: 0L

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val source = file ?: return
        val total = source.length()
        var uploaded = 0L
        var lastPercentage = -1
        val buffer = ByteArray(CHUNK_SIZE)
        handler.post { listener.uploadStart() }
        try {
            FileInputStream(source).use { input ->
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    sink.write(buffer, 0, read)
                    uploaded += read
                    val percentage = if (total > 0) (100 * uploaded / total).toInt() else 100
                    if (percentage != lastPercentage) {
                        lastPercentage = percentage
                        handler.post { listener.onProgressUpdate(percentage) }
                    }
                }
            }
            handler.post { listener.onFinish() }
        } catch (e: IOException) {
            handler.post { listener.onError() }
            throw e
        }
    }

    companion object {
        private const val CHUNK_SIZE = 2048
    }
}

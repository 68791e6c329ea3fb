package com.galverel.protracker.repository.networkoperator

import android.util.Log

/**
 * Messages for the error codes that BaseVM.setUpErrors and Dept20Api.setUpErrors assign.
 */
object ResponseCodes {

    /** The response could not be read (class cast, malformed JSON, parse failure). */
    const val PARSE_ERROR = 2

    /** The server could not be reached (unknown host, refused connection). */
    const val NO_CONNECTION = 3

    const val TIMEOUT = 6

    /** Any other failure. */
    const val UNKNOWN = 10

    const val SOCKET_TIMEOUT = 11

    /**
     * Logs code and returns the message to show for it.
     */
    @JvmStatic
    fun logErrorMessage(code: Int): String {
        val message = when (code) {
            PARSE_ERROR -> "Unable to read the server response. Please try again."
            NO_CONNECTION -> "Unable to connect to the server. Please check your internet connection."
            TIMEOUT -> "The request timed out. Please try again."
            SOCKET_TIMEOUT -> "The server is taking too long to respond. Please try again."
            else -> "Something went wrong. Please try again."
        }
        Log.e("ResponseCodes", "error $code: $message")
        return message
    }
}

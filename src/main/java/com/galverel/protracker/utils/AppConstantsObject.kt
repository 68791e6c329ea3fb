package com.galverel.protracker.utils

/**
 * Grouped constants. The top-level constants stay in AppConstants.kt (JVM class AppConstantsKt).
 */
object AppConstants {
    object Strings {
        /**
         * Maximum characters of a message to the pay admin, shown as "left/limit". The code does
         * not imply a value; 500 is a plain choice.
         */
        const val MSG_LIMIT = 500
    }
}

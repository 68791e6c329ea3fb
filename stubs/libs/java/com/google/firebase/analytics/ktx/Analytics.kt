// Stand-in for firebase-analytics-ktx (Firebase.analytics), because that library is not served here.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

/** The process-wide analytics handle. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance

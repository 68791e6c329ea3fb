// Stand-in for Firebase's Kotlin extensions (firebase-common-ktx), because firebase-analytics-ktx is not served here.
package com.google.firebase.ktx

/** Receiver for the Firebase product extension properties (Firebase.analytics). */
object Firebase

// Stand-in for firebase-analytics (FirebaseAnalytics), because analytics needs a Firebase project that does not exist here.
package com.google.firebase.analytics

/** The analytics handle; the app only obtains it and logs nothing, so it holds nothing. */
class FirebaseAnalytics internal constructor() {
    internal companion object {
        val instance: FirebaseAnalytics by lazy { FirebaseAnalytics() }
    }
}

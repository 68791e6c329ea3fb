// Stand-in for firebase-crashlytics (FirebaseCrashlytics), because that library is not served here.
package com.google.firebase.crashlytics;

/** Process-wide crash-report switch; this stand-in only remembers whether collection is on. */
public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile boolean mCollectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Turns automatic crash collection on or off (remembered only; nothing is sent). */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        mCollectionEnabled = enabled;
    }
}

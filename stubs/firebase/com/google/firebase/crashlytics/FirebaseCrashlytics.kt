// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics: the
// registry serves only 2023 versions, which need a newer Firebase than this app's). There is no
// crash backend: recorded exceptions go to the error log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun recordException(throwable: Throwable) {
        Log.e("FirebaseCrashlytics", "non-fatal exception", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}

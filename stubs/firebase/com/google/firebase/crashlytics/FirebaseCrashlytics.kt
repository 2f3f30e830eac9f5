// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served here):
// the members the app calls. Breadcrumb logs and custom keys are kept in memory and attached to
// each recorded non-fatal report; reports wait in an in-memory queue until sendUnsentReports, which
// writes them to logcat (tag FirebaseCrashlytics) instead of uploading them.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    private class Report(val throwable: Throwable, val keys: Map<String, String>, val logs: List<String>)

    @Volatile
    private var collectionEnabled = true
    private val logs = ArrayDeque<String>()
    private val keys = LinkedHashMap<String, String>()
    private val unsent = ArrayList<Report>()

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
        if (!enabled) synchronized(this) { unsent.clear() }
    }

    /** Adds a breadcrumb to the next reports (the last 64 are kept). */
    fun log(message: String) {
        synchronized(this) {
            logs.addLast(message)
            while (logs.size > MAX_LOGS) logs.removeFirst()
        }
    }

    fun setCustomKey(key: String, value: String?) {
        synchronized(this) { keys[key] = value ?: "" }
    }

    /** Queues a non-fatal report with the current keys and breadcrumbs. */
    fun recordException(throwable: Throwable) {
        if (!collectionEnabled) return
        synchronized(this) {
            unsent.add(Report(throwable, LinkedHashMap(keys), logs.toList()))
            while (unsent.size > MAX_UNSENT) unsent.removeAt(0)
        }
    }

    /** Hands the queued reports over (to logcat) and empties the queue. */
    fun sendUnsentReports() {
        val reports = synchronized(this) { ArrayList(unsent).also { unsent.clear() } }
        for (report in reports) {
            Log.w(TAG, "Non-fatal report keys=${report.keys} logs=${report.logs.size}", report.throwable)
        }
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private const val MAX_LOGS = 64
        private const val MAX_UNSENT = 8

        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}

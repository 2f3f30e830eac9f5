package com.dalmefen.hospice.util.firebase

import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.SessionUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Calendar

/**
 * Utility for handling Analytic and reporting.
 */

object FirebaseCrashlyticsUtil {

    private var sFirebaseCrashlytics: FirebaseCrashlytics? = null

    @JvmStatic
    fun init(crashlytics: FirebaseCrashlytics) {
        sFirebaseCrashlytics = crashlytics
        sFirebaseCrashlytics?.setCrashlyticsCollectionEnabled(true)
    }

    /**
     * Method that uploads the crash report to firebase with the user info and exception info
     */
    @JvmStatic
    fun logCrashlyticsExceptionWithKey(key: String, e: Exception?) {
        sFirebaseCrashlytics?.sendUnsentReports()
        sFirebaseCrashlytics?.let {
            // The key is joined directly to the current time with no separator.
            it.log(key + DateTimeUtil.toString(Calendar.getInstance()))
        }
        sFirebaseCrashlytics?.setCustomKey("AgencyId", SessionUtil.agencyId)
        sFirebaseCrashlytics?.setCustomKey("AgencyName", SessionUtil.agencyName)
        // The argument is wrapped in a new Exception with e as its cause, so a null e still
        // records an exception.
        sFirebaseCrashlytics?.recordException(Exception(e))
    }

    /**
     * Method that uploads the crash report to firebase with the user info and exception info
     */
    fun logCrashlyticsException(exception: Exception?) {
        // A null exception records nothing and sends no unsent reports, unlike
        // logCrashlyticsExceptionWithKey.
        exception?.let {
            sFirebaseCrashlytics?.sendUnsentReports()
            sFirebaseCrashlytics?.setCustomKey("AgencyId", SessionUtil.agencyId)
            sFirebaseCrashlytics?.setCustomKey("AgencyName", SessionUtil.agencyName)
            sFirebaseCrashlytics?.recordException(it)
        }
    }

    fun log(message: String?) {
        // Null or empty messages are skipped; every call here does nothing before init.
        if (message.isNullOrEmpty()) return
        sFirebaseCrashlytics?.log(message)
    }
}

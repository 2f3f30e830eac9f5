/*
 * Passes each exception it is invoked with to FirebaseCrashlyticsUtil for Crashlytics logging, so
 * it can serve wherever an exception-consuming function is expected.
 */
package com.dalmefen.hospice.screen.landingpage

import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil

/**
 * Exception Logger
 * Firebase Crashlytics
 * */
internal class CrashlyticsExceptionLogger
/**
 * @param util
 * */
constructor(private val util: FirebaseCrashlyticsUtil) :
        Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        util.logCrashlyticsException(exception)
    }
}

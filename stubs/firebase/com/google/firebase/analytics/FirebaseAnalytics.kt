// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served here): the
// members the app calls. Events and user properties are checked against Firebase's naming rules
// and written to logcat (tag FA); nothing leaves the device.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor(private val appContext: Context) {
    private val userProperties = LinkedHashMap<String, String?>()

    /** Logs [name] with [params]; a name Firebase would refuse is dropped with a warning. */
    fun logEvent(name: String, params: Bundle?) {
        if (!isValidName(name, MAX_EVENT_NAME_LENGTH)) {
            Log.w(TAG, "Invalid event name, event dropped: $name")
            return
        }
        val text = params?.keySet()?.sorted()?.joinToString(", ") { key -> "$key=${params.get(key)}" } ?: ""
        Log.d(TAG, "Logging event: $name {$text}")
    }

    /** Sets (or with a null value clears) a user property that later events carry. */
    fun setUserProperty(name: String, value: String?) {
        if (!isValidName(name, MAX_USER_PROPERTY_NAME_LENGTH)) {
            Log.w(TAG, "Invalid user property name, ignored: $name")
            return
        }
        val kept = value?.take(MAX_USER_PROPERTY_VALUE_LENGTH)
        synchronized(userProperties) {
            if (kept == null) userProperties.remove(name) else userProperties[name] = kept
        }
        Log.d(TAG, "Setting user property: $name=$kept")
    }

    companion object {
        private const val TAG = "FA"
        private const val MAX_EVENT_NAME_LENGTH = 40
        private const val MAX_USER_PROPERTY_NAME_LENGTH = 24
        private const val MAX_USER_PROPERTY_VALUE_LENGTH = 36
        private val RESERVED_PREFIXES = listOf("firebase_", "google_", "ga_")

        @Volatile
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) {
                instance ?: FirebaseAnalytics(context.applicationContext ?: context).also { instance = it }
            }

        private fun isValidName(name: String, maxLength: Int): Boolean =
            name.isNotEmpty() && name.length <= maxLength && name[0].isLetter() &&
                name.all { it.isLetterOrDigit() || it == '_' } &&
                RESERVED_PREFIXES.none { name.startsWith(it) }
    }
}

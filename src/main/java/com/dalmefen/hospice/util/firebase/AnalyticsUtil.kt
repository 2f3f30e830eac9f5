/*
 * Sends named events to Firebase Analytics through a single stored FirebaseAnalytics instance.
 * init must run first: it stores the instance and then tags the user with device type, OS release,
 * device name and a saved display name. Each public log method builds a CustomEvent with a fixed
 * name and optional string or int attributes, then hands it to logCustom. logCustom drops the
 * event silently when analytics is disabled or not yet initialised, and it catches and logs any
 * exception that logEvent throws.
 */
package com.dalmefen.hospice.util.firebase

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.dalmefen.hospice.util.Utility
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Utility for handling analytic and reporting.
 */
object AnalyticsUtil {
    private const val TAG = "AnalyticsUtil"

    /**
     * Stays null until init runs; every log call made before then is discarded.
     */
    private var sFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Once disableForTesting sets this, no method clears it, so events stay suppressed for the
     * rest of the process.
     */
    private var sDisabledForTesting = false

    private const val TABLET = "Tablet"
    private const val PHONE = "Phone"

    @JvmStatic
    fun init(context: Context, analytics: FirebaseAnalytics) {
        sFirebaseAnalytics = analytics

        // The instance has to be assigned before this call because setUserProperty dereferences it
        // with !!.
        setUserProperty(context)
    }

    /**
     * A builder for event parameters: each putCustomAttribute writes into the same Bundle and
     * returns this object so that calls can chain. Reusing an attribute name overwrites its
     * earlier value.
     */
    class CustomEvent(val name: String) {
        val params = Bundle()

        fun putCustomAttribute(name: String, value: String): CustomEvent {
            this.params.putString(name, value)
            return this
        }

        fun putCustomAttribute(name: String, value: Int): CustomEvent {
            this.params.putInt(name, value)
            return this
        }
    }

    /**
     * Both guards fail quietly, so a missing init produces no error and no log line. Only
     * exceptions thrown by logEvent itself are caught and written to Logcat.
     */
    private fun logCustom(customEvent: CustomEvent) {
        if (!sDisabledForTesting) {
            if(sFirebaseAnalytics != null) {
                try {
                    sFirebaseAnalytics!!.logEvent(customEvent.name, customEvent.params)
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to log analytic event => ${e.message}")
                }
            }
        }
    }

    fun disableForTesting() {
        sDisabledForTesting = true
    }

    // Login
    fun logLogIn() {
        val customEvent = CustomEvent("LOGIN")

        logCustom(customEvent)
    }

    // Pin
    @JvmStatic
    fun logPinScreen() {
        val customEvent = CustomEvent("PIN")

        logCustom(customEvent)
    }

    // Dashboard
    fun logDashboardScreen() {
        val customEvent = CustomEvent("DASHBOARD")

        logCustom(customEvent)
    }

    // Patient List
    fun logPatientListScreen() {
        val customEvent = CustomEvent("PATIENT_LIST")

        logCustom(customEvent)
    }

    // Menu
    fun logMenuScreen() {
        val customEvent = CustomEvent("MENU")

        logCustom(customEvent)
    }

    // Log out
    fun logLogOut() {
        val customEvent = CustomEvent("LOGOUT")

        logCustom(customEvent)
    }

    // Help
    fun logHelpScreen() {
        val customEvent = CustomEvent("HELP")

        logCustom(customEvent)
    }

    // Task
    fun logAddTaskScreen() {
        val customEvent = CustomEvent("ADD_TASK")

        logCustom(customEvent)
    }

    // Schedule List
    fun logScheduleListScreen() {
        val customEvent = CustomEvent("SCHEDULE_LIST")

        logCustom(customEvent)
    }

    // Message List
    fun logMessageListScreen() {
        val customEvent = CustomEvent("MESSAGE_LIST")

        logCustom(customEvent)
    }


    // Patient Profile
    fun logPatientProfileScreen() {
        val customEvent = CustomEvent("PATIENT_PROFILE")

        logCustom(customEvent)
    }

    // Google Play Services for Maps SDK fix
    @JvmStatic
    fun logGoogleMapSDKFix() {
        val customEvent = CustomEvent("GOOGLE_MAPS_SDK_FIX")

        logCustom(customEvent)
    }

    //Mobile Documentation List
    fun logMobileDocumentation(documentType: String, isOffline: Boolean) {
        // Booleans are sent as the strings "true" or "false" because CustomEvent only has String
        // and Int overloads.
        val customEvent = CustomEvent("MOBILE_DOCUMENTATION")
            .putCustomAttribute("documentType", documentType)
            .putCustomAttribute("isOffline", isOffline.toString())

        logCustom(customEvent)
    }

    //Complete Note
    fun logCompleteNote(isOffline: Boolean) {
        val customEvent = CustomEvent("COMPLETE_NOTE")
            .putCustomAttribute("isOffline", isOffline.toString())

        logCustom(customEvent)
    }

    //Print
    fun logPrint(documentType: String, isOffline: Boolean) {
        val customEvent = CustomEvent("PRINT_DOCUMENTATION")
            .putCustomAttribute("documentType", documentType)
            .putCustomAttribute("isOffline", isOffline.toString())

        logCustom(customEvent)
    }


    //Log realm deleted
    fun logRealmDeleted() {
        val customEvent = CustomEvent("REALM_DELETED")

        logCustom(customEvent)
    }

    //Switch Agency failure case
    fun logSwitchAgencyFailureScreen() {
        val customEvent = CustomEvent("SWITCH_AGENCY_FAIL_DIALOG");

        logCustom(customEvent);
    }

    /**
     * Reads DisplayName from the ProfilePrefStore preferences and defaults to an empty string when
     * the key is absent. Call it only after sFirebaseAnalytics is set, or the !! throws.
     */
    private fun setUserProperty(context: Context) {
        // fetch the display name from shared prefs and store it in Firebase
        val sharedPreferences = context.getSharedPreferences("ProfilePrefStore", Context.MODE_PRIVATE)
        val displayName = sharedPreferences.getString("DisplayName", "")
        with(sFirebaseAnalytics!!) {
            // Records "Tablet" or "Phone" depending on Utility.isTablet.
            setUserProperty("device_type", if (Utility.isTablet(context)) TABLET else PHONE)
            setUserProperty("os", Build.VERSION.RELEASE)
            setUserProperty("device_name", Utility.deviceName)
            setUserProperty("user_name", displayName)
        }
    }
}

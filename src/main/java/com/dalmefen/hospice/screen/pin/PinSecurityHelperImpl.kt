/*
 * Decides when to put a PIN or biometric prompt in front of the user as the app returns to the
 * foreground. It observes the injected lifecycle owner, mapping ON_RESUME to onAppResumed and
 * ON_STOP to onAppStopped. Its state is a bit mask of four flags plus a one-shot skip flag.
 * initialize must run first so the observer is registered and the app is marked as just started.
 * On resume, a prompt launches only after a fresh start or a stop into the background, and only
 * when there is no bypass, no prompt already showing and no skip request.
 */
package com.dalmefen.hospice.screen.pin

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dalmefen.hospice.screen.biometrics.BiometricActivity
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.firebase.AnalyticsUtil
import com.dalmefen.hospice.util.pin.IPinKeyStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PinSecurityHelperImpl : PinSecurityHelper, LifecycleEventObserver, KoinComponent {

    companion object {

        /**
         * Each flag is a distinct power of two, so flags combine in mFlags with or and are cleared
         * with and-not.
         */
        const val FLAG_APP_JUST_STARTED = 1

        const val FLAG_APP_ENTERED_BACKGROUND = 2

        const val FLAG_PIN_BYPASS = 4

        const val FLAG_PIN_PROMPT_SHOWING = 8

        private const val TAG = "PinSecurity"

    }

    private var mFlags = 0

    /**
     * This is a one-shot flag: the next shouldShowPinCheck call consumes it, whether or not a
     * prompt would have launched.
     */
    private var mIgnoreNextPinCheck = false

    private val mApp: Application by inject()

    private val mPinKeyStore: IPinKeyStore by inject()

    private val lifecycleOwner: LifecycleOwner by inject()

    override fun initialize() {
        lifecycleOwner.lifecycle.addObserver(this)
        setFlags(FLAG_APP_JUST_STARTED)
        // Starts bypassed when no PIN is registered; only
        // enablePinCheck or resetPinCheck clears the bypass.
        if (!mPinKeyStore.hasUserRegisteredPin()) {
            disablePinCheck()
        }
        Log.i(TAG, "initialized")
        AnalyticsUtil.logPinScreen()
    }

    override fun onAppResumed() {
        if (shouldShowPinCheck()) {
            launchPinCheck()
        }
        // Cleared after the check, so one resume launches at most one prompt; another launch needs
        // a new start or stop.
        clearFlags(FLAG_APP_JUST_STARTED or FLAG_APP_ENTERED_BACKGROUND)
    }

    override fun onAppStopped() {
        Log.i(TAG, "onAppStop")
        setFlags(FLAG_APP_ENTERED_BACKGROUND)
    }

    override fun ignoreNextPinCheck() {
        mIgnoreNextPinCheck = true
    }

    override fun enablePinCheck() {
        Log.i(TAG, "enable")
        clearFlags(FLAG_PIN_BYPASS)
    }

    override fun disablePinCheck() {
        Log.i(TAG, "disable")
        setFlags(FLAG_PIN_BYPASS)
    }

    override fun resetPinCheck() {
        Log.i(TAG, "reset")
        clearFlags(FLAG_PIN_BYPASS or FLAG_PIN_PROMPT_SHOWING)
    }

    private fun shouldShowPinCheck(): Boolean {
        // Example: mFlags 2 (background only) gives true; mFlags 6 (background plus bypass) gives
        // false.
        val ignoreNextPinCheck = mIgnoreNextPinCheck
        mIgnoreNextPinCheck = false
        return (!ignoreNextPinCheck
                && (mFlags and FLAG_PIN_BYPASS == 0)
                && (mFlags and (FLAG_APP_JUST_STARTED or FLAG_APP_ENTERED_BACKGROUND) != 0)
                && (mFlags and FLAG_PIN_PROMPT_SHOWING == 0))
    }

    private fun launchPinCheck() {
        if (mPinKeyStore.hasUserRegisteredBiometrics()) {
            mApp.startActivity(BiometricActivity.newIntentWithFlags(mApp, true))
        } else {
            mApp.startActivity(PinActivity.newIntentWithFlagsLaunchDashboard(mApp))
        }

        // Stays set until resetPinCheck clears it, which blocks any further launches until then.
        setFlags(FLAG_PIN_PROMPT_SHOWING)
    }

    private fun setFlags(flags: Int) {
        mFlags = mFlags or flags
    }

    private fun clearFlags(flags: Int) {
        mFlags = mFlags and flags.inv()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_RESUME -> onAppResumed()
            Lifecycle.Event.ON_STOP -> onAppStopped()
            else -> return
        }
    }

}

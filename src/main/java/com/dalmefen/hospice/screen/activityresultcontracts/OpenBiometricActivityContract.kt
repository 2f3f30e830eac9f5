/*
 * Opens the biometric screen with a boolean flag and translates its result into the splash-screen
 * outcome type, letting the splash flow decide what comes next.
 */
package com.dalmefen.hospice.screen.activityresultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.dalmefen.hospice.screen.biometrics.BiometricActivity
import com.dalmefen.hospice.screen.splashscreen.SplashScreenResult

class OpenBiometricActivityContract : ActivityResultContract<Boolean, SplashScreenResult?>() {

    override fun createIntent(context: Context, input: Boolean) =
        BiometricActivity.newIntent(context, input)

    /**
     * RESULT_OK maps to PinRegistered and RESULT_CANCELED to ShowPinActivity; any other code gives
     * null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): SplashScreenResult? {
        return when (resultCode) {
            Activity.RESULT_OK -> SplashScreenResult.PinRegistered
            Activity.RESULT_CANCELED -> SplashScreenResult.ShowPinActivity
            else -> null
        }
    }
}

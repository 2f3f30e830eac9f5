package com.dalmefen.hospice.screen.activityresultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.dalmefen.hospice.screen.pin.PinActivity
import com.dalmefen.hospice.screen.splashscreen.SplashScreenResult

/**
 * Opens the PIN screen from the splash; PinActivity answers RESULT_OK once the PIN is set or
 * entered, which reads as PinRegistered. Any other code yields null.
 */
class OpenPinActivityContract : ActivityResultContract<Unit, SplashScreenResult?>() {

    override fun createIntent(context: Context, input: Unit) =
        PinActivity.newIntent(context)

    override fun parseResult(resultCode: Int, intent: Intent?): SplashScreenResult? {
        return when (resultCode) {
            Activity.RESULT_OK -> SplashScreenResult.PinRegistered
            else -> null
        }
    }
}

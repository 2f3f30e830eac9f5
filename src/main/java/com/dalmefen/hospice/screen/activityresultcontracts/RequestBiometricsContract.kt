/*
 * Starts BiometricActivity with the AppLaunch extra set to false. RESULT_OK maps to
 * BiometricsEnabled, and any other code, including a back press, maps to BiometricsDisabled.
 */
package com.dalmefen.hospice.screen.activityresultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.dalmefen.hospice.screen.biometrics.BiometricActivity

class RequestBiometricsContract() :
    ActivityResultContract<RequestBiometricsContract.Input, RequestBiometricsContract.Result>() {

    override fun createIntent(
        context: Context,
        input: Input
    ): Intent {
        return Intent(context, BiometricActivity::class.java).apply {
            putExtra("AppLaunch", false)
        }
    }

    /**
     * Only the result code decides the outcome; the returned intent is never read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        return if (resultCode == Activity.RESULT_OK) {
            Result.BiometricsEnabled
        } else {
            Result.BiometricsDisabled
        }
    }

    data class Input(val isAppLaunch: Boolean)

    sealed interface Result {
        data object BiometricsEnabled : Result
        data object BiometricsDisabled : Result
    }
}

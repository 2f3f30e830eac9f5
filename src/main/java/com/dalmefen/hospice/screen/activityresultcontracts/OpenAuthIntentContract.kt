/*
 * Passes a caller-built intent straight through to launch and wraps the returned intent on
 * success, treating unexpected result codes as errors.
 */
package com.dalmefen.hospice.screen.activityresultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class OpenAuthIntentContract : ActivityResultContract<Intent, OpenAuthIntentContract.Result>() {

    sealed interface Result {
        data class AuthSuccess(val data: Intent) : Result
        object AuthCancelled : Result
    }

    override fun createIntent(context: Context, input: Intent) = input

    /**
     * RESULT_OK without data throws IllegalStateException, as does any code besides RESULT_OK or
     * RESULT_CANCELED, since error() and checkNotNull both throw it.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        return when (resultCode) {
            Activity.RESULT_OK -> {
                Result.AuthSuccess(checkNotNull(intent) { "Data is null" })
            }
            Activity.RESULT_CANCELED -> Result.AuthCancelled
            else -> error("Result code is unknown")
        }
    }
}

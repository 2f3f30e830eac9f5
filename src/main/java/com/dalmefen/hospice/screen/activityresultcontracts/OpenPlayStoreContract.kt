/*
 * Builds an ACTION_VIEW intent from a store URI string and reports PlayStoreUpdate once the opened
 * screen returns.
 */
package com.dalmefen.hospice.screen.activityresultcontracts

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.dalmefen.hospice.model.exceptions.ExternalNavigationException

class OpenPlayStoreContract :
    ActivityResultContract<OpenPlayStoreContract.Input, OpenPlayStoreContract.Result>() {

    override fun createIntent(
        context: Context,
        input: Input
    ): Intent {
        // Any exception thrown while parsing the URI or building the intent is rethrown wrapped in
        // ExternalNavigationException.
        try {
            return Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(input.playStoreUri)
            }
        } catch (exception: Exception) {
            throw ExternalNavigationException(exception)
        }
    }

    /**
     * Both resultCode and intent are ignored, so a cancel and a normal finish both give
     * PlayStoreUpdate.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        return Result.PlayStoreUpdate
    }

    data class Input(val playStoreUri: String)
    sealed interface Result {
        data object PlayStoreUpdate : Result
    }
}

/*
 * Opens the consent detail screen with the caller's bundle and reports whether the consent status
 * was changed there.
 */
package com.dalmefen.hospice.screen.activityresultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.dalmefen.hospice.screen.consent.consentdetail.ConsentDetailActivity

class OpenConsentDetailsContract : ActivityResultContract<Bundle, OpenConsentDetailsContract.Result?>() {

    data class Result(val isConsentStatusUpdated: Boolean)

    override fun createIntent(context: Context, input: Bundle) =
        ConsentDetailActivity.getNewInstance(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Result? {
        /**
         * Cancellation or a missing intent yields null; a successful result without the
         * "IsUpdateConsentStatus" extra reads as false.
         */
        if (intent == null || resultCode != Activity.RESULT_OK) return null
        val isConsentStatusUpdated = intent.getBooleanExtra("IsUpdateConsentStatus", false)
        return Result(isConsentStatusUpdated)
    }
}

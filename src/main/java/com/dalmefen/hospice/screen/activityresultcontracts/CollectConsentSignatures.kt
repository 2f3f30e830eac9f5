/*
 * Starts the signature-collection screen with the caller's bundle and reports back only whether it
 * finished with RESULT_OK.
 */
package com.dalmefen.hospice.screen.activityresultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.dalmefen.hospice.screen.consent.collectsignature.CollectSignaturesActivity

class CollectConsentSignatures : ActivityResultContract<Bundle, CollectConsentSignatures.Result?>() {

    sealed interface Result {
        object ConsentSigned : Result
    }

    override fun createIntent(context: Context, input: Bundle) =
        CollectSignaturesActivity.getNewInstance(context, input)

    /**
     * RESULT_OK maps to the single ConsentSigned value; every other code gives null, and the
     * returned intent is never read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result? {
        return when (resultCode) {
            Activity.RESULT_OK -> Result.ConsentSigned
            else -> null
        }
    }
}

/*
 * Opens the consent signature screen with the caller's bundle and, on success, reads a signature
 * File back out of the result intent's "Signature" extra.
 */
package com.dalmefen.hospice.screen.activityresultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.dalmefen.hospice.screen.consent.consentsignature.ConsentSignatureActivity
import java.io.File

class CollectAgencySignatureContract : ActivityResultContract<Bundle, CollectAgencySignatureContract.Result?>() {

    data class Result(val signature: File?)

    override fun createIntent(context: Context, input: Bundle) =
        ConsentSignatureActivity.getNewInstance(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Result? {
        /**
         * Null means the screen did not finish with RESULT_OK or sent no intent; a missing extra
         * still yields a Result whose signature is null.
         */
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        val signature = intent.getSerializableExtra("Signature") as File?
        return Result(signature)
    }
}

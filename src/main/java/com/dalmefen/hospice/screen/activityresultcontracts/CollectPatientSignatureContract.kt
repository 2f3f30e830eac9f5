/*
 * Opens the same consent signature screen as the agency contract, passing the caller's bundle, and
 * reads the captured signature File from the "Signature" extra.
 */
package com.dalmefen.hospice.screen.activityresultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.dalmefen.hospice.screen.consent.consentsignature.ConsentSignatureActivity
import java.io.File

class CollectPatientSignatureContract : ActivityResultContract<Bundle, CollectPatientSignatureContract.Result?>() {

    data class Result(val signature: File?)

    override fun createIntent(context: Context, input: Bundle) =
        ConsentSignatureActivity.getNewInstance(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Result? {
        /**
         * Anything other than RESULT_OK with an intent yields null; an absent extra still yields a
         * Result with a null signature.
         */
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        val signature = intent.getSerializableExtra("Signature") as File?
        return Result(signature)
    }
}

/*
 * Opens SignatureActivity with the caller's Bundle copied into its extras and maps its result code
 * to a CompleteVisitContract.Result. RESULT_OK gives Success, and 403 gives ConflictingVisitTime
 * with the "error_message" extra. Every other code, cancel included, counts as BackPressed.
 */
package com.dalmefen.hospice.screen.activityresultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.dalmefen.hospice.screen.signature.SignatureActivity

class SignToCompleteVisitContract : ActivityResultContract<Bundle, CompleteVisitContract.Result>() {
    override fun createIntent(context: Context, input: Bundle): Intent {
        val intent = Intent(context, SignatureActivity::class.java)
        intent.putExtras(input)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CompleteVisitContract.Result = when (resultCode) {
        Activity.RESULT_OK -> CompleteVisitContract.Result.Success
        // Result code used by the signature screen for a conflicting visit time
        403 -> {
            // A 403 without an intent or without the message string throws IllegalStateException
            // instead of returning a result.
            if (intent == null) throw IllegalStateException("Intent is null")
            val errorMessage = intent.getStringExtra("error_message")
                ?: throw IllegalStateException("error_message is not found")
            CompleteVisitContract.Result.ConflictingVisitTime(errorMessage)
        }
        else -> CompleteVisitContract.Result.BackPressed
    }
}

/*
 * Launches CompleteNoteSummaryActivity with a caller-built Bundle as its extras. It reports
 * Success only when the activity finishes with RESULT_OK, and Unhandled for any other code,
 * including a cancel.
 */
package com.dalmefen.hospice.screen.activityresultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.dalmefen.hospice.screen.formbuilder.complete_note_summary.CompleteNoteSummaryActivity

class OpenNoteSummaryContract :
    ActivityResultContract<Bundle, OpenNoteSummaryContract.Result>() {

    override fun createIntent(
        context: Context,
        input: Bundle
    ): Intent {
        val intent = Intent(context, CompleteNoteSummaryActivity::class.java)
        // Every key in the input bundle is copied onto the intent, so the caller alone decides
        // which extras the summary screen gets.
        intent.putExtras(input)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?) = if (resultCode == Activity.RESULT_OK) {
        Result.Success
    } else {
        Result.Unhandled
    }

    sealed interface Result {
        data object Success : Result
        data object Unhandled : Result
    }
}

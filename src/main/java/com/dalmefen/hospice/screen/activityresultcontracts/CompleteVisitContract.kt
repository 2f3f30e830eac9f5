/*
 * Launches the note-completion screen with the caller's bundle and maps its result code to one of
 * three outcomes: success, a visit-time conflict carrying an error message, or back navigation.
 */
package com.dalmefen.hospice.screen.activityresultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.dalmefen.hospice.screen.formbuilder.complete_note.CompleteNoteActivity

class CompleteVisitContract : ActivityResultContract<Bundle, CompleteVisitContract.Result>() {

    sealed interface Result {
        data class ConflictingVisitTime(val error: String) : Result
        object Success : Result
        object BackPressed : Result
    }

    override fun createIntent(context: Context, input: Bundle) =
            Intent(CompleteNoteActivity.newInstance(context, input))

    override fun parseResult(resultCode: Int, intent: Intent?): Result = when (resultCode) {
            Activity.RESULT_OK -> Result.Success
            // Code 403 needs an intent with an "error_message" string; a missing intent or a
            // missing extra throws IllegalStateException instead of producing a result.
            CONFLICTING_VISIT_TIME -> Result.ConflictingVisitTime(
                checkNotNull(checkNotNull(intent) { "Intent is null" }.getStringExtra("error_message")) {
                    "error_message is not found"
                }
            )
            else -> Result.BackPressed
        }

    companion object {
        /**
         * Result code that parseResult maps to ConflictingVisitTime; any code not matched above
         * becomes BackPressed.
         */
        const val CONFLICTING_VISIT_TIME = 403
    }
}

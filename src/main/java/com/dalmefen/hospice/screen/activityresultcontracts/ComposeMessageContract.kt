/*
 * Opens the compose-message screen with no input and reports a sent message when that screen
 * finishes with MESSAGE_SENT_RESULT, the code defined alongside the chat history screen.
 */
package com.dalmefen.hospice.screen.activityresultcontracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.dalmefen.hospice.screen.composemessage.ComposeMessageActivity
import com.dalmefen.hospice.screen.messaging.messageschathistoryactivity.MESSAGE_SENT_RESULT

class ComposeMessageContract : ActivityResultContract<Unit, ComposeMessageContract.Result?>() {

    sealed interface Result {
        object MessageSent : Result
    }

    override fun createIntent(context: Context, input: Unit) =
        ComposeMessageActivity.newIntent(context)

    /**
     * Any code other than MESSAGE_SENT_RESULT returns null, and the result intent is never read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result? {
        return when (resultCode) {
            // result code reported when a message was sent
            MESSAGE_SENT_RESULT -> Result.MessageSent
            else -> null
        }
    }
}

/*
 * Opens the chat history screen with a caller bundle wrapped in Input and reports a sent message
 * when that screen finishes with MESSAGE_SENT_RESULT.
 */
package com.dalmefen.hospice.screen.activityresultcontracts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.dalmefen.hospice.screen.messaging.messageschathistoryactivity.MESSAGE_SENT_RESULT
import com.dalmefen.hospice.screen.messaging.messageschathistoryactivity.MessagesChatHistoryActivity

class OpenChatHistoryContract : ActivityResultContract<OpenChatHistoryContract.Input, OpenChatHistoryContract.Result?>() {

    /**
     * Holds the Bundle that createIntent hands unchanged to MessagesChatHistoryActivity.newIntent.
     */
    data class Input(val bundle: Bundle)

    sealed interface Result {
        object MessageSent : Result
    }

    override fun createIntent(context: Context, input: Input) =
        MessagesChatHistoryActivity.newIntent(context, input.bundle)

    /**
     * Every other result code yields null, and the returned intent is ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result? {
        return when (resultCode) {
            // result code reported when a message was sent
            MESSAGE_SENT_RESULT -> Result.MessageSent
            else -> null
        }
    }
}

/*
 * Launches the PIN screen in its reset-PIN entry state and turns the returned result code into a
 * two-way outcome, so callers match on Result rather than raw result codes.
 */
package com.dalmefen.hospice.screen.activityresultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.dalmefen.hospice.screen.pin.PinActivity
import com.dalmefen.hospice.screen.pin.PinModel

class ChangePinContract : ActivityResultContract<Unit, ChangePinContract.Result>() {

    sealed interface Result {
        object PinChanged : Result
        object PinNotChanged : Result
    }

    override fun createIntent(context: Context, input: Unit) =
        PinActivity.newChangePinIntent(context, PinModel.PinEntryState.RESET_PIN)

    /**
     * Only RESULT_OK counts as a changed PIN; cancellation, any other code and any returned intent
     * all give PinNotChanged.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        return when (resultCode) {
            Activity.RESULT_OK -> Result.PinChanged
            else -> Result.PinNotChanged
        }
    }
}

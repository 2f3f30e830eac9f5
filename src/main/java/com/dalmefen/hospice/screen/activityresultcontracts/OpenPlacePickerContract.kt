/*
 * Opens the Places autocomplete widget as an overlay and returns the raw result intent wrapped in
 * Result. It returns null when the widget ends with any code other than RESULT_OK, such as the
 * user backing out.
 */
package com.dalmefen.hospice.screen.activityresultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

class OpenPlacePickerContract :
    ActivityResultContract<OpenPlacePickerContract.Input, OpenPlacePickerContract.Result?>() {

    override fun createIntent(
        context: Context,
        input: Input
    ): Intent {
        // The fields list sets which Place attributes the widget loads for the chosen place.
        return Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, input.fields)
            .build(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result? {
        return if (resultCode == Activity.RESULT_OK) {
            // The intent is passed on undecoded, so pulling the Place out of it is left to whoever
            // receives the Result.
            Result(intent)
        } else {
            null
        }
    }

    data class Input(val fields: List<Place.Field>)
    data class Result(val data: Intent?)

}

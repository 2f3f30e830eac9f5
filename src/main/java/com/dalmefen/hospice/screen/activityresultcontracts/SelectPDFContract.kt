/*
 * Lets the user pick a PDF through a chooser over ACTION_GET_CONTENT and returns the raw result
 * intent as SelectedPDF. It returns null on a cancel or a missing intent.
 */
package com.dalmefen.hospice.screen.activityresultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class SelectPDFContract :
    ActivityResultContract<SelectPDFContract.Input, SelectPDFContract.Result?>() {

    override fun createIntent(context: Context, input: Input): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf"
        // The chooser title comes from the string resource id in Input, so selectPdfLabel must
        // name an existing string resource.
        return Intent.createChooser(
            intent,
            context.resources.getString(input.selectPdfLabel)
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result? {
        return if (resultCode == Activity.RESULT_OK) {
            intent?.let { Result.SelectedPDF(it) }
        } else {
            null
        }
    }

    data class Input(val selectPdfLabel: Int)

    sealed interface Result {
        data class SelectedPDF(val data: Intent) : Result
    }
}

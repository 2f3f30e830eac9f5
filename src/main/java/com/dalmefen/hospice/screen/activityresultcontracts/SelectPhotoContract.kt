/*
 * Opens a system chooser for picking content of a given MIME type and turns the returned intent
 * into a Result variant. createIntent wraps an ACTION_GET_CONTENT intent in a chooser titled by
 * the label resource. On RESULT_OK, parseResult takes the data Uri first, then a Bitmap in the
 * "data" extra, then the bare intent. Any other code or a null intent gives null.
 */
package com.dalmefen.hospice.screen.activityresultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.StringRes

class SelectPhotoContract : ActivityResultContract<SelectPhotoContract.Input, SelectPhotoContract.Result?>() {

    data class Input(
        val fileType: String,
        @StringRes val selectPhotoLabel: Int,
        val allowMultipleSelection: Boolean = false
    )

    override fun createIntent(context: Context, input: Input): Intent {
        val intent = Intent()
        intent.type = input.fileType
        intent.action = Intent.ACTION_GET_CONTENT
        /**
         * The multiple-selection flag is always written, so false is sent explicitly rather than
         * left absent.
         */
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.allowMultipleSelection)
        return Intent.createChooser(intent, context.resources.getString(input.selectPhotoLabel))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result? = when (resultCode) {
        Activity.RESULT_OK -> when {
            // A Uri wins even when a "data" extra is also present, because this branch is checked
            // first.
            intent != null && intent.data != null -> Result.AttachImageUsingUri(intent, intent.data)
            intent != null && intent.extras?.get("data") != null -> {
                Result.AttachImageUsingBitmap(intent, intent.extras?.get("data") as Bitmap?)
            }
            intent != null -> Result.IntentData(intent)
            else -> null
        }
        else -> null
    }

    /**
     * Every variant keeps the full result intent, so callers can still read extras beyond the
     * extracted field.
     */
    sealed class Result(val intent: Intent) {
        data class IntentData(private val data: Intent) : Result(data)

        data class AttachImageUsingUri(private val data: Intent, val imageUri: Uri?) : Result(data)

        data class AttachImagesUsingUris(private val data: Intent, val imageUris: List<Uri>?) : Result(data)

        data class AttachImageUsingBitmap(private val data: Intent, val image: Bitmap?) : Result(data)
    }
}

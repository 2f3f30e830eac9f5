/*
 * Launches the camera capture action with no input and reads what comes back. On RESULT_OK it
 * returns the data Uri if set, else the "data" extra as a Bitmap, else null. RESULT_CANCELED maps
 * to DeletePhotoImage and any other code to null.
 */
package com.dalmefen.hospice.screen.activityresultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

class TakePictureContract : ActivityResultContract<Unit, TakePictureContract.Result?>() {

    sealed interface Result {
        data class AttachImageUsingBitmap(val image: Bitmap?) : Result

        data class AttachImageUsingUri(val imageUri: Uri?) : Result

        object DeletePhotoImage : Result
    }

    /**
     * No EXTRA_OUTPUT is given, so the camera app returns a small Bitmap in the "data" extra.
     */
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(MediaStore.ACTION_IMAGE_CAPTURE)

    override fun parseResult(resultCode: Int, intent: Intent?): Result? = when (resultCode) {
        Activity.RESULT_OK -> when {
            intent != null && intent.data != null -> Result.AttachImageUsingUri(intent.data)
            intent?.extras?.get("data") != null -> {
                Result.AttachImageUsingBitmap(intent.extras?.get("data") as Bitmap?)
            }
            else -> null
        }
        // A cancelled capture becomes DeletePhotoImage rather than null, which separates it from
        // an unreadable success.
        Activity.RESULT_CANCELED -> Result.DeletePhotoImage
        else -> null
    }
}

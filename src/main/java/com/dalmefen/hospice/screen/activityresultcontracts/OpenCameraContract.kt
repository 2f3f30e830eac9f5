/*
 * Builds a system image-capture intent that tells the camera app to write the photo into a
 * caller-supplied file exposed through a FileProvider content URI.
 */
package com.dalmefen.hospice.screen.activityresultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File

class OpenCameraContract : ActivityResultContract<OpenCameraContract.Input, OpenCameraContract.Result?>() {

    data class Input(val photoFile: File, val packageManager: PackageManager)

    sealed interface Result {
        data class PhotoTaken(val data: Intent?) : Result
    }

    override fun createIntent(context: Context, input: Input): Intent {
        val imageCapture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        val providerURI = FileProvider.getUriForFile(context, "com.dalmefen.hospice.provider", input.photoFile)
        imageCapture.putExtra(MediaStore.EXTRA_OUTPUT, providerURI)
        return imageCapture
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result? {
        return when (resultCode) {
            // With EXTRA_OUTPUT set, the image is written to photoFile, so the returned intent may
            // be null.
            Activity.RESULT_OK -> Result.PhotoTaken(intent)
            else -> null
        }
    }
}

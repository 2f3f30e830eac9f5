/*
 * Opens the system document picker for openable files of one MIME type, optionally allowing
 * several picks. The chosen URIs are gathered into Result, and a cancel or a missing intent gives
 * null.
 */
package com.dalmefen.hospice.screen.activityresultcontracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class SelectFileContract :
    ActivityResultContract<SelectFileContract.Input, SelectFileContract.Result?>() {

    override fun createIntent(
        context: Context,
        input: Input
    ): Intent {
        return Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = input.fileType
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.allowMultipleSelection)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result? {
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            val fileUris = mutableListOf<Uri>()

            // Several picks arrive in clipData, so it is read first. The let block yields Unit,
            // which is non-null, so data is used only when clipData is absent. Items with no URI
            // are skipped: three clip items, one with a null URI, give two URIs.
            intent.clipData?.let {
                for (index in 0 until it.itemCount) {
                    val fileUri = it.getItemAt(index)?.uri

                    fileUri?.let(fileUris::add)
                }
            } ?: intent.data?.let { fileUris.add(it) }

            // With neither clipData nor data, this still returns a Result holding an empty list,
            // not null.
            Result(fileUris)
        } else {
            null
        }
    }

    data class Input(
        val fileType: String,
        val allowMultipleSelection: Boolean = false
    )

    data class Result(val fileUris: List<Uri>?)
}

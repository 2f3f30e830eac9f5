/*
 * Encodes a bitmap as PNG into the file at the given path, creating missing parent directories
 * first.
 */
package com.dalmefen.hospice.service.offline

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

internal suspend fun writeImageFile(fileName: String, bitmap: Bitmap) {
    File(fileName).apply {
        if (!exists()) {
            parentFile?.mkdirs()
        }
        val fOut = FileOutputStream(this)
        // PNG is lossless, so the encoder ignores the quality value 80.
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, fOut)
        fOut.flush()
        fOut.close()
    }
}

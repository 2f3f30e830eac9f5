/*
 * Writes a byte array to the given path, creating missing parent directories and replacing any
 * existing content.
 */
package com.dalmefen.hospice.service.offline

import java.io.File
import java.io.FileOutputStream

internal suspend fun writeRawBytesFile(fileName: String, byteArray: ByteArray) {
    File(fileName).apply {
        if (!exists()) {
            parentFile?.mkdirs()
        }
        FileOutputStream(this).use { it.write(byteArray) }
    }
}

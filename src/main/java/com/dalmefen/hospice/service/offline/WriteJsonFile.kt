/*
 * Serializes any object to JSON with Gson and writes it to the given path, creating parent
 * directories when the file is absent.
 */
package com.dalmefen.hospice.service.offline

import com.google.gson.Gson
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

internal suspend fun writeJsonFile(fileName: String, objectToSave: Any) {
    File(fileName).apply {
        if (!exists()) {
            parentFile?.mkdirs()
        }
        // FileWriter truncates any existing content, and use closes the writer even if writing
        // fails.
        BufferedWriter(FileWriter(this)).use {
            it.write(Gson().toJson(objectToSave))
        }
    }
}

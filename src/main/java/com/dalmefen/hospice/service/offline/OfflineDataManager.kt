package com.dalmefen.hospice.service.offline

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.net.URL

/**
 * Null if opening or reading fails, or the bytes are not a decodable image.
 */
fun URL.toBitmap(): Bitmap? {
    return try {
        BitmapFactory.decodeStream(openStream())
    } catch (e: IOException) {
        null
    }

}

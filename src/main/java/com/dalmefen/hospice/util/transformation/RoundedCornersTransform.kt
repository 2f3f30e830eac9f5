/*
 * Makes a Picasso transformation that redraws a bitmap with rounded corners of the given radius.
 * transform paints the source into a new bitmap of the same size, and key gives Picasso a cache
 * key that includes the radius.
 */
package com.dalmefen.hospice.util.transformation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.squareup.picasso.Transformation

/**
 * Used to transform/set rounding to the specific images using Picasso
 */
class RoundedCornersTransform(private val radius: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(
            source.width,
            source.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The source is drawn through a shader, so the rounded rectangle clips it. CLAMP only
        // matters at the edges, because the rectangle matches the source size exactly.
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect =
            RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())

        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)

        // Picasso expects the input bitmap to be recycled when a different bitmap is returned.
        // output is always a new bitmap, so the source is released here.
        if (source != output) {
            source.recycle()
        }

        return output
    }

    override fun key(): String {
        // The radius is part of the key, so results with different radii are cached as separate
        // entries.
        return "${RoundedCornersTransform::class.java.canonicalName}(radius=$radius)"
    }
}

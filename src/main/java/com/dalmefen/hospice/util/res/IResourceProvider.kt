package com.dalmefen.hospice.util.res

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The app's resources and assets for code that has no Context of its own.
 */
interface IResourceProvider {

    fun getString(@StringRes res: Int): String

    @ColorInt
    fun getColor(@ColorRes res: Int): Int

    fun getDrawable(@DrawableRes res: Int): Drawable?

    /**
     * The text of an asset file, or null for a null or empty name or a file that can't be read.
     */
    fun loadFileFromAsset(fileName: String?): String?
}

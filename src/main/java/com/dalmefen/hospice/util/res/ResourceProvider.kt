/*
 * Each method forwards to the Context from Koin: strings directly, colors and drawables through
 * ContextCompat, and asset text through Utility.loadFileFromAsset.
 */
package com.dalmefen.hospice.util.res

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.dalmefen.hospice.util.Utility
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * IResourceProvider on the application Context from Koin.
 */
class ResourceProvider : IResourceProvider, KoinComponent {

    /**
     * Resolved lazily on first use, so Koin must already hold a Context by then.
     */
    private val context: Context by inject()

    override fun getString(res: Int): String = context.getString(res)

    override fun getColor(res: Int): Int = ContextCompat.getColor(context, res)

    override fun getDrawable(res: Int): Drawable? = ContextCompat.getDrawable(context, res)

    override fun loadFileFromAsset(fileName: String?): String? = Utility.loadFileFromAsset(context, fileName)
}

/*
 * Shows PictureDrawables in up to five optional ImageViews, one per body side, and supplies wound
 * numbers either from a known location list or from the shared WoundLocation counter.
 */
package com.dalmefen.woundmanlib

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView

/**
 * The value for the wound number of type Int is simply
 * incremented and returned by calling
 * WoundLocation.getCurrentWoundNumber()
 * */

class DefaultWoundManRenderer(
    val front: ImageView? = null,
    val back: ImageView? = null,
    val feet: ImageView? = null,
    val left: ImageView? = null,
    val right: ImageView? = null,
) : WoundManRenderer.Renderer {

    /**
     * Lookup table for provideWoundNumber; while it is null, every request falls through to the
     * shared counter.
     */
    var woundLocations: List<WoundLocation>? = null

    init {
        // Each view that is present is switched to software rendering once, at construction; null
        // views are skipped.
        front?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        back?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        feet?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        left?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        right?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

    }

    override fun renderToFront(drawable: PictureDrawable) {
        front?.setImageDrawable(drawable)
    }

    override fun renderToBack(drawable: PictureDrawable) {
        back?.setImageDrawable(drawable)
    }

    override fun renderToFeet(drawable: PictureDrawable) {
        feet?.setImageDrawable(drawable)
    }

    override fun renderToLeft(drawable: PictureDrawable) {
        left?.setImageDrawable(drawable)
    }

    override fun renderToRight(drawable: PictureDrawable) {
        right?.setImageDrawable(drawable)
    }

    /**
     * A location whose id matches an entry gets that entry's stored number and leaves the counter
     * alone; otherwise the counter advances, e.g. from 3 to 4, and 3 is returned.
     */
    override fun provideWoundNumber(woundLocation: WoundLocation): Int {
        return woundLocations?.firstOrNull { it.id == woundLocation.id }?.number
            ?: WoundLocation.getCurrentWoundNumber()
    }


}

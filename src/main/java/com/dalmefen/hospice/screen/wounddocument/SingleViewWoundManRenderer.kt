/*
 * Adapts the wound man renderer to a single ImageView. Whichever body side is drawn, its picture
 * replaces the view's current image, so only the side rendered last stays visible. Wound numbers
 * are taken straight from each location's number.
 */
package com.dalmefen.hospice.screen.wounddocument

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.dalmefen.woundmanlib.WoundLocation
import com.dalmefen.woundmanlib.WoundManRenderer

/**
 * Renders every side of the wound man to the same image view
 */
class SingleViewWoundManRenderer(val imageView: ImageView) : WoundManRenderer.Renderer {

    /**
     * Forces software drawing for this view, so the picture drawables it receives are drawn on a
     * software canvas.
     */
    init {
        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun renderToFront(drawable: PictureDrawable) {
        imageView.setImageDrawable(drawable)
    }

    override fun renderToFeet(drawable: PictureDrawable) {
        imageView.setImageDrawable(drawable)
    }

    override fun renderToBack(drawable: PictureDrawable) {
        imageView.setImageDrawable(drawable)
    }

    override fun renderToLeft(drawable: PictureDrawable) {
        imageView.setImageDrawable(drawable)
    }

    override fun renderToRight(drawable: PictureDrawable) {
        imageView.setImageDrawable(drawable)
    }

    override fun provideWoundNumber(woundLocation: WoundLocation): Int {
        return woundLocation.number
    }
}

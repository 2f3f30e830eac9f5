/*
 * Renders wound locations with WoundManRenderer under Robolectric's native graphics and checks the
 * result through a renderer that only records calls. The test checks which sides got a picture,
 * which were reported empty and in what order, and the colour of chosen pixels once each picture
 * is drawn into a 320 by 460 bitmap.
 */
package com.dalmefen.woundmanlib

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.PictureDrawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WoundManRendererTest {

    /**
     * Plays both roles that renderWounds takes, keeping the last picture per side and every empty
     * side in call order. Wound numbers are the location ids parsed as integers, so a non-numeric
     * id would throw.
     */
    private class Collecting : WoundManRenderer.Renderer, WoundManRenderer.Renderer.NoWound {
        val drawn = mutableMapOf<WoundSide, PictureDrawable>()
        val empty = mutableListOf<WoundSide>()
        override fun provideWoundNumber(woundLocation: WoundLocation) = woundLocation.id.toInt()
        override fun renderToFront(drawable: PictureDrawable) { drawn[WoundSide.FRONT] = drawable }
        override fun renderToBack(drawable: PictureDrawable) { drawn[WoundSide.BACK] = drawable }
        override fun renderToFeet(drawable: PictureDrawable) { drawn[WoundSide.FEET] = drawable }
        override fun renderToLeft(drawable: PictureDrawable) { drawn[WoundSide.LEFT] = drawable }
        override fun renderToRight(drawable: PictureDrawable) { drawn[WoundSide.RIGHT] = drawable }
        override fun noFrontWound() { empty += WoundSide.FRONT }
        override fun noBackWound() { empty += WoundSide.BACK }
        override fun noFeetWound() { empty += WoundSide.FEET }
        override fun noLeftWound() { empty += WoundSide.LEFT }
        override fun noRightWound() { empty += WoundSide.RIGHT }
    }

    /** Pin edges are anti-aliased against the body, so a pin's colour is matched within a few steps. */
    private fun assertSkyBlue(pixel: Int) {
        // Each colour channel must lie within 8 of 0x87, 0xCE and 0xEB, and alpha is not checked.
        // For example, 0x8ACBEB passes, with red 3 over and green 3 under.
        val near = listOf(Color.red(pixel) - 0x87, Color.green(pixel) - 0xCE, Color.blue(pixel) - 0xEB).all { it in -8..8 }
        assertEquals("pixel #${Integer.toHexString(pixel)} is sky blue", true, near)
    }

    private fun PictureDrawable.pixel(x: Int, y: Int): Int {
        // At this fixed size the expected pixels are the wound fractions of 320 and 460. Front
        // (0.5, 0.25) gives (160, 115), back (0.25, 0.5) gives (80, 230), and feet (0.75, 0.99)
        // gives (240, 455.4).
        val bitmap = Bitmap.createBitmap(320, 460, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawPicture(picture)
        return bitmap.getPixel(x, y)
    }

    @Test
    fun `each side gets its own pins and sides without wounds are reported`() {
        val renderer = Collecting()
        WoundManRenderer.renderWounds(
            RuntimeEnvironment.getApplication(),
            listOf(
                WoundLocation("1", WoundSide.FRONT, 0.5, 0.25),
                WoundLocation("2", WoundSide.BACK, 0.25, 0.5),
                WoundLocation("3", WoundSide.FEET, 0.75, 0.99)
            ),
            renderer,
            renderer
        )

        assertEquals(setOf(WoundSide.FRONT, WoundSide.BACK, WoundSide.FEET), renderer.drawn.keys)
        // Right is reported before left, and only the two sides with no location are reported.
        // Comparing lists also rules out a side being reported twice.
        assertEquals(listOf(WoundSide.RIGHT, WoundSide.LEFT), renderer.empty)
        // The dot sits on the scaled point, its numbered circle 8 units below it...
        assertSkyBlue(renderer.drawn.getValue(WoundSide.FRONT).pixel(160, 115))
        // Four units right of and eight below the front dot at (160, 115), which places the pixel
        // inside its numbered circle.
        assertSkyBlue(renderer.drawn.getValue(WoundSide.FRONT).pixel(164, 123))
        assertSkyBlue(renderer.drawn.getValue(WoundSide.BACK).pixel(80, 230))
        // ...or 8 units above it when the circle would run past the bottom edge.
        assertSkyBlue(renderer.drawn.getValue(WoundSide.FEET).pixel(244, 447))
        // The back wound's position stays transparent on the front picture, so pins are drawn only
        // on their own side.
        assertEquals(Color.TRANSPARENT, renderer.drawn.getValue(WoundSide.FRONT).pixel(80, 230))
    }
}

/*
 * A Robolectric test for the photo viewer. It stores a small PNG as a blob in the stub server,
 * starts the viewer with the image URL and name as extras, and checks that an image gets drawn and
 * that the action bar takes the name as its title.
 */
package com.dalmefen.hospice.screen.photoviewer

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.allergies.PatientChartTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.Blob
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PhotoViewerActivityTest : PatientChartTest() {

    @Test
    fun `the photo viewer shows the image at its URL, titled with its name`() {
        // Encodes a blank 4 by 3 bitmap as PNG, so the stored blob decodes to a real image.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        servers.store.putBlob("assets/a2", Blob(png, "image/png", "Wound.png"))
        nurseSignedIn(emptyList())
        val extras = bundleOf("ImageUrl" to "https://temp-hospice-asset-storage-api.example/files/a2/Wound.png", "ImageName" to "Wound.png")
        val viewer = Robolectric.buildActivity(PhotoViewerActivity::class.java,
            PhotoViewerActivity.newIntent(RuntimeEnvironment.getApplication(), extras)).setup().get()
        // Picasso hands its decoded batch to the main thread after a 200 ms delay on its dispatcher's clock.
        waitUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); viewer.findViewById<ImageView>(R.id.photoImageView)!!.drawable != null }
        assertEquals("Wound.png", viewer.supportActionBar!!.title)
    }
}

/*
 * Takes the image source and title from the bundle the activity passes in, and tells the view what
 * to show.
 */
package com.dalmefen.hospice.screen.photoviewer

import android.net.Uri
import android.os.Bundle
import com.dalmefen.hospice.base.BasePresenter

class PhotoViewerPresenter(private val mView: PhotoViewerView) : BasePresenter(mView) {

    private var mBundle: Bundle? = null

    override fun onCreated() {
        super.onCreated()

        val imageUrl = mBundle?.getString("ImageUrl")
        val imageUri = mBundle?.getString("ImageUri")
        // A non-empty ImageUrl wins over ImageUri; if both are empty, no image loads, but the
        // title is still set.
        if (!imageUrl.isNullOrEmpty()) {
            mView.loadImage(imageUrl)
        } else if (!imageUri.isNullOrEmpty()) {
            mView.loadImage(Uri.parse(imageUri))
        }
        setTitle()
    }

    fun setBundle(bundle: Bundle?) {
        this.mBundle = bundle
    }

    private fun setTitle() {
        val title: String? = mBundle?.getString("ImageName")
        title?.let { mView.setTitle(it) }
    }
}

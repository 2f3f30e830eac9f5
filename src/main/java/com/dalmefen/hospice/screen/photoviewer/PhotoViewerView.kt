/*
 * Lets the presenter pass an image source as a URL string or a Uri.
 */
package com.dalmefen.hospice.screen.photoviewer

import android.net.Uri
import com.dalmefen.hospice.base.BaseView

interface PhotoViewerView : BaseView {
    fun loadImage(imageUrl: String?)

    fun loadImage(imageUri: Uri)
}

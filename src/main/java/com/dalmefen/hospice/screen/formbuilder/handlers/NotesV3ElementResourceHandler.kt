/*
 * Loads images into form views for image elements. handleResource checks the element type and
 * image name, then a Glide request is built from the target view. The source is chosen by name: a
 * remote picture, a bundled drawable, or a not-found drawable taken from the resource provider.
 * Any other element is only logged.
 */
package com.dalmefen.hospice.screen.formbuilder.handlers

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.dalmefen.hospice.R
import com.dalmefen.hospice.util.Log
import com.dalmefen.hospice.util.res.IResourceProvider
import com.dalmefen.notesv3library.common.model.enums.ElementType
import com.dalmefen.notesv3library.common.model.notes.formschema.Element
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementResourceHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotesV3ElementResourceHandler: IElementResourceHandler, KoinComponent {
    private val mResourceProvider: IResourceProvider by inject()

    override fun handleResource(element: Element, target: View) {
        // Elements that are not images, and images with a null or empty name, are logged at info
        // level and the view is left as it was.
        if (ElementType.IMAGE.equals(element.elementType) && !element.imageName.isNullOrEmpty()) {
            // This cast throws ClassCastException if an image element is bound to a view that is
            // not an ImageView.
            target as ImageView
            handleLoadingImageResource(element.imageName, target)
        } else {
            Log.i(TAG, "Unsupported resource: $element" )
        }
    }

    private fun handleLoadingImageResource(resourceName: String, target: ImageView){
        // Glide.with(target) ties the request to the view's lifecycle, and into(target) replaces
        // whatever the view was showing.
        loadImageResource(Glide.with(target), resourceName).into(target)
    }

    private fun loadImageResource(requestManager: RequestManager, resourceName: String): RequestBuilder<Drawable> {
        // Names must match the constants exactly, including case, so "wongbakerscale" falls
        // through to the not-found drawable, which is loaded as a Drawable object rather than by
        // resource id.
        return when(resourceName){
            WONG_BAKER_SCALE -> requestManager.load("https://wongbakerfaces.org/wp-content/uploads/2016/05/FACES_English_Black.jpg")
            SUICIDE_RISK -> requestManager.load(R.drawable.suicide_risk)
            else -> requestManager.load(mResourceProvider.getDrawable(R.drawable.ic_resource_not_found))
        }
    }

    companion object {
        const val TAG = "NotesV3ResourceHandler"
        const val WONG_BAKER_SCALE = "WongBakerScale"
        const val SUICIDE_RISK = "SuicideRisk"
    }
}

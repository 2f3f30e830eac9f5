/*
 * Keeps the file name and path taken from a bundle and drives the view with them. takeBundle must
 * be called before onCreated, which sets the title and asks the view to load the file.
 */
package com.dalmefen.hospice.screen.documentviewer

import android.os.Bundle
import com.dalmefen.hospice.base.BasePresenter

class DocumentViewerPresenter(private val mView: DocumentViewerContract.View) :
    BasePresenter(mView), DocumentViewerContract.Presenter {

    private lateinit var fileName: String
    private lateinit var fileUri: String

    override fun onCreated() {
        super.onCreated()
        // An empty value already toasted by takeBundle still ends in this exception.
        if (fileName.isEmpty()) throw IllegalStateException("Take the bundle first with the fileName data")
        mView.setTitle(fileName)
        if (fileUri.isEmpty()) throw IllegalStateException("Take the bundle first with the fileUri data")
        mView.loadDocument(fileUri)
    }

    override fun takeBundle(bundle: Bundle) {
        // A missing key gives the empty default, so the fields are always assigned.
        fileName = bundle.getString("FileName", "") ?: ""
        fileUri = bundle.getString("FileUri", "") ?: ""
        // Returning early means that when both values are empty, only the filename toast is shown.
        if (fileName.isEmpty()) {
            mView.toastFilenameHasNoValue()
            return
        }
        if (fileUri.isEmpty()) {
            mView.toastFileUriHasNoValue()
        }
    }
}

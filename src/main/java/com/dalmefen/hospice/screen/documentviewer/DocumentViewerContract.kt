/*
 * Declares the contract between the document viewer's screen and its presenter, which reads the
 * launch extras.
 */
package com.dalmefen.hospice.screen.documentviewer

import android.os.Bundle
import com.dalmefen.hospice.base.BaseView

interface DocumentViewerContract {
    interface View : BaseView {
        fun loadDocument(fileUri: String)
        fun toastFilenameHasNoValue()
        fun toastFileUriHasNoValue()
    }

    interface Presenter {
        fun takeBundle(bundle: Bundle)
    }
}

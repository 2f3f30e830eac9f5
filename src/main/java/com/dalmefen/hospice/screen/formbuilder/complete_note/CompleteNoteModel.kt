/*
 * Holds the launch bundle for the presenter. It stays null until setBundle is called.
 */
package com.dalmefen.hospice.screen.formbuilder.complete_note

import android.os.Bundle

class CompleteNoteModel {

    private var mBundle: Bundle? = null

    fun setBundle(bundle: Bundle) {
        mBundle = bundle
    }

    fun getBundle(): Bundle? {
        return mBundle
    }
}

/*
 * Screen actions the presenter calls, in order: orientation first, then the fragment.
 */
package com.dalmefen.hospice.screen.formbuilder.complete_note

import android.os.Bundle
import com.dalmefen.hospice.base.BaseView

interface CompleteNoteView : BaseView {
    fun changeOrientation()
    fun loadCompleteNoteDetailFragment(bundle: Bundle?)
}

/*
 * Drives the complete-note screen. setExtras keeps only a non-null launch bundle in the model.
 * onCreated then fixes the orientation, loads the fragment with that bundle and logs the analytics
 * event.
 */
package com.dalmefen.hospice.screen.formbuilder.complete_note

import android.os.Bundle
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.util.firebase.AnalyticsUtil

class CompleteNotePresenter(
    private val mView: CompleteNoteView,
    private val mModel: CompleteNoteModel
) : BasePresenter(mView) {

    override fun onCreated() {
        mView.changeOrientation()
        mView.loadCompleteNoteDetailFragment(mModel.getBundle())
        AnalyticsUtil.logCompleteNote(false)
    }

    fun setExtras(bundle: Bundle?) {
        bundle?.let {
            mModel.setBundle(it)
        }
    }
}

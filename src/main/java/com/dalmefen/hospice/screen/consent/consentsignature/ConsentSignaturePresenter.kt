/*
 * After the base setup, onCreated configures the view's orientation, then its ink listeners, then
 * its click listeners. The model holds the ink-validity flag, and submit passes the file straight
 * to finishWithResult.
 */
package com.dalmefen.hospice.screen.consent.consentsignature

import com.dalmefen.hospice.base.BasePresenter

import java.io.File

class ConsentSignaturePresenter(

    val mView: ConsentSignatureView,
    val mModel: ConsentSignatureModel,

    ) : BasePresenter(mView) {

    override fun onCreated() = super.onCreated().also {
        mView.setOrientation()
        mView.initSignatureUI()
        mView.initClickListeners()
    }

    fun getHasValidSignature(): Boolean = mModel.hasValidSignature

    fun setHasValidSignature(hasValidSignature: Boolean) {
        mModel.hasValidSignature = hasValidSignature
    }

    fun submit(file: File) = mView.finishWithResult(file)
}

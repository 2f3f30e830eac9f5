/*
 * Operations the signature presenter calls on the screen, from setup steps to returning the
 * captured file.
 */
package com.dalmefen.hospice.screen.consent.consentsignature

import androidx.annotation.StringRes

import com.dalmefen.hospice.base.BaseView

import java.io.File

interface ConsentSignatureView : BaseView {

    fun setupActionBar(@StringRes resId: Int)

    fun initSignatureUI()

    fun initClickListeners()

    fun setOrientation()

    fun finishWithResult(file: File)
}

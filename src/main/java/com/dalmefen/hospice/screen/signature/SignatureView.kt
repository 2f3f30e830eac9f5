/*
 * Callbacks the signature presenter uses to set up the screen, navigate onward and report
 * conflicting visits.
 */
package com.dalmefen.hospice.screen.signature

import com.dalmefen.hospice.base.BaseView

interface SignatureView : BaseView {
    fun setOrientation()
    fun setupActionBar()
    fun setupClickListeners()
    fun initSignatureUI()
    fun navigateToCompleteNoteSummary()
    fun showConflictingVisitsDialog(message: String)
}

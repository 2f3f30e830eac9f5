/*
 * Navigation contract the consent presenter drives: open the list, upload or view screen with a
 * bundle, or leave.
 */
package com.dalmefen.hospice.screen.consent.consentactivity

import android.os.Bundle

import com.dalmefen.hospice.base.BaseView

interface ElectronicConsentView : BaseView {

    fun navigateToElectronicConsent(bundle: Bundle)
    fun navigateToUploadConsent(bundle: Bundle)
    fun navigateToViewConsent(bundle: Bundle)
    fun navigateBack()
}

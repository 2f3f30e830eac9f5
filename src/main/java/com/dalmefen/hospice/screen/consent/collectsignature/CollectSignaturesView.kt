/*
 * Declares what a signature-collection presenter can ask its screen to do: relabel the patient
 * signature button, navigate, and wire clicks.
 */
package com.dalmefen.hospice.screen.consent.collectsignature

import android.os.Bundle

import com.dalmefen.hospice.base.BaseView

interface CollectSignaturesView : BaseView {

    fun updatePatientSignatureButtonText(id: Int)

    fun navigateToConsentConsentDetail()

    fun navigateToSignature(requestCode: Int, bundle: Bundle)

    fun initClickListeners()

}

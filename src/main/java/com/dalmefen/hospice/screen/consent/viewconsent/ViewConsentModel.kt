/*
 * Holds the consent and patient of one consent view; both are lateinit, so reading either before
 * it is set throws UninitializedPropertyAccessException.
 */
package com.dalmefen.hospice.screen.consent.viewconsent

import com.dalmefen.hospice.domain.models.Consent
import com.dalmefen.hospice.domain.models.Patient
import org.koin.core.component.KoinComponent

class ViewConsentModel : KoinComponent {
    private lateinit var mConsent: Consent
    lateinit var patient: Patient

    fun setConsent(consent: Consent) {
        mConsent = consent
    }

    fun getConsent(): Consent = mConsent
}

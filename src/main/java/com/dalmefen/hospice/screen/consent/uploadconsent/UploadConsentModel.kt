/*
 * Holds state for the upload-consent screen: the patient and consent, an optional consent file, an
 * asset id and two flags. patient and consent are lateinit, so reading either, including through
 * isRefused, throws until it is set.
 */
package com.dalmefen.hospice.screen.consent.uploadconsent

import com.dalmefen.hospice.domain.models.Consent
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.model.enums.PatientConsentStatus

import java.io.File

import org.koin.core.component.KoinComponent

class UploadConsentModel : KoinComponent {

    var isUpdateConsentStatus = false

    var isPDFViewVisible = false

    private var mConsentFile: File? = null

    private var mAssetId: String = ""

    lateinit var consent: Consent

    lateinit var patient: Patient

    fun setAssetId(assetId: String) {
        mAssetId = assetId
    }

    fun setConsentFile(file: File) {
        mConsentFile = file
    }

    fun getConsentFile(): File? = mConsentFile

    fun isDocumentAvailable() = mConsentFile != null

    fun isRefused() = consent.status == PatientConsentStatus.REFUSED.value
}

/*
 * Declares remote operations for patient consent forms, and each one may throw OfflineException. A
 * patient consent id is obtained from a consent id and a patient id. That patient consent id then
 * keys reading the form model, saving answers, completing with a signature and updating the
 * status. Form and model schemas are fetched by consent id.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.domain.requests.ConsentSignatureRequest
import com.dalmefen.hospice.domain.requests.UpdateStatusRequest
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema

interface IConsentRemoteService {
    @Throws(OfflineException::class)
    suspend fun getPatientConsentId(consentId: String, patientId: String): String

    @Throws(OfflineException::class)
    suspend fun getFormSchema(consentId: String, patientId: String): Schema

    /**
     * The return type is nullable, so callers must handle the case where no model is returned.
     */
    @Throws(OfflineException::class)
    suspend fun getFormModel(patientConsentId: String): Map<String, Any>?

    @Throws(OfflineException::class)
    suspend fun saveConsent(
        patientConsentId: String,
        answerMap: Map<String, Any>,
    )

    @Throws(OfflineException::class)
    suspend fun completeConsent(
        patientConsentId: String,
        consentSignatureRequest: ConsentSignatureRequest
    )

    @Throws(OfflineException::class)
    suspend fun getModelSchema(consentId: String): ModelSchema

    @Throws(OfflineException::class)
    suspend fun updateStatus(
        patientConsentId: String,
        updateStatusRequest: UpdateStatusRequest
    )

    @Throws(OfflineException::class)
    suspend fun refuseConsent(consentId: String, patientId: String): String
}

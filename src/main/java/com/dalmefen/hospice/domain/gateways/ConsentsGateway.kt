package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.models.ConsentDocument
import com.dalmefen.hospice.domain.models.Consents
import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.model.enums.PatientConsentStatus

/**
 * Gateway used to fetch multiple consents associated with a
 * patient given a [patientId]
 *
 */
interface ConsentsGateway {

    /**
     * Fetch multiple consents associated with a particular
     * patient given a [patientId].
     * @param patientId the target patient
     * @param pageParams PageParams data class that store information related to pagination and determine it values
     * @return Consents multiple consents with meta data
     */
    suspend fun fetchByPatientId(
        patientId: String,
        pageParams: PageParams
    ) : Consents

    /**
     * Updates the status of the provided consent given via
     * the [consentId] to have a Refused status
     * @param consentId the target consent
     */
    suspend fun refuse(
        consentId: String,
        patientId: String
    ) : String

    /**
     * Fetches signed document by id
     * @param patientConsentId the target patient consent
     */
    suspend fun fetchSignedDocument(
        patientConsentId: String
    ) : ConsentDocument

    /**
     * Fetches an unsigned document given consent and patient id's
     * @param consentId the target consent
     * @param patientId the target patient
     */
    suspend fun fetchUnsignedDocument(
        consentId: String,
        patientId: String
    ) : ConsentDocument

    /**
     * Signs a consent given a consentId, patientId and assetId.
     * @param consentId the target consent
     * @param patientId the target patient
     * @param assetId the asset id
     */
    suspend fun sign(
        consentId: String,
        patientId: String,
        assetId: String
    ) : String

    /**
     * Keyed by consentId, whereas delete and updateAssetStatus take a patientConsentId.
     */
    suspend fun fetchAssetUrlById(consentId: String) : String

    /**
     * Gives the patientConsentId for a consent and patient pair, the key that fetchSignedDocument,
     * delete and updateAssetStatus need.
     */
    suspend fun fetchPatientConsentId(consentId: String, patientId: String) : String

    /**
     * Deletes by patientConsentId, not by consentId.
     */
    suspend fun delete(patientConsentId: String)

    /**
     * Sets the status of one asset on a patient consent, using a PatientConsentStatus value.
     */
    suspend fun updateAssetStatus(
        patientConsentId: String,
        assetId: String,
        patientConsentStatus: PatientConsentStatus
    )

    /**
     * Reads a document from a given url instead of by id.
     */
    suspend fun fetchDocumentByUrl(url: String) : ConsentDocument
}

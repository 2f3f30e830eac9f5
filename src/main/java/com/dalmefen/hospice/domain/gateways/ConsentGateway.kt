/*
 * Covers a patient's consent lifecycle: listing consents page by page, loading a consent's form
 * schema, model schema and saved answers, saving answers, and signing, refusing or updating a
 * consent. Two keys are used: a consentId paired with a patientId, and a patientConsentId, which
 * fetchPatientConsentId returns for that pair.
 */
package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.models.ConsentDocument
import com.dalmefen.hospice.domain.models.Consents
import com.dalmefen.hospice.domain.requests.AssetIdRequest
import com.dalmefen.hospice.domain.requests.UpdateStatusRequest
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema

interface ConsentGateway
{
	suspend fun fetchAssetUrl(consentId: String) : String
	// Same Map type as saveConsent's answerMap.
	suspend fun fetchFormModel(patientConsentId: String) : Map<String, Any>
	suspend fun fetchFormSchema(consentId: String, patientId: String) : Schema
	suspend fun fetchModelSchema(consentId: String) : ModelSchema
	suspend fun fetchPatientConsentId(consentId: String, patientId: String) : String
	// Takes raw page and pageLength ints rather than a PageParams object.
	suspend fun fetchPatientConsents(patientId: String, page: Int, pageLength: Int) : Consents
	suspend fun fetchConsentSignedDocument(patientConsentId: String) : ConsentDocument

	suspend fun fetchConsentUnsignedDocument(
		consentId: String,
		patientId: String
	) : ConsentDocument

	// Unlike the other document calls, this one is keyed by a URL rather than an id.
	suspend fun downloadConsentDocument(url: String) : ConsentDocument

	suspend fun refuseConsent(
		consentId: String,
		patientId: String
	)

	suspend fun saveConsent(patientConsentId: String, answerMap: Map<String, Any>)

	suspend fun signConsent(
		consentId: String,
		patientId: String,
		assetIdRequest: AssetIdRequest
	)

	suspend fun updateStatus(
		patientConsentId: String,
		updateStatusRequest: UpdateStatusRequest
	)
}

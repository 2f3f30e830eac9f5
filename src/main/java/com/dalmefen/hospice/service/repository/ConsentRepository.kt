package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.gateways.ConsentGateway
import com.dalmefen.hospice.domain.models.ConsentDocument
import com.dalmefen.hospice.domain.models.Consents
import com.dalmefen.hospice.domain.requests.AssetIdRequest
import com.dalmefen.hospice.domain.requests.UpdateStatusRequest
import com.dalmefen.hospice.model.enums.AssetType
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toRaw
import com.dalmefen.hospice.service.mappers.toDomain
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema
import org.koin.core.component.KoinComponent

class ConsentRepository : BaseRemoteService(), ConsentGateway, KoinComponent {

    /**
     * Resolved from Koin on first access rather than at construction, and the SYNCHRONIZED mode
     * makes concurrent first accesses see one shared instance.
     */
    private val hospiceWebServices: HospiceWebServices by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }

    override suspend fun fetchPatientConsents(
        patientId: String,
        page: Int,
        pageLength: Int,
    ): Consents =
        executeRequest {
            hospiceWebServices
                .provideBaseUrlAuthConsentsWebServices()
                .getPatientConsents(patientId, page, pageLength)
                .toDomain()
        }

    override suspend fun refuseConsent(consentId: String, patientId: String) {
        executeRequest {
            hospiceWebServices
                .provideBaseUrlAuthConsentsWebServices()
                .refuseConsent(consentId, patientId)
                .id
        }
    }

    /**
     * Only the id field of the response is returned; the rest of the body is dropped.
     */
    override suspend fun fetchPatientConsentId(consentId: String, patientId: String): String =
        executeRequest {
            hospiceWebServices
                .provideBaseUrlAuthConsentsWebServices()
                .getPatientConsentId(consentId, patientId)
                .id
        }

    override suspend fun fetchFormSchema(consentId: String, patientId: String): Schema =
        executeRequest {
            hospiceWebServices
                .provideBaseUrlAuthConsentsWebServices()
                .getFormSchema(consentId, patientId)
        }

    override suspend fun fetchModelSchema(consentId: String): ModelSchema =
        executeRequest {
            hospiceWebServices
                .provideBaseUrlAuthConsentsWebServices()
                .getModelSchema(consentId)
        }

    /**
     * The form model is an untyped map returned exactly as the service produced it, with no
     * mapping.
     */
    override suspend fun fetchFormModel(patientConsentId: String): Map<String, Any> =
        executeRequest {
            hospiceWebServices
                .provideBaseUrlAuthConsentsWebServices()
                .getFormModel(patientConsentId)
        }

    /**
     * answerMap is sent as given, with no conversion to a raw request type, and nothing from the
     * response is returned.
     */
    override suspend fun saveConsent(patientConsentId: String, answerMap: Map<String, Any>) {
        executeRequest {
            hospiceWebServices
                .provideBaseUrlAuthConsentsWebServices()
                .saveConsent(patientConsentId, answerMap)
        }
    }

    /**
     * A missing url makes this throw NullPointerException inside the executeRequest block instead
     * of returning an empty string.
     */
    override suspend fun fetchAssetUrl(consentId: String): String =
        executeRequest {
            hospiceWebServices
                .provideBaseUrlAuthConsentsWebServices()
                .getAssetUrl(consentId)
                .url ?: throw NullPointerException("Asset URL is null")
        }

    override suspend fun downloadConsentDocument(url: String): ConsentDocument =
        executeRequest {
            val responseBody = hospiceWebServices
                .provideBaseUrlDefaultConsentsWebServices()
                .getConsentDocument(url)

            // The full content type string is tried first, then only its top-level type; for
            // example "image/png" that matches no label is retried as "image", and if there is no
            // content type or neither lookup matches, the result is AssetType.N_A.
            ConsentDocument(
                fileByteArray = responseBody.bytes(),
                assetType = responseBody.contentType()?.let { mediaType ->
                    AssetType.fromLabel(mediaType.toString()) ?: AssetType.fromLabel(mediaType.type)
                } ?: AssetType.N_A
            )
        }

    /**
     * Builds the ConsentDocument the same way as downloadConsentDocument, reading all bytes into
     * memory and deriving the asset type by the same fallback order.
     */
    override suspend fun fetchConsentUnsignedDocument(consentId: String, patientId: String): ConsentDocument =
        executeRequest {
            val responseBody = hospiceWebServices
                .provideBaseUrlAuthConsentsWebServices()
                .getConsentUnsignedDocument(consentId, patientId)

            ConsentDocument(
                fileByteArray = responseBody.bytes(),
                assetType = responseBody.contentType()?.let { mediaType ->
                    AssetType.fromLabel(mediaType.toString()) ?: AssetType.fromLabel(mediaType.type)
                } ?: AssetType.N_A
            )
        }

    /**
     * Uses the same byte reading and asset type derivation as the other two document methods,
     * keyed only by patientConsentId.
     */
    override suspend fun fetchConsentSignedDocument(patientConsentId: String): ConsentDocument =
        executeRequest {
            val responseBody = hospiceWebServices
                .provideBaseUrlAuthConsentsWebServices()
                .getConsentSignedDocument(patientConsentId)

            ConsentDocument(
                fileByteArray = responseBody.bytes(),
                assetType = responseBody.contentType()?.let { mediaType ->
                    AssetType.fromLabel(mediaType.toString()) ?: AssetType.fromLabel(mediaType.type)
                } ?: AssetType.N_A
            )
        }

    /**
     * The domain request is converted with toRaw before sending, and the call returns nothing.
     */
    override suspend fun updateStatus(patientConsentId: String, updateStatusRequest: UpdateStatusRequest) {
        executeRequest {
            hospiceWebServices
                .provideBaseUrlAuthConsentsWebServices()
                .updateStatus(patientConsentId, updateStatusRequest.toRaw())
        }
    }

    /**
     * assetIdRequest is converted with toRaw before being sent with the consent and patient ids.
     */
    override suspend fun signConsent(consentId: String, patientId: String, assetIdRequest: AssetIdRequest) {
        executeRequest {
            hospiceWebServices
                .provideBaseUrlAuthConsentsWebServices()
                .signConsent(consentId, patientId, assetIdRequest.toRaw())
                .id
        }
    }

}

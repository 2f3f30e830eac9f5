/*
 * Fetches, fills, signs, updates and refuses a patient's consent form over the consents web
 * services. Calls keyed by consentId and patientId look up or refuse the patient's consent. The
 * rest take a patientConsentId, such as the id that getPatientConsentId or refuseConsent returns.
 * Write calls check the response status themselves and turn an HTTP failure into the exception
 * handleErrorBody builds, with a message for each call. Read calls let Retrofit's HttpException
 * reach the caller unchanged.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.requests.ConsentSignatureRequest
import com.dalmefen.hospice.domain.requests.UpdateStatusRequest
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toRaw
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema
import org.koin.core.component.inject
import retrofit2.HttpException
import retrofit2.Response

/**
 * Consent calls through the authenticated consents web services. Each call goes through
 * executeRequest, so an offline device fails with OfflineException before any request is made.
 */
class ConsentRemoteServiceProvider : BaseRemoteService(), IConsentRemoteService {

    /**
     * Resolved lazily by Koin on first use, then kept for the object's life.
     */
    private val hospiceWebServices by inject<HospiceWebServices>()

    @Throws(OfflineException::class)
    override suspend fun getPatientConsentId(consentId: String, patientId: String): String = executeRequest {
        // The consents service is asked for on every call; only the id of its reply is kept.
        hospiceWebServices.provideBaseUrlAuthConsentsWebServices()
            .getPatientConsentId(consentId, patientId)
            .id
    }

    @Throws(OfflineException::class)
    override suspend fun getFormSchema(consentId: String, patientId: String): Schema = executeRequest {
        // No catch here, so an error status reaches the caller as Retrofit's HttpException.
        hospiceWebServices.provideBaseUrlAuthConsentsWebServices().getFormSchema(consentId, patientId)
    }

    @Throws(OfflineException::class)
    override suspend fun getFormModel(patientConsentId: String): Map<String, Any>? = executeRequest {
        hospiceWebServices.provideBaseUrlAuthConsentsWebServices().getFormModel(patientConsentId)
    }

    @Throws(OfflineException::class)
    override suspend fun saveConsent(patientConsentId: String, answerMap: Map<String, Any>) {
        executeRequest {
            // The try sits inside executeRequest, so the offline check runs first and only HTTP
            // failures are remapped.
            try {
                hospiceWebServices.provideBaseUrlAuthConsentsWebServices()
                    .saveConsent(patientConsentId, answerMap)
                    .throwIfFailed()
            } catch (e: HttpException) {
                // The message names the failed call; other exception types pass through untouched.
                throw handleErrorBody(e, "Save consent call failed")
            }
        }
    }

    @Throws(OfflineException::class)
    override suspend fun completeConsent(
        patientConsentId: String,
        consentSignatureRequest: ConsentSignatureRequest
    ) {
        executeRequest {
            try {
                // The domain signature request is mapped to its raw body with toRaw before
                // sending.
                hospiceWebServices.provideBaseUrlAuthConsentsWebServices()
                    .completeConsent(patientConsentId, consentSignatureRequest.toRaw())
                    .throwIfFailed()
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Complete consent call failed")
            }
        }
    }

    @Throws(OfflineException::class)
    override suspend fun getModelSchema(consentId: String): ModelSchema = executeRequest {
        // Keyed by consentId alone, with no patient.
        hospiceWebServices.provideBaseUrlAuthConsentsWebServices().getModelSchema(consentId)
    }

    @Throws(OfflineException::class)
    override suspend fun updateStatus(
        patientConsentId: String,
        updateStatusRequest: UpdateStatusRequest
    ) {
        executeRequest {
            try {
                // Same pattern as saveConsent: the status is checked and any HttpException is
                // remapped.
                hospiceWebServices.provideBaseUrlAuthConsentsWebServices()
                    .updateStatus(patientConsentId, updateStatusRequest.toRaw())
                    .throwIfFailed()
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Update consent status call failed")
            }
        }
    }

    /**
     * Answers with the id of the refused patient consent.
     */
    @Throws(OfflineException::class)
    override suspend fun refuseConsent(consentId: String, patientId: String): String = executeRequest {
        try {
            // A typed reply, so Retrofit throws HttpException itself on an error status and
            // throwIfFailed is not needed.
            hospiceWebServices.provideBaseUrlAuthConsentsWebServices()
                .refuseConsent(consentId, patientId)
                .id
        } catch (e: HttpException) {
            throw handleErrorBody(e, "Refuse consent call failed")
        }
    }

    /**
     * These endpoints answer with Response<Unit>, which does not throw on an error status: an
     * error status is turned into an HttpException so it gets the error body handling.
     */
    private fun Response<Unit>.throwIfFailed() {
        // isSuccessful holds for codes 200 through 299; a 409, say, becomes an HttpException with
        // code 409 and reaches the caller's catch.
        if (!isSuccessful) throw HttpException(this)
    }
}

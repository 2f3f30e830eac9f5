/*
 * Retrofit service for a patient's consents, covering listing, viewing, form filling, refusing,
 * signing, status updates, printing and deletion. Calls that name a consent together with a
 * patient take consentId and patientId, while calls on the patient's consent record take
 * patientConsentId. The form calls return a schema, a model schema and an answer model as a loose
 * map. saveConsent and completeConsent write answers and the signature back under the same
 * patientConsentId that getFormModel reads. Calls typed Response<Unit> leave the status check to
 * the caller, and the others throw on error statuses.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.AssetIdRaw
import com.dalmefen.hospice.service.api.models.AssetUrlRaw
import com.dalmefen.hospice.service.api.models.ConsentSignatureRaw
import com.dalmefen.hospice.service.api.models.PagedConsentsRaw
import com.dalmefen.hospice.service.api.models.PatientConsentRaw
import com.dalmefen.hospice.service.api.models.RefusedConsentIdRaw
import com.dalmefen.hospice.service.api.models.SignedConsentIdRaw
import com.dalmefen.hospice.service.api.models.UpdateStatusRaw
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * This stops Kotlin from writing wildcards into generic parameter types such as Map<String, Any>,
 * which Retrofit rejects when it reads the method signatures.
 */
@JvmSuppressWildcards
@Suppress("KotlinConstantConditions")
interface ConsentsWebServices {

    @GET("/api/v1/consents/patient/{patientId}")
    suspend fun getPatientConsents(
        @Path("patientId") patientId: String,
        @Query("page") page: Int,
        @Query("pageLength") pageLength: Int,
    ): PagedConsentsRaw

    @GET("/api/v1/consents/{consentId}/patient/{patientId}")
    suspend fun getPatientConsentId(
        @Path("consentId") consentId: String,
        @Path("patientId") patientId: String
    ): PatientConsentRaw

    @GET("/api/v1/consents/{consentId}/patient/{patientId}/print")
    suspend fun getConsentUnsignedDocument(
        @Path("consentId") consentId: String,
        @Path("patientId") patientId: String
    ): ResponseBody

    @PUT("/api/v1/form/consents/patient/{patientConsentId}")
    suspend fun saveConsent(
        @Path("patientConsentId") patientConsentId: String,
        @Body answerMap: Map<String, Any>
    ): Response<Unit>

    @GET("/api/v1/form/consents/patient/{patientConsentId}/model")
    suspend fun getFormModel(@Path("patientConsentId") patientConsentId: String): Map<String, Any>

    @GET("/api/v1/form/consents/{consentId}/patient/{patientId}/formschema")
    suspend fun getFormSchema(
        @Path("consentId") consentId: String,
        @Path("patientId") patientId: String,
    ): Schema

    @PUT("/api/v1/consents/patient/update-status/{patientConsentId}")
    suspend fun updateStatus(
        @Path("patientConsentId") patientConsentId: String,
        @Body updateStatusRaw: UpdateStatusRaw
    ): Response<Unit>

    @GET("/api/v1/consents/patient/{patientConsentId}/print")
    suspend fun getConsentSignedDocument(
        @Path("patientConsentId") patientConsentId: String
    ): ResponseBody

    @DELETE("/api/v1/consents/patient/{patientConsentId}")
    suspend fun deleteConsent(
        @Path("patientConsentId") patientConsentId: String,
    )

    @PUT("/api/v1/consents/{consentId}/refuse-consent/{patientId}")
    suspend fun refuseConsent(
        @Path("consentId") consentId: String,
        @Path("patientId") patientId: String
    ): RefusedConsentIdRaw

    @PUT("/api/v1/consents/{consentId}/sign-consent/{patientId}")
    suspend fun signConsent(
        @Path("consentId") consentId: String,
        @Path("patientId") patientId: String,
        @Body assetIdRaw: AssetIdRaw
    ): SignedConsentIdRaw

    /**
     * There is no fixed route: the caller passes the whole URL, and a relative value is resolved
     * against the base URL.
     */
    @GET
    suspend fun getConsentDocument(
        @Url url: String
    ): ResponseBody

    @PUT("/api/v1/form/consents/patient/{patientConsentId}/complete")
    suspend fun completeConsent(
        @Path("patientConsentId") patientConsentId: String,
        @Body consentSignatureRaw: ConsentSignatureRaw
    ): Response<Unit>

    /**
     * This uses the same asset-url route as AssetsWebServices.getAssetUrl, with the consentId
     * argument filling the asset id slot.
     */
    @GET("/api/v1/assets/{consentId}/url")
    suspend fun getAssetUrl(@Path("consentId") consentId: String): AssetUrlRaw

    /**
     * This path lacks the leading slash, so it resolves under the base URL's path rather than the
     * host root.
     */
    @GET("api/v1/form/consents/{consentId}/modelschema")
    suspend fun getModelSchema(
        @Path("consentId") consentId: String
    ): ModelSchema
}

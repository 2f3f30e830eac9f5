/*
 * Declares the Retrofit endpoints for patients: paged lists, demographics, benefit and admission
 * periods, payers, physicians, diagnoses, documents, contacts, DME, supplies, photos and
 * admission. Each suspend call sends one request. Methods typed with a model decode the body and
 * throw on a non-2xx status, Response<Unit> methods leave status checks to the caller, and
 * fetchFaceSheetDocument hands back the raw body. Several methods share one URL and differ only in
 * the parameters or body they send, so the method chosen fixes the shape of the request.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.domain.models.AdmissionPeriod
import com.dalmefen.hospice.domain.models.EvacuationZoneAddressRequest
import com.dalmefen.hospice.domain.models.LevelOfCare
import com.dalmefen.hospice.domain.models.PatientEmergencyPreparednessRequest
import com.dalmefen.hospice.domain.models.SaveDemographicDataRequest
import com.dalmefen.hospice.domain.models.SaveDemographicDataResponse
import com.dalmefen.hospice.domain.models.SaveRelatednessRequest
import com.dalmefen.hospice.domain.models.UpdatePhysicianRequest
import com.dalmefen.hospice.domain.models.UpdatePhysicianResponse
import com.dalmefen.hospice.service.api.models.AddAuthorizedContactRaw
import com.dalmefen.hospice.service.api.models.AddDiagnosisRaw
import com.dalmefen.hospice.service.api.models.AddDmeRaw
import com.dalmefen.hospice.service.api.models.AddSupplyRaw
import com.dalmefen.hospice.service.api.models.BenefitPeriodRaw
import com.dalmefen.hospice.service.api.models.ClinicalInfoRaw
import com.dalmefen.hospice.service.api.models.ContactRaw
import com.dalmefen.hospice.service.api.models.DiagnosisResponseRaw
import com.dalmefen.hospice.service.api.models.DocSentRequestRaw
import com.dalmefen.hospice.service.api.models.DocSentResRaw
import com.dalmefen.hospice.service.api.models.DocumentRaw
import com.dalmefen.hospice.service.api.models.DocumentTypeReqRaw
import com.dalmefen.hospice.service.api.models.DocumentTypeResRaw
import com.dalmefen.hospice.service.api.models.EditDocumentRaw
import com.dalmefen.hospice.service.api.models.PagedPatientsRaw
import com.dalmefen.hospice.service.api.models.PagedPayerRaw
import com.dalmefen.hospice.service.api.models.PatientDemographicRaw
import com.dalmefen.hospice.service.api.models.PatientRaw
import com.dalmefen.hospice.service.api.models.PayerRaw
import com.dalmefen.hospice.service.api.models.PharmacyRaw
import com.dalmefen.hospice.service.api.models.PhysicianOrderRaw
import com.dalmefen.hospice.service.api.models.PhysicianRaw
import com.dalmefen.hospice.service.api.models.ProfilePictureRaw
import com.dalmefen.hospice.service.api.models.UpdateDiagnosisRaw
import com.dalmefen.hospice.service.api.models.VisitRaw
import com.dalmefen.hospice.service.api.requests.AdmitPatient
import com.dalmefen.hospice.service.api.response.ContactIdResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.QueryName

interface PatientWebServices {

    /**
     * The map supplies free-form paging and filter keys, and each location id is added as its own
     * locationIds parameter.
     */
    @GET("/api/v1/patients/slim")
    suspend fun getPatients(
        @QueryMap params: Map<String, String>,
        @Query("locationIds") locationIds: Array<String>
    ): PagedPatientsRaw

    @GET("/api/v1/patients/slimformobile")
    suspend fun getPatientsSlimForMobile(
        @QueryMap params: Map<String, String>,
        @QueryName locationIds: Array<String>
    ): PagedPatientsRaw

    /**
     * Hits the same slim URL as getPatients and adds repeated statuses and levelsOfCare parameters
     * from the Int arrays, e.g. [1, 3] sends statuses=1&statuses=3.
     */
    @GET("/api/v1/patients/slim")
    suspend fun getPatientsByStatus(
        @Query("statuses") patientStatus: Array<Int>,
        @Query("levelsOfCare") patientLevel: Array<Int>,
        @QueryMap params: Map<String, String>,
        @Query("locationIds") locationIds: Array<String>
    ): PagedPatientsRaw

    /**
     * Decodes the full PatientDemographicRaw, while getPatientById reads the /slim sub-path into
     * PatientRaw.
     */
    @GET("/api/v1/patients/{id}")
    suspend fun getPatientDemographicById(
        @Path("id") id: String
    ): PatientDemographicRaw

    @GET("/api/v1/patients/{id}/slim")
    suspend fun getPatientById(
        @Path("id") id: String
    ): PatientRaw


    @GET("/api/v1/patients/{id}/benefitperiods")
    suspend fun getPatientBenefitPeriods(@Path("id") id: String): List<BenefitPeriodRaw>

    @GET("/api/v1/patients/{id}/physicians")
    suspend fun getPatientPhysicians(@Path("id") id: String): List<PhysicianRaw>

    @GET("/api/v1/patients/{id}/pharmacies")
    suspend fun getPatientPharmacies(
        @Path("id") id: String
    ): List<PharmacyRaw>

    @GET("/api/v1/patients/{id}/benefitperiods/{taskId}/forrecert")
    suspend fun getBenefitPeriods(
        @Path("id") patientId: String,
        @Path("taskId") taskId: String
    ): List<BenefitPeriodRaw>

    @GET("/api/v1/patients/{id}/admissionperiods")
    suspend fun getPatientAdmissionPeriods(
        @Path("id") id: String
    ): List<AdmissionPeriod>

    /**
     * The dates go out exactly as the caller's strings, since nothing here formats them, and
     * includeCharityPayer is sent as true or false.
     */
    @GET("/api/v1/patients/{patientId}/payers/by-date")
    suspend fun getPayerList(
        @Path("patientId") patientId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("includeCharityPayer") includeCharityPayer: Boolean
    ): List<PayerRaw>

    @GET("/api/v1/patients/{patientId}/admissions/level-of-care")
    suspend fun getPatientLevelOfCareHistoryByPatientId(
        @Path("patientId") patientId: String
    ): List<LevelOfCare>

    @GET("/api/v1/patients/{id}/photo")
    suspend fun getPatientPhoto(
        @Path("id") id: String
    ): ProfilePictureRaw

    /**
     * Puts the AddDmeRaw body under the orderId path value and returns the raw Response, so a
     * failure must be read from its status.
     */
    @PUT("/api/v1/patients/{orderId}/dme-mobile")
    suspend fun addDme(
        @Path("orderId") orderId: String,
        @Body
        patientOrder: AddDmeRaw,
    ): Response<Unit>

    @GET("/api/v1/patients/{patientId}/diagnosis/{diagnosisId}")
    suspend fun getPatientDiagnosisByDiagnosisId(
        @Path("patientId") patientId: String,
        @Path("diagnosisId") diagnosisId: String,
    ): DiagnosisResponseRaw

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root; it reaches the same place as the slashed paths only when the base URL has
     * no path beyond the root.
     */
    @POST("api/v1/patients/{patientId}/diagnosis")
    suspend fun addDiagnosis(
        @Path("patientId")
        patientId: String,
        @Body
        request: AddDiagnosisRaw,
    ): Response<Unit>

    @GET("/api/v1/patients/{id}/schedule")
    suspend fun getScheduleVisits(
        @Path("id") id: String,
        @QueryMap
        queryParams: Map<String, String>,
    ): List<VisitRaw>

    @POST("/api/v1/patients/{patientId}/documents")
    suspend fun sentDocument(
        @Path("patientId") patientId: String,
        @Body request: DocSentRequestRaw,
    ): DocSentResRaw

    @GET("/api/v1/patients/{patientId}/documents")
    suspend fun getPatientsAllDocuments(
        @Path("patientId")
        patientId: String,
    ): List<DocumentRaw>

    /**
     * Shares the documents URL with getPatientsAllDocuments and narrows the result with a
     * patientVersionId query.
     */
    @GET("/api/v1/patients/{patientId}/documents")
    suspend fun getPatientDocuments(
        @Path("patientId") patientId: String,
        @Query("patientVersionId") versionId: String,
    ): List<DocumentRaw>

    /**
     * The PUT to the single-diagnosis path sends only the relatedness request, and the Response
     * wrapper leaves status checks to the caller.
     */
    @Headers("Content-Type: application/json")
    @PUT("/api/v1/patients/{patientId}/diagnosis/{diagnosisId}")
    suspend fun saveRelatednessOfDiagnosis(
        @Path("patientId") patientId: String,
        @Path("diagnosisId") diagnosisId: String,
        @Body request: SaveRelatednessRequest
    ): Response<Unit>

    @PUT("/api/v1/patients/{id}/physicians")
    suspend fun savePhysician(
        @Path("id") patientId: String,
        @Body request: UpdatePhysicianRequest
    ): UpdatePhysicianResponse

    /**
     * Like addDiagnosis, the path is relative, and unlike saveRelatednessOfDiagnosis it carries no
     * diagnosis id in the path.
     */
    @PUT("api/v1/patients/{patientId}/diagnosis")
    suspend fun updateDiagnosis(
        @Path("patientId")
        patientId: String,
        @Body request: UpdateDiagnosisRaw,
    ): Response<Unit>

    @PUT("/api/v1/patients/{patientId}/documents/{documentId}")
    suspend fun editDocument(
        @Path("patientId") patientId: String,
        @Path("documentId") documentID: String,
        @Body request: EditDocumentRaw,
    ): DocSentResRaw

    /**
     * Server-side paging: page, pageLength and sortBy are all required here and go out as query
     * parameters.
     */
    @GET("/api/v1/patients/{patientId}/currentpayers")
    suspend fun getCurrentPayerList(
        @Path("patientId") patientId: String,
        @Query("page")
        page: Int,
        @Query("pageLength")
        pageLength: Int,
        @Query("sortBy")
        sortBy: String,
    ): PagedPayerRaw

    /**
     * Sends its filter as a body on POST even though the call reads data, and its path is relative
     * to the base URL.
     */
    @POST("api/v1/document-types/slim")
    suspend fun getDocumentType(
        @Body
        body: DocumentTypeReqRaw
    ): List<DocumentTypeResRaw>

    @GET("/api/v1/patients/{patientId}/contacts")
    suspend fun getPatientContacts(
        @Path("patientId") patientId: String,
        @QueryMap
        params: Map<String, String>,
    ): List<ContactRaw>

    /**
     * Takes no filters, unlike getPatientContacts, which forwards the caller's query map.
     */
    @GET("/api/v1/patients/{patientId}/contacts-fe")
    suspend fun getPatientContactsFE(
        @Path("patientId") patientId: String,
    ): List<ContactRaw>

    @GET("/api/v1/patients/{patientId}/clinical-info")
    suspend fun getPatientClinicalInfo(
        @Path("patientId") patientId: String
    ): ClinicalInfoRaw

    @GET("/api/v1/patients/{patientId}/openorders")
    suspend fun getExistingPhysicianOrder(
        @Path("patientId") patientId: String
    ): List<PhysicianOrderRaw>

    @GET("/api/v1/patients/{patientId}/print/facesheet")
    suspend fun fetchFaceSheetDocument(
        @Path("patientId") patientId: String
    ): ResponseBody

    /**
     * Uses the same PUT URL as putDemographicData, so the body type alone decides which fields the
     * request carries.
     */
    @PUT("/api/v1/patients/{patientId}/mobile")
    @Headers("Content-Type: application/json")
    suspend fun saveEmergencyPreparednessPriority(
        @Path("patientId") id: String,
        @Body request: PatientEmergencyPreparednessRequest
    ): SaveDemographicDataResponse

    @PUT("/api/v1/patients/{patientId}/update-patient-evacuation")
    @Headers("Content-Type: application/json")
    suspend fun saveEvacuationZoneAddress(
        @Path("patientId") id: String,
        @Body request: EvacuationZoneAddressRequest
    ): Response<Unit>

    /**
     * Returns the raw Response, so a rejected admission shows up in its status code instead of as
     * an exception.
     */
    @PUT("/api/v1/patients/{id}/admit")
    suspend fun admitPatient(
        @Path("id") patietId: String,
        @Body admitPatient: AdmitPatient
    ): Response<Unit>

    /**
     * The asset id is the entire body; how the String is encoded depends on the converter Retrofit
     * was built with, while the header declares the content type as JSON.
     */
    @PUT("/api/v1/patients/{id}/photo")
    @Headers("Content-Type: application/json")
    suspend fun putPhotoAssetId(
        @Path("id") id: String, @Body assetId: String
    ): Response<Unit>

    @PUT("/api/v1/patients/{patientId}/mobile")
    @Headers("Content-Type: application/json")
    suspend fun putDemographicData(
        @Path("patientId") id: String,
        @Body request: SaveDemographicDataRequest
    ): SaveDemographicDataResponse

    /**
     * Decodes the reply as ContactIdResponse, and a non-2xx status throws.
     */
    @POST("/api/v1/patients/{patientId}/authorized-contact")
    @Headers("Content-Type: application/json")
    suspend fun postAuthorizedContact(
        @Path("patientId")
        patientId: String,
        @Body
        request: AddAuthorizedContactRaw,
    ): ContactIdResponse

    /**
     * Like addDiagnosis, the path is relative, and the patient id and the AddSupplyRaw body are
     * the only inputs.
     */
    @POST("api/v1/patients/{patientId}/supply")
    suspend fun addSupply(
        @Path("patientId") patientId: String, @Body request: AddSupplyRaw
    ): Response<Unit>
}

/*
 * Serves patient data to the domain layer through PatientsGateway, drawing on two sources: remote
 * endpoints and local Room storage. Most remote methods get a web service from the injected
 * HospiceWebServices when they are called, and run the call inside executeRequest. They convert
 * raw request and response models with the mapper extensions, and rethrow a caught HttpException
 * as whatever handleErrorBody builds from it and a message. Local methods delegate straight to the
 * two injected local services and make no network call. No method writes fetched results into
 * local storage, so callers must pair a fetch with a save themselves, for example
 * fetchBenefitPeriodsByPatientId with saveBenefitPeriods.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.AddDme
import com.dalmefen.hospice.domain.models.AdmissionPeriod
import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.domain.models.ClinicalInfo
import com.dalmefen.hospice.domain.models.ConsentDocument
import com.dalmefen.hospice.domain.models.Contact
import com.dalmefen.hospice.domain.models.CreatePhysicianOrderResponse
import com.dalmefen.hospice.domain.models.DME
import com.dalmefen.hospice.domain.models.DateRange
import com.dalmefen.hospice.domain.models.DiagnosisResponse
import com.dalmefen.hospice.domain.models.DocSentRequest
import com.dalmefen.hospice.domain.models.DocSentRes
import com.dalmefen.hospice.domain.models.Document
import com.dalmefen.hospice.domain.models.EditDocumentRequest
import com.dalmefen.hospice.domain.models.EvacuationZoneAddressRequest
import com.dalmefen.hospice.domain.models.LevelOfCare
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.domain.models.PatientEmergencyPreparednessRequest
import com.dalmefen.hospice.domain.models.PatientPayer
import com.dalmefen.hospice.domain.models.Patients
import com.dalmefen.hospice.domain.models.Payer
import com.dalmefen.hospice.domain.models.Pharmacy
import com.dalmefen.hospice.domain.models.Physician
import com.dalmefen.hospice.domain.models.PhysicianList
import com.dalmefen.hospice.domain.models.PhysicianOrder
import com.dalmefen.hospice.domain.models.ProfilePicture
import com.dalmefen.hospice.domain.models.SaveDemographicDataRequest
import com.dalmefen.hospice.domain.models.SaveDemographicDataResponse
import com.dalmefen.hospice.domain.models.SaveRelatednessRequest
import com.dalmefen.hospice.domain.models.Supply
import com.dalmefen.hospice.domain.models.UpdatePhysicianRequest
import com.dalmefen.hospice.domain.models.UpdatePhysicianResponse
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.domain.requests.AddContactRequest
import com.dalmefen.hospice.domain.requests.CreatePhysicianOrderRequest
import com.dalmefen.hospice.domain.requests.SearchPhysiciansRequest
import com.dalmefen.hospice.model.enums.AssetType
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.api.models.DocumentTypeRequest
import com.dalmefen.hospice.service.api.models.DocumentTypeResponse
import com.dalmefen.hospice.service.api.requests.AdmitPatient
import com.dalmefen.hospice.service.database.room.localServices.IBenefitPeriodLocalService
import com.dalmefen.hospice.service.database.room.localServices.IPatientLocalService
import com.dalmefen.hospice.service.mappers.*
import com.dalmefen.hospice.util.Log
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import com.dalmefen.hospice.service.repository.updatePhotoAsset as putPhotoAsset

/**
 * Kotlin service class to handle Patient API integration
 */
class PatientsRepository : BaseRemoteService(), PatientsGateway, KoinComponent {
    /**
     * Room-backed store for benefit periods, used only by saveBenefitPeriods and
     * getPatientBenefitPeriods; Koin's inject() resolves it lazily on first access, not at
     * construction.
     */
    private val benefitPeriodLocalService: IBenefitPeriodLocalService by inject()
    /**
     * Room-backed patient store behind the local search, save, clear and medication methods at the
     * end of the class; also resolved lazily through Koin on first use.
     */
    private val mPatientLocalService: IPatientLocalService by inject()
    /**
     * Entry point for every remote call; each method asks it for the specific service (patient,
     * DME list, supply or physicians) inside its own request instead of holding one in a field.
     */
    private val hospiceWebServices: HospiceWebServices by inject()

    override suspend fun fetchAdmissionPeriodByPatientId(patientId: String): List<AdmissionPeriod> {
        return executeRequest {
            try {
                val webService = hospiceWebServices.providePatientWebServices()
                webService.getPatientAdmissionPeriods(patientId)
            } catch (e: HttpException) { throw handleErrorBody(e, "Get Patient Benefit Periods call failed") }
        }
    }

    /**
     * Takes arguments in the gateway's order and forwards them in a different order to the search
     * function called inside executeRequest.
     */
    override suspend fun filteredSearch(
        term: String,
        pageParams: PageParams,
        locationids: Array<String>,
        status: Array<Int>,
        level: Array<Int>
    ): Patients {
        return executeRequest {
            // The first parameter is PageParams, not String, so this call cannot resolve back to
            // the enclosing override; it binds to a separate filteredSearch with the order
            // (pageParams, term, status, level, locationids).
            filteredSearch(pageParams, term, status, level, locationids)
        }
    }

    /**
     * The annotation only declares OfflineException for Java callers, because Kotlin does not
     * check exceptions; this method adds no try/catch of its own, unlike the fetch methods below.
     */
    @Throws(OfflineException::class)
    override suspend fun searchInSlimByTerm(term: String, pageParams: PageParams): Patients {
        return executeRequest {
            // As in filteredSearch, pageParams comes first, so this binds to a different
            // searchInSlimByTerm rather than recursing into the override.
            searchInSlimByTerm(pageParams, term)
        }
    }

    @Throws(OfflineException::class)
    override suspend fun searchByTerm(term: String, pageParams: PageParams): Patients {
        return executeRequest {
            searchByTerm(pageParams, term)
        }
    }

    /**
     * Fetches the patient's photo and maps the raw response to ProfilePicture; HTTP failures go
     * through handleErrorBody.
     */
    override suspend fun fetchProfilePictureById(patientId: String): ProfilePicture =
        executeRequest {
            try {
                val webService = hospiceWebServices.providePatientWebServices()
                webService.getPatientPhoto(patientId).toDomain()
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Patient by id call failed")
            }
        }

    override suspend fun fetchById(patientId: String): Patient =
        executeRequest {
            try {
                val webService = hospiceWebServices.providePatientWebServices()
                webService.getPatientById(patientId).toDomain()
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Patient by id call failed")
            }
        }

    /**
     * Task-scoped variant of fetchBenefitPeriodsByPatientId that calls a different endpoint,
     * getBenefitPeriods, with named arguments so patientId and taskId cannot be swapped.
     */
    @Throws(OfflineException::class)
    override suspend fun fetchBenefitPeriodsByPatientIdTaskId(
        patientId: String,
        taskId: String
    ): List<BenefitPeriod> =
        executeRequest {
            try {
                val webService = hospiceWebServices.providePatientWebServices()
                webService.getBenefitPeriods(patientId = patientId, taskId = taskId).map { it.toDomain() }
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get benefit periods call failed")
            }
        }

    /**
     * Reads benefit periods from the server only; it neither consults nor updates
     * benefitPeriodLocalService, so cached data changes only through saveBenefitPeriods.
     */
    override suspend fun fetchBenefitPeriodsByPatientId(patientId: String): List<BenefitPeriod> =
        executeRequest {
            try {
                hospiceWebServices.providePatientWebServices().getPatientBenefitPeriods(patientId)
                    .map { it.toDomain() }
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Patient Benefit Periods call failed")
            }
        }

    /**
     * Local write only; it makes no network call and is not wrapped in executeRequest.
     */
    override suspend fun saveBenefitPeriods(benefitPeriods: List<BenefitPeriod>) {
        benefitPeriodLocalService.saveBenefitPeriods(benefitPeriods)
    }

    /**
     * Reads only what the local store holds for this patient, so results are as fresh as the last
     * saveBenefitPeriods call and never come from the server.
     */
    override suspend fun getPatientBenefitPeriods(patientId: String): List<BenefitPeriod> {
        return benefitPeriodLocalService.loadBenefitPeriods(patientId)
    }

    /**
     * The params map goes to getScheduleVisits unchanged, so the caller must use the keys the
     * endpoint expects.
     */
    override suspend fun fetchVisitsByPatientId(
        patientId: String,
        params: Map<String, String>
    ): List<Visit> =
        executeRequest {
            try {
                hospiceWebServices.providePatientWebServices()
                    .getScheduleVisits(patientId, params).map { it.toDomain() }
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Schedule Tasks call failed")
            }
        }

    /**
     * versionId is passed through to the documents endpoint together with patientId; for every
     * version use fetchAllDocumentsByPatientId.
     */
    @Throws(OfflineException::class)
    override suspend fun fetchDocumentsByPatientId(patientId: String, versionId: String): List<Document> =
        executeRequest {
            try {
                hospiceWebServices.providePatientWebServices()
                    .getPatientDocuments(patientId, versionId).map { it.toDomain() }
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Patient Documents call failed")
            }
        }

    /**
     * Same endpoint and mapping as getPatientsAllDocuments further down, so a change to one likely
     * belongs in both.
     */
    @Throws(OfflineException::class)
    override suspend fun fetchAllDocumentsByPatientId(patientId: String): List<Document> =
        executeRequest {
            try {
                hospiceWebServices.providePatientWebServices()
                    .getPatientsAllDocuments(patientId).map { it.toDomain() }
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Patients All Documents call failed")
            }
        }

    @Throws(OfflineException::class)
    override suspend fun fetchContactsByPatientId(patientId: String): List<Contact> =
        executeRequest {
            try {
                // An empty map sends no term or bereavedOnly filter, so this returns the
                // unfiltered contact list from the same endpoint that
                // searchPatientBereavedContactsByTerm filters.
                val map: Map<String, String> = emptyMap()
                hospiceWebServices.providePatientWebServices()
                    .getPatientContacts(patientId, map).map { it.toDomainBasicContact() }
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Patient Contacts call failed")
            }
        }

    /**
     * Same endpoint and mapping as getPatientPhysicians further down.
     */
    @Throws(OfflineException::class)
    override suspend fun fetchPhysiciansByPatientId(patientId: String): List<Physician> =
        executeRequest {
            try {
                hospiceWebServices.providePatientWebServices()
                    .getPatientPhysicians(patientId).map { it.toDomain() }
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Patient Physicians call failed")
            }
        }

    /**
     * Same endpoint and mapping as getPatientPharmacies further down.
     */
    @Throws(OfflineException::class)
    override suspend fun fetchPharmaciesByPatientId(patientId: String): List<Pharmacy> =
        executeRequest {
            try {
                hospiceWebServices.providePatientWebServices()
                    .getPatientPharmacies(patientId).map { it.toDomain() }
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Patient Pharmacies call failed")
            }
        }

    @Throws(OfflineException::class)
    override suspend fun searchPatientBereavedContactsByTerm(
        patientId: String,
        term: String
    ): List<Contact> =
        executeRequest {
            try {
                // Both filters go to the same getPatientContacts endpoint as
                // fetchContactsByPatientId; bereavedOnly is sent as the string "true", because the
                // map's values are strings.
                val map = mapOf("term" to term, "bereavedOnly" to "true")

                hospiceWebServices.providePatientWebServices()
                    .getPatientContacts(patientId, map).map { it.toDomainBasicContact() }
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Patient Contacts call failed")
            }
        }

    @Throws(OfflineException::class)
    override suspend fun fetchPayersByPatientIdInDateRange(
        patient: Patient,
        dateRange: DateRange
    ): List<Payer> =
        executeRequest {
            try {
                // Only patient.id is read from the Patient; the final true is positional after
                // named arguments, which Kotlin accepts because it sits in its declared position.
                hospiceWebServices.providePatientWebServices()
                    .getPayerList(
                        patientId = patient.id,
                        startDate = dateRange.startDate,
                        endDate = dateRange.endDate,
                        true
                    ).map { it.toDomain() }
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Patient Pharmacies call failed")
            }
        }

    /**
     * Delegates to the top-level updatePhotoAsset in this package, imported as putPhotoAsset.
     */
    override suspend fun updatePhotoAsset(
        patientId: String,
        assetId: String
    ) {
        return executeRequest {
            // The alias is needed because an unqualified updatePhotoAsset(String, String) here
            // would bind to this member and recurse; note that assetId is passed first and
            // patientId second.
            putPhotoAsset(assetId, patientId)
        }
    }

    /**
     * Converts the request to its authorized-contact raw form and returns only the id from the
     * server's response, not a full Contact.
     */
    override suspend fun createContactForPatient(
        patientId: String,
        addContactRequest: AddContactRequest
    ): String =
        executeRequest {
            try {
                val webService = hospiceWebServices.providePatientWebServices()
                webService.postAuthorizedContact(patientId, addContactRequest.toAuthorizedContactRaw()).id
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Posting authorized contact failed")
            }
        }

    /**
     * Uses the separate getPatientContactsFE endpoint but the same basic-contact mapper;
     * getPatientContactsFull below makes the identical call.
     */
    override suspend fun fetchDetailedContactsByPatientId(patientId: String): List<Contact> =
        executeRequest {
            try {
                hospiceWebServices.providePatientWebServices()
                    .getPatientContactsFE(patientId).map { it.toDomainBasicContact() }
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Patient Contacts call failed")
            }
        }

    override suspend fun getCurrentPayerList(
        patientId: String,
        pageParams: PageParams,
        sortBy: String
    ): PatientPayer {
        return executeRequest {
            try {
                // PageParams is split into page and pageLength and sent with sortBy, so paging and
                // sorting happen on the server; the paged response is then mapped to PatientPayer.
                val response = hospiceWebServices.providePatientWebServices().getCurrentPayerList(
                    patientId,
                    pageParams.page,
                    pageParams.pageLength,
                    sortBy
                )
                response.toDomain()
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Patient Payers call failed")
            }
        }
    }

    /**
     * Fetches clinical information for one patient and maps the raw response to ClinicalInfo.
     */
    override suspend fun getPatientClinicalInfo(patientId: String): ClinicalInfo {
        return executeRequest {
            try {
                val response =
                    hospiceWebServices.providePatientWebServices().getPatientClinicalInfo(patientId)
                response.toDomain()
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Clinical Info by id call failed")
            }
        }
    }
    /**
     * The service's result is returned without a mapper, so its declared type is already
     * SaveDemographicDataResponse.
     */
    override suspend fun saveEmergencyPreparednessPriority(
        id: String,
        request: PatientEmergencyPreparednessRequest
    ): SaveDemographicDataResponse {
        return executeRequest {
            try {
                hospiceWebServices.providePatientWebServices().saveEmergencyPreparednessPriority(id, request)
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Save emergency Priority by id call failed")
            }
        }
    }

    /**
     * Unlike most remote methods, this call is not wrapped in executeRequest; only its
     * HttpException handling matches the others, and it returns nothing on success.
     */
    override suspend fun saveEvacuationZoneAddress(
        id: String,
        request: EvacuationZoneAddressRequest
    ) {
        try {
            hospiceWebServices.providePatientWebServices().saveEvacuationZoneAddress(id, request)
        } catch (e: HttpException) {
            throw handleErrorBody(e, "Save evacuation address by id call failed")
        }
    }

    /**
     * Sends the demographic update and returns the server's response as is.
     */
    override suspend fun saveDemographicData(
        patientId: String,
        request: SaveDemographicDataRequest
    ): SaveDemographicDataResponse {
        return executeRequest {
            try {
                hospiceWebServices.providePatientWebServices().putDemographicData(patientId, request)
            } catch (e: HttpException) {
                // When e.hasNoContent() is true, the failure is turned into a success whose
                // response carries only the patientId that was sent; any other HttpException is
                // rethrown through handleErrorBody.
                if(e.hasNoContent()){
                    // The labeled return leaves only the executeRequest lambda, so this value
                    // becomes its result and the method's return value.
                    return@executeRequest SaveDemographicDataResponse(patientId)
                }
                throw handleErrorBody(e, "Get Patient Pharmacies call failed")
            }
        }
    }

    override suspend fun getPatientPharmacies(patientId: String): List<Pharmacy> {
        return executeRequest {
            try {
                hospiceWebServices.providePatientWebServices().getPatientPharmacies(patientId)
                    .map { it.toDomain() }
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Patient Pharmacies call failed")
            }
        }
    }

    /**
     * Identical call and mapping to fetchDetailedContactsByPatientId.
     */
    override suspend fun getPatientContactsFull(patientId: String): List<Contact> {
        return executeRequest {
            try {
                hospiceWebServices.providePatientWebServices().getPatientContactsFE(patientId)
                    .map { it.toDomainBasicContact() }
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Patient Contacts call failed")
            }
        }
    }

    /**
     * Uses the DME-list service instead of the patient service and has no try/catch, so an
     * HttpException is not passed through handleErrorBody here.
     */
    override suspend fun getPatientDmeList(patientId: String): List<DME> {
        return executeRequest {
            hospiceWebServices.providePatientDmeListWebServices().getPatientDmeList(patientId)
                .map { it.toDomain() }
        }
    }

    /**
     * Uses the supply service; like getPatientDmeList, it catches no HttpException itself.
     */
    override suspend fun getSupplies(patientId: String): List<Supply> {
        return executeRequest {
            hospiceWebServices.provideSupplyWebServices().getSuppliesList(patientId)
                .map { it.toDomain() }
        }
    }

    /**
     * Same endpoint and mapping as fetchAllDocumentsByPatientId.
     */
    override suspend fun getPatientsAllDocuments(patientId: String): List<Document> {
        return executeRequest {
            try {
                hospiceWebServices.providePatientWebServices().getPatientsAllDocuments(patientId)
                    .map { it.toDomain() }
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Patients All Documents call failed")
            }
        }
    }

    /**
     * Converts the DocSentRequest to its raw form, posts it for the patient, and maps the reply to
     * DocSentRes.
     */
    override suspend fun sentDocumentToServer(
        patientId: String,
        request: DocSentRequest
    ): DocSentRes {
        return executeRequest {
            try {
                hospiceWebServices.providePatientWebServices()
                    .sentDocument(patientId, request.toRaw()).toDomain()
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Patients Documents call failed")
            }
        }
    }
    /**
     * Like sentDocumentToServer but addressed to an existing documentId; the reply maps to the
     * same DocSentRes type.
     */
    override suspend fun editDocument(
        patientId: String,
        documentId: String,
        request: EditDocumentRequest
    ): DocSentRes {
        return executeRequest {
            try {
                hospiceWebServices.providePatientWebServices()
                    .editDocument(patientId,documentId, request.toRaw()).toDomain()
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Patients Documents call failed")
            }
        }
    }

    /**
     * Downloads the face sheet as a raw body and pairs its bytes with an AssetType derived from
     * the response's media type; there is no try/catch, so HTTP errors are not passed through
     * handleErrorBody.
     */
    override suspend fun fetchFaceSheetDocument(patientId: String): ConsentDocument {
        return executeRequest {
            val body =
                hospiceWebServices.providePatientWebServices().fetchFaceSheetDocument(patientId)
            // The whole body is read into memory here, so very large face sheets are held in full
            // as a byte array.
            val bytes = body.bytes()
            // Lookup tries the full media type string first, then only its top-level type, then
            // N_A. For example, "application/pdf; charset=utf-8" may miss the full-string lookup
            // because the parameter is included, then falls back to looking up "application"; a
            // missing content type gives N_A.
            val type = body.contentType()?.let {
                AssetType.fromLabel(it.toString())
                    ?: AssetType.fromLabel(it.type)
                    ?: AssetType.N_A
            }
                ?: AssetType.N_A
            ConsentDocument(bytes, type)
        }
    }
    /**
     * Same call and mapping as fetchPhysiciansByPatientId.
     */
    override suspend fun getPatientPhysicians(patientId: String): List<Physician> {
        return executeRequest {
            try {
                hospiceWebServices.providePatientWebServices().getPatientPhysicians(patientId)
                    .map { it.toDomain() }
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Patient Physicians call failed")
            }
        }
    }

    /**
     * Returns the service's UpdatePhysicianResponse directly, with no mapper applied.
     */
    override suspend fun savePhysician(patientId: String,req: UpdatePhysicianRequest): UpdatePhysicianResponse {
        return executeRequest {
            try {

                hospiceWebServices.providePatientWebServices().savePhysician(patientId,req)
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Patient Physicians call failed")
            }
        }
    }

    /**
     * Fetches the demographic view of a patient, a separate endpoint from fetchById, and maps it
     * to PatientDemographic.
     */
    override suspend fun fetchPatientDemographic(patientId: String): PatientDemographic {
        return executeRequest {
            try {
                hospiceWebServices.providePatientWebServices().getPatientDemographicById(patientId)
                    .toDomain()
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Patient by id call failed")
            }
        }
    }
    /**
     * The order is converted with toRaw before posting; any response value from addDme is
     * discarded.
     */
    override suspend fun addDme(patientId: String, patientOrder: AddDme) {
        return executeRequest {
            try {
                hospiceWebServices.providePatientWebServices()
                    .addDme(patientId, patientOrder.toRaw())
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Add DME call failed")
            }
            // Makes the lambda yield Unit explicitly, so the method returns nothing whatever the
            // service call returns.
            return@executeRequest
        }
    }

    /**
     * Not wrapped in executeRequest; only an HttpException is converted, with handleErrorBody.
     */
    override suspend fun saveRelatednessOfDiagnosis(patientId: String, diagnosisId: String, request: SaveRelatednessRequest) {
        try {
            hospiceWebServices.providePatientWebServices().saveRelatednessOfDiagnosis(patientId, diagnosisId, request)
        }catch (e: HttpException) {
            throw handleErrorBody(e, "Update diagnosis by diagnosis id call failed")
        }
    }

        /**
         * Maps the raw diagnosis to DiagnosisResponse; with no try/catch, an HttpException is not
         * passed through handleErrorBody.
         */
        override suspend fun getDiagnosisByDiagnosisId(
            patientId: String,
            diagnosisId: String
        ): DiagnosisResponse {
            return executeRequest {
                val response =
                    hospiceWebServices.providePatientWebServices()
                        .getPatientDiagnosisByDiagnosisId(patientId, diagnosisId)
                response.toDomain()
            }
        }

        /**
         * Returns the service's list unmapped and unguarded, so the endpoint already declares
         * LevelOfCare elements.
         */
        override suspend fun getPatientLevelOfCareHistoryByPatientId(patientId: String): List<LevelOfCare> {
            return executeRequest{
                hospiceWebServices.providePatientWebServices()
                    .getPatientLevelOfCareHistoryByPatientId(patientId)
            }
        }

        /**
         * Sends the admission request; the service's result is not used, and HTTP failures go
         * through handleErrorBody.
         */
        override suspend fun admitPatient(patientId: String, request: AdmitPatient) {
            return executeRequest {
                try {
                    hospiceWebServices.providePatientWebServices().admitPatient(patientId, request)
                } catch (e: HttpException) {
                    throw handleErrorBody(e, "Update diagnosis by diagnosis id call failed")
                }

            }
        }
    /**
     * Maps each existing physician order to the domain model.
     */
    override suspend fun getExistingPhysicianOrder(patientId: String): List<PhysicianOrder> {
        return executeRequest{
            try {
                hospiceWebServices.providePatientWebServices()
                    .getExistingPhysicianOrder(patientId).map { it.toDomain() }
            } catch (e: HttpException) {
                // The HttpException clause must stay before the general Exception clause;
                // otherwise the general clause would catch HTTP errors first and they would skip
                // handleErrorBody.
                throw handleErrorBody(e, "Something went wrong with getting Physician Order.")
            }
            catch (e: Exception){
                // Other failures are only logged at debug level and then rethrown unchanged, so
                // callers still receive the original exception.
                Log.d("exception e :: ", e.toString())
                throw e
            }
        }
    }

    /**
     * Converts the request with toRaw and maps each returned item; the result keeps the
     * DocumentTypeResponse type from the API models package.
     */
    override suspend fun getDocumentType(request: DocumentTypeRequest): List<DocumentTypeResponse> {
        return executeRequest{
            try {
                hospiceWebServices.providePatientWebServices()
                    .getDocumentType(request.toRaw()).map { it.toDomain() }
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get Physicians call failed")
            }
        }
    }
    /**
     * Uses the physicians service rather than the patient service, and the search is not scoped to
     * any patient.
     */
    override suspend fun searchPhysiciansByName(request: SearchPhysiciansRequest): PhysicianList {
        return executeRequest {
            try {
                hospiceWebServices.providePhysiciansWebServices()
                    .getPhysiciansByName(request.toRaw()).toDomain()
            }  catch (e: HttpException) {
                throw handleErrorBody(e, "Get Physicians call failed")
            }
        }
    }

    /**
     * Also uses the physicians service; the request carries every detail of the order, since no
     * patientId parameter is passed separately.
     */
    override suspend fun createPhysicianOrder(request: CreatePhysicianOrderRequest): CreatePhysicianOrderResponse {
        return executeRequest {
            try {
                hospiceWebServices.providePhysiciansWebServices()
                    .createPhysicianOrder(request.toRaw()).toDomain()
            }  catch (e: HttpException) {
                throw handleErrorBody(e, "Create Physicians order call failed")
            }
        }        
    }


    /**
     * Searches only the local patient store; limit and offset page through local results and no
     * server call is made.
     */
    override suspend fun searchPatient(term: String, limit: Int, offset: Int): List<Patient> {
        return mPatientLocalService.searchPatient(term, limit, offset)
    }

    /**
     * Writes the given patients to the local store; it never touches the server.
     */
    override suspend fun savePatients(patients: List<Patient>) {
        mPatientLocalService.savePatients(patients)
    }

    /**
     * Saves a single patient locally through the same local service as savePatients.
     */
    override suspend fun savePatient(patient: Patient) {
        mPatientLocalService.savePatient(patient)
    }

    /**
     * Reads one patient from the local store only; results depend on what earlier save calls
     * stored.
     */
    override suspend fun getPatientDetailsFromBDForId(patientId: String): Patient {
        return mPatientLocalService.getPatientDetailsFromBDForId(patientId)
    }

    /**
     * Clears local patient data only; server records are unaffected.
     */
    override suspend fun clearPatients() {
        mPatientLocalService.clearPatients()
    }

    /**
     * Stores medications locally under patientId; nothing is sent to the server.
     */
    override suspend fun savePatientMedications(patientId: String, medications: List<Medication>) {
        mPatientLocalService.savePatientMedications(patientId, medications)
    }

    /**
     * Reads medications from the local store only, as last saved through savePatientMedications.
     */
    override suspend fun getPatientMedications(patientId: String): List<Medication> {
        return mPatientLocalService.getPatientMedications(patientId)
    }
}

/*
 * Declares, without implementing, the suspending operations for patients and their related
 * records. Every member is a suspend function, so it can only be called from a coroutine or
 * another suspend function. Most members take a patientId string and return domain models or lists
 * of them, while the write methods return Unit and so can report failure only by throwing.
 * @Throws(OfflineException::class) adds a checked-exception declaration for Java callers only:
 * Kotlin callers are not forced to catch it, and unmarked members are not thereby kept from
 * throwing.
 */
package com.dalmefen.hospice.domain.gateways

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
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.models.DocumentTypeRequest
import com.dalmefen.hospice.service.api.models.DocumentTypeResponse
import com.dalmefen.hospice.service.api.requests.AdmitPatient

interface PatientsGateway {
    /**
     * clearPatients, savePatients and savePatient take no patientId and return Unit, so a caller
     * learns of a failed write only through an exception.
     */
    suspend fun clearPatients()
    suspend fun savePatients(patients: List<Patient>)
    suspend fun savePatient(patient: Patient)

    /**
     * Takes the same (term, PageParams) pair and returns the same Patients wrapper as
     * searchInSlimByTerm, whereas searchPatient below takes raw limit and offset and returns a
     * bare List.
     */
    @Throws(OfflineException::class)
    suspend fun searchByTerm(term: String, pageParams: PageParams): Patients
    /**
     * Array<Int> compiles to a boxed Integer[] on the JVM, not an int[], so callers holding an
     * IntArray must convert it first.
     */
    suspend fun filteredSearch(term: String, pageParams: PageParams, locationIds: Array<String>, status: Array<Int>, level: Array<Int>): Patients
    suspend fun fetchById(patientId: String): Patient
    suspend fun fetchBenefitPeriodsByPatientId(patientId: String): List<BenefitPeriod>
    /**
     * Returns the same List<BenefitPeriod> as fetchBenefitPeriodsByPatientId but also needs a
     * taskId, and unlike that method it is marked as throwing OfflineException.
     */
    @Throws(OfflineException::class)
    suspend fun fetchBenefitPeriodsByPatientIdTaskId(patientId: String, taskId: String): List<BenefitPeriod>
    suspend fun fetchProfilePictureById(patientId: String): ProfilePicture
    /**
     * Query values arrive as a Map<String, String>, so numbers, dates or flags must be turned into
     * strings by the caller.
     */
    suspend fun fetchVisitsByPatientId(patientId: String, params: Map<String, String>): List<Visit>
    @Throws(OfflineException::class)
    suspend fun fetchPhysiciansByPatientId(patientId: String): List<Physician>
    @Throws(OfflineException::class)
    suspend fun fetchPharmaciesByPatientId(patientId: String): List<Pharmacy>
    suspend fun fetchAdmissionPeriodByPatientId(patientId: String): List<AdmissionPeriod>
    /**
     * Needs a whole Patient rather than an id, so a caller holding only a patientId must first
     * obtain a Patient, for example through fetchById.
     */
    @Throws(OfflineException::class)
    suspend fun fetchPayersByPatientIdInDateRange(patient: Patient, dateRange: DateRange): List<Payer>
    @Throws(OfflineException::class)
    suspend fun fetchDocumentsByPatientId(patientId: String, versionId: String): List<Document>
    @Throws(OfflineException::class)
    suspend fun fetchAllDocumentsByPatientId(patientId: String): List<Document>
    @Throws(OfflineException::class)
    suspend fun fetchContactsByPatientId(patientId: String): List<Contact>
    suspend fun fetchDetailedContactsByPatientId(patientId: String): List<Contact>
    suspend fun fetchPatientDemographic(patientId: String): PatientDemographic
    suspend fun createContactForPatient(patientId: String, addContactRequest: AddContactRequest): String
    suspend fun fetchFaceSheetDocument(patientId: String): ConsentDocument
    suspend fun updatePhotoAsset(patientId: String, assetId: String)
    suspend fun saveBenefitPeriods(benefitPeriods: List<BenefitPeriod>)
    suspend fun admitPatient(patientId: String, request: AdmitPatient)
    suspend fun saveDemographicData(patientId: String, request: SaveDemographicDataRequest): SaveDemographicDataResponse
    /**
     * This method and saveEvacuationZoneAddress take a parameter named id instead of patientId;
     * this one returns the same SaveDemographicDataResponse type as saveDemographicData, the next
     * returns Unit.
     */
    suspend fun saveEmergencyPreparednessPriority(id: String, request: PatientEmergencyPreparednessRequest): SaveDemographicDataResponse
    suspend fun saveEvacuationZoneAddress(id: String, request: EvacuationZoneAddressRequest)
    suspend fun savePhysician(patientId: String, req: UpdatePhysicianRequest): UpdatePhysicianResponse
    suspend fun searchPhysiciansByName(param: SearchPhysiciansRequest): PhysicianList
    suspend fun getPatientPhysicians(patientId: String): List<Physician>
    suspend fun getPatientMedications(patientId: String): List<Medication>
    suspend fun createPhysicianOrder(param: CreatePhysicianOrderRequest): CreatePhysicianOrderResponse
    suspend fun getExistingPhysicianOrder(patientId: String): List<PhysicianOrder>
    suspend fun getPatientsAllDocuments(patientId: String): List<Document>
    /**
     * The list itself is nullable, so callers must handle both a null result and an empty list.
     */
    suspend fun getDocumentType(request: DocumentTypeRequest): List<DocumentTypeResponse>?
    suspend fun sentDocumentToServer(patientId: String, request: DocSentRequest): DocSentRes
    suspend fun editDocument(patientId: String, documentId: String, request: EditDocumentRequest): DocSentRes
    /**
     * Has the same patientId-to-Patient shape as fetchById, and its non-null return means it
     * cannot signal a missing patient with null.
     */
    suspend fun getPatientDetailsFromBDForId(patientId: String): Patient
    suspend fun getPatientBenefitPeriods(patientId: String): List<BenefitPeriod>
    suspend fun getPatientClinicalInfo(patientId: String): ClinicalInfo
    suspend fun getSupplies(patientId: String): List<Supply>
    suspend fun getPatientDmeList(patientId: String): List<DME>
    suspend fun getPatientContactsFull(patientId: String): List<Contact>
    /**
     * sortBy is a free-form String, so its allowed values are not checked by the type.
     */
    suspend fun getCurrentPayerList(patientId: String, pageParams: PageParams, sortBy: String): PatientPayer
    suspend fun getPatientLevelOfCareHistoryByPatientId(patientId: String): List<LevelOfCare>
    suspend fun getDiagnosisByDiagnosisId(patientId: String, diagnosisId: String): DiagnosisResponse
    suspend fun saveRelatednessOfDiagnosis(patientId: String, diagnosisId: String, request: SaveRelatednessRequest)

    suspend fun getPatientPharmacies(patientId: String): List<Pharmacy>
    /**
     * limit and offset are plain Ints, so the type does not stop zero or negative values. Paging
     * here is passed as two counts instead of the PageParams used by searchByTerm, filteredSearch
     * and searchInSlimByTerm.
     */
    suspend fun searchPatient(term: String, limit: Int, offset: Int): List<Patient>

    @Throws(OfflineException::class)
    suspend fun searchPatientBereavedContactsByTerm(patientId: String, term: String): List<Contact>
    @Throws(OfflineException::class)
    suspend fun searchInSlimByTerm(term: String, pageParams: PageParams): Patients
    /**
     * addDme and savePatientMedications return Unit, so the caller gets no created record or id
     * back.
     */
    suspend fun addDme(patientId: String, patientOrder: AddDme)
    suspend fun savePatientMedications(patientId: String, medications: List<Medication>)
}

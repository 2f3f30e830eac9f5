/*
 * Declares suspend calls about patients: a slim paged search filtered by location ids, and reads
 * of a patient, demographics, payers, visits and benefit periods. It also covers writes for
 * contacts, demographics, asset id, diagnoses and supplies. Payers come two ways, by patient id or
 * by a full Patient object, each bounded by start and end date strings. About half the members
 * declare OfflineException for Java callers.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.domain.models.Patients
import com.dalmefen.hospice.domain.models.Payer
import com.dalmefen.hospice.domain.models.SaveDemographicDataRequest
import com.dalmefen.hospice.domain.models.SaveDemographicDataResponse
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.domain.requests.AddContactRequest
import com.dalmefen.hospice.domain.requests.AddDiagnosisRequest
import com.dalmefen.hospice.domain.requests.AddSupplyRequest
import com.dalmefen.hospice.domain.requests.UpdateDiagnosisRequest
import com.dalmefen.hospice.model.exceptions.OfflineException

interface IPatientRemoteService {
    /**
     * Takes the search term, paging values and location ids together in one call.
     */
    @Throws(OfflineException::class)
    suspend fun getPatientsSlimForMobile(
        term: String,
        page: Int,
        pageLength: Int,
        locationIds: Array<String>
    ): Patients
    @Throws(OfflineException::class)
    suspend fun getScheduleVisits(id: String, queryParams: Map<String, String>): List<Visit>
    @Throws(OfflineException::class)
    suspend fun postAuthorizedContact(patientId:String,addContactRequest: AddContactRequest):String
    suspend fun getPayers(patientId: String, startDate: String, endDate: String): List<Payer>
    suspend fun getPatientById(id: String): Patient
    @Throws(OfflineException::class)
    suspend fun updatePatientAssetId(id: String, assetId: String)
    @Throws(OfflineException::class)
    suspend fun postDemographicData(
        id: String,
        request: SaveDemographicDataRequest
    ): SaveDemographicDataResponse
    /**
     * Takes the whole Patient rather than an id, unlike getPayers.
     */
    suspend fun getPayerList(
        patient: Patient,
        startDate: String,
        endDate: String
    ): List<Payer>
    suspend fun getPatientDemographicById(id: String): PatientDemographic
    suspend fun addDiagnosis(patientId: String, request: AddDiagnosisRequest)
    suspend fun addSupply(patientId: String, request: AddSupplyRequest)
    /**
     * Only this return type is nullable, so callers must handle null as well as an empty list. It
     * also needs a task id besides the patient id.
     */
    suspend fun getBenefitPeriods(patientId: String, taskId: String): List<BenefitPeriod>?
    @Throws(OfflineException::class)
    suspend fun updateDiagnosis(patientId: String, request: UpdateDiagnosisRequest)
    /**
     * Takes only an id and returns a non-null list, unlike getBenefitPeriods.
     */
    @Throws(OfflineException::class)
    suspend fun getPatientBenefitPeriods(id: String): List<BenefitPeriod>
}

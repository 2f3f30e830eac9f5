package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.base.api.BaseRemoteService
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
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.api.models.BenefitPeriodRaw
import com.dalmefen.hospice.service.api.models.PayerRaw
import com.dalmefen.hospice.service.api.models.VisitRaw
import com.dalmefen.hospice.service.mappers.toAuthorizedContactRaw
import com.dalmefen.hospice.service.mappers.toDomain
import com.dalmefen.hospice.service.mappers.toRaw
import org.koin.core.component.inject
import retrofit2.HttpException

class PatientRemoteServiceProvider : BaseRemoteService(),
    IPatientRemoteService {

    /**
     * Koin resolves this on first access, and providePatientWebServices is called again on every
     * request rather than cached here.
     */
    private val hospiceWebServices by inject<HospiceWebServices>()

    override suspend fun getPatientsSlimForMobile(
        term: String,
        page: Int,
        pageLength: Int,
        locationIds: Array<String>
    ): Patients = executeRequest {
        try {
            // Paging and the search term travel as HTTP headers, not query parameters. Numbers are
            // sent as their decimal text, so page 2 with pageLength 25 sends "2" and "25".
            val headers: HashMap<String, String> = HashMap()
            headers["page"] = page.toString()
            headers["pageLength"] = pageLength.toString()
            headers["term"] = term

            // Each location id is trimmed and prefixed, so " abc " becomes "locationIds[]=abc". An
            // empty array passes an empty array to the endpoint.
            hospiceWebServices.providePatientWebServices()
                .getPatientsSlimForMobile(headers,
                    locationIds.map { "locationIds[]=${it.trim()}" }.toTypedArray()).toDomain()
        } catch (httpError: retrofit2.HttpException) {
            // Callers receive whatever handleErrorBody returns instead of the raw HttpException;
            // the same pattern repeats in every method below.
            throw handleErrorBody(httpError, "Get Patient by id call failed")
        }
    }

    override suspend fun getPatientById(id: String): Patient = executeRequest {
        try {
            hospiceWebServices.providePatientWebServices()
                .getPatientById(id).toDomain()
        } catch (httpError: HttpException) {
            throw handleErrorBody(httpError, "Get Patient by id call failed")
        }
    }

    override suspend fun getPatientDemographicById(id: String): PatientDemographic = executeRequest {
        try {
            hospiceWebServices.providePatientWebServices()
                .getPatientDemographicById(id).toDomain()
        } catch (httpError: HttpException) {
            throw handleErrorBody(httpError, "Get Patient by id call failed")
        }
    }

    override suspend fun postDemographicData(id: String, request: SaveDemographicDataRequest): SaveDemographicDataResponse =
        executeRequest {
            try {
                // On success the endpoint's own response is the method's result.
                hospiceWebServices.providePatientWebServices().putDemographicData(id, request)

            } catch (httpError: HttpException) {
                // A response without content still counts as a successful save
                if (httpError.hasNoContent()) return@executeRequest SaveDemographicDataResponse(id)

                // Only HTTP errors that are not the no-content case reach this point and are
                // converted.
                throw handleErrorBody(httpError, "Get Patient Pharmacies call failed")
            }
        }

    override suspend fun getBenefitPeriods(patientId: String, taskId: String): List<BenefitPeriod>? =
        executeRequest {
            try {
                // The endpoint result may be null, and the safe call passes that null through, so
                // callers can get null instead of an empty list.
                hospiceWebServices
                    .providePatientWebServices()
                    .getBenefitPeriods(
                        patientId = patientId,
                        taskId = taskId
                    )?.map { it.toDomain() }
            } catch (httpError: HttpException) {
                throw handleErrorBody(httpError, "Get benefit periods call failed")
            }
        }

    override suspend fun getPatientBenefitPeriods(id: String): List<BenefitPeriod> = executeRequest {
        try {
            hospiceWebServices
                .providePatientWebServices()
                .getPatientBenefitPeriods(id).map(BenefitPeriodRaw::toDomain)
        } catch (httpError: HttpException) {
            throw handleErrorBody(httpError, "Get Patient Benefit Periods call failed")
        }
    }

    override suspend fun getScheduleVisits(id: String, queryParams: Map<String, String>): List<Visit> =
        executeRequest {
            try {
                // The query map is forwarded unchanged, so filtering and paging keys are up to the
                // caller.
                hospiceWebServices.providePatientWebServices()
                    .getScheduleVisits(id, queryParams)
                    .map(VisitRaw::toDomain)
            } catch (httpError: HttpException) {
                throw handleErrorBody(httpError, "Get Schedule Tasks call failed")
            }
        }

    override suspend fun getPayerList(
        patient: Patient,
        startDate: String,
        endDate: String
    ): List<Payer> = executeRequest {
        try {
            // Only the patient's id is read from the Patient. The fourth positional argument is
            // fixed to true, the same value getPayers sends.
            return@executeRequest hospiceWebServices.providePatientWebServices()
                .getPayerList(
                    patientId = patient.id,
                    startDate = startDate,
                    endDate = endDate,
                    true
                )
                .map(PayerRaw::toDomain)

        } catch (httpError: HttpException) {
            throw handleErrorBody(httpError, "Get Patient Pharmacies call failed")
        }
    }

    override suspend fun updatePatientAssetId(id: String, assetId: String) {
        // The result of executeRequest is discarded, so this function returns Unit whatever the
        // endpoint returns.
        executeRequest {
            try {
                // The asset id is sent as a quoted JSON string
                val wrappedId = "\"$assetId\""
                // Because of the wrapping, an assetId of abc is sent as the seven characters "abc"
                // including both quote marks.
                hospiceWebServices.providePatientWebServices()
                    .putPhotoAssetId(id, wrappedId)

            } catch (httpError: HttpException) {
                throw handleErrorBody(httpError, "Update patient asset ID failed")
            }
        }
    }

    override suspend fun postAuthorizedContact(
        patientId: String,
        addContactRequest: AddContactRequest
    ): String =
        executeRequest {
            try {
                // The request is first converted with toAuthorizedContactRaw, and only the id of
                // the created contact is returned to the caller.
                hospiceWebServices.providePatientWebServices()
                    .postAuthorizedContact(patientId, addContactRequest.toAuthorizedContactRaw()).id
            } catch (httpError: HttpException) {
                throw handleErrorBody(httpError, "Posting authorized contact failed")
            }
        }

    override suspend fun updateDiagnosis(patientId: String, request: UpdateDiagnosisRequest) =
        executeRequest<Unit> {
            try {
                hospiceWebServices.providePatientWebServices()
                    .updateDiagnosis(patientId, request.toRaw())
            } catch (httpError: HttpException) {
                throw handleErrorBody(httpError, "Add diagnosis call failed")
            }
        }

    override suspend fun addDiagnosis(patientId: String, request: AddDiagnosisRequest) =
        executeRequest<Unit> {
            try {
                hospiceWebServices.providePatientWebServices()
                    .addDiagnosis(patientId, request.toRaw())
            } catch (httpError: HttpException) {
                throw handleErrorBody(httpError, "Add diagnosis call failed")
            }
        }

    override suspend fun addSupply(patientId: String, request: AddSupplyRequest) =
        executeRequest<Unit> {
            try {
                hospiceWebServices.providePatientWebServices()
                    .addSupply(patientId, request.toRaw())
            } catch (httpError: HttpException) {
                throw handleErrorBody(httpError, "Add supply call failed")
            }
        }

    override suspend fun getPayers(patientId: String, startDate: String, endDate: String): List<Payer> =
        executeRequest {
            try {
                // This is the same payer endpoint as getPayerList, but it takes the patient id
                // directly and uses positional arguments in the order id, start, end, flag.
                hospiceWebServices.providePatientWebServices()
                    .getPayerList(patientId, startDate, endDate, true)
                    .map { it.toDomain() }
            } catch (httpError: HttpException) {
                throw handleErrorBody(httpError, "Get Patient Pharmacies call failed")
            }
        }
}

package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.gateways.PlanOfCaresGateway
import com.dalmefen.hospice.domain.models.POCArea
import com.dalmefen.hospice.domain.models.PlanOfCare
import com.dalmefen.hospice.domain.requests.UpdateProblemStatement
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.model.patient.POCProblemStatement
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toDomain
import com.dalmefen.hospice.service.mappers.toRaw

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.HttpException

class PlanOfCareRepository : BaseRemoteService(), PlanOfCaresGateway, KoinComponent {
    /**
     * Koin resolves this lazily on first use, so a missing binding fails at the first request
     * rather than when the repository is constructed.
     */
    private val hospiceWebServices: HospiceWebServices by inject()
    @Throws(OfflineException::class)
    override suspend fun getPlanOfCare(patientId: String): List<PlanOfCare> = executeRequest {
        try {
            hospiceWebServices.providePlanOfCareWebServices()
                .getPlanOfCare(patientId)
                .map { planOfCareRaw ->
                    planOfCareRaw.toDomain()
                }
        } catch (e: HttpException) {
            // Only HttpException, which Retrofit raises for non-success responses, is translated
            // here; any other exception passes out to executeRequest unchanged.
            throw handleErrorBody(
                e,
                genericMessage = "Get plan of care call failed"
            )
        }
    }

    override suspend fun getProblemStatements(patientId: String): List<POCProblemStatement> =
        executeRequest {
            try {
                hospiceWebServices.providePlanOfCareWebServices()
                    .getProblemStatements(patientId)
                    .map { it.toDomain() }
            } catch (e: HttpException) {
                throw handleErrorBody(
                    e,
                    genericMessage = "getProblemStatements call failed"
                )
            }
        }

    /**
     * The caller receives no result from this method, only an exception when the call fails.
     */
    override suspend fun updateProblemStatement(patientId: String, request: UpdateProblemStatement): Unit =
        executeRequest {
            try {
                hospiceWebServices.providePlanOfCareWebServices()
                    .updateProblemStatement(patientId, request.toRaw())
            } catch (e: HttpException) {
                throw handleErrorBody(
                    e,
                    genericMessage = "updateProblemStatement call failed"
                )
            }
        }

    override suspend fun getPlanOfCareAreas(patientId: String): List<POCArea> = executeRequest {
        try {
            hospiceWebServices.providePlanOfCareWebServices().getPlanOfCareAreas(patientId)
                .map { pocAreaRaw ->
                    pocAreaRaw.toDomain()
                }
        } catch (e: HttpException) {
            throw handleErrorBody(
                e,
                genericMessage = "Get POC areas call failed"
            )
        }
    }

    /**
     * Passes the discipline string through unchanged alongside the patient id, and maps results to
     * POCProblemStatement the same way getProblemStatements does.
     */
    override suspend fun getPatientPlanOfCareByDiscipline(
        patientId: String,
        discipline: String
    ): List<POCProblemStatement> = executeRequest {
        try {
            hospiceWebServices.providePlanOfCareWebServices()
                .getPatientPlanOfCareByDiscipline(
                    patientId,
                    discipline
                ).map { it.toDomain() }
        } catch (e: HttpException) {
            throw handleErrorBody(
                e,
                "getPatientPlanOfCareByDiscipline call failed"
            )
        }
    }
}

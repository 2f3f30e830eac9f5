/*
 * Loads a patient by id, then loads that patient's demographic record and copies the patient's
 * gender text onto it. It then replaces each phone number's numeric type with its name from the
 * "phoneType" enum list. The calls run one after another, since the demographic lookup is keyed by
 * the fetched patient's id.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.model.enums.HospiceEnum
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetchPatientDemographicsUseCase : UseCase<FetchPatientDemographicsUseCase.Param, FetchPatientDemographicsUseCase.Response>(),
    KoinComponent {
    private val gateway: PatientsGateway by inject()
    private val loadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()
    override suspend fun execute(params: Param): Response {
        val localPatient = gateway.fetchById(params.patientId)
        // Keyed by the id on the fetched patient rather than by params.patientId.
        val patientDemographic = gateway.fetchPatientDemographic(localPatient.id)
        patientDemographic.genderText=localPatient.genderText

        val response  = loadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("phoneType"))
        val hospiceEnums: Iterable<HospiceEnum> = response.hospiceEnum
        // If two enums share a value, the later one's name overwrites the earlier one.
        val enumMap = LinkedHashMap<Int, String?>()
        for (hospiceEnum in hospiceEnums) {
            enumMap[hospiceEnum.value] = hospiceEnum.name
        }
        // A null phone list skips the mapping entirely.
        patientDemographic.phoneNumbers?.forEach {
            // A type missing from the map leaves the phone type as it was.
            enumMap[it.type]?.let { name -> it.phoneType = name }
        }
        return Response(patientDemographic)
    }

    data class Param(val patientId: String)

    data class Response(val patientDemographic: PatientDemographic)
}

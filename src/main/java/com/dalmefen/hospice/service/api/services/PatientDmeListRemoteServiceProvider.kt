/*
 * Loads the durable medical equipment list for one patient through executeRequest and maps each
 * response item to the domain DME model.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.models.DME
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toDomain
import org.koin.core.component.inject

class PatientDmeListRemoteServiceProvider :
    BaseRemoteService(),
    IPatientDmeListRemoteService {

    private val hospiceWebServices by inject<HospiceWebServices>()

    @Throws(OfflineException::class)
    override suspend fun getPatientDmeList(
        patientId: String
    ): List<DME> = executeRequest {
        // Unlike the lookup calls, this method has no HttpException catch, so no handleErrorBody
        // conversion happens here.
        hospiceWebServices.providePatientDmeListWebServices()
            .getPatientDmeList(patientId)
            .map { it.toDomain() }
    }

}

/*
 * Implements VitalSignGateway by forwarding each paged, date-bounded patient request unchanged to
 * IVitalSignRemoteService and returning its result as is. It keeps no state beyond that service
 * reference.
 */
package com.dalmefen.hospice.service.repository.interfaces

import com.dalmefen.hospice.domain.gateways.VitalSignGateway
import com.dalmefen.hospice.domain.models.AdditionalMeasures
import com.dalmefen.hospice.domain.models.VitalSigns
import com.dalmefen.hospice.service.api.services.IVitalSignRemoteService
import org.koin.core.component.KoinComponent

class VitalSignRepository : VitalSignGateway, KoinComponent {

    /**
     * This is resolved from Koin on first access rather than at construction, so an
     * IVitalSignRemoteService binding must be registered before the first fetch call, not before
     * the repository is created.
     */
    private val mVitalSignRemoteService: IVitalSignRemoteService by lazy {
        getKoin().get<IVitalSignRemoteService>()
    }

    override suspend fun fetchVitalSignData(
        patientId: String,
        startDate: String,
        endDate: String,
        page: Int,
        pageLength: Int
    ): VitalSigns {
        // Exceptions thrown by the remote call are not caught here and propagate to the suspending
        // caller.
        return mVitalSignRemoteService.getAllVitalSignData(
            patientId = patientId,
            startDate = startDate,
            endDate = endDate,
            page = page,
            pageLength = pageLength
        )
    }

    override suspend fun fetchAdditionalMeasuresData(
        patientId: String,
        startDate: String,
        endDate: String,
        page: Int,
        pageLength: Int
    ): AdditionalMeasures {
        return mVitalSignRemoteService.getAdditionalMeasuresData(
            patientId = patientId,
            startDate = startDate,
            endDate = endDate,
            page = page,
            pageLength = pageLength
        )
    }
}

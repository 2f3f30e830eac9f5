package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.gateways.ProvidersGateway
import com.dalmefen.hospice.domain.models.ClinicalPermissions
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toDomain
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

internal class ProvidersRepository: BaseRemoteService(), ProvidersGateway, KoinComponent {

    private val hospiceWebServices: HospiceWebServices by inject()

    override suspend fun fetchClinicalPermissionsById(providerId: String): ClinicalPermissions {
        return executeRequest {
            try {
                // The provider service is obtained from the injected HospiceWebServices on every
                // call instead of being kept in a field.
                val webServices = hospiceWebServices.provideProviderWebServices()
                webServices.getUserClinicalPermissions(providerId).toDomain()
            } catch (e: HttpException) {
                throw handleErrorBody(e, "GET clinical permissions call failed")
        }
    }
}
}

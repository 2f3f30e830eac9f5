package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.gateways.AccountsGateway
import com.dalmefen.hospice.domain.models.AccountMeta
import com.dalmefen.hospice.domain.models.Agencies
import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toDomain
import org.koin.core.component.inject
import retrofit2.HttpException

class AccountsRepository : BaseRemoteService(), AccountsGateway {
    /**
     * Koin resolves this lazily, the first time the property is read.
     */
    private val hospiceWebServices: HospiceWebServices by inject()

    override suspend fun fetchAccountMeta(): AccountMeta {
        try {
            return hospiceWebServices
                .provideAccountWebServices()
                .getAccountMeta()
                .toDomain()
        } catch (e: HttpException) {
            throw handleErrorBody(
                e = e,
                genericMessage = "GET account meta call failed"
            )
        }
    }

    override suspend fun fetchAgencies(term: String, pageParams: PageParams): Agencies {
        try {
            // The search term passes through unchanged, and pageParams is split into its page and
            // page length.
            return hospiceWebServices
                .provideAccountWebServices()
                .getAgencies(
                    term = term,
                    page = pageParams.page,
                    pageLength = pageParams.pageLength
                )
                .toDomain()
        } catch (e: HttpException) {
            throw handleErrorBody(
                e = e,
                genericMessage = "GET agency call failed"
            )
        }
    }
}

/*
 * Searches templates by a term through the remote templates web service and maps the response to
 * the domain Templates model, all inside the base class's executeRequest wrapper.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.gateways.TemplatesGateway
import com.dalmefen.hospice.domain.models.Templates
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toDomain
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Concrete implementation for Templates repository using Hospice Web Services
 */
internal class TemplatesRepository : BaseRemoteService(), TemplatesGateway, KoinComponent {

    /**
     * Koin resolves this lazily on first access, so the web services binding must be registered
     * before the first search.
     */
    private val hospiceWebServices: HospiceWebServices by inject()

    override suspend fun searchByTerm(term: String): Templates =
        executeRequest {
            hospiceWebServices.provideTemplatesWebServices().searchTemplatesByTerm(term).toDomain()
        }
}

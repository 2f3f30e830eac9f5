/*
 * Searches templates by a term through the templates web service and maps the response to the
 * domain Templates model, inside executeRequest.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.models.Templates
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toDomain
import org.koin.core.component.inject

class TemplatesRemoteServicesProvider  : BaseRemoteService(), ITemplatesRemoteServices{
    private val hospiceWebServices : HospiceWebServices by inject()

    override suspend fun searchTemplatesByTerm(term: String): Templates {
        return executeRequest {
            // The web service is obtained from the provider on each call rather than kept in a
            // field.
            val templatesWebService = hospiceWebServices.provideTemplatesWebServices()
            templatesWebService.searchTemplatesByTerm(term).toDomain()
        }
    }
}

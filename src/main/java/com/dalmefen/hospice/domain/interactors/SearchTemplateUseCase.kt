/*
 * Looks up templates that match a search term: execute passes Params.term to the TemplatesGateway
 * and wraps the templates from its result in a Response, with no filtering or paging of its own.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.TemplatesGateway
import com.dalmefen.hospice.domain.models.Template
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchTemplateUseCase : UseCase<SearchTemplateUseCase.Params, SearchTemplateUseCase.Response>(),
    KoinComponent {

    /**
     * Koin resolves this lazily on first access, so a TemplatesGateway binding must be registered
     * before execute runs.
     */
    private val gateway: TemplatesGateway by inject()

    override suspend fun execute(params: Params): Response {
        val templates = gateway.searchByTerm(params.term).templates
        return Response(templates)
    }

    data class Params(val term: String)

    data class Response(val templates: List<Template>)

}

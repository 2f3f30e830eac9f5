/*
 * Turns a consent id into its ModelSchema by delegating to ConsentGateway.fetchModelSchema and
 * wrapping the result in Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.ConsentGateway
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema
import org.koin.core.component.inject

class FetchModelSchemaByConsentIdUseCase : UseCase<FetchModelSchemaByConsentIdUseCase.Params, FetchModelSchemaByConsentIdUseCase.Response>() {

    data class Params(
        val consentId: String
    )

    data class Response(val modelSchema: ModelSchema)

    /**
     * Koin resolves this lazily on first use, so a ConsentGateway binding must exist before
     * execute runs.
     */
    private val gateway: ConsentGateway by inject()

    override suspend fun execute(params: Params): Response {
        val response = gateway.fetchModelSchema(params.consentId)
        return Response(
            modelSchema = response
        )
    }

}

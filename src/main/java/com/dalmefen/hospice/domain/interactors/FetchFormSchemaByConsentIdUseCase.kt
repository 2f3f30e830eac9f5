/*
 * Loads the form schema for a consent and a patient: execute passes both ids to the consent
 * gateway and returns the resulting Schema inside Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.ConsentGateway
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import org.koin.core.component.inject

class FetchFormSchemaByConsentIdUseCase : UseCase<FetchFormSchemaByConsentIdUseCase.Params, FetchFormSchemaByConsentIdUseCase.Response>() {

    private val gateway: ConsentGateway by inject()

    data class Params(
        val consentId: String,
        val patientId: String
    )

    override suspend fun execute(params: FetchFormSchemaByConsentIdUseCase.Params) : FetchFormSchemaByConsentIdUseCase.Response
    {
        // The ids are passed by position, consent id first and patient id second, so this order
        // must match the gateway's parameters; both are String, so swapping them would still
        // compile.
        val response = gateway.fetchFormSchema(params.consentId, params.patientId)
        return FetchFormSchemaByConsentIdUseCase.Response(
            formSchema = response
        )
    }

    data class Response(
        val formSchema: Schema
    )
}

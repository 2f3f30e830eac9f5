/*
 * Collects three things for one problem area from a single Koin-injected gateway: the form schema
 * and form model for an area and patient, and the area's model schema. The three suspending calls
 * run one after another, so an exception from any of them skips the later ones and propagates out
 * of execute.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.FormsGateway
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetchProblemAreaFormUseCase :
    UseCase<FetchProblemAreaFormUseCase.Params, FetchProblemAreaFormUseCase.Response>(),
    KoinComponent {

    private val formsGateway by inject<FormsGateway>()

    override suspend fun execute(params: Params): Response {
        val formSchema = formsGateway.fetchProblemAreaFormSchema(params.areaId, params.patientId)
        val formModel = formsGateway.fetchProblemAreaFormModel(params.areaId, params.patientId)
        // Only this lookup takes no patientId, since the gateway method is keyed by area alone.
        val modelSchema = formsGateway.fetchProblemAreaModelSchema(params.areaId)
        return Response(
            formSchema = formSchema,
            formModel = formModel,
            modelSchema = modelSchema
        )
    }

    data class Response(
        val formSchema: Schema,
        val formModel: Map<String, Any>,
        val modelSchema: ModelSchema
    )

    data class Params(
        val areaId: String,
        val patientId: String
    )
}

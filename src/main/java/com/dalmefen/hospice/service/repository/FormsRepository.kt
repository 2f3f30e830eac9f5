/*
 * Problem-area forms are read and completed over the network. Each problem-area call takes the
 * form web services from the injected HospiceWebServices and runs the Retrofit call inside the
 * inherited executeRequest. An area is named by areaId, and patientId is added when the form
 * schema or model is for one patient. Completion converts the domain request with toRaw before
 * sending it.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.gateways.FormsGateway
import com.dalmefen.hospice.domain.requests.CompleteProblemAreaRequest
import com.dalmefen.hospice.domain.requests.ConsentSignatureRequest
import com.dalmefen.hospice.domain.requests.TaskSignatureRequest
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toRaw
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FormsRepository: BaseRemoteService(), FormsGateway, KoinComponent {

    /**
     * Koin resolves this lazily on first use, and provideFormWebServices is called again on every
     * request rather than held in a field.
     */
    private val hospiceWebServices: HospiceWebServices by inject()

    override suspend fun fetchConsentFormSchema(consentId: String, patientId: String): Schema {
        TODO("Not yet implemented")
    }

    override suspend fun fetchConsentFormModel(patientConsentId: String): MutableMap<String, Any> {
        TODO("Not yet implemented")
    }

    override suspend fun fetchConsentModelSchema(consentId: String): ModelSchema {
        TODO("Not yet implemented")
    }

    override suspend fun saveConsentForm(patientConsentId: String, answers: MutableMap<String, Any>) {
        TODO("Not yet implemented")
    }

    override suspend fun completeConsentFormBbySigning(
        patientConsentId: String,
        consentSignatureRequest: ConsentSignatureRequest
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun fetchTaskFormSchema(taskId: String): Schema {
        TODO("Not yet implemented")
    }

    override suspend fun fetchTaskFormModel(taskId: String): Map<String, Any> {
        TODO("Not yet implemented")
    }

    override suspend fun fetchTaskModelSchema(taskId: String): ModelSchema {
        TODO("Not yet implemented")
    }

    override suspend fun saveTaskForm(taskId: String, answers: Map<String, Any>) {
        TODO("Not yet implemented")
    }

    override suspend fun completeTaskFormBySigning(
        taskId: String,
        taskSignatureRequest: TaskSignatureRequest
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun fetchTaskDocumentByIdAsPDF(taskId: String): ByteArray {
        TODO("Not yet implemented")
    }

    override suspend fun fetchProblemAreaFormSchema(areaId: String, patientId: String): Schema {
        return executeRequest {
            // Both ids are Strings, so passing them by name keeps them from being swapped
            // silently, and a renamed service parameter fails to compile.
            hospiceWebServices.provideFormWebServices().getProblemAreaFormSchema(
                areaId = areaId,
                patientId = patientId
            )
        }
    }

    override suspend fun fetchProblemAreaFormModel(areaId: String, patientId: String): Map<String, Any> {
        return executeRequest {
            // This takes the same path as the schema fetch, with the same two ids, and returns the
            // form model as a plain string-keyed map.
            hospiceWebServices.provideFormWebServices().getProblemAreaFormModel(
                areaId = areaId,
                patientId = patientId
            )
        }
    }

    /**
     * There is no patientId here, so the model schema is requested per area rather than per
     * patient.
     */
    override suspend fun fetchProblemAreaModelSchema(areaId: String): ModelSchema {
        return executeRequest {
            hospiceWebServices.provideFormWebServices().getProblemAreaModelSchema(
                areaId = areaId
            )
        }
    }

    @Throws(OfflineException::class)
    override suspend fun completeProblemArea(
        areaId: String,
        requestBody: CompleteProblemAreaRequest
    ) {
        executeRequest {
            // Any value executeRequest yields is dropped here, and toRaw turns the domain request
            // into the body the service call takes.
            hospiceWebServices.provideFormWebServices().completeProblemArea(areaId, requestBody.toRaw())
        }
    }

}

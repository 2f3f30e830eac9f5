/*
 * Fetches and saves form data for tasks, infection reports, screenings and plans of care over the
 * injected web services, converting between domain objects and network objects where needed. Each
 * method gets the form service from hospiceWebServices afresh and runs the call inside
 * executeRequest from BaseRemoteService. Reads return schemas, answer models or PDF bytes, and
 * writes send answer maps or signature details. Only validateDocument, saveScreening and
 * saveSignatureTimestamp catch HttpException and rethrow whatever handleErrorBody builds from it
 * along with a short message.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.requests.TaskSignatureRequest
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.screen.formbuilder.datamodels.ValidationResult
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toDomain
import com.dalmefen.hospice.service.mappers.toRaw
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema
import org.koin.core.component.inject
import retrofit2.HttpException

class FormRemoteServicesProvider : BaseRemoteService(), IFormRemoteServices {

    /**
     * Koin's inject delegate resolves the web services lazily, on first use, not when the provider
     * is constructed.
     */
    private val hospiceWebServices by inject<HospiceWebServices>()

    /**
     * The three task-form reads (schema, answer model, model schema) take the same taskId; the
     * infection-report and screening groups below follow the same pattern.
     */
    override suspend fun getFormSchema(taskId: String): Schema = executeRequest {
        hospiceWebServices.provideFormWebServices().getFormSchema(taskId)
    }

    override suspend fun getFormModel(taskId: String): Map<String, Any> = executeRequest {
        hospiceWebServices.provideFormWebServices().getFormModel(taskId)
    }

    override suspend fun getModelSchema(taskId: String): ModelSchema = executeRequest {
        hospiceWebServices.provideFormWebServices().getModelSchema(taskId)
    }

    override suspend fun getFormSchemaInfectionReport(taskId: String): Schema = executeRequest {
        hospiceWebServices.provideFormWebServices().getFormSchemaIReport(taskId)
    }

    override suspend fun getFormModelInfectionReport(taskId: String): Map<String, Any> = executeRequest {
        hospiceWebServices.provideFormWebServices().getFormModelIReport(taskId)
    }

    override suspend fun getModelSchemaInfectionReport(taskId: String): ModelSchema = executeRequest {
        hospiceWebServices.provideFormWebServices().getModelSchemaIReport(taskId)
    }

    override suspend fun getScreeningFormSchema(screeningId: String): Schema = executeRequest {
        hospiceWebServices.provideFormWebServices().getScreeningFormSchema(screeningId)
    }

    override suspend fun getScreeningModel(screeningId: String): Map<String, Any> = executeRequest {
        hospiceWebServices.provideFormWebServices().getScreeningModel(screeningId)
    }

    override suspend fun getScreeningModelSchema(screeningId: String): ModelSchema = executeRequest {
        hospiceWebServices.provideFormWebServices().getScreeningModelSchema(screeningId)
    }

    override suspend fun validateDocument(taskId: String): ValidationResult = executeRequest {
        try {
            hospiceWebServices.provideFormWebServices().validateDocument(taskId).toDomain()
        } catch (e: HttpException) {
            // Only HttpException is caught here; any other failure passes through this block
            // unchanged into executeRequest.
            throw handleErrorBody(e, "Validation Failed")
        }
    }

    /**
     * Answer values may be null, so cleared fields can be sent as well as filled ones.
     */
    override suspend fun saveAnswers(taskId: String, answers: Map<String, Any?>) {
        executeRequest {
            hospiceWebServices.provideFormWebServices().saveDocumentAnswers(taskId, answers)
        }
    }

    @Throws(OfflineException::class)
    override suspend fun saveAnswersInfectionReport(taskId: String, answers: Map<String, Any?>) {
        executeRequest {
            hospiceWebServices.provideFormWebServices().saveDocumentAnswersIReport(taskId, answers)
        }
    }

    @Throws(OfflineException::class)
    override suspend fun saveScreening(screeningId: String, answers: Map<String, Any?>) {
        executeRequest {
            try {
                hospiceWebServices.provideFormWebServices().saveScreening(screeningId, answers)
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Save screening call failed")
            }
        }
    }

    /**
     * The PDF is returned as a single byte array, so the whole document is read from the body
     * before this returns.
     */
    override suspend fun getDocumentPDF(taskId: String): ByteArray = executeRequest {
        hospiceWebServices.provideFormWebServices().getDocumentPDF(taskId).bytes()
    }

    override suspend fun getDocumentPDFInfectionReport(taskId: String): ByteArray = executeRequest {
        hospiceWebServices.provideFormWebServices().getDocumentPDFIReport(taskId).bytes()
    }

    override suspend fun saveSignatureTimestamp(taskId: String, taskSignatureRequest: TaskSignatureRequest) {
        executeRequest {
            try {
                // toRaw converts the domain request into the network form before the call is made.
                val remoteRequest = taskSignatureRequest.toRaw()
                val response = hospiceWebServices.provideFormWebServices()
                    .saveSignatureDetail(taskId, remoteRequest)
                // Error status codes are turned into an HttpException so they get the error body handling
                if (response.code() >= 400 || response.code() >= 500) {
                    // The HttpException thrown here is caught by the catch below, so a 422 reply,
                    // for example, is handled the same way as one Retrofit throws itself, with the
                    // message "saveSignatureTimestamp failed".
                    throw HttpException(response)
                }
            } catch (e: HttpException) {
                throw handleErrorBody(e, "saveSignatureTimestamp failed")
            }
        }
    }

    override suspend fun saveSignatureTimestampInfectionReport(
        taskId: String,
        taskSignatureRequest: TaskSignatureRequest
    ) {
        // The value returned by saveSignatureDetailIReport is not examined, and no HttpException
        // is caught in this method.
        executeRequest {
            val remoteRequest = taskSignatureRequest.toRaw()
            hospiceWebServices.provideFormWebServices()
                .saveSignatureDetailIReport(taskId, remoteRequest)
        }
    }

    /**
     * The schema and model schema take no ID, while the answer model is fetched by patientId.
     */
    override suspend fun getPOCFormSchema(): Schema = executeRequest {
        hospiceWebServices.provideFormWebServices().getPOCFormSchema()
    }

    override suspend fun getPOCFormModel(patientId: String): Map<String, Any> = executeRequest {
        hospiceWebServices.provideFormWebServices().getPOCFormModel(patientId)
    }

    override suspend fun getPOCModelSchema(): ModelSchema = executeRequest {
        hospiceWebServices.provideFormWebServices().getPOCModelSchema()
    }
}

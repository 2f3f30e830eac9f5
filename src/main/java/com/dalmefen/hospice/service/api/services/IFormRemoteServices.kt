/*
 * Declares suspend calls that fetch a form Schema, a ModelSchema and an answer map for a task, for
 * a patient-level POC form and for a screening, with a parallel set for infection reports. It also
 * declares calls that save answers and signature timestamps, fetch a PDF as bytes, and validate a
 * document. Schema, model schema and model come from separate calls, so building one form takes
 * three calls with the same id.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.domain.requests.TaskSignatureRequest
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.screen.formbuilder.datamodels.ValidationResult
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema

interface IFormRemoteServices {
    suspend fun getFormSchema(taskId: String): Schema

    /**
     * Takes no id, so the POC schema is shared; only its model is per patient, through
     * getPOCFormModel.
     */
    suspend fun getPOCFormSchema(): Schema

    /**
     * Values are Any?, so entries may be null or of mixed types, and callers cast per field.
     */
    suspend fun getFormModel(taskId: String): Map<String, Any?>

    suspend fun getPOCFormModel(patientId: String): Map<String, Any?>

    suspend fun getModelSchema(taskId: String): ModelSchema

    suspend fun getPOCModelSchema(): ModelSchema

    suspend fun saveAnswers(taskId: String, answers: Map<String, Any?>)

    suspend fun saveSignatureTimestamp(taskId: String, taskSignatureRequest: TaskSignatureRequest)

    /**
     * Returns the whole PDF as one in-memory ByteArray.
     */
    suspend fun getDocumentPDF(taskId: String): ByteArray

    suspend fun validateDocument(taskId: String): ValidationResult

    suspend fun getScreeningFormSchema(screeningId: String): Schema

    suspend fun getScreeningModelSchema(screeningId: String): ModelSchema

    suspend fun getScreeningModel(screeningId: String): Map<String, Any?>

    @Throws(OfflineException::class)
    suspend fun saveScreening(screeningId: String, answers: Map<String, Any?>)

    //Infection report
    suspend fun getFormSchemaInfectionReport(taskId: String): Schema

    suspend fun getFormModelInfectionReport(taskId: String): Map<String, Any?>

    suspend fun getModelSchemaInfectionReport(taskId: String): ModelSchema

    @Throws(OfflineException::class)
    suspend fun saveAnswersInfectionReport(taskId: String, answers: Map<String, Any?>)

    suspend fun saveSignatureTimestampInfectionReport(taskId: String, taskSignatureRequest: TaskSignatureRequest)

    suspend fun getDocumentPDFInfectionReport(taskId: String): ByteArray
}

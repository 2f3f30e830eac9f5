package com.dalmefen.hospice.screen.formbuilder.factory

import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.services.IFormRemoteServices
import com.dalmefen.hospice.service.repository.interfaces.IVisitRepository
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implementation of `FormBuilderEndpoints` specifically for handling Infection Report-related data.
 *
 * This class provides methods to retrieve form schemas, model schemas, form models, and save form answers
 * using the `IVisitRepository` and `IFormRemoteServices` interfaces.
 *
 * @see FormBuilderEndpoints for the base interface this class implements.
 */
class InfectionReportEndpoints : FormBuilderEndpoints, KoinComponent {
    /**
     * Koin resolves these on first access, not at construction, so no dependency lookup happens
     * until an endpoint method runs.
     */
    private val mVisitRepository: IVisitRepository by inject()
    /**
     * The dependency types match DefaultFormBuilderEndpoints. Only the InfectionReport repository
     * and service methods called differ.
     */
    private val mFormRemoteService: IFormRemoteServices by inject()

    /**
     * Retrieves the form schema for the given form ID.
     *
     * @param id The ID of the form.
     * @return The form schema.
     */
    override suspend fun getFormSchema(id: String): Schema? =
        mVisitRepository.getFormSchemaInfectionReport(id)

    /**
     * Retrieves the model schema for the given form ID.
     *
     * @param id The ID of the form.
     * @return The model schema.
     */
    override suspend fun getModelSchema(id: String): ModelSchema? =
        mVisitRepository.getModelSchemaInfectionReport(id)

    /**
     * Retrieves the form model for the given form ID.
     *
     * @param id The ID of the form.
     * @return A mutable map of the form model.
     */
    override suspend fun getFormModel(id: String): MutableMap<String, Any>? =
        mVisitRepository.getFormModelInfectionReport(id)?.toMutableMap()

    /**
     * Saves the provided answers for the given task ID.
     *
     * This method communicates with the remote service to save the answers.
     *
     * @param taskId The ID of the task.
     * @param answers The answers to be saved.
     * @throws OfflineException If the remote service fails to save the answers.
     */
    @Throws(OfflineException::class)
    override suspend fun saveAnswers(taskId: String, answers: Map<String, Any>) {
        // @Throws only declares OfflineException for Java callers. Kotlin callers are not forced
        // to catch it, so callers must handle it themselves. Named arguments keep taskId bound to
        // the service's taskId parameter.
        mFormRemoteService.saveAnswersInfectionReport(taskId = taskId, answers = answers)
    }
}

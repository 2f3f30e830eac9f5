/*
 * Used by the factory for every visit whose task type is not infection report: schema and model
 * reads go to the visit repository, and answers are sent through the form remote service.
 */
package com.dalmefen.hospice.screen.formbuilder.factory

import com.dalmefen.hospice.service.api.services.IFormRemoteServices
import com.dalmefen.hospice.service.repository.interfaces.IVisitRepository
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DefaultFormBuilderEndpoints : FormBuilderEndpoints, KoinComponent {
    /**
     * Koin resolves both services on first access, so a missing binding fails when a method first
     * runs, not at construction.
     */
    private val mVisitRepository: IVisitRepository by inject()
    private val mFormRemoteService: IFormRemoteServices by inject()

    override suspend fun getFormSchema(id: String): Schema? = mVisitRepository.getFormSchema(id)

    override suspend fun getModelSchema(id: String): ModelSchema? = mVisitRepository.getModelSchema(id)

    /**
     * toMutableMap builds a new map, so callers can edit it without changing the map the
     * repository returned.
     */
    override suspend fun getFormModel(id: String): MutableMap<String, Any>? =
        mVisitRepository.getFormModel(id).toMutableMap()

    override suspend fun saveAnswers(taskId: String, answers: Map<String, Any>) {
        mFormRemoteService.saveAnswers(taskId, answers)
    }
}

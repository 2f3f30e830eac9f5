package com.dalmefen.hospice.screen.formbuilder.factory

import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema

/**
 * Interface representing the endpoints required for fetching form data,
 * model schemas, and saving form answers in the form builder.
 */
interface FormBuilderEndpoints {
    /**
     * Retrieves the form schema for the given ID.
     *
     * @param id The ID of the form.
     * @return The form schema.
     */
    suspend fun getFormSchema(id: String): Schema?

    /**
     * Retrieves the model schema for the given ID.
     *
     * @param id The ID of the form.
     * @return The model schema.
     */
    suspend fun getModelSchema(id: String): ModelSchema?

    /**
     * Retrieves the form model data for the given ID.
     *
     * @param id The ID of the form.
     * @return A map containing form data.
     */
    suspend fun getFormModel(id: String): MutableMap<String, Any>?

    /**
     * Saves the provided answers for a given task.
     *
     * @param taskId The ID of the task.
     * @param answers The answers to be saved.
     * @throws OfflineException If the save operation fails due to offline mode.
     */
    @Throws(OfflineException::class)
    suspend fun saveAnswers(taskId: String, answers: Map<String, Any>)
}

/*
 * Builds one OfflineDoc from the three per-visit fetches; inside coroutineScope, a failure in any
 * fetch cancels the others and is rethrown.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Loads the form schema, form model and model schema in parallel
suspend fun OfflineDataManager.fetchOfflineDoc(isInfection: Boolean, visitId: String) = coroutineScope {
    val schema = async { fetchFormSchema(visitId, isInfection) }
    val model = async { fetchFormModel(visitId, isInfection) }
    val modelSchema = async { fetchModelSchema(visitId, isInfection) }
    // awaitAll keeps argument order, so indexes 0 to 2 match schema, model and modelSchema for the
    // casts below.
    val results = awaitAll(schema, model, modelSchema)
    OfflineDoc(
        results[0] as Schema,
        results[1] as Map<String, Any>,
        results[2] as ModelSchema
    )
}

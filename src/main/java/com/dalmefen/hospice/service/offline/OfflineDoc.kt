/*
 * Holds the three pieces fetchOfflineDoc loads for one visit: form schema, form model and model
 * schema.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema

data class OfflineDoc(
    val schema: Schema,
    val formModel: Map<String, Any>,
    val modelSchema: ModelSchema
)

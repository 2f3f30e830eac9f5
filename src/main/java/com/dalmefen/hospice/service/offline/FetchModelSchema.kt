/*
 * Fetches a visit's ModelSchema from the remote form service, switching to the infection-report
 * call when isInfection is true.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema

suspend fun OfflineDataManager.fetchModelSchema(visitId: String, isInfection: Boolean): ModelSchema {
    return if (isInfection) mFormRemoteService.getModelSchemaInfectionReport(visitId)
    else mFormRemoteService.getModelSchema(visitId)
}

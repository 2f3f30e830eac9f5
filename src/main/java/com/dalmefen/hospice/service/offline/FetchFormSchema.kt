/*
 * Fetches a visit's form Schema remotely; when isInfection is true, the infection-report variant
 * is requested instead.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.notesv3library.common.model.notes.formschema.Schema

suspend fun OfflineDataManager.fetchFormSchema(visitId: String, isInfection: Boolean): Schema {
    return if (isInfection) mFormRemoteService.getFormSchemaInfectionReport(visitId)
    else mFormRemoteService.getFormSchema(visitId)
}

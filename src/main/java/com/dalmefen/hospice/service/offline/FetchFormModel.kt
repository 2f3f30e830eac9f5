/*
 * Fetches a visit's form model map, using the infection-report call when isInfection is true.
 */
package com.dalmefen.hospice.service.offline

suspend fun OfflineDataManager.fetchFormModel(visitId: String, isInfection: Boolean): Map<String, Any?> {
    return if (isInfection) mFormRemoteService.getFormModelInfectionReport(visitId)
    else mFormRemoteService.getFormModel(visitId)
}

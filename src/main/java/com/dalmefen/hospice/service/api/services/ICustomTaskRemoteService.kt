/*
 * Declares the remote call that turns a NonPatientActivityRequest into a list of CustomTask domain
 * models.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.domain.models.CustomTask
import com.dalmefen.hospice.service.api.models.NonPatientActivityRequest

interface ICustomTaskRemoteService {
    suspend fun getNonPatientActivities(request: NonPatientActivityRequest): List<CustomTask>
}

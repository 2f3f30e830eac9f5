/*
 * Declares one suspend search that takes a SearchPhysiciansRequest and returns PhysicianNames.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.domain.models.PhysicianNames
import com.dalmefen.hospice.domain.requests.SearchPhysiciansRequest

interface IPhysiciansRemoteServices {
    suspend fun searchPhysiciansByName(request: SearchPhysiciansRequest): PhysicianNames
}

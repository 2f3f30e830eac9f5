/*
 * Fetches permission groups from the lookups gateway, saves that same list through it, and returns
 * it in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.LookupsGateway
import com.dalmefen.hospice.domain.models.PermissionGroup
import org.koin.core.component.inject

class FetchPermissionGroupsUseCase : UseCase<Unit, FetchPermissionGroupsUseCase.Response>() {
    private val lookupsGateway: LookupsGateway by inject()
    override suspend fun execute(params: Unit): Response {
        val permissionGroups = lookupsGateway.fetchPermissionGroups()
        // Any exception from fetch or save propagates, so no Response is returned, and nothing is
        // saved if fetching fails.
        lookupsGateway.savePermissionGroups(permissionGroups)
        return Response(permissionGroups)
    }

    data class Response(val permissionGroups: List<PermissionGroup>)
}

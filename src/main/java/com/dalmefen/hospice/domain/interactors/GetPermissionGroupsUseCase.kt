/*
 * Loads permission groups from the injected LookupsGateway and returns the list wrapped in a
 * Response. The params type is Unit because no input is needed.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.LookupsGateway
import com.dalmefen.hospice.domain.models.PermissionGroup
import org.koin.core.component.inject

/**
 * Description: Use case for getting PermissionGroup.
 */
class GetPermissionGroupsUseCase : UseCase<Unit, GetPermissionGroupsUseCase.Response>() {

    private val lookupsGateway: LookupsGateway by inject<LookupsGateway>()

    override suspend fun execute(params: Unit): Response {
        // No filtering or sorting is applied here, so the order and contents are whatever the
        // gateway returns.
        val data = lookupsGateway.getPermissionGroups()

        return Response(data)
    }

    data class Response(val permissionGroups: List<PermissionGroup>)
}

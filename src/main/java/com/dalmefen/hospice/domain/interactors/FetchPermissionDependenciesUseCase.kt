/*
 * Fetches the permission dependencies through the lookups gateway, saves that same list back
 * through it, then returns it in a Response; the save runs only after the fetch succeeds.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.LookupsGateway
import com.dalmefen.hospice.model.permissions.PermissionDependency
import org.koin.core.component.inject

class FetchPermissionDependenciesUseCase : UseCase<Unit, FetchPermissionDependenciesUseCase.Response>() {
    /**
     * Koin resolves this lazily on first access, so a LookupsGateway binding must exist by then.
     */
    private val lookupsGateway: LookupsGateway by inject()
    override suspend fun execute(params: Unit): Response {
        val permissionDependencies = lookupsGateway.fetchPermissionDependencies()
        lookupsGateway.savePermissionDependencies(permissionDependencies)
        return Response(permissionDependencies)
    }

    data class Response(val permissionDependenciess: List<PermissionDependency>)
}

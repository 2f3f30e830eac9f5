/*
 * Loads the permission dependency lookup list. execute takes no input, asks the injected
 * LookupsGateway for the dependencies and returns them unchanged inside a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.LookupsGateway
import com.dalmefen.hospice.model.permissions.PermissionDependency
import org.koin.core.component.inject

/**
 * Description: Use case for getting PermissionDependency.
 */
class GetPermissionDependenciesUseCase : UseCase<Unit, GetPermissionDependenciesUseCase.Response>() {

    /**
     * Resolved lazily through Koin when execute first touches it.
     */
    private val lookupsGateway: LookupsGateway by inject<LookupsGateway>()

    override suspend fun execute(params: Unit): Response {
        val data = lookupsGateway.getPermissionDependencies()

        return Response(data)
    }

    data class Response(val permissionDependencies: List<PermissionDependency>)
}

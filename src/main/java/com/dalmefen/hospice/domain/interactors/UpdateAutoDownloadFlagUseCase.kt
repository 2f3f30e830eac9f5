/*
 * Sends an AutoDownloadToggle to the users gateway and returns the gateway's
 * AutoDownloadToggleResponse inside a Response, adding no checks of its own.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.UsersGateway
import com.dalmefen.hospice.domain.models.AutoDownloadToggle
import com.dalmefen.hospice.domain.models.AutoDownloadToggleResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateAutoDownloadFlagUseCase : UseCase<UpdateAutoDownloadFlagUseCase.Param, UpdateAutoDownloadFlagUseCase.Response>(),
        KoinComponent {
    /**
     * Koin injects this lazily, so a UsersGateway binding must exist when execute is first called.
     */
    private val gateway: UsersGateway by inject()

    override suspend fun execute(params: Param): Response {
        return Response(gateway.toggleUserAutoDownloadFlag(params.autoDownloadToggle))
    }

    data class Param(val autoDownloadToggle: AutoDownloadToggle)

    data class Response(val response: AutoDownloadToggleResponse)
}

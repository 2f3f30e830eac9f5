/*
 * Fetches the user's auto-download toggle through the injected UsersGateway and wraps it in a
 * Result. It takes no input, so callers pass Unit.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.UsersGateway
import com.dalmefen.hospice.domain.models.AutoDownloadToggle
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetAutoDownloadFlagUseCase :
	UseCase<Unit, GetAutoDownloadFlagUseCase.Result>(),
	KoinComponent {
	
	private val gateway: UsersGateway by inject()
	
	override suspend fun execute(params: Unit): Result {
		// Errors from the gateway are not caught here and reach the caller as they are.
		val response = gateway.getUserAutoDownloadFlag()
		return Result(response)
	}
	
	data class Result(
		val autoDownloadToggle: AutoDownloadToggle
	)
}

/*
 * Restores one allergy record by its id through the injected allergy gateway.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.AllergyGateway
import org.koin.core.component.inject

class RestoreAllergyByIdUseCase : UseCase<RestoreAllergyByIdUseCase.Params, Unit>() {
    /**
     * Koin resolves this gateway on first use, not when the use case is built.
     */
    private val gateway: AllergyGateway by inject()

    override suspend fun execute(params: Params) {
        gateway.restore(params.allergyId)
    }

    data class Params(val allergyId: String)
}

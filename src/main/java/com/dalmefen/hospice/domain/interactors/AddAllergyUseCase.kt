/*
 * Turns adding an allergy into a use case: execute passes the request unchanged to the injected
 * allergy gateway, completing with Unit.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.AllergyGateway
import com.dalmefen.hospice.model.allergy.AllergyRequest
import org.koin.core.component.inject

class AddAllergyUseCase :
    UseCase<AddAllergyUseCase.Params, Unit>() {

    /**
     * Koin resolves this lazily on first access, so the binding must exist before execute runs.
     */
    private val gateway: AllergyGateway by inject()

    override suspend fun execute(params: Params) =
        gateway.addAllergy(params.allergyRequest)

    data class Params(val allergyRequest: AllergyRequest)


}

/*
 * Discontinues an allergy by handing the allergy id and discontinue request from Params to the
 * AllergyGateway, returning nothing to the caller.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.AllergyGateway
import com.dalmefen.hospice.model.allergy.AllergyDiscontinueRequest
import org.koin.core.component.inject

class DiscontinueAllergyByIdUseCase : UseCase<DiscontinueAllergyByIdUseCase.Params, Unit>() {

     private val gateway: AllergyGateway by inject()

    data class Params(val allergyId: String, val allergyDiscontinueRequest: AllergyDiscontinueRequest)

    /**
     * Named arguments bind each Params field to its gateway parameter, so the id and request
     * cannot be swapped by position.
     */
    override suspend fun execute(params: Params) = gateway.discontinue(
        allergyId = params.allergyId,
        discontinueRequest = params.allergyDiscontinueRequest
    )
}

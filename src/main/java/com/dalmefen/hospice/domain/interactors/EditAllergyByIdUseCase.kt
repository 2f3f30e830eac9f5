/*
 * Forwards an allergy edit to the allergy gateway, passing the new request and the id of the
 * allergy to change; execute returns Unit, so callers receive no data.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.AllergyGateway
import com.dalmefen.hospice.model.allergy.AllergyRequest

class EditAllergyByIdUseCase : UseCase<EditAllergyByIdUseCase.Params, Unit>() {

    /**
     * Looked up once, lazily, from the Koin root scope.
     */
    private val gateway: AllergyGateway by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get<AllergyGateway>()
    }

    data class Params(
        val allergyRequest: AllergyRequest,
        val allergyId: String
    )

    override suspend fun execute(params: Params) {
        gateway.editAllergy(params.allergyRequest, params.allergyId)
    }
}

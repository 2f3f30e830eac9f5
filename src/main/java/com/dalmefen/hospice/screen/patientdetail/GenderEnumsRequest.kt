/*
 * Loads the enum values of type "gender" through the presenter's shared LoadEnumsByTypeUseCase
 * when invoked in a coroutine.
 */
package com.dalmefen.hospice.screen.patientdetail

import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase

internal class GenderEnumsRequest(private val presenter: PatientDetailPresenter) {
    /**
     * The type key is fixed, so every call requests the same list.
     */
    suspend operator fun invoke(): LoadEnumsByTypeUseCase.Response =
        presenter.loadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("gender"))
}

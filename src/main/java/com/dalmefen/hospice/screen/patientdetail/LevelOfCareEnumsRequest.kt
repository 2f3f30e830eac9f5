package com.dalmefen.hospice.screen.patientdetail

import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase

/**
 * Loads the "levelOfCare" enum values through the presenter's LoadEnumsByTypeUseCase when invoked
 * in a coroutine.
 */
internal class LevelOfCareEnumsRequest(private val presenter: PatientDetailPresenter) {
    /**
     * The type key is fixed, so every call requests the same list.
     */
    suspend operator fun invoke(): LoadEnumsByTypeUseCase.Response =
        presenter.loadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("levelOfCare"))
}

/*
 * Wraps one asset-file creation call as a suspend function object that sends the stored file name
 * and size through the presenter's CreateAssetFileUseCase.
 */
package com.dalmefen.hospice.screen.patientdetail

import com.dalmefen.hospice.domain.interactors.CreateAssetFileUseCase

internal class AssetFileTokenRequest(private val presenter: PatientDetailPresenter, private val fileName: String, private val fileSize: Long) {
    /**
     * Must run in a coroutine, and it returns the use case response unchanged.
     */
    suspend operator fun invoke(): CreateAssetFileUseCase.Response =
        presenter.createAssetFileUseCase.execute(CreateAssetFileUseCase.Params(fileName, fileSize))
}

/*
 * Hands an upload-file request to the assets gateway without inspecting or changing it; the result
 * type is Unit, so execute returning is the only sign of completion.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.AssetsGateway
import com.dalmefen.hospice.domain.requests.UploadFileRequest
import kotlin.Unit
import org.koin.core.component.inject

class UploadAssetFileUseCase : UseCase<UploadAssetFileUseCase.Params, Unit>() {

    private val gateway: AssetsGateway by inject()

    override suspend fun execute(params: Params) {
        val request = params.request
        gateway.uploadAssetFile(request)
    }

    data class Params(val request: UploadFileRequest)
}

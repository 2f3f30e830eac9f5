/*
 * Asks the assets gateway to generate an asset file for a given file name and size, and returns
 * the resulting AssetToken wrapped in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.AssetsGateway
import com.dalmefen.hospice.domain.models.AssetToken
import org.koin.core.component.inject

class CreateAssetFileUseCase : UseCase<CreateAssetFileUseCase.Params, CreateAssetFileUseCase.Response>() {

    private val gateway by inject<AssetsGateway>()

    data class Params(
        val fileName: String,
        val size: Long
    )

    data class Response(
        val assetToken: AssetToken
    )

    override suspend fun execute(params: Params): Response {
        // params.size is passed to the gateway unchanged as fileSize, and any exception from the
        // gateway reaches the caller.
        val token = gateway.generateAssetFile(
            fileName = params.fileName,
            fileSize = params.size
        )
        return Response(token)
    }
}

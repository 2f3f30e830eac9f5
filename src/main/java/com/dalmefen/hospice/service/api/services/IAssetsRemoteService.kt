/*
 * Declares the remote asset operations: resolving an asset id to a URL, registering a file by name
 * and size to obtain an AssetToken, posting message assets, and uploading a file.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.domain.models.AssetToken
import com.dalmefen.hospice.domain.requests.UploadFileRequest
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.models.MessageAssetRequest
import com.dalmefen.hospice.service.api.models.MessageAssetResponse

interface IAssetsRemoteService {
    suspend fun getAssetUrl(assetId: String): String

    suspend fun postAssets(fileName: String, fileSize: Long): AssetToken

    @Throws(OfflineException::class)
    suspend fun postMessageAssets(fileRequest: MessageAssetRequest): MessageAssetResponse

    suspend fun uploadFile(uploadFileRequest: UploadFileRequest)
}

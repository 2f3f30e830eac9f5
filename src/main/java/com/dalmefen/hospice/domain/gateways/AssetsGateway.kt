/*
 * Resolves asset ids to URL strings, obtains an AssetToken for a named, sized file, and uploads
 * files.
 */
package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.models.AssetToken
import com.dalmefen.hospice.domain.requests.UploadFileRequest
import com.dalmefen.hospice.model.exceptions.OfflineException

/**
 * Interface dedicated to asset domain package, covering multimedia assets.
 *
 */
interface AssetsGateway
{
	// @Throws only shapes the Java-facing signature; Kotlin callers are not forced to catch.
	@Throws(OfflineException::class)
	suspend fun fetchUrl(assetId: String) : String
	suspend fun generateAssetFile(fileName: String, fileSize: Long) : AssetToken
	suspend fun uploadAssetFile(uploadFileRequest: UploadFileRequest)
}

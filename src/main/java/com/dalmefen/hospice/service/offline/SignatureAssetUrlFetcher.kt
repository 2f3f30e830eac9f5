/*
 * Resolves a visit's signature to a URL in two remote calls: asset id first, then the asset's URL.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.domain.models.Visit

internal class SignatureAssetUrlFetcher(
    private val manager: OfflineDataManager,
    private val visit: Visit
) {

    suspend fun fetch(): String? {
        // A null id short-circuits to null and skips the second call.
        return manager.mTaskRemoteService.getSignatureAssetId(
            visit.id
        ).id?.let { manager.mAssetsRemoteServices.getAssetUrl(it) }
    }
}

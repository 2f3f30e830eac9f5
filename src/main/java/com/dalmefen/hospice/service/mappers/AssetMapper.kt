/*
 * Translates asset payloads between API and domain shapes: tokens and ids come in, asset-id
 * requests go out, and asset records get a defaulted mime type.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.Asset
import com.dalmefen.hospice.domain.models.AssetId
import com.dalmefen.hospice.domain.models.AssetToken
import com.dalmefen.hospice.domain.requests.AssetIdRequest
import com.dalmefen.hospice.service.api.models.AssetIdRaw
import com.dalmefen.hospice.service.api.models.AssetRaw
import com.dalmefen.hospice.service.api.models.AssetTokenRaw

fun AssetTokenRaw.toDomain(): AssetToken {
    return AssetToken(
        id = id,
        token = token
    )
}

fun AssetIdRequest.toRaw(): AssetIdRaw {
    return AssetIdRaw(
        id = assetId
    )
}

fun AssetRaw.toDomain(): Asset {
    return Asset(
        id = id,
        fileName = fileName,
        mimeType = mimeType ?: "",  //TODO: - Why is it optional
        url = url,
        modifiedDate = modifiedDate
    )
}

fun AssetIdRaw.toDomain(): AssetId {
    return AssetId(
        id = id
    )
}

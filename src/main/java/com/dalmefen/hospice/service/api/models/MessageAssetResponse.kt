/*
 * Wraps a list of AssetResponse entries in the single property assetDetails.
 */
package com.dalmefen.hospice.service.api.models

import java.util.ArrayList

data class MessageAssetResponse (
    val assetDetails: ArrayList<AssetResponse>
)

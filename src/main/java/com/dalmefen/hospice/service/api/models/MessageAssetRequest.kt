/*
 * Wraps a list of AssetData in the single property assets.
 */
package com.dalmefen.hospice.service.api.models

import java.util.ArrayList

data class MessageAssetRequest (
    val assets: ArrayList<AssetData>,
        )

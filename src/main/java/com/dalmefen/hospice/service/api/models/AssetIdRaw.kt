/*
 * Maps the JSON key assetId onto the nullable property id.
 */
package com.dalmefen.hospice.service.api.models

import com.google.gson.annotations.SerializedName

data class AssetIdRaw(@SerializedName("assetId") val id: String?)

/*
 * Holds one asset attached to a conversation and is read from JSON by Gson. It has no @Entity, so
 * Room creates no table for it.
 */
package com.dalmefen.hospice.service.database.room.entities

import com.google.gson.annotations.SerializedName

data class ConversationAssetDB(@SerializedName(ID) val id: String?,
                               @SerializedName(MIME_TYPE) val mimeType: String?,
                               @SerializedName(URL) val url: String?,
                               @SerializedName(FILE_NAME) val fileName: String?) {
    companion object {
        /**
         * The asset's id comes from the JSON key assetId, not from id.
         */
        const val ID = "assetId"
        const val MIME_TYPE = "mimeType"
        const val URL = "url"
        const val FILE_NAME = "fileName"
    }
}

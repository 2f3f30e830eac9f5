/*
 * Describes a photo by asset id, MIME type, name and URL; all fields are nullable.
 */
package com.dalmefen.hospice.domain.models

data class ProfilePicture(
    val assetId: String? = null,
    val mimeType: String? = null,
    val photoName: String? = null,
    val photoUrl: String? = null
)

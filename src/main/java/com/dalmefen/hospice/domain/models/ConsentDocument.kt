/*
 * Pairs raw file bytes with their AssetType and overrides equality, so two documents holding
 * identical bytes compare equal even when the arrays are separate objects.
 */
package com.dalmefen.hospice.domain.models

import com.dalmefen.hospice.model.enums.AssetType

data class ConsentDocument(
    val fileByteArray: ByteArray,
    val assetType: AssetType
) {
    // Arrays are compared by content rather than by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConsentDocument

        if (!fileByteArray.contentEquals(other.fileByteArray)) return false
        return assetType == other.assetType
    }

    override fun hashCode(): Int {
        // contentHashCode matches contentEquals, so changing the array's bytes later changes both
        // results.
        var result = fileByteArray.contentHashCode()
        result = 31 * result + assetType.hashCode()
        return result
    }
}

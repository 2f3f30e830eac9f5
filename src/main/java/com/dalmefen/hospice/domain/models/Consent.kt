/*
 * Holds one consent record as an immutable data class that Parcelize makes Parcelable, so it can
 * be passed in an Android Bundle or Intent. The hand-written equals and hashCode cover the same
 * eleven properties, nullable ones included, so equal instances always hash alike and work as set
 * or map keys.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Consent(
    val id: String,
    val patientConsentId: String?,
    val source: Int,
    val documentType: String,
    val agencyConsentAssetId: String?,
    val patientConsentAssetId: String?,
    val disciplineTaskId: String?,
    val schemaId: String?,
    val isFuturePatientOnly: Boolean?,
    val dateSigned: String?,
    val status: Int
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class check rejects null and every other type before the cast below.
        if (javaClass != other?.javaClass) return false

        other as Consent

        if (patientConsentId != other.patientConsentId) return false
        if (id != other.id) return false
        if (source != other.source) return false
        if (documentType != other.documentType) return false
        if (agencyConsentAssetId != other.agencyConsentAssetId) return false
        if (patientConsentAssetId != other.patientConsentAssetId) return false
        if (disciplineTaskId != other.disciplineTaskId) return false
        if (schemaId != other.schemaId) return false
        // A Boolean? compares three ways, so null differs from false here.
        if (isFuturePatientOnly != other.isFuturePatientOnly) return false
        if (dateSigned != other.dateSigned) return false
        return status == other.status
    }

    override fun hashCode(): Int {
        // Each null field contributes 0, while each non-null one adds its own hash.
        var result = patientConsentId?.hashCode() ?: 0
        result = 31 * result + id.hashCode()
        // Int fields add directly: a source of 2 adds 2 before the next multiply by 31.
        result = 31 * result + source
        result = 31 * result + documentType.hashCode()
        result = 31 * result + (agencyConsentAssetId?.hashCode() ?: 0)
        result = 31 * result + (patientConsentAssetId?.hashCode() ?: 0)
        result = 31 * result + (disciplineTaskId?.hashCode() ?: 0)
        result = 31 * result + (schemaId?.hashCode() ?: 0)
        result = 31 * result + (isFuturePatientOnly?.hashCode() ?: 0)
        result = 31 * result + (dateSigned?.hashCode() ?: 0)
        result = 31 * result + status
        return result
    }
}

/*
 * Parcelable allergy record for a patient, so it can be passed between Android components.
 * writeToParcel writes every field in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order, so the two lists must always change together. The Int fields type and
 * severity go through writeInt and readInt, and all other fields are strings. Non-null properties
 * are asserted with !! when read back.
 */
package com.dalmefen.hospice.model.patient

import android.os.Parcel
import android.os.Parcelable

data class Allergy(
        val id: String,
        val patientId: String,
        val allergy: String,
        val reaction: String,
        val type: Int,
        val otherTypeDescription: String?,
        val severity: Int,
        val comments: String,
        val informationSource: String,
        val discontinuedById: String?,
        val startDate: String?,
        val endDate: String?,
        val lexDrugId: String?,
        val synonymId: String?,
        val customMedicationId: String?,
        var displayTypeName: String?,
        var displayAllergySeverity: String?,
        var allergyTypeString: String? = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Allergy> = object : Parcelable.Creator<Allergy> {
            override fun createFromParcel(source: Parcel): Allergy {
                // Each read must mirror writeToParcel one-to-one, because a reordered or missing
                // read shifts every later field. A !! read throws NullPointerException if null was
                // written in that slot.
                return Allergy(
                        id = source.readString()!!,
                        patientId = source.readString()!!,
                        allergy = source.readString()!!,
                        reaction = source.readString()!!,
                        type = source.readInt(),
                        otherTypeDescription = source.readString(),
                        severity = source.readInt(),
                        comments = source.readString()!!,
                        informationSource = source.readString()!!,
                        discontinuedById = source.readString(),
                        startDate = source.readString(),
                        endDate = source.readString(),
                        lexDrugId = source.readString(),
                        synonymId = source.readString(),
                        customMedicationId = source.readString(),
                        displayTypeName = source.readString(),
                        displayAllergySeverity = source.readString(),
                        allergyTypeString = source.readString()
                )
            }

            // The slots start as null, to be filled by the caller.
            override fun newArray(size: Int): Array<Allergy?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * Nullable strings are written as they are, because Parcel encodes null and the matching
     * readString returns null again. allergyTypeString is written last and is empty only when the
     * constructor call omits it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(patientId)
        dest.writeString(allergy)
        dest.writeString(reaction)
        dest.writeInt(type)
        dest.writeString(otherTypeDescription)
        dest.writeInt(severity)
        dest.writeString(comments)
        dest.writeString(informationSource)
        dest.writeString(discontinuedById)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(lexDrugId)
        dest.writeString(synonymId)
        dest.writeString(customMedicationId)
        dest.writeString(displayTypeName)
        dest.writeString(displayAllergySeverity)
        dest.writeString(allergyTypeString)
    }
}

/*
 * Carries a patient's advance-directive flags, coded selections and free-text preferences, and
 * flattens them into an Android Parcel and back. writeToParcel and the Parcel constructor must
 * visit the fields in the same order, because a Parcel stores no field names. CREATOR is the entry
 * point the platform uses to rebuild instances.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

data class AdvancedDirective (
    val hasLegalDocumentation: Boolean,
    val isCarePlanDocumented: Boolean,
    val isSurrogateDocumented: Boolean,
    val advancedCarePlanDirectives: List<Int>,
    val codeStatus: List<Int>,
    val other: String?,
    val attorneyName: String?,
    val attorneyRelationship: String?,
    val medicalPreferences: String?,
    val mentalPreferences: String?,
    val culturalPreferences: String?,
    val spiritualPreferences: String?,
    val surrogateDecisionMaker: String?
) : Parcelable {
    /**
     * Each Boolean comes back from an int, where any nonzero value is true. Each list is read as a
     * count followed by that many ints, and any string may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        ArrayList<Int>().apply { for (i in 0 until parcel.readInt()) add(parcel.readInt()) },
        ArrayList<Int>().apply{ for (i in 0 until parcel.readInt()) add(parcel.readInt()) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(hasLegalDocumentation) 1 else 0)
        parcel.writeInt(if(isCarePlanDocumented) 1 else 0)
        parcel.writeInt(if(isSurrogateDocumented) 1 else 0)
        // A list of [2, 5] is written as 2, 2, 5: the size goes first so the reader knows how many
        // ints to take.
        advancedCarePlanDirectives.apply {
            parcel.writeInt(size)
            forEach { parcel.writeInt(it) }
        }
        codeStatus.apply {
            parcel.writeInt(size)
            forEach { parcel.writeInt(it) }
        }
        // Nullable strings are written as they are, and readString returns null for them on the
        // way back.
        parcel.writeString(other)
        parcel.writeString(attorneyName)
        parcel.writeString(attorneyRelationship)
        parcel.writeString(medicalPreferences)
        parcel.writeString(mentalPreferences)
        parcel.writeString(culturalPreferences)
        parcel.writeString(spiritualPreferences)
        parcel.writeString(surrogateDecisionMaker)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdvancedDirective> {
        override fun createFromParcel(parcel: Parcel): AdvancedDirective {
            return AdvancedDirective(parcel)
        }

        override fun newArray(size: Int): Array<AdvancedDirective?> {
            return arrayOfNulls(size)
        }
    }
}

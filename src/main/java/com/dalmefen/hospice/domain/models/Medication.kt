/*
 * Holds one medication record (drug identifiers, schedule, prescriber, coverage and audit fields)
 * and lets Android pass it between components as a Parcelable. writeToParcel flattens every
 * property in declaration order, and the private Parcel constructor, reached through
 * Creator.createFromParcel, reads them back in that same order. The two must change together:
 * adding, removing or reordering a value on one side shifts every later read. defaultInstance
 * builds an empty record.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Most text fields are var so a record can be edited in place. The defaulted parameters at the end
 * let defaultInstance omit them.
 */
data class Medication(
    val id: String?,
    var lexiDrugId: String?,
    val mediSpanDrugDescriptorId: Int? = null,
    val isMedispan: Boolean,
    val startDate: String?,
    var medicationName: String?,
    var frequency: String?,
    var dosage: String?,
    var route: String?,
    val classification: String?,
    val medicationType: Int?,
    val discontinueDate: String?,
    val physicianId: String?,
    val physicianFirstName: String?,
    val physicianLastName: String?,

    var administeredBy: List<Int>?,
    var indication: String?,
    var isCovered: Boolean,
    val initialOrderId: String?,
    val discontinueOrderId: String?,
    val createdBy: Map<String, String>?,
    val discontinuedBy: Map<String, String>?,
    var customMedicationId: String?,
    val code: String?,
    val isPrn: Boolean,
    var synonymId: Int,
    var instructions: String?,
    val addedByPhysician: String?,
    var notCoveredReason: String?,
    var isBowelRegimenInPlace: Boolean,
    var nonHospiceProvider: String?,
    var times: List<String> = emptyList(),
    var days: List<Int> = emptyList(),
    val maxTimesPerDay: Int? = null,
    val hasUnlimitedTimesPerDay: Boolean = false,
    var isHighRisk: Boolean = false,
    val canRestart: Boolean = false,
    val isValid: Boolean = false
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag; collections by their size.
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { flag -> if (flag == 0) null else parcel.readInt() },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { flag -> if (flag == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { flag ->
            if (flag == 0) null
            else parcel.readInt().let { size -> ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } } }
        },
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { flag ->
            if (flag == 0) null
            else parcel.readInt().let { size ->
                LinkedHashMap<String?, String?>(size).apply { repeat(size) { put(parcel.readString(), parcel.readString()) } }
            } as Map<String, String>
        },
        parcel.readInt().let { flag ->
            if (flag == 0) null
            else parcel.readInt().let { size ->
                LinkedHashMap<String?, String?>(size).apply { repeat(size) { put(parcel.readString(), parcel.readString()) } }
            } as Map<String, String>
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.readInt().let { size -> ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } } },
        parcel.readInt().let { maxTimesPerDay -> if (maxTimesPerDay != 0) parcel.readInt() else null },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * Each write here must match a read at the same position in the private constructor. Strings
     * go through writeString, which carries its own null marker, so they need no separate presence
     * flag. flags is not consulted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(lexiDrugId)
        // Example: mediSpanDrugDescriptorId = 42 writes 1 then 42, while null writes a lone 0,
        // which the reader treats as absent and skips the second read.
        if (mediSpanDrugDescriptorId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mediSpanDrugDescriptorId)
        }
        // Booleans are stored as 1 or 0 and read back as readInt() != 0.
        parcel.writeInt(if (isMedispan) 1 else 0)
        parcel.writeString(startDate)
        parcel.writeString(medicationName)
        parcel.writeString(frequency)
        parcel.writeString(dosage)
        parcel.writeString(route)
        parcel.writeString(classification)
        if (medicationType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(medicationType)
        }
        parcel.writeString(discontinueDate)
        parcel.writeString(physicianId)
        parcel.writeString(physicianFirstName)
        parcel.writeString(physicianLastName)
        // Copying the var into a local lets Kotlin smart-cast it to non-null; the property itself
        // would not narrow.
        val administeredBy = administeredBy
        // A null list writes just 0, but an empty list writes 1 then size 0, so null and empty
        // come back as different values. For [2, 5] the stream is 1, 2, 2, 5.
        if (administeredBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(administeredBy.size)
            for (number in administeredBy) {
                parcel.writeInt(number)
            }
        }
        parcel.writeString(indication)
        parcel.writeInt(if (isCovered) 1 else 0)
        parcel.writeString(initialOrderId)
        parcel.writeString(discontinueOrderId)
        // Entries go out as key/value pairs in the map's iteration order. The reader rebuilds a
        // LinkedHashMap, which keeps that order, then casts it to Map<String, String>.
        if (createdBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(createdBy.size)
            for ((key, value) in createdBy) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        if (discontinuedBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discontinuedBy.size)
            for ((key, value) in discontinuedBy) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        parcel.writeString(customMedicationId)
        parcel.writeString(code)
        parcel.writeInt(if (isPrn) 1 else 0)
        parcel.writeInt(synonymId)
        parcel.writeString(instructions)
        parcel.writeString(addedByPhysician)
        parcel.writeString(notCoveredReason)
        parcel.writeInt(if (isBowelRegimenInPlace) 1 else 0)
        parcel.writeString(nonHospiceProvider)
        // times is non-null, so it is written by writeStringList with no presence flag and read
        // back with createStringArrayList.
        parcel.writeStringList(times)
        // days cannot be null, so unlike administeredBy it has only a size prefix; an empty list
        // writes a single 0.
        val days = days
        parcel.writeInt(days.size)
        for (number in days) {
            parcel.writeInt(number)
        }
        // On the reading side the lambda parameter named maxTimesPerDay holds this 0/1 presence
        // flag, not the value.
        if (maxTimesPerDay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxTimesPerDay)
        }
        // These four booleans are the last values read, in this exact order.
        parcel.writeInt(if (hasUnlimitedTimesPerDay) 1 else 0)
        parcel.writeInt(if (isHighRisk) 1 else 0)
        parcel.writeInt(if (canRestart) 1 else 0)
        parcel.writeInt(if (isValid) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Medication> = Creator()

        /**
         * Every nullable field is null, every Boolean false and synonymId is -1. times, days,
         * maxTimesPerDay and the last four flags take their declared defaults. Each call returns a
         * new instance, so editing its var fields does not affect other callers.
         */
        fun defaultInstance(): Medication {
            return Medication(
                id = null,
                lexiDrugId = null,
                mediSpanDrugDescriptorId = null,
                isMedispan = false,
                startDate = null,
                medicationName = null,
                frequency = null,
                dosage = null,
                route = null,
                classification = null,
                medicationType = null,
                discontinueDate = null,
                physicianId = null,
                physicianFirstName = null,
                physicianLastName = null,
                administeredBy = null,
                indication = null,
                isCovered = false,
                initialOrderId = null,
                discontinueOrderId = null,
                createdBy = null,
                discontinuedBy = null,
                customMedicationId = null,
                code = null,
                isPrn = false,
                synonymId = -1,
                instructions = null,
                addedByPhysician = null,
                notCoveredReason = null,
                isBowelRegimenInPlace = false,
                nonHospiceProvider = null
            )
        }
    }

    /**
     * Creator is the only route to the private Parcel constructor from outside the class.
     */
    class Creator : Parcelable.Creator<Medication> {
        override fun createFromParcel(parcel: Parcel): Medication {
            return Medication(parcel)
        }

        override fun newArray(size: Int): Array<Medication?> {
            return arrayOfNulls(size)
        }
    }
}

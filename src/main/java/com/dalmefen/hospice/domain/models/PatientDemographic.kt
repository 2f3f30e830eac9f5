/*
 * Carries a patient's demographic, referral and emergency-evacuation details between Android
 * components as a Parcelable. The secondary constructor and writeToParcel must stay in the same
 * field order, because a Parcel holds no field names. Nullable nested objects are written as a 0/1
 * presence flag followed by their body, and lists add an element count after the flag. The two
 * address fields instead use writeParcelable and readParcelable, which carry their own type
 * information.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PatientDemographic(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val suffix: String?,
    val middleInitial: String?,
    val gender: Int,
    var genderText: String,
    val dateOfBirth: String?,
    val medicalRecordNumber: String?,
    val socialSecurityNumber: String?,
    val isDoNotResuscitate: Boolean,
    val maritalStatus: Int,
    val primaryAddress: PrimaryAddress?,
    val phoneNumbers: List<PhoneNumber>?,
    val diagnoses: List<Diagnosis>?,
    var advancedDirective: AdvancedDirective?,
    var patientFuneralHome: PatientFuneralHome?,
    val referralDate: String?,
    val sourceOfReferral: Int,
    val facilityReferralSourceId: String?,
    val facilityReferralSourceName: String?,
    val facilityReferralSourceContactName: String?,
    val physicianReferralSourceId: String?,
    val physicianReferralSourceName: String?,
    val physicianReferralSourceContactName: String?,
    val otherReferralSourceName: String?,
    val internalReferralSourceId: String?,
    val internalReferralSourceName: String?,
    val emergencyPreparednessPriority: Int,
    val evacuationZone: Int,
    val evacuationPrimaryPhoneNumber: PhoneNumber?,
    val evacuationAlternatePhoneNumber: PhoneNumber?,
    val evacuationAddress: PrimaryAddress?,
    val primaryAddressFacilityTypeId: String?,
    var evacuationZoneText: String? = ""
) : Parcelable {
    /**
     * Rebuilds the object by reading values in exactly the order writeToParcel writes them, so
     * adding, removing or reordering a field on one side without the other shifts every later
     * read. id and genderText are non-null properties, so they are read with a not-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readParcelable(PatientDemographic::class.java.classLoader),
        parcel.readInt().run {
            // A flag of 0 means the list was null; otherwise a size and that many PhoneNumber
            // bodies follow. For example, two numbers are read as 1, 2 and then two bodies.
            if (this == 0) null
            else
            {
                val size = parcel.readInt()
                mutableListOf<PhoneNumber>().apply {
                    for (i in 0 until size) {
                        // The bodies were written with writeToParcel and carry no class name, so
                        // they are read through the CREATOR directly rather than through
                        // readParcelable.
                        add(PhoneNumber.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readInt().run {
            if (this == 0) null
            else
            {
                val size = parcel.readInt()
                mutableListOf<Diagnosis>().apply {
                    for (i in 0 until size) {
                        add(Diagnosis.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readInt().run {
            // Same flag-then-body layout as the lists, without a count, because it is a single
            // object.
            if (this == 0) null
            else AdvancedDirective.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().run {
            if (this == 0) null
            else PatientFuneralHome.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().run {
            if (this == 0) null
            else PhoneNumber.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().run {
            // The check is inverted here, but the result matches the other flags: nonzero reads a
            // body and 0 gives null.
            if (this != 0) PhoneNumber.CREATOR.createFromParcel(parcel) else null
        },
        parcel.readParcelable(PatientDemographic::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Every value written here is read back in the same position by the Parcel constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(suffix)
        parcel.writeString(middleInitial)
        parcel.writeInt(gender)
        parcel.writeString(genderText)
        parcel.writeString(dateOfBirth)
        parcel.writeString(medicalRecordNumber)
        parcel.writeString(socialSecurityNumber)
        // A Parcel stores a boolean as an int, and the constructor treats any nonzero value as
        // true.
        parcel.writeInt(if(isDoNotResuscitate) 1 else 0)
        parcel.writeInt(maritalStatus)
        parcel.writeParcelable(primaryAddress, flags)
        // The 0/1 flag comes before the size so an empty list, written as 1 then 0, comes back as
        // an empty list rather than null.
        if(phoneNumbers == null) parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            parcel.writeInt(phoneNumbers.size)
            phoneNumbers.forEach { it.writeToParcel(parcel, flags) }
        }
        if(diagnoses == null) parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            parcel.writeInt(diagnoses.size)
            diagnoses.forEach { it.writeToParcel(parcel, flags) }
        }
        // advancedDirective is a var, so Kotlin cannot smart-cast it after the null check and the
        // safe call is needed even though this branch only runs when it is non-null.
        if(advancedDirective == null) parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            advancedDirective?.writeToParcel(parcel, flags)
        }
        if(patientFuneralHome == null) parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            patientFuneralHome?.writeToParcel(parcel, flags)
        }
        parcel.writeString(referralDate)
        parcel.writeInt(sourceOfReferral)
        parcel.writeString(facilityReferralSourceId)
        parcel.writeString(facilityReferralSourceName)
        parcel.writeString(facilityReferralSourceContactName)
        parcel.writeString(physicianReferralSourceId)
        parcel.writeString(physicianReferralSourceName)
        parcel.writeString(physicianReferralSourceContactName)
        parcel.writeString(otherReferralSourceName)
        parcel.writeString(internalReferralSourceId)
        parcel.writeString(internalReferralSourceName)
        parcel.writeInt(emergencyPreparednessPriority)
        parcel.writeInt(evacuationZone)
        // These phone properties are vals, so the null check smart-casts them and a plain call
        // works.
        if(evacuationPrimaryPhoneNumber == null) parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            evacuationPrimaryPhoneNumber.writeToParcel(parcel, flags)
        }
        if(evacuationAlternatePhoneNumber == null) parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            evacuationAlternatePhoneNumber.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(evacuationAddress, flags)
        parcel.writeString(primaryAddressFacilityTypeId)
        parcel.writeString(evacuationZoneText)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up on the class.
     */
    companion object CREATOR : Parcelable.Creator<PatientDemographic> {
        override fun createFromParcel(parcel: Parcel): PatientDemographic {
            return PatientDemographic(parcel)
        }

        /**
         * Lets the framework allocate typed arrays when it unpacks arrays of this type; the slots
         * start as null.
         */
        override fun newArray(size: Int): Array<PatientDemographic?> {
            return arrayOfNulls(size)
        }
    }


}

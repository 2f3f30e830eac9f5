/*
 * Holds one patient's record and lets Android pass it between components as a Parcelable. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, so both must
 * change together. Nullable Boolean, Int and list fields start with a 0/1 presence int. Nested
 * Diagnosis, PatientTags and Allergy elements are written by their own writeToParcel and rebuilt
 * by their own CREATOR. CREATOR is what Android calls to rebuild a Patient on the receiving side.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.dalmefen.hospice.model.patient.Allergy

data class Patient(
    var id: String = "",
    val firstName: String? = null,
    val lastName: String? = null,
    val medicalRecordNumber: String? = null,
    val gender: Int = 0,
    var genderText: String = "",
    val diagnoses: List<Diagnosis>? = null,
    val dateOfBirth: String = "",
    val addressLine1: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipCode: String? = null,
    val preferredPhone: String? = null,
    val medicareNumber: String? = null,
    val medicaidNumber: String? = null,
    val benefitPeriodStartDate: String? = null,
    val benefitPeriodEndDate: String? = null,
    val funeralHomeName: String? = null,
    val funeralHomePhoneNumber: String? = null,
    val primaryPayorName: String? = null,
    val levelOfCare: Int = 0,
    val isDoNotResuscitate: Boolean = false,
    val status: Int = 0,
    val assetId: String? = null,
    /* Hospitalization */
    val isHospitalized: Boolean? = false,
    val patientTags: List<PatientTags>? = null,
    val allergies: List<Allergy>? = null,
    val referralDate: String? = null,
    var numberOfMedicationToReconcile: Int? = null,
    var isMedispan: Boolean = false,
    var medispanReconciliationDeadline: String? = null,
    val codeStatus: List<Int>? = emptyList()
) : Parcelable {

    /**
     * A null part is rendered as the text "null", so firstName "Ann" with lastName null gives "Ann
     * null".
     */
    val name: String
        get() {
            return "$firstName $lastName"
        }

    // Nullable lists are written as a presence flag, then the size, then each element
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            // This size must match the count writeToParcel wrote. Each Diagnosis consumes its own
            // bytes through its CREATOR, so any mismatch shifts every field read after it.
            val size = parcel.readInt()
            val list = ArrayList<Diagnosis>(size)
            repeat(size) {
                list.add(Diagnosis.CREATOR.createFromParcel(parcel))
            }
            list
        } else {
            null
        },
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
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
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) {
            // Follows the same flag, size and elements layout as diagnoses. It relies on
            // PatientTags reading back exactly what its writeToParcel wrote.
            val size = parcel.readInt()
            val list = ArrayList<PatientTags>(size)
            repeat(size) {
                list.add(PatientTags.CREATOR.createFromParcel(parcel))
            }
            list
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<Allergy>(size)
            repeat(size) {
                list.add(Allergy.CREATOR.createFromParcel(parcel))
            }
            list
        } else {
            null
        },
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // Collects the ints in a mutable list, then returns a read-only copy. A present but
            // empty list comes back as an empty list rather than null.
            val list = mutableListOf<Int>()
            val size = parcel.readInt()
            repeat(size) {
                list.add(parcel.readInt())
            }
            list.toList()
        } else null,
    )

    /**
     * The call order here defines the parcel layout. id, genderText and dateOfBirth are read back
     * with !!, so only their non-null declared types keep that read from throwing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(medicalRecordNumber)
        parcel.writeInt(gender)
        parcel.writeString(genderText)
        if (diagnoses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two diagnoses write 1, then 2, then each diagnosis's own fields.
            parcel.writeInt(diagnoses.size)
            diagnoses.forEach { diagnosis ->
                diagnosis.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(dateOfBirth)
        parcel.writeString(addressLine1)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
        parcel.writeString(preferredPhone)
        parcel.writeString(medicareNumber)
        parcel.writeString(medicaidNumber)
        parcel.writeString(benefitPeriodStartDate)
        parcel.writeString(benefitPeriodEndDate)
        parcel.writeString(funeralHomeName)
        parcel.writeString(funeralHomePhoneNumber)
        parcel.writeString(primaryPayorName)
        parcel.writeInt(levelOfCare)
        // Stored as 1 or 0 and read back as readInt() != 0, so any nonzero int would read as true.
        parcel.writeInt(if (isDoNotResuscitate) 1 else 0)
        parcel.writeInt(status)
        parcel.writeString(assetId)
        // A present value writes two ints, a flag and then 1 or 0. For example, true writes 1, 1
        // and null writes only 0, so the reader must check the flag before reading the value.
        if (isHospitalized == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            isHospitalized.let { parcel.writeInt(if (it) 1 else 0) }
        }
        if (patientTags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(patientTags.size)
            patientTags.forEach { tags ->
                tags.writeToParcel(parcel, flags)
            }
        }
        if (allergies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(allergies.size)
            allergies.forEach { allergy ->
                allergy.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(referralDate)
        // Because this property is a var, the compiler does not narrow it after the null check, so
        // the value is asserted non-null inside let.
        if (numberOfMedicationToReconcile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            numberOfMedicationToReconcile.let { parcel.writeInt(it!!) }
        }
        parcel.writeInt(if (isMedispan) 1 else 0)
        parcel.writeString(medispanReconciliationDeadline)
        if (codeStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, codeStatus [1, 3] writes 1, 2, 1, 3. The default emptyList() writes 1,
            // 0 and reads back as an empty list, not null.
            parcel.writeInt(codeStatus.count())
            codeStatus.forEach { code ->
                parcel.writeInt(code)
            }
        }
    }

    /**
     * Returns 0 because no field needs special marshalling, such as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR makes it visible as the static CREATOR field that
     * Android looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Patient> {
        override fun createFromParcel(parcel: Parcel): Patient {
            return Patient(parcel)
        }

        /**
         * Returns an array filled with nulls, which the Parcel framework then fills with Patient
         * instances.
         */
        override fun newArray(size: Int): Array<Patient?> {
            return arrayOfNulls(size)
        }
    }
}

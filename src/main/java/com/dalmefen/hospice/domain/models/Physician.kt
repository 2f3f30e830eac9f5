/*
 * Holds a physician's identity, address and contact details so Android can pass them between
 * components as a Parcelable. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 * Booleans travel as 0/1 ints. The phone list travels as a count followed by its entries, and the
 * optional address as a flag followed by its contents.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Physician(
    val id: String?,
    val firstName: String?,
    val middleInitial: String? = "",
    val lastName: String?,
    val taxonomyCode: String? = "",
    val credentials: String? = "",
    val npiNumber: String?,
    val medicaidProviderNumber: String? = "",
    val addressLine1: String? = "",
    val addressLine2: String? = "",
    val city: String? = "",
    val state: String? = "",
    val zipCode: String? = "",
    val faxNumber: String? = "",
    val email: String? = "",
    val isGrantedAccess: Boolean = false,
    val phoneNumbers: List<PhoneNumber> = emptyList(),
    var physicianType: Int = -1,
    var physicianTypeName: String = "None",
    val isPecosVerified: Boolean = false,
    val address: Address? = null
) : Parcelable {

    class Creator : Parcelable.Creator<Physician> {
        /**
         * Each constructor argument takes the next value from the stream, so argument order must
         * match the write order exactly; any nonzero int read for a boolean becomes true.
         */
        override fun createFromParcel(source: Parcel): Physician = Physician(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt() != 0,
            run {
                // The count written by writeToParcel presizes the list and sets how many
                // PhoneNumber entries are read; a count of 2 reads two entries back to back, and 0
                // gives an empty list.
                val count = source.readInt()
                ArrayList<PhoneNumber>(count).apply {
                    repeat(count) { add(PhoneNumber.CREATOR.createFromParcel(source)) }
                }
            },
            source.readInt(),
            source.readString()!!,
            source.readInt() != 0,
            if (source.readInt() == 0) null else parcelableCreator<Address>().createFromParcel(source)
        )

        /**
         * Slots start as null for the platform to fill.
         */
        override fun newArray(size: Int): Array<Physician?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Physician> = Creator()
    }

    /**
     * Joins first and last name with a single space and leaves out middleInitial; a null name part
     * appears as the text null.
     */
    fun fullname(): String {
        return "$firstName $lastName"
    }

    /**
     * Yields "Last, First", for example a last name Ray and first name Ann give "Ray, Ann".
     */
    fun lastNameFirstName(): String {
        return "$lastName, $firstName"
    }

    override fun toString(): String {
        return fullname()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(this@Physician.id)
        writeString(this@Physician.firstName)
        writeString(this@Physician.middleInitial)
        writeString(this@Physician.lastName)
        writeString(this@Physician.taxonomyCode)
        writeString(this@Physician.credentials)
        writeString(this@Physician.npiNumber)
        writeString(this@Physician.medicaidProviderNumber)
        writeString(this@Physician.addressLine1)
        writeString(this@Physician.addressLine2)
        writeString(this@Physician.city)
        writeString(this@Physician.state)
        writeString(this@Physician.zipCode)
        writeString(this@Physician.faxNumber)
        writeString(this@Physician.email)
        // Written as 1 or 0 because createFromParcel turns the int back into a boolean.
        writeInt((if (this@Physician.isGrantedAccess) 1 else 0))
        // The length prefix tells createFromParcel how many entries to read; an empty list writes
        // only 0.
        writeInt(this@Physician.phoneNumbers.size)
        // Each entry writes itself inline, so the entries must be read back in the same order.
        this@Physician.phoneNumbers.forEach { it.writeToParcel(dest, flags) }
        writeInt(this@Physician.physicianType)
        writeString(this@Physician.physicianTypeName)
        writeInt(if (this@Physician.isPecosVerified) 1 else 0)
        // A leading flag marks whether an address follows
        this@Physician.address?.let {
            writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            // On reading, this 0 maps to a null address and nothing further is read.
            writeInt(0)
        }
    }
}

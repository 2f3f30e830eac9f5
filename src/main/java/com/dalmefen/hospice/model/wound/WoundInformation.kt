/*
 * Holds one wound assessment as plain strings, keyed for Gson JSON through its annotations, and
 * implements Parcelable so a record can be passed between Android components. writeToParcel writes
 * all 29 constructor properties in declaration order, and Creator.createFromParcel reads them back
 * by position in that same order, so adding, removing or reordering a property means changing both
 * places together. locationSearchType is skipped by Gson but is still carried through the parcel.
 */
package com.dalmefen.hospice.model.wound

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WoundInformation(
        @SerializedName("woundNumber") var number: String = "",
        var tunnelOclock1: String = "",
        var underminingOclock1: String = "",
        @SerializedName("woundName") var name: String = "",
        @SerializedName("woundLocation") var location: String = "",

        @Transient var locationSearchType: MutableList<String> = mutableListOf(),

        var woundLocationSearch: String = "",
        @SerializedName("woundLocationSearch.name") var woundLocationSearchName: String = "",
        @SerializedName("woundXCoordinate") var xCoordinate: String = "",
        @SerializedName("woundYCoordinate") var yCoordinate: String = "",
        @SerializedName("woundSide") var side: String = "",
        @SerializedName("woundOnset") var onset: String = "",
        @SerializedName("woundPressureUlcerStage") var pressureUlcerStage: String = "",
        @SerializedName("woundType") var type: String = "",
        @SerializedName("woundLength") var length: String = "",
        @SerializedName("woundWidth") var width: String = "",
        @SerializedName("woundDepth") var depth: String = "",
        var tunnelLength1: String = "",
        var underminingLength1: String = "",
        @SerializedName("woundEpithelializing") var epithelializing: String = "",
        @SerializedName("woundGranulation") var granulation: String = "",
        @SerializedName("woundSlough") var slough: String = "",
        @SerializedName("woundEschar") var eschar: String = "",
        @SerializedName("woundSurroundingTissue") var surroundingTissue: String = "",
        @SerializedName("woundDrainage") var drainage: String = "",
        @SerializedName("woundDrainageAmount") var drainageAmount: String = "",
        @SerializedName("woundOdor") var odor: String = "",
        @SerializedName("woundComments") var comments: String = "",
        @SerializedName("woundResolvedDate") var resolvedDate: String = ""
) : Parcelable {

    // Android looks up the Parcelable factory as a static field named CREATOR; @JvmField exposes
    // this companion property as that field rather than through a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WoundInformation> = Creator()
    }

    // Returns 0 because no property is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // flags is not used; every value is written unconditionally, so the parcel layout stays the
    // same for every record.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.number)
        out.writeString(this.tunnelOclock1)
        out.writeString(this.underminingOclock1)
        out.writeString(this.name)
        out.writeString(this.location)
        // This list is the sixth entry in the stream, and the Creator reads it back at the same
        // position with createStringArrayList; a string read there would misalign every later
        // field.
        out.writeStringList(this.locationSearchType)
        out.writeString(this.woundLocationSearch)
        out.writeString(this.woundLocationSearchName)
        out.writeString(this.xCoordinate)
        out.writeString(this.yCoordinate)
        out.writeString(this.side)
        out.writeString(this.onset)
        out.writeString(this.pressureUlcerStage)
        out.writeString(this.type)
        out.writeString(this.length)
        out.writeString(this.width)
        out.writeString(this.depth)
        out.writeString(this.tunnelLength1)
        out.writeString(this.underminingLength1)
        out.writeString(this.epithelializing)
        out.writeString(this.granulation)
        out.writeString(this.slough)
        out.writeString(this.eschar)
        out.writeString(this.surroundingTissue)
        out.writeString(this.drainage)
        out.writeString(this.drainageAmount)
        out.writeString(this.odor)
        out.writeString(this.comments)
        out.writeString(this.resolvedDate)
    }

    class Creator : Parcelable.Creator<WoundInformation> {
        /**
         * Arguments are passed positionally, so the nth read must match the nth write. The
         * properties are non-null, so a parcel written by writeToParcel holds no null strings, but
         * a misaligned or foreign parcel that yields null makes !! throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): WoundInformation {
            return WoundInformation(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        /**
         * Android calls this to size arrays of this type before it fills them, so each slot starts
         * as null.
         */
        override fun newArray(size: Int): Array<WoundInformation?> {
            return arrayOfNulls(size)
        }
    }
}

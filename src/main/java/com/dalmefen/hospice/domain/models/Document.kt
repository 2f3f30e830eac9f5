/*
 * Describes one document, with its name, type, link and modification date, so it can be passed
 * through an Android Parcel. All seven nullable strings are written in declaration order with
 * writeString, and createFromParcel reads them back in that order.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Document(
    val id: String?,
    val mimeType: String?,
    val documentName: String?,
    val uploadType: String?,
    val url: String?,
    val modifiedDate: String?,
    val uploadTypeId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(mimeType)
        parcel.writeString(documentName)
        parcel.writeString(uploadType)
        parcel.writeString(url)
        parcel.writeString(modifiedDate)
        parcel.writeString(uploadTypeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Document> {
        /**
         * Reads must follow the write order exactly. Swapping two reads would quietly place one
         * field's text in another, because the strings carry no labels.
         */
        override fun createFromParcel(parcel: Parcel): Document {
            return Document(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }
}

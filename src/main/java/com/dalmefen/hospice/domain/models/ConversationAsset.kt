/*
 * Describes a file attached to a conversation by MIME type, URL, name and size, stored through
 * Realm and passed between Android components as a Parcelable made of four nullable strings in a
 * fixed order.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.dalmefen.hospice.service.repository.interfaces.IBaseEntity

import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class ConversationAsset(
        var mimeType: String? = null,
        var url: String?  = null,
        var fileName: String?  = null,
        var fileSize: String?  = null) : IBaseEntity, RealmModel, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in Creator.createFromParcel, or values would
     * silently land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.mimeType)
        out.writeString(this.url)
        out.writeString(this.fileName)
        out.writeString(this.fileSize)
    }

    companion object {
        const val MIME_TYPE = "mimeType"
        const val URL = "url"
        const val FILE_NAME = "fileName"
        const val FILE_SIZE = "fileSize"
        @JvmField val CREATOR: Parcelable.Creator<ConversationAsset> = Creator()
    }

    class Creator : Parcelable.Creator<ConversationAsset> {
        override fun createFromParcel(parcel: Parcel) = ConversationAsset(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<ConversationAsset>(size)
    }
}

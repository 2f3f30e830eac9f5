// Stands in for Fetch2's Download (com.tonyodev.fetch2), which is not served here: the state of one
// request Fetch holds (where from, where to, bytes so far), parcelable so screens can pass it on.
package com.tonyodev.fetch2

import android.os.Parcel
import android.os.Parcelable

class Download(
    val id: Int,
    val url: String,
    val file: String,
    downloaded: Long = 0L,
    total: Long = -1L
) : Parcelable {

    /** Bytes written to file so far. */
    @Volatile
    var downloaded: Long = downloaded
        internal set

    /** Length the server announced, or -1 when it gave none. */
    @Volatile
    var total: Long = total
        internal set

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(url)
        dest.writeString(file)
        dest.writeLong(downloaded)
        dest.writeLong(total)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "Download(id=$id, url='$url', file='$file', downloaded=$downloaded, total=$total)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Download> = object : Parcelable.Creator<Download> {
            override fun createFromParcel(source: Parcel): Download = Download(
                source.readInt(),
                source.readString() ?: "",
                source.readString() ?: "",
                source.readLong(),
                source.readLong()
            )

            override fun newArray(size: Int): Array<Download?> = arrayOfNulls(size)
        }
    }
}

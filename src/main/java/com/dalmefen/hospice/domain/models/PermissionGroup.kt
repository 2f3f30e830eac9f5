/*
 * Stores a permission group as a Realm object keyed by name, with optional integer lists of parent
 * permissions and available actions, and makes it Parcelable so it can move between Android
 * components. The parcel constructor and writeToParcel must keep the same field order, and CREATOR
 * delegates to that constructor.
 */
package com.dalmefen.hospice.domain.models

import android.os.Parcel
import android.os.Parcelable

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PermissionGroup(@PrimaryKey var groupName: String? = "",
                           var parentPermissions: RealmList<Int>? = null,
                           var availableActions: RealmList<Int>? = null) : RealmObject(), Parcelable {
    /**
     * Starts from the no-argument defaults, then overwrites every field from the parcel.
     */
    constructor(parcel: Parcel) : this() {
        // Read back in the order writeToParcel wrote them; a list written as null stays null.
        groupName = parcel.readString()
        // readArrayList returns untyped elements; filterIsInstance keeps only Int values before
        // they are spread into a new RealmList.
        parentPermissions = parcel.readArrayList(Int::class.java.classLoader)?.let { RealmList(*it.filterIsInstance<Int>().toTypedArray()) }
        availableActions = parcel.readArrayList(Int::class.java.classLoader)?.let { RealmList(*it.filterIsInstance<Int>().toTypedArray()) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupName)
        // writeList writes a null marker for a null list, which readArrayList turns back into
        // null.
        parcel.writeList(parentPermissions)
        parcel.writeList(availableActions)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PermissionGroup> {
        override fun createFromParcel(parcel: Parcel): PermissionGroup {
            return PermissionGroup(parcel)
        }

        override fun newArray(size: Int): Array<PermissionGroup?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries a task's repeat settings, optional start and end dates and an optional list of dates. It
 * lets Android pass them between components by writing them to a Parcel and rebuilding them
 * through CREATOR. Creator must read fields in exactly the order writeToParcel writes them.
 */
package com.dalmefen.hospice.model.task

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.ZonedDateTime

data class TaskDate(var repeatOption: Int, var repeatValue: String, var startDate: ZonedDateTime? = null, var endDate: ZonedDateTime? = null, var dateList: MutableList<ZonedDateTime>? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(repeatOption)
            writeString(repeatValue)
            writeSerializable(startDate)
            writeSerializable(endDate)

            // A flag int comes before the list, so a null list (0) stays distinct from an empty
            // one (1 then size 0).
            if (dateList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(dateList!!.size)
                for (date in dateList!!) {
                    writeSerializable(date)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<TaskDate> {
        override fun createFromParcel(parcel: Parcel): TaskDate {
            val repeatOption = parcel.readInt()
            val repeatValue = parcel.readString()!!
            val startDate = parcel.readSerializable() as ZonedDateTime?
            val endDate = parcel.readSerializable() as ZonedDateTime?

            val dateList = if (parcel.readInt() == 0) {
                null
            } else {
                // For example, three dates arrive as flag 1, size 3, then three serialized values.
                val dates = parcel.readInt()
                mutableListOf<ZonedDateTime>().apply {
                    repeat(dates) {
                        this.add(parcel.readSerializable() as ZonedDateTime)
                    }
                }
            }
            return TaskDate(repeatOption, repeatValue, startDate, endDate, dateList)
        }

        override fun newArray(i: Int): Array<TaskDate?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskDate> = Creator()
    }

}

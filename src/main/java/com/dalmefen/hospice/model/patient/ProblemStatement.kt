/*
 * Holds a problem statement with its goals and interventions and lets it travel in an Android
 * Parcel. Each list is written as a count followed by its items, and each item is written by its
 * own class. createFromParcel must follow writeToParcel's order exactly. A wrong count or item
 * layout shifts every later read, so effectiveDate and statementId would come back wrong.
 */
package com.dalmefen.hospice.model.patient

import android.os.Parcel
import android.os.Parcelable

data class ProblemStatement(
    val statement: String,
    val goals: List<Goal>,
    val interventions: List<Intervention>,
    val effectiveDate: String,
    val statementId: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ProblemStatement> {
        override fun createFromParcel(parcel: Parcel): ProblemStatement {
            return ProblemStatement(
                parcel.readString()!!,
                arrayListOf<Goal>().apply {
                    // The goal count comes first, and each goal is then rebuilt by Goal's own
                    // reader; two goals mean the count 2 followed by two full Goal layouts.
                    parcel.readInt().run {
                        for (i in 0 until this) {
                            add(Goal.createFromParcel(parcel))
                        }
                    }
                },
                arrayListOf<Intervention>().apply {
                    // Interventions are read only after every goal has been read, matching the
                    // write order.
                    parcel.readInt().run {
                        for (i in 0 until this) {
                            add(Intervention.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProblemStatement?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statement)
        // The size is written before the items because the reader needs it to know where the goals
        // end and the interventions begin.
        parcel.writeInt(goals.size)
        // Each goal writes itself into this same parcel, so Goal's field layout sits inline in
        // this parcel; flags are passed through unchanged.
        goals.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(interventions.size)
        interventions.forEach { it.writeToParcel(parcel, flags) }
        // effectiveDate and statementId come after both lists, so they are read only after all
        // goals and interventions have been read.
        parcel.writeString(effectiveDate)
        parcel.writeString(statementId)
    }
}

/*
 * Splits medications into active and discontinued lists by comparing each discontinueDate with the
 * current time. Both methods parse the date the same way and return a new list in input order. A
 * date equal to the current time to the millisecond lands in neither list.
 */
package com.dalmefen.hospice.util

import com.dalmefen.hospice.domain.models.Medication

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class MedicationUtil {
    /**
     * Get Medications, which virtually active
     *
     * @return currently active medications
     */
    fun getActiveMedications(medications: List<Medication>): MutableList<Medication> {
        var newList: MutableList<Medication> = ArrayList()
        if (medications.isNotEmpty()) {
            for (medication in medications) {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                val discontinueDateString: String? = medication.discontinueDate
                if (discontinueDateString != null) {
                    // Parsing uses the default time zone. SimpleDateFormat.parse throws
                    // ParseException on text it cannot read and ignores any text after the
                    // seconds.
                    val discontinueDateMillis: Long? = sdf.parse(discontinueDateString)?.time
                    // The current time is read again for each medication.
                    val todayMillis = Calendar.getInstance().timeInMillis
                    if (discontinueDateMillis != null && discontinueDateMillis > todayMillis) {
                        newList.add(medication)
                    }
                } else {
                    // A medication with no discontinue date counts as active.
                    newList.add(medication)
                }
            }
        }
        return newList
    }

    fun getDiscontinuedMedications(medications: List<Medication>): MutableList<Medication> {
        var newList: MutableList<Medication> = ArrayList()
        if (medications.isNotEmpty()) {
            for (medication in medications) {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                val discontinueDateString: String? = medication.discontinueDate
                // A medication without a discontinue date is never returned by this method.
                if (discontinueDateString != null) {
                    val discontinueDateMillis: Long? = sdf.parse(discontinueDateString)?.time
                    val todayMillis = Calendar.getInstance().timeInMillis
                    if (discontinueDateMillis != null && discontinueDateMillis < todayMillis) {
                        newList.add(medication)
                    }
                }
            }
        }
        return newList
    }
}

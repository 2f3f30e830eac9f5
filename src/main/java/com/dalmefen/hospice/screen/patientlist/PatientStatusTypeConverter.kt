/*
 * Converts between integer patient status codes and their display labels, and turns level-of-care
 * codes into labels; every lookup returns null when its input matches nothing.
 */
package com.dalmefen.hospice.screen.patientlist

class PatientStatusTypeConverter {

    companion object {

        const val ACTIVE = 1
        const val DISCHARGED = 2
        const val PENDING = 3
        const val NON_ADMITTED = 4
        const val DECEASED = 5
    }

    /**
     * Maps a status code from the companion constants to its label; for example 4 yields
     * "Non-Admitted", while 0 or 6 fall through to null.
     */
    fun getPatientStatus(value: Int): String? {
        when (value) {
            ACTIVE -> return "Active"
            DISCHARGED -> return "Discharged"
            PENDING -> return "Pending"
            NON_ADMITTED -> return "Non-Admitted"
            DECEASED -> return "Deceased"
        }
        return null
    }

    fun getPatientLevelOfCare(value: Int): String? {
        when (value) {
            1 -> return "Routine Home Care"
            3 -> return "Respite Care"
            4 -> return "General Inpatient Care"
            5 -> return "Continuous Care"
        }

        return null
    }

    /**
     * A null input and any text outside the listed labels both return null; matching is exact and
     * case-sensitive, so "active" gives null.
     */
    fun getType(type: String?): Int? {
        if (type != null) {
            when (type) {
                "Non-Admitted" -> return NON_ADMITTED
                "General Inpatient Care" -> return NON_ADMITTED
                "Respite Care" -> return PENDING
                "Pending" -> return PENDING
                "Discharged" -> return DISCHARGED
                "Active" -> return ACTIVE
                "Routine Home Care" -> return ACTIVE
                "Continuous Care" -> return DECEASED
                "Deceased" -> return DECEASED
            }
        }
        return null
    }
}

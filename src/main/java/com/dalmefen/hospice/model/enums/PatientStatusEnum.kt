/*
 * Pairs each patient status integer code with a display label and resolves codes back to
 * constants.
 */
package com.dalmefen.hospice.model.enums

enum class PatientStatusEnum(var value: Int, var status: String) {
    N_A(0,"n/a"),
    ACTIVE(1, "Active"),
    DISCHARGED(2, "Discharged"),
    PENDING(3, "Pending"),
    NON_ADMIT(4, "Non Admitted"),
    DECEASED(5, "Deceased");


    companion object {
        private val map: MutableMap<Int, PatientStatusEnum> = mutableMapOf()

        init {
            for (pse in values()) {
                map[pse.value] = pse
            }
        }

        /**
         * Unknown codes, e.g. 7, return N_A rather than null or throwing.
         */
        @JvmStatic
        fun fromValue(value: Int) = map[value] ?: N_A
    }
}

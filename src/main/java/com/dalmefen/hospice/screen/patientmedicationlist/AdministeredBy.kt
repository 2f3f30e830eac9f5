/*
 * Lists who can give a medication, each with a power-of-two value and a label; the formatter
 * comma-joins the given labels.
 */
package com.dalmefen.hospice.screen.patientmedicationlist

enum class AdministeredBy(val value: Int, val label: String) {

    FACILITY(1, "Facility"),
    CAREGIVER(2, "Caregiver"),
    PATIENT(4, "Patient"),
    HOSPICE(8, "Hospice");

    companion object {
        fun formattedAdministeredBy(vararg administeredBy : AdministeredBy): String {
            return administeredBy.map { it.label }.joinToString()
        }
    }
}

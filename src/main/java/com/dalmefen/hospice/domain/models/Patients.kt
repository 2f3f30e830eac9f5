/*
 * Pairs a DataCount with a mutable list of Patient records.
 */
package com.dalmefen.hospice.domain.models

data class Patients(
        val dataCount: DataCount,
        val patients: MutableList<Patient>
)

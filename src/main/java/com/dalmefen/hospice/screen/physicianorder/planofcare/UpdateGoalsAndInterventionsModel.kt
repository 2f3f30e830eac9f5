/*
 * Holds string identifiers, names, a date string and one problem statement as mutable properties
 * assigned after construction.
 */
package com.dalmefen.hospice.screen.physicianorder.planofcare

import com.dalmefen.hospice.model.patient.ProblemStatement
import org.koin.core.component.KoinComponent

class UpdateGoalsAndInterventionsModel : KoinComponent {
    /**
     * Reading any lateinit property before it is assigned throws
     * UninitializedPropertyAccessException, so assign each one before its first read.
     */
    lateinit var patientId: String
    lateinit var taskId: String
    lateinit var statement: ProblemStatement
    lateinit var patientName: String
    lateinit var effectiveDate: String
    lateinit var physicianName: String
    lateinit var area: String
    lateinit var areaId: String
}

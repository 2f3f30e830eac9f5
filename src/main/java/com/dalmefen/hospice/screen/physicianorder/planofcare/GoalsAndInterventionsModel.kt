/*
 * Mutable holder for a problem statement, area, patient name and id, plus a documentation flag;
 * its lateinit fields throw if read before they are set.
 */
package com.dalmefen.hospice.screen.physicianorder.planofcare

import com.dalmefen.hospice.model.patient.ProblemStatement
import org.koin.core.component.KoinComponent

class GoalsAndInterventionsModel : KoinComponent {

    lateinit var statement: ProblemStatement
    lateinit var area: String
    lateinit var patientName: String
    lateinit var patientId: String
    var canBeDocumented = false
}

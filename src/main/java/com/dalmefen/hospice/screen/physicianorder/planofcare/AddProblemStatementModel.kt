/*
 * Holds the visit and patient id; reading either before assignment throws.
 */
package com.dalmefen.hospice.screen.physicianorder.planofcare

import com.dalmefen.hospice.domain.models.Visit

import org.koin.core.component.KoinComponent

class AddProblemStatementModel : KoinComponent {
    lateinit var visit: Visit
    lateinit var patientId: String
}

/*
 * Holds one patient; reading it before it is assigned throws UninitializedPropertyAccessException.
 */
package com.dalmefen.hospice.screen.planofcare

import com.dalmefen.hospice.domain.models.Patient

class PlanOfCareModel {
	lateinit var patient: Patient
}

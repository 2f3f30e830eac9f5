/*
 * Holds mutable state for the problem statements screen. Reading visit or patientId before they
 * are assigned throws, because both are lateinit.
 */
package com.dalmefen.hospice.screen.physicianorder.planofcare

import com.dalmefen.hospice.domain.models.Visit

import org.koin.core.component.KoinComponent

class ProblemStatementsModel : KoinComponent {
  lateinit var visit: Visit
  var patientName = ""
  lateinit var patientId: String
  var physicianName: String? = ""
  var effectiveDate: String? = ""
  var createdDate: String? = null
  var taskId: String? = ""
  var canAddProblemStatement = false
  var isForPOCDocumentation = false
  var orderType: String? = ""
}

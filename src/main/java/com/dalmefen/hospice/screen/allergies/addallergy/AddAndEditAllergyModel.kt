/*
 * Holds the mutable state of the add-or-edit allergy screen: the patient, the allergy being
 * edited, the chosen medication, the request being built, and the severity, type and medication
 * lists. The class also acts as a coroutine scope whose coroutines run on the UI dispatcher under
 * one shared SupervisorJob.
 */
package com.dalmefen.hospice.screen.allergies.addallergy

import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.model.allergy.AllergyRequest
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.model.patient.Allergy
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.KoinComponent
import kotlin.coroutines.CoroutineContext

class AddAndEditAllergyModel : CoroutineScope, KoinComponent {
  /**
   * patient is lateinit, so reading it before it is assigned throws
   * UninitializedPropertyAccessException.
   */
  lateinit var patient: PatientDemographic
  var allergy: Allergy?=null
  var selectedMedication: Medication?=null

  var isEditAllergy = false
  var allergyRequest = AllergyRequest()

  var severities: MutableList<HospiceEnum> = mutableListOf()
  var types: List<HospiceEnum> = mutableListOf()
  var medications = listOf<Medication>()

  /**
   * This is resolved from Koin's root scope on the first access of coroutineContext, so launching
   * a coroutine requires an IAppDispatchers binding there.
   */
  private val appDispatchers : IAppDispatchers by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getKoin().scopeRegistry.rootScope.get(qualifier = null, parameters = null)
  }
  /**
   * Because this is a SupervisorJob, a failing child coroutine does not cancel its siblings or the
   * scope.
   */
  private val job: Job = SupervisorJob()

  override val coroutineContext: CoroutineContext
    get() = appDispatchers.ui() + job

  companion object {
    const val RESULT_LIMIT = 50
  }
}

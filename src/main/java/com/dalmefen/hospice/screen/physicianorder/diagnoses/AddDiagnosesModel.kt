/*
 * Holds the add-diagnoses screen's state and forwards ICD-10 lookup, template search and diagnosis
 * creation to remote services. The services are injected lazily through Koin.
 */
package com.dalmefen.hospice.screen.physicianorder.diagnoses

import com.dalmefen.hospice.domain.models.Diagnosis
import com.dalmefen.hospice.domain.models.Icd10Code
import com.dalmefen.hospice.domain.models.Template
import com.dalmefen.hospice.domain.requests.AddDiagnosisRequest
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.services.ILookupRemoteService
import com.dalmefen.hospice.service.api.services.IPatientRemoteService
import com.dalmefen.hospice.service.api.services.ITemplatesRemoteServices
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddDiagnosesModel : KoinComponent {
  private val lookupRemoteService: ILookupRemoteService by inject()
  private val templatesRemoteService: ITemplatesRemoteServices by inject()
  private val patientRemoteService: IPatientRemoteService by inject()
  /**
   * Reading patientId, patientName, orderType or taskId before assignment throws
   * UninitializedPropertyAccessException. This class never assigns them.
   */
  lateinit var patientId: String
  var isEditDiagnosis: Boolean = false
  var diagnosis: Diagnosis? = null
  lateinit var patientName: String
  lateinit var orderType: String
  lateinit var taskId: String

  @Throws(OfflineException::class)
  suspend fun getIcd10Codes(term: String, type: String): List<Icd10Code> = lookupRemoteService.getIcd10Codes(term, type)

  suspend fun searchTemplatesByTerm(term: String): List<Template> = templatesRemoteService.searchTemplatesByTerm(term).templates

  /**
   * Sends to the patientId argument, not the patientId field.
   */
  suspend fun addDiagnosis(patientId: String, request: AddDiagnosisRequest) {
    patientRemoteService.addDiagnosis(patientId, request)
  }

}

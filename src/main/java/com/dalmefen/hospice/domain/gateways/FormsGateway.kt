/*
 * Serves three parallel form families, consents, problem areas and tasks, each with a form Schema,
 * a ModelSchema and a String-keyed map of answers. Consent and task answers are fetched, edited
 * and saved back, then completed by signing; problem areas have no save method and are finished
 * through completeProblemArea.
 */
package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.requests.CompleteProblemAreaRequest
import com.dalmefen.hospice.domain.requests.ConsentSignatureRequest
import com.dalmefen.hospice.domain.requests.TaskSignatureRequest
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema

interface FormsGateway
{
	suspend fun completeConsentFormBbySigning(patientConsentId: String, consentSignatureRequest: ConsentSignatureRequest)
	@Throws(OfflineException::class)
	suspend fun completeProblemArea(areaId: String, requestBody: CompleteProblemAreaRequest)
	suspend fun completeTaskFormBySigning(taskId: String, taskSignatureRequest: TaskSignatureRequest)
	// Returns a MutableMap, matching saveConsentForm's parameter, so the fetched map can be edited
	// in place and passed straight back.
	suspend fun fetchConsentFormModel(patientConsentId: String) : MutableMap<String, Any>
	suspend fun fetchConsentFormSchema(consentId: String, patientId: String) : Schema
	suspend fun fetchConsentModelSchema(consentId: String) : ModelSchema
	suspend fun fetchProblemAreaFormModel(areaId: String, patientId: String) : Map<String, Any>
	suspend fun fetchProblemAreaFormSchema(areaId: String, patientId: String) : Schema
	suspend fun fetchProblemAreaModelSchema(areaId: String) : ModelSchema
	// Returns the task document as a raw ByteArray rather than a model.
	suspend fun fetchTaskDocumentByIdAsPDF(taskId: String) : ByteArray
	suspend fun fetchTaskFormModel(taskId: String) : Map<String, Any>
	suspend fun fetchTaskFormSchema(taskId: String) : Schema
	suspend fun fetchTaskModelSchema(taskId: String) : ModelSchema
	suspend fun saveConsentForm(patientConsentId: String, answers: MutableMap<String, Any>)
	suspend fun saveTaskForm(taskId: String, answers: Map<String, Any>)
}

/*
 * Completes a problem area for a visit by loading the visit's changed form elements and rejecting
 * the call when there are none. It then runs form-wide validation, turns the changed elements into
 * an answers map and sends that map, with the visit and patient ids, to the forms gateway under
 * the area id. Failures surface as exceptions, and the Response carries only Unit.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.exceptions.FormValidationException
import com.dalmefen.hospice.domain.exceptions.NoDataException
import com.dalmefen.hospice.domain.gateways.FormsGateway
import com.dalmefen.hospice.domain.requests.CompleteProblemAreaRequest
import com.dalmefen.hospice.model.notesV3.RealmElement
import com.dalmefen.hospice.service.database.interfaces.IElementHelper
import com.dalmefen.hospice.util.RealmElementConverter
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.notesv3library.validation.interfaces.IValidationManager
import org.koin.core.component.inject

class CompleteProblemAreaFormUseCase : UseCase<CompleteProblemAreaFormUseCase.Params, CompleteProblemAreaFormUseCase.Response>() {

    private val formsGateway: FormsGateway by inject()
    private val elementHelper: IElementHelper by inject()
    private val elementConverter: RealmElementConverter by inject()
    private val validationManager: IValidationManager by inject()
    private val appDispatchers: IAppDispatchers by inject()

    /**
     * An empty list returns an empty map without calling the converter. Otherwise the converter's
     * result is cast to a map with string keys.
     */
    private fun getChangedAnswersMap(realmElementList: List<RealmElement>): Map<String, Any> {
        return if (realmElementList.isEmpty()) {
            emptyMap()
        } else {
            elementConverter.convertRealmElementsToMap(realmElementList) as Map<String, Any>
        }
    }

    private fun validateNoteAndGetRequest(changedElements: List<RealmElement>, params: Params): CompleteProblemAreaRequest {
        // An empty result from validateAllElements counts as a valid form. Any entry aborts with
        // FormValidationException, so no request is built.
        val isFormValid = validationManager.validateAllElements()
        // check validations
        if (isFormValid.isEmpty()) {
            val changedAnswersMap = getChangedAnswersMap(changedElements)
            return CompleteProblemAreaRequest(
                params.visitId,
                params.patientId,
                changedAnswersMap
            )
        } else {
            throw FormValidationException("Required fields are not completed")
        }
    }

    override suspend fun execute(params: Params): Response {
        appDispatchers.ui()
        // Changes are looked up by visit id only, so areaId plays no part in choosing which
        // answers are sent.
        val changedElements = elementHelper.getChangedElements(params.visitId)
        // Check if any changes were made
        if (changedElements.isEmpty()) throw NoDataException("No changes to save")
        // Validation runs only after the no-changes check, so an unchanged form raises
        // NoDataException even when required fields are empty.
        val request = validateNoteAndGetRequest(changedElements, params)
        appDispatchers.io()
        // areaId travels as a separate argument rather than in the request body, which holds the
        // visit id, the patient id and the answers.
        formsGateway.completeProblemArea(areaId = params.areaId, requestBody = request)
        return Response(Unit)
    }

    data class Params(
        val visitId: String,
        val patientId: String,
        val areaId: String
    )

    data class Response(
        val response: Unit
    )
}

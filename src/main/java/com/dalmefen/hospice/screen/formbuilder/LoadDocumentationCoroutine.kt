/*
 * Loads the documentation form for a visit. Three loads start at once in the caller's scope, and
 * their results are awaited together and cast by position into the form schema, the model map and
 * the model schema. The model is stored on the presenter. When the visit has a patient id, patient
 * form data is then loaded. The presenter is finally handed both schemas and the model.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import com.dalmefen.notesv3library.common.model.notes.formschema.Schema
import com.dalmefen.notesv3library.common.model.notes.modelschema.ModelSchema
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class LoadDocumentationCoroutine(
    private val presenter: NotesV3FormBuilderPresenter,
    private val visit: Visit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val deferred = arrayListOf(
            scope.async {
                loadDocumentationDeferred1(presenter, visit)
            },
            scope.async {
                loadDocumentationDeferred2(presenter, visit)
            },
            scope.async {
                loadDocumentationDeferred3(presenter, visit)
            })

        // awaitAll keeps the list's order, so indexes 0, 1 and 2 match the three async blocks
        // above. If any of them fails, awaitAll throws and nothing below runs.
        val result = withContext(presenter.appDispatcher.io()) {
            deferred.awaitAll()
        }

        val formSchema = result[0] as Schema
        val model = (result[1] as MutableMap<String, Any?>)
        val modelSchema = result[2] as ModelSchema

        presenter.mModel.model = model

        visit.patientId?.let {
            try {
                withContext(presenter.appDispatcher.io()) {
                    loadDocumentationPatientForm(presenter, it, visit)
                }

                // The model is read again from the presenter rather than from the local, so the
                // form shows whatever mModel.model holds after the patient form load.
                presenter.handleFormBuilderResponse(
                    formSchema,
                    modelSchema,
                    presenter.mModel.model
                )
            } catch (e: Exception) {
                // A failed patient form load is only logged. The form is still shown with whatever
                // model the presenter holds at that point.
                FirebaseCrashlyticsUtil.logCrashlyticsException(e)
                presenter.handleFormBuilderResponse(
                    formSchema,
                    modelSchema,
                    presenter.mModel.model
                )
            }
        } ?: run {
            // Without a patient id the loaded model is shown as is.
            presenter.handleFormBuilderResponse(formSchema, modelSchema, model)
        }
    }
}

/*
 * Drives a screen that adds a diagnosis to a patient or, in edit mode, updates whether an existing
 * diagnosis is related. setBundle copies launch arguments into the shared model, and onResume then
 * reads that model to set the title, subtitle and shown diagnosis, so the bundle has to be applied
 * before the screen resumes. Template search, adding and relatedness edits each show the loading
 * indicator at once, run their call in a coroutine launched on this presenter's scope, then hide
 * it and report the outcome with a toast. Both save paths close the screen only when the call
 * returns without throwing.
 */
package com.dalmefen.hospice.screen.physicianorder.diagnoses

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.SaveRelatednessOfDiagnosisUseCase
import com.dalmefen.hospice.domain.models.Diagnosis
import com.dalmefen.hospice.domain.models.SaveRelatednessRequest
import com.dalmefen.hospice.domain.requests.AddDiagnosisRequest
import com.dalmefen.hospice.service.mappers.toRaw
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddDiagnosesPresenter(val view: AddDiagnosesView, val model: AddDiagnosesModel) : BasePresenter(view), CoroutineScope, KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()
    private val saveRelatednessOfDiagnosisUseCase: SaveRelatednessOfDiagnosisUseCase by inject()

    override fun onCreated() {
        super.onCreated()
        view.showRedAsteriskForRequiredFields()
    }

    /**
     * Runs on every resume, so the title, click listeners and diagnosis are reapplied from the
     * model each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        setTitle()
        view.setClickListeners()
        setDiagnosis(model.diagnosis)
    }

    /**
     * A null bundle leaves the model untouched, and a missing string or parcelable key keeps the
     * model's previous value instead of overwriting it with null.
     */
    fun setBundle(bundle: Bundle?) {
        if (bundle != null) {
            model.isEditDiagnosis = bundle.getBoolean("Edit Diagnosis", false)
            bundle.getString("PatientId")?.let { id -> model.patientId = id }
            bundle.getString("taskPatientName")?.let { name -> model.patientName = name }
            bundle.getParcelable<Diagnosis>("Diagnosis")?.let { diagnosis -> model.diagnosis = diagnosis }
            view.isEditDiagnosis(model.isEditDiagnosis)

            // In edit mode taskId is not read and orderType is set to empty, so setTitle shows a
            // blank title; in add mode the passed order type becomes the title.
            if (!model.isEditDiagnosis) {
                bundle.getString("Order type")?.let { text -> model.orderType = text }
                bundle.getString("taskId")?.let { id -> model.taskId = id }
            } else {
                model.orderType = ""
            }
        }
    }

    fun getTaskId() = model.taskId

    /**
     * With no diagnosis in the model the view keeps whatever it already shows.
     */
    private fun setDiagnosis(diagnosis: Diagnosis?) {
        if (diagnosis != null) {
            view.setDiagnosis(diagnosis)
        }
    }

    private fun setTitle() {
        view.setTitle(model.orderType)
        view.setSubTitle(model.patientName)
    }

    fun showToast(message: String) {
        view.showToast(message)
    }

    /**
     * The loading indicator is cleared on the UI dispatcher whether the search returns or throws,
     * and a failure shows a fixed error string instead of changing the template list.
     */
    fun searchTemplatesByTerm(term: String) {
        view.showLoading(true)
        launch {
            try {
                val templates = model.searchTemplatesByTerm(term)
                withContext(appDispatchers.ui()) {
                    view.showLoading(false)
                    view.setTemplates(templates)
                }
            } catch (e: Exception) {
                withContext(appDispatchers.ui()){
                    view.showLoading(false)
                    view.showToast(getString(R.string.error_loading_templates))
                }
            }
        }
    }

    fun addDiagnosis(diagnosis: Diagnosis) {
        view.showLoading(true)
        launch {
            var saved = false
            try{
                // The single diagnosis is converted with toRaw and sent as a one-element list,
                // linked to the model's task id.
                val request = AddDiagnosisRequest(associatedTaskId = model.taskId, diagnoses = listOf(diagnosis.toRaw()))
                model.addDiagnosis(model.patientId, request)
                saved = true
                withContext(appDispatchers.ui()) { showToast(getString(R.string.diagnosis_saved)) }
            } catch (e: Exception) {
                view.showToast(getString(R.string.error_adding_diagnosis))
            } finally {
                // Runs after success or failure, so the spinner clears; the screen closes only
                // when the add succeeded.
                withContext(appDispatchers.ui()){
                    view.showLoading(false)
                    if (saved) view.popBackStack()
                }
            }
        }
    }

    /**
     * The use case runs on the IO dispatcher, and the view calls after it run back in the launch's
     * own context. On failure the toast shows the exception's localized message rather than a
     * fixed string, and the screen stays open.
     */
    fun editRelatednessOfDiagnosis(isRelated: Boolean, comment: String) {
        view.showLoading(true)
        launch {
            try {
                val request = SaveRelatednessRequest(related = isRelated, notRelatedComments = comment)
                withContext(appDispatchers.io()) {
                    val params = SaveRelatednessOfDiagnosisUseCase.Params(model.patientId, model.diagnosis?.id.toString(), request)
                    saveRelatednessOfDiagnosisUseCase.execute(params)
                }
                view.showLoading(false)
                view.showToast(getString(R.string.diagnosis_updated))
                view.popBackStack()
            } catch (exception: Exception) {
                view.showLoading(false)
                view.showToast(exception.localizedMessage)
            }
        }
    }
}

/*
 * Presenter for a DME order screen: it copies the order type, patient name, task id and patient id
 * from the launch bundle into the model, shows the first two as title and subtitle on resume, and
 * runs searches and saves through injected use cases in coroutines started with launch. Each async
 * action turns loading on before launching and off again in a finally block. setBundle has to run
 * before onResume for the title and subtitle to show bundle values.
 */
package com.dalmefen.hospice.screen.physicianorder.dme

import android.os.Bundle
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.AddDmeUseCase
import com.dalmefen.hospice.domain.interactors.SearchDmeUseCase
import com.dalmefen.hospice.domain.interactors.SearchTemplateUseCase
import com.dalmefen.hospice.domain.models.AddDme
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class DmePresenter(val view: DmeView, val model: DmeModel) : BasePresenter(view) {

	/**
	 * Resolved lazily through Koin on first use, so a missing binding fails only when the field is
	 * first read.
	 */
	private val appDispatchers: IAppDispatchers by inject()
	private val searchDmeUseCase: SearchDmeUseCase by inject()
	private val searchTemplateUseCase: SearchTemplateUseCase by inject()
	private val addDmeUseCase: AddDmeUseCase by inject()

	override fun onResume() {
		super.onResume()

		setTitle()
		with (view) {
			setClickListeners()
			setupRelatednessSpinner()
		}
	}

	fun setBundle(bundle: Bundle?) {
		// A null bundle, or a missing key, leaves the matching model field at its current value.
		bundle?.let {
			it.getString("Order type")?.let { orderType ->
				model.orderType = orderType
			}
			it.getString("taskPatientName")?.let { patientName ->
				model.patientName = patientName
			}
			it.getString("taskId")?.let { taskId ->
				model.taskId = taskId
			}
			it.getString("PatientId")?.let { patientId ->
				model.patientId = patientId
			}
		}
	}

	private fun setTitle() {
		view.setTitle(model.orderType)
		view.setSubTitle(model.patientName)
	}

	fun getPatientId(): String {
		return model.patientId
	}

	fun getAssociatedTaskId(): String {
		return model.taskId
	}

	fun searchDmeByName(term: String) {
		view.showLoading(true)
		// Results and errors are both handed to the view on the ui dispatcher; any failure becomes
		// a fixed toast, so the exception message is not shown.
		launch {
			try {
				val response = searchDmeUseCase.execute(SearchDmeUseCase.Params(term = term))
				withContext(appDispatchers.ui()) {
					view.setDmes(response.dmes)
				}
			} catch (exception: Exception) {
				withContext(appDispatchers.ui()) {
					view.showToast("Error searching for dme")
				}
			} finally {
				withContext(appDispatchers.ui()) {
					view.showLoading(false)
				}
			}
		}
	}

	fun searchTemplatesByTerm(term: String) {
		view.showLoading(true)
		launch {
			try {
				// Same flow as searchDmeByName, for templates.
				val response = searchTemplateUseCase.execute(SearchTemplateUseCase.Params(term = term))
				withContext(appDispatchers.ui()) {
					view.setTemplates(response.templates)
				}
			} catch (exception: Exception) {
				withContext(appDispatchers.ui()) {
					view.showToast("Error searching for templates")
				}
			} finally {
				withContext(appDispatchers.ui()) {
					view.showLoading(false)
				}
			}
		}
	}

	fun onSaveAndAddAnotherClicked(dme: AddDme) {
		view.showLoading(true)

		launch {
			try {
				// Only the use case call moves to io; the toast, resetForm and hiding the loading
				// indicator run on whichever dispatcher launch started on.
				withContext(appDispatchers.io()) {
					val params = AddDmeUseCase.Params(
							patientId = model.taskId,
							patientOrder = dme
					)
					addDmeUseCase.execute(params)
				}

				view.showToast("DME added")
				view.resetForm()
			} catch (exception: Exception) {
				// A null exception message falls back to the generic text.
				val message = exception.message ?: "Error adding DME"
				view.showToast(message)
			} finally {
				view.showLoading(false)
			}
		}
	}

	/**
	 * The screen is closed only after a successful save; a failed one shows the error toast and
	 * keeps it open.
	 */
	fun saveDme(patientOrder: AddDme) {
		view.showLoading(true)
		launch {
			// Set only after execute returns, so the finally block can tell success from failure.
			var saved = false
			try {
				val params = AddDmeUseCase.Params(
						patientId = model.taskId,
						patientOrder = patientOrder
				)
				addDmeUseCase.execute(params)
				saved = true
				withContext(appDispatchers.ui()) {
					view.showToast("DME added")
				}
			} catch (exception: Exception) {
				withContext(appDispatchers.ui()) {
					val message = exception.message ?: "Error adding DME"
					view.showToast(message)
				}
			} finally {
				withContext(appDispatchers.ui()) {
					view.showLoading(false)
					// Loading is hidden before leaving, so the indicator is cleared on both paths.
					if (saved) view.popBackStack()
				}
			}
		}
	}

}

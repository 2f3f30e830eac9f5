/*
 * Drives a screen that edits one problem statement's goals and interventions. The host passes its
 * arguments in through setBundle, which fills the model. onResume then sets the title and loads
 * the goals action list once. updateProblemStatement sends the edited request and closes the
 * screen on success. setBundle should run before onResume, because setTitle and populateUI read
 * the model fields it fills.
 */
package com.dalmefen.hospice.screen.physicianorder.planofcare

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.UpdateProblemStatementUseCase
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.domain.requests.UpdateProblemStatement
import com.dalmefen.hospice.model.patient.ProblemStatement
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateGoalsAndInterventionsPresenter(val view: UpdateGoalsAndInterventionsView, val model: UpdateGoalsAndInterventionsModel) : BasePresenter(view),
		KoinComponent {

	private val appDispatchers by inject<IAppDispatchers>()
	private val updateProblemStatementUseCase by inject<UpdateProblemStatementUseCase>()
	private val loadEnumsByTypeUseCase by inject<LoadEnumsByTypeUseCase>()
	/**
	 * Set to true on the UI dispatcher only after a successful load. It is never reset, so later
	 * resumes skip the fetch.
	 */
	private var goalsActionsLoaded = false

	override fun onResume() {
		super.onResume()
		setTitle()
		// Goals actions are fetched on first display; a failed fetch is retried on the next resume.
		if (!goalsActionsLoaded) {
			getGoalsActions()
		}
		view.setClickListeners()
	}

	/**
	 * Each key is copied only when present and non-null, so a missing key keeps the model's
	 * earlier value. A null bundle changes nothing.
	 */
	fun setBundle(bundle: Bundle?) {
		bundle?.let {
			it.getString("Area")?.let {
				model.area = it
			}
			it.getString("Area Id")?.let {
				model.areaId = it
			}
			it.getParcelable<ProblemStatement>("ProblemStatement")?.let {
				model.statement = it
			}
			it.getString("PatientId")?.let {
				model.patientId = it
			}
			it.getString("taskPatientName")?.let {
				model.patientName = it
			}
			it.getString("physician")?.let {
				model.physicianName = it
			}
			it.getString("effectiveDate")?.let {
				model.effectiveDate = it
			}
			it.getString("taskId")?.let {
				model.taskId = it
			}
		}
	}

	fun area(): String {
		return model.area
	}

	fun statementName(): String {
		return model.statement.statement
	}

	fun physicianName(): String {
		return model.physicianName
	}

	fun effectiveDate(): String {
		return model.effectiveDate
	}

	fun areaId(): String {
		return model.areaId
	}

	fun taskId(): String {
		return model.taskId
	}

	fun problemId(): String {
		return model.statement.statementId
	}

	private fun setTitle() {
		view.setTitle(getString(R.string.problem_statements))
		view.setSubTitle(model.patientName)
	}

	private fun getGoalsActions() {
		view.showLoading(true)
		// The use case runs on the io dispatcher, and the view is touched only inside ui contexts.
		// populateUI runs in the same block, right after setGoalsActions.
		launch {
			try {
				var goalsActions = withContext(appDispatchers.io()) {
					loadEnumsByTypeUseCase
							.execute(LoadEnumsByTypeUseCase.Params("goalsaction"))
							.hospiceEnum
				}
				withContext(appDispatchers.ui()) {
					view.setGoalsActions(goalsActions)
					view.populateUI(model.statement, model.area)
					goalsActionsLoaded = true
				}
			} catch (e: Exception) {
				withContext(appDispatchers.ui()) {
					view.showToast(R.string.fetching_goal_error)
				}
			} finally {
				withContext(appDispatchers.ui()) {
					view.showLoading(false)
				}
			}
		}
	}

	fun updateProblemStatement(request: UpdateProblemStatement) {
		view.showLoading(true)
		launch {
			try {
				// Unlike the enum load, this call is not moved to the io dispatcher, so it runs in
				// the launched coroutine's own context.
				updateProblemStatementUseCase
						.execute(UpdateProblemStatementUseCase.Params(model.patientId, request))
				withContext(appDispatchers.ui()) {
					view.showToast(getString(R.string.problem_statement_updated))
					// The screen is popped only on success. On failure it stays open after the
					// error toast.
					view.popBackStack()
				}
			} catch (e: Exception) {
				withContext(appDispatchers.ui()) {
					view.showToast(getString(R.string.problem_statement_update_error))
				}
			} finally {
				withContext(appDispatchers.ui()) {
					view.showLoading(false)
				}
			}
		}
	}


}

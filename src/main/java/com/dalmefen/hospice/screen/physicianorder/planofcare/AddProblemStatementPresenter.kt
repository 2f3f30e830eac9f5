/*
 * Fills the model from screen arguments, then on each resume sets the title, fetches the patient's
 * plan-of-care areas in a coroutine and wires click handlers. Results, errors and the loading flag
 * go back to the view on the UI dispatcher. setBundle should run before onResume so the fetch uses
 * the patient id.
 */
package com.dalmefen.hospice.screen.physicianorder.planofcare

import android.os.Bundle

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchPOCAreasUseCase
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.util.coroutines.IAppDispatchers

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddProblemStatementPresenter(
    val view: AddProblemStatementView,
    val model: AddProblemStatementModel
) : BasePresenter(view), KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()
    private val fetchPOCAreasUseCase: FetchPOCAreasUseCase by inject()

    override fun onResume() {
        super.onResume()
        setTitle()
        // Runs on every resume, so returning to the screen fetches the areas again.
        getPOCAreas()
        view.setClickListeners()
    }

    fun setBundle(bundle: Bundle?) {
        // A null bundle, or a missing key, leaves the existing model value unchanged.
        bundle?.let {
            bundle.getString("PatientId")?.let { patientId ->
                model.patientId = patientId
            }

            bundle.getParcelable<Visit>("Visit")?.let { visit ->
                model.visit = visit
            }
        }
    }

    val visit: Visit
        get() = model.visit

    private fun setTitle() {
        view.setTitle(getString(R.string.add_problem_statement))
    }

    private fun getPOCAreas() {
        view.showLoading(true)
        launch {
            try {
                // Uses the patient id that setBundle stored.
                val poc = fetchPOCAreasUseCase.execute(
                    FetchPOCAreasUseCase.Params(model.patientId)
                )

                val areas = poc.areas
                withContext(appDispatchers.ui()) {
                    view.setPOCAreas(areas)
                }
            } catch (e: Exception) {
                withContext(appDispatchers.ui()) {
                    view.showToast(getString(R.string.error_fetching_areas))
                }
            } finally {
                // Runs after success or failure, clearing the loading indicator shown before
                // launch.
                withContext(appDispatchers.ui()) {
                    view.showLoading(false)
                }
            }
        }
    }

    fun loadProblemAreasForm(areaId: String) {
        view.loadProblemAreasForm(areaId)
    }
}

/*
 * Loads a problem statement and its context from a Bundle, then on each resume sets the title and
 * hands the statement to the view. When the statement has interventions, it first fetches the
 * intervention discipline enum off the main thread and fills each intervention's discipline names.
 * `setBundle` must run before `onResume` so the model holds the data that `populateUI` reads.
 */
package com.dalmefen.hospice.screen.physicianorder.planofcare

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.model.patient.ProblemStatement
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GoalsAndInterventionsPresenter(val view: GoalsAndInterventionsView, val model: GoalsAndInterventionsModel) : BasePresenter(view), KoinComponent {

    private val mLoadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()

    override fun onResume() {
        super.onResume()

        setTitle()
        fetchInterventionDisciplineEnumAndPopulateUI()
    }

    private fun fetchInterventionDisciplineEnumAndPopulateUI() {

        if (model.statement.interventions.isEmpty()) { // As we wants discipline names that's why we are bothered to fetch discipline enums only when we have list of interventions
            populateUI(model.statement, model.area, model.canBeDocumented)
            return
        }

        launch {
            try {
                // The enum is loaded and turned into a value-to-name map on the I/O dispatcher.
                // Only the loop over interventions and `populateUI` run after it returns.
                val enums = withContext(appDispatcher.io()) {
                    val enumDisciplinesResponse = mLoadEnumsByTypeUseCase.execute(
                        LoadEnumsByTypeUseCase.Params(
                            "InterventionDisciplines"
                        )
                    )
                    val enumMap = mutableMapOf<Int, String>()
                    // If two enum entries share a value, the later entry's name wins.
                    for (item in enumDisciplinesResponse.hospiceEnum) {
                        enumMap[item.value] = item.name
                    }
                    return@withContext enumMap
                }

                // populate discipline names from fetched disciplines if present
                for (intervention in model.statement.interventions) {
                    val disciplineList = mutableListOf<String>()
                    for (discipline in intervention.disciplines) {
                        // Discipline codes with no match in the map are dropped. For example,
                        // codes [2, 5] with only 2 in the map give a one-name list.
                        enums[discipline]?.let { discipline -> disciplineList.add(discipline) }
                    }
                    intervention.disciplineNames = disciplineList
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            populateUI(model.statement, model.area, model.canBeDocumented)
        }
    }

    /**
     * A missing key leaves that model field as it was. A null bundle changes nothing.
     */
    fun setBundle(bundle: Bundle?) {
        bundle?.let {
            it.getString("Area")?.let { model.area = it }
            it.getParcelable<ProblemStatement>("ProblemStatement")
                ?.let { model.statement = it }
            it.getString("PatientId")?.let { model.patientId = it }
            it.getString("taskPatientName")
                ?.let { model.patientName = it }

            // `getBoolean` yields false when the key is absent, so documenting is off by default.
            model.canBeDocumented = it.getBoolean("isPOCDocumentation")
        }
    }

    private fun setTitle() {
        view.setTitle(getString(R.string.problem_statements))
        view.setSubTitle(model.patientName)
    }

    private fun populateUI(statement: ProblemStatement, area: String, canBeDocumented: Boolean) {
        view.populateUI(statement, area, canBeDocumented)
    }
}

/*
 * Loads a patient's plan-of-care problem statements on a background dispatcher and passes them to
 * the view on the UI dispatcher. When documenting a plan of care, it first drops problems that
 * take effect after the order's created date. setBundle fills the shared model, and the fetch
 * started in onStart reads the patient id from that model, so the bundle must be applied first.
 * The navigate methods copy model fields into new bundles for the next screens.
 */
package com.dalmefen.hospice.screen.physicianorder.planofcare

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.GetProblemStatementsUseCase
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.patient.POCProblemStatement
import com.dalmefen.hospice.model.patient.ProblemStatement
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProblemStatementsPresenter(
    val view: ProblemStatementsView,
    val model: ProblemStatementsModel
) : BasePresenter(view), KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()
    private val problemStatementsUseCase: GetProblemStatementsUseCase by inject()

    /**
     * The IO dispatcher plus the presenter's job means launch runs off the main thread, so every
     * view call inside launch switches to the UI dispatcher with withContext.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.io() + job

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the list is fetched again whenever the screen returns.
        getProblemStatements()
    }

    override fun onResume() {
        super.onResume()
        setTitle()
        view.setSwipeToRefresh()
        view.setClickListeners()
    }

    fun setBundle(bundle: Bundle?) {
        bundle?.let {
            // Each string is copied only when its key is present, so absent keys leave earlier
            // model values in place.
            it.getString("Order type")?.let { model.orderType = it }
            it.getString("PatientId")?.let { model.patientId = it }
            it.getString("taskPatientName")?.let { model.patientName = it }
            it.getString("physician")?.let { model.physicianName = it }
            it.getString("effectiveDate")?.let { model.effectiveDate = it }
            it.getString("CreatedDate")?.let { model.createdDate = it }
            it.getString("taskId")?.let { model.taskId = it }
            // Bundle.getBoolean gives false for a missing key, so both flags default to off.
            model.isForPOCDocumentation = it.getBoolean("isPOCDocumentation")
            model.canAddProblemStatement = it.getBoolean("canAddProblemStatement")
            it.getParcelable<Visit>("Visit")?.let { visit -> model.visit = visit }
        }
    }

    fun getPatientId() = model.patientId

    fun getPatientName() = model.patientName

    private fun setTitle() {
        // A null or blank order type falls back to the plan-of-care title resource.
        view.setTitle(if (model.orderType.isNullOrBlank()) getString(R.string.plan_of_care_profile) else model.orderType)
        view.setSubTitle(model.patientName)
    }

    fun getProblemStatements() {
        // Shown before the coroutine starts; the finally block hides it on success, empty result
        // or failure alike.
        view.showLoading(true)
        launch {
            try {
                val result = problemStatementsUseCase.execute(
                    GetProblemStatementsUseCase.Params(model.patientId)
                )

                var problemStatements = result.problemStatements

                withContext(appDispatchers.ui()) {
                    if (problemStatements.isEmpty()) {
                        view.showNoPlanOfCare()
                    } else {
                        // Filtering needs both the documentation flag and a non-empty created
                        // date, which keeps the created date non-null for shouldShowProblem.
                        if (model.isForPOCDocumentation && !model.createdDate.isNullOrEmpty()) {
                            problemStatements = problemStatements.filter { shouldShowProblem(it) }
                        }

                        view.setProblemStatements(problemStatements)
                    }
                }
            } catch (ex: Exception) {
                withContext(appDispatchers.ui()) {
                    view.showToast("Error loading problem statements")
                }
            } finally {
                withContext(appDispatchers.ui()) {
                    view.showLoading(false)
                    view.dismissSwipeToRefresh()
                }
            }
        }
    }

    // A problem is hidden when any of its statements takes effect after the order's created date.
    internal fun shouldShowProblem(problem: POCProblemStatement): Boolean {
        // A null statement list skips the loop and the problem is shown.
        problem.statements?.forEach {
            if (it.effectiveDate.isNotEmpty()) {
                // Blank dates and dates toDate cannot parse are skipped. Date.after is strict, so
                // a statement dated the same moment as the created date keeps the problem, while
                // one a day later hides it.
                DateTimeUtil.toDate(it.effectiveDate)?.let { date ->
                    if (date.after(DateTimeUtil.toDate(model.createdDate!!))) {
                        return false
                    }
                }
            }
        }
        // Reached when no statement is later than the created date, including an empty list.
        return true
    }

    fun navigateToGoalsAndInterventions(statement: ProblemStatement, area: String) {
        val bundle = Bundle().apply {
            putParcelable("ProblemStatement", statement)
            putString("Area", area)
            putString("taskPatientName", model.patientName)
            putString("PatientId", model.patientId)
        }
        view.navigateToGoalsAndInterventions(bundle)
    }

    /**
     * Unlike the plain goals screen, this one also gets the area id, physician, effective date and
     * task id taken from setBundle.
     */
    fun navigateToUpdateGoalsAndInterventions(statement: ProblemStatement, area: String, areaId: String) {
        val bundle = Bundle().apply {
            putParcelable("ProblemStatement", statement)
            putString("Area", area)
            putString("Area Id", areaId)
            putString("taskPatientName", model.patientName)
            putString("PatientId", model.patientId)
            putString("physician", model.physicianName)
            putString("effectiveDate", model.effectiveDate)
            putString("taskId", model.taskId)
        }
        view.navigateToUpdateGoalsAndInterventions(bundle)
    }

    /**
     * The add screen gets only the patient id and the visit stored from the incoming bundle.
     */
    fun navigateToAddProblemStatement() {
        val bundle = Bundle().apply {
            putString("PatientId", model.patientId)
            putParcelable("Visit", model.visit)
        }
        view.navigateToAddProblemStatement(bundle)
    }
}

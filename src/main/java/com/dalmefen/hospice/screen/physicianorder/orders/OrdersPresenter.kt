/*
 * Drives the physician-orders screen. It reads the patient and the current visit from a launch
 * bundle into the model, and shows the patient's name as the subtitle on each resume. It fetches
 * benefit periods on creation and physician orders on request. Each fetch runs in the presenter's
 * own coroutine scope, then switches to the UI dispatcher to hide the loading indicator and hand
 * the results to the view.
 */
package com.dalmefen.hospice.screen.physicianorder.orders

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OrdersPresenter(val view: OrdersView, val model: OrdersModel) : BasePresenter(view), CoroutineScope, KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()

    override fun onCreated() {
        super.onCreated()
        getBenefitPeriods()
    }

    override fun onResume() {
        super.onResume()
        setTitle()
        view.setSwipeToRefresh()
    }

    /**
     * Each value is copied into the model only when its key is present, so a missing key keeps
     * what the model already holds; a null bundle changes nothing.
     */
    fun setBundle(bundle: Bundle?) {
        bundle?.let {
            it.getParcelable<Patient>("patient")?.let {
                model.patient = it
            }
            it.getParcelable<Visit>("Visit")?.let {
                model.order = it
            }
        }
    }

    private fun setTitle() {
        view.setTitle(getString(R.string.orders))
        // Rendered as last name, a comma, then first name.
        view.setSubTitle("${model.patient.lastName}, ${model.patient.firstName}")
    }

    fun getBenefitPeriods() {
        view.showLoading(true)
        launch {
            try {
                val benefitPeriods = model.getBenefitPeriods()
                withContext(appDispatchers.ui()) {
                    view.showLoading(false)
                    view.setBenefitPeriods(benefitPeriods)
                }
            } catch (e: Exception) {
                withContext(appDispatchers.ui()) {
                    view.showLoading(false)
                }
            }
        }
    }

    fun getPhysicianOrders(query: Map<String, String>) {
        view.showLoading(true);
        launch {
            try {
                // Keeps only entries whose taskName is exactly "Physician Order" and copies them
                // into a new ArrayList, so five results with two matching give a list of two.
                val physicianOrders = ArrayList(model.getPhysicianOrders(query).filter { it.taskName == "Physician Order" })
                withContext(appDispatchers.ui()) {
                    view.dismissSwipeToRefresh()
                    view.showLoading(false)
                    view.setPhysicianOrders(physicianOrders)
                }
            } catch (e: Exception) {
                // Failure also ends the swipe-to-refresh state, matching the success path.
                withContext(appDispatchers.ui()) {
                    view.dismissSwipeToRefresh()
                    view.showLoading(false)
                }
            }
        }
    }

    fun navigateToOrderDetail(visit: Visit) {
        // Only the visit's assigned user may open it. Before navigating, the patient's names and
        // id are written onto the passed visit itself, so the caller's object changes. Any other
        // user gets the task-assignment dialog instead.
        if (visit.userId == model.userId) {
            visit.firstName = model.patient.firstName
            visit.lastName = model.patient.lastName
            visit.patientId = model.patient.id
            view.navigateToOrderDetail(visit)
        } else {
            view.showDialog(R.string.task_assignment, R.string.task_assign_message)
        }
    }

    /**
     * Stores the visit as the model's current order without navigating.
     */
    fun setCurrentOrder(order: Visit) {
        model.order = order
    }

}

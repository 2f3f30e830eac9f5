/*
 * Drives the supplies screen for one patient. setBundle copies the order type, patient name,
 * patient id and task id into the model, and onResume reads them to set the title and fetch
 * supplies, then wires the view's listeners. Fetching runs in the presenter's coroutine context,
 * and each view update switches to the UI dispatcher. navigateToAddSupplies hands the same keys
 * onward.
 */
package com.dalmefen.hospice.screen.physicianorder.supplies

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SuppliesPresenter(
        val view: SuppliesView,
        val model: SuppliesModel) : BasePresenter(view),
        KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()

    /**
     * Combining the IO dispatcher with job makes every launch here start off the main thread, tied
     * to that job.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.io() + job

    override fun onResume() {
        super.onResume()
        setTitle()
        getSupplies()
        view.setClickListeners()
        view.setSwipeToRefresh()
    }

    fun setBundle(bundle: Bundle?) {
        // A null bundle or a missing key leaves the matching model field unchanged.
        bundle?.let {
            it.getString("Order type")?.let { model.orderType = it }
            it.getString("taskPatientName")?.let { model.patientName = it }
            it.getString("PatientId")?.let { model.patientId = it }
            it.getString("taskId")?.let { model.taskId = it }
        }
    }

    private fun setTitle() {
        // Sets title and subtitle
        view.setTitle(model.orderType)
        view.setSubTitle(model.patientName)
    }

    fun getSupplies() {
        view.showLoading(true)
        launch {
            try {
                val supplies = model.getSupplies(model.patientId)

                // Updates UI
                withContext(appDispatchers.ui()) { view.setActiveSupplies(supplies) }
            } catch (e: Exception) {
                // Any exception from the fetch or from setting the list ends here, and finally
                // then hides both the spinner and the swipe-refresh indicator.
                withContext(appDispatchers.ui()) { view.showToast(getString(R.string.error_fetching_supplies)) }
            } finally {
                // Hides Progress Bar
                withContext(appDispatchers.ui()) {
                    view.showLoading(false)
                    view.dismissSwipeToRefresh()
                }
            }
        }
    }

    fun navigateToAddSupplies() {
        val bundle = Bundle()
        bundle.putString("PatientId", model.patientId)
        bundle.putString("taskPatientName", model.patientName)
        // These keys match the ones setBundle reads, with the order type fixed.
        bundle.putString("Order type", "Add Supply")
        bundle.putString("taskId", model.taskId)
        view.navigateToAddSupplies(bundle)
    }

}

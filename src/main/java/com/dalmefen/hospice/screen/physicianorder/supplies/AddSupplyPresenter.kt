/*
 * Drives the add-supply screen by copying navigation arguments into the model, showing title and
 * patient name on resume, and running supply searches, template searches and saves in the
 * background. Each action turns the loading indicator on from the caller's thread and launches a
 * coroutine on the IO dispatcher. That coroutine calls the model, then switches to the UI
 * dispatcher to hand results to the view, toast an error on any exception, and always turn loading
 * off. setBundle must run before onResume and addSupply, since the title and ids are read from the
 * model it fills.
 */
package com.dalmefen.hospice.screen.physicianorder.supplies

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.models.Supply
import com.dalmefen.hospice.domain.requests.AddSupplyRequest
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddSupplyPresenter(
    val view: AddSupplyView,
    val model: AddSupplyModel
) : BasePresenter(view), KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()

    /**
     * Every launch here runs on the IO dispatcher plus the shared job, so cancelling that job
     * cancels any search or save still in flight.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.io() + job

    override fun onResume() {
        super.onResume()
        this.setTitle()
        this.view.setClickListeners()
    }

    fun setBundle(bundle: Bundle?) {
        // A null bundle or a missing key leaves the model's existing value as it was, rather than
        // clearing it.
        bundle?.let {
            it.getString("taskPatientName")?.let { model.patientName = it }
            it.getString("Order type")?.let { model.title = it }
            it.getString("taskId")?.let { model.taskId = it }
            it.getString("PatientId")?.let { model.patientId = it }
        }
    }

    private fun setTitle() {
        this.view.setTitle(model.title)
        this.view.setSubTitle(model.patientName)
    }

    fun showToast(message: String) {
        this.view.showToast(message)
    }

    fun searchSuppliesByName(term: String) {
        this.view.showLoading(true)

        launch {
            try {
                val result = model.searchSuppliesByName(term)

                // View updates go through the UI dispatcher because the search itself ran on IO.
                withContext(appDispatchers.ui()) {
                    this@AddSupplyPresenter.view.setSupplies(result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(appDispatchers.ui()) {
                    this@AddSupplyPresenter.view.showToast(this@AddSupplyPresenter.getString(R.string.error_fetching_supplies))
                }
            } finally {
                withContext(appDispatchers.ui()) {
                    this@AddSupplyPresenter.view.showLoading(false)
                }
            }
        }
    }

    fun searchTemplatesByTerm(term: String) {
        this.view.showLoading(true)

        launch {
            try {
                val result = model.searchTemplatesByTerm(term)

                withContext(appDispatchers.ui()) {
                    this@AddSupplyPresenter.view.setTemplates(result)
                }
            } catch (e: Exception) {
                withContext(appDispatchers.ui()) {
                    this@AddSupplyPresenter.view.showToast(this@AddSupplyPresenter.getString(R.string.error_loading_templates))
                }
            } finally {
                withContext(appDispatchers.ui()) {
                    this@AddSupplyPresenter.view.showLoading(false)
                }
            }
        }
    }

    fun addSupply(supply: Supply, shouldAddAnother: Boolean) {
        this.view.showLoading(true)

        launch {
            // Set only after model.addSupply returns without throwing, so the finally block can
            // tell a completed save from a failed one.
            var saved = false
            try {
                // The request always carries exactly one supply.
                val request = AddSupplyRequest(model.taskId, listOf(supply))
                model.addSupply(model.patientId, request)
                saved = true

                withContext(appDispatchers.ui()) {
                    this@AddSupplyPresenter.showToast(this@AddSupplyPresenter.getString(R.string.supplies_saved))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(appDispatchers.ui()) {
                    this@AddSupplyPresenter.view.showToast(this@AddSupplyPresenter.getString(R.string.error_adding_supply))
                }
            } finally {
                // This runs after success and failure alike, but the form is cleared or the screen
                // popped only when saving succeeded.
                withContext(appDispatchers.ui()) {
                    this@AddSupplyPresenter.view.showLoading(false)
                    // With a save that succeeded and shouldAddAnother true, the form clears for
                    // another entry; with it false, the screen pops; after a failure, neither
                    // happens.
                    if (saved && shouldAddAnother) {
                        this@AddSupplyPresenter.view.clearForm()
                    } else if (saved) {
                        this@AddSupplyPresenter.view.popBackStack()
                    }
                }
            }
        }
    }
}

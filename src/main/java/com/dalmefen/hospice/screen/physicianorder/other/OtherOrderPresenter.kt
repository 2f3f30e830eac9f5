/*
 * Drives the screen for an "other" physician order. It copies order details from a Bundle into the
 * model, shows the order type and patient name as title and subtitle, and runs template search and
 * saving in launched coroutines. Each coroutine returns to the UI dispatcher before it touches the
 * view. setBundle must run before onResume for the title to show the bundle values.
 */
package com.dalmefen.hospice.screen.physicianorder.other

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OtherOrderPresenter(
    val view: OtherOrderView,
    val model: OtherOrderModel
) : BasePresenter(view), KoinComponent {

    /**
     * Injected lazily through Koin, and used only to switch back to the UI dispatcher for view
     * calls.
     */
    private val appDispatchers: IAppDispatchers by inject()

    override fun onResume() {
        super.onResume()
        setTitle()
        view.setClickListeners()
    }

    /**
     * A null bundle does nothing, and a key is copied only when it is present, so missing keys
     * keep whatever the model already held.
     */
    fun setBundle(bundle: Bundle?) {
        bundle?.let {
            it.getString("Order type")?.let { type ->
                model.orderType = type
            }
            it.getString("taskPatientName")?.let { name ->
                model.patientName = name
            }
            it.getString("taskId")?.let { id ->
                model.taskId = id
            }
            it.getString("otherOrderSection")?.let { section ->
                model.otherOrder = section
            }
        }
    }

    fun getOtherOrder(): String = model.otherOrder

    private fun setTitle() {
        view.setTitle(model.orderType)
        view.setSubTitle(model.patientName)
    }

    fun showToast(message: String) {
        view.showToast(message)
    }

    /**
     * The loading indicator is hidden on both paths. Any Exception from the search ends in one
     * generic toast and leaves the shown templates unchanged.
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
            } catch (exception: Exception) {
                withContext(appDispatchers.ui()) {
                    view.showLoading(false)
                    view.showToast(getString(R.string.error_loading_templates))
                }
            }
        }
    }

    fun saveOtherOrder(answers: Map<String, Any>) {
        view.showLoading(true)
        launch {
            // This becomes true only after saveOtherOrder returns without throwing, so the finally
            // block pops the screen only after a successful save.
            var saved = false
            try {
                model.saveOtherOrder(answers)
                saved = true
                withContext(appDispatchers.ui()) {
                    view.showToast(getString(R.string.other_order_saved))
                }
            } catch (exception: Exception) {
                withContext(appDispatchers.ui()) {
                    view.showToast(getString(R.string.other_order_save_error))
                }
            } finally {
                // Runs after success and after failure alike, so the loading indicator is hidden;
                // the screen is closed only when the save succeeded.
                withContext(appDispatchers.ui()) {
                    view.showLoading(false)
                    if (saved) view.popBackStack()
                }
            }
        }
    }
}

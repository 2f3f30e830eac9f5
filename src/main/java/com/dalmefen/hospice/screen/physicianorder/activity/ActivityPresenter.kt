/*
 * Drives the activity-order screen: it copies order, patient and prior activity-order values from
 * a Bundle into the model, loads the patient activity types when the screen resumes, and saves the
 * entered answers. The title and subtitle show bundle values only if setBundle ran before
 * onResume, because setTitle reads the model fields that setBundle fills. Loading and saving run
 * in coroutines started with launch, and every view call inside them switches to the UI
 * dispatcher. Each coroutine shows the loading indicator first and hides it in a finally block, so
 * the indicator clears on success and failure alike.
 */
package com.dalmefen.hospice.screen.physicianorder.activity

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ActivityPresenter(
    val view: ActivityView,
    val model: ActivityModel
) : BasePresenter(view), KoinComponent {
    private val appDispatchers: IAppDispatchers by inject()
    private val mLoadEnumsByTypeUseCase: LoadEnumsByTypeUseCase by inject()

    override fun onResume() {
        super.onResume()
        setTitle()
        getPatientActivityTypes()
        view.setClickListeners()
    }

    fun setBundle(bundle: Bundle?) {
        // A null bundle changes nothing, and a missing key leaves that model field at its current
        // value, so any earlier values stay in place.
        bundle?.let {
            it.getString("Order type")?.let { orderType -> model.orderType = orderType }
            it.getString("taskPatientName")?.let { patientName -> model.patientName = patientName }
            it.getString("taskId")?.let { taskId -> model.taskId = taskId }
            it.getString("activityOrderSection")?.let { activityOrder ->
                model.activityOrder = activityOrder
            }
            it.getString("activityOrderSection.name")?.let { activityOrderName ->
                model.activityOrderName = activityOrderName
            }
            it.getString("activityOrderSection.5.OtherActivity")?.let { activityOrderOtherValue ->
                model.activityOrderOtherValue = activityOrderOtherValue
            }
        }
    }

    fun currentActivityOrder(): String? {
        return model.activityOrder
    }

    fun currentActivityOrderName(): String? {
        return model.activityOrderName
    }

    /**
     * Unlike the two getters above, this one is non-null, so callers get the model's value
     * directly with no null check.
     */
    fun currentActivityOrderOtherValue() : String {
        return model.activityOrderOtherValue
    }

    private fun setTitle() {
        view.setTitle(model.orderType)
        view.setSubTitle(model.patientName)
    }

    private fun getPatientActivityTypes() {
        view.showLoading(true)
        launch {
            try {
                val response =
                    mLoadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params("patientactivitytype"))
                withContext(appDispatchers.ui()) {
                    view.setActivityTypes(response.hospiceEnum)
                }
            } catch (e: Exception) {
                withContext(appDispatchers.ui()) {
                    view.showToast(getString(R.string.activity_order_fetch_error))
                }
            } finally {
                withContext(appDispatchers.ui()) {
                    view.showLoading(false)
                }
            }
        }
    }

    fun saveActivityOrder(answers: Map<String, Any>) {
        view.showLoading(true)
        launch {
            // Set to true only after the model's save returns without throwing, and read by the
            // finally block below.
            var saved = false
            try {
                model.saveActivityOrder(answers)
                saved = true
                withContext(appDispatchers.ui()) {
                    view.showToast(getString(R.string.activity_order_saved))
                }
            } catch (e: Exception) {
                withContext(appDispatchers.ui()) {
                    view.showToast(getString(R.string.activity_order_update_error))
                }
            } finally {
                // Runs after success and failure alike; the screen closes only when the save
                // succeeded.
                withContext(appDispatchers.ui()) {
                    view.showLoading(false)
                    if (saved) view.popBackStack()
                }
            }
        }
    }
}

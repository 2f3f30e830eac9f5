/*
 * Connects a diet order screen to its model. A bundle copies the order type, patient name, task id
 * and diet text into the model, and each resume shows the order type and patient name as title and
 * subtitle and wires click handlers. Saving shows a loading state, runs the model's save in a
 * coroutine, and then reports the result on the UI dispatcher.
 */
package com.dalmefen.hospice.screen.physicianorder.diet

import android.os.Bundle
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DietPresenter(val view: DietView, val model: DietModel): BasePresenter(view), KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()

    override fun onResume() {
        super.onResume()
        setTitle()
        view.setClickListeners()
    }

    fun setBundle(bundle: Bundle?){
        bundle?.let {
            // A key missing from the bundle, or holding null, leaves that model field unchanged.
            it.getString("Order type")?.let { value -> model.orderType = value }
            it.getString("taskPatientName")?.let { value -> model.patientName = value }
            it.getString("taskId")?.let { value -> model.taskId = value }
            it.getString("dietActivitySection")?.let { value -> model.diet = value }
        }
    }

    private fun setTitle(){
        view.setTitle(model.orderType)
        view.setSubTitle(model.patientName)
    }

    fun showToast(message: String){
        view.showToast(message)
    }

    fun getDiet(): String{
        return model.diet
    }

    fun saveDiet(answers: Map<String, Any>){
        view.showLoading(true)
        launch {
            var saved = false
            try {
                model.saveDiet(answers)
                // This is set only after the save returns, so a save that throws never leaves the
                // screen.
                saved = true
                withContext(appDispatchers.ui()) {
                    view.showToast(getString(R.string.diet_saved))
                }
            } catch (e: Exception) {
                withContext(appDispatchers.ui()) {
                    view.showToast(getString(R.string.diet_update_error))
                }
            } finally {
                // This runs whether the save succeeded or failed, so loading is always turned off.
                // The screen is popped only after a successful save, once loading is cleared.
                withContext(appDispatchers.ui()) {
                    view.showLoading(false)
                    if (saved) view.popBackStack()
                }
            }
        }
    }

}

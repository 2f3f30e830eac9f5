/*
 * Turns the launch extras into model fields and then picks the first screen from the order type.
 * setBundle must run before navigateToOrderType or getOrder, since both read lateinit fields that
 * setBundle fills.
 */
package com.dalmefen.hospice.screen.physicianorder

import android.os.Bundle

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.models.Visit

class PhysicianOrderPresenter(val view: PhysicianOrderView, val model: PhysicianOrderModel) :
    BasePresenter(view) {

    /**
     * Copies only keys that are present with non-null values; a missing key leaves its field
     * unset. "taskDate" fills both startDate and taskDate.
     */
    fun setBundle(bundle: Bundle?) {
        bundle?.let {
            it.getString("Order type")?.let { orderType -> model.orderType = orderType }
            it.getString("taskPatientName")?.let { name -> model.patientName = name }
            it.getString("PatientId")?.let { id -> model.patientId = id }
            it.getString("taskId")?.let { taskId -> model.taskId = taskId }
            it.getString("taskDate")?.let { date -> model.startDate = date }
            it.getString("taskName")?.let { name -> model.taskName = name }
            it.getString("taskDate")?.let { date -> model.taskDate = date }
            it.getParcelable<Visit>("Visit")?.let { order -> model.order = order }
        }
    }

    fun getOrder() : Visit {
        return model.order
    }

    fun navigateToOrderType(bundle: Bundle) {
        // Exact, case-sensitive match: "Plan of Care" goes to navigateToProblemStatements, while
        // "plan of care" or an unknown type matches no branch and shows nothing. Throws if no
        // order type was set.
        when (model.orderType) {
            "Supplies" -> view.navigateToSupplies(bundle)
            "Diagnoses" -> view.navigateToDiagnoses(bundle)
            "Medications" -> view.navigateToMedication(bundle)
            "Activity Order" -> view.navigateToActivity(bundle)
            "Diet" -> view.navigateToDiet(bundle)
            "Level of Care" -> view.navigateToLevelOfCare(bundle)
            "Other" -> view.navigateToOtherOrder(bundle)
            "Plan of Care" -> view.navigateToProblemStatements(bundle)
            "Add DME" -> view.navigateToDME(bundle)
            "Add Visit Frequency" -> view.navigateToFrequencies(bundle)
        }
    }
}

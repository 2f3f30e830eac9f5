/*
 * Declares what a physician-order screen must offer: showing the plan of care, loading a
 * problem-area form by id, and opening each order sub-screen with its arguments in a Bundle.
 */
package com.dalmefen.hospice.screen.physicianorder

import android.os.Bundle
import com.dalmefen.hospice.base.BaseView

interface PhysicianOrderView : BaseView {

    fun viewPlanOfCare()

    fun navigateToProblemStatements(bundle: Bundle)

    /**
     * This is the only navigate method with a default body, and that body is empty, so
     * implementers may leave it out and the call does nothing.
     */
    fun navigateToGoalsAndInterventions(bundle: Bundle) {}

    fun navigateToUpdateGoalsAndInterventions(bundle: Bundle)

    fun loadProblemAreasForm(areaId: String)

    fun navigateToFrequencies(bundle: Bundle)

    fun navigateToLevelOfCare(bundle: Bundle)

    fun navigateToDiet(bundle: Bundle)

    fun navigateToDME(bundle: Bundle)

    fun navigateToActivity(bundle: Bundle)

    fun navigateToOtherOrder(bundle: Bundle)

    fun navigateToDiagnoses(bundle: Bundle)

    fun navigateToAddDiagnoses(bundle: Bundle)

    fun navigateToSupplies(bundle: Bundle)

    fun navigateToAddSupplies(bundle: Bundle)

    fun navigateToAddProblemStatement(bundle: Bundle)

    fun navigateToMedication(bundle: Bundle)

    fun navigateToAddMedication(bundle: Bundle)

    fun navigateToEditMedication(bundle: Bundle)

    fun navigateToRestartMedication(bundle: Bundle)

    fun navigateToRefillMedication(bundle: Bundle)

    fun navigateToAddOrderSet(bundle: Bundle)
}

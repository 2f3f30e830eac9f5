/*
 * Backs the allergies list screen. It holds the current patient, answers add and edit permission
 * checks through the injected permission handler, and splits allergies into active and inactive
 * lists. It also acts as a coroutine scope that runs on the UI dispatcher under a SupervisorJob.
 */
package com.dalmefen.hospice.screen.allergies.allergylist

import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.model.patient.Allergy
import com.dalmefen.hospice.model.permissions.PermissionEnum
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionHandler
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AllergiesModel : CoroutineScope, KoinComponent {

    /**
     * Set from outside, and may be null until then. No code in this class reads it.
     */
    var patient: PatientDemographic? = null

    /**
     * Koin's inject resolves these lazily, on first use rather than at construction.
     */
    private val appDispatchers by inject<IAppDispatchers>()
    private val mHospicePermissionHandler by inject<IHospicePermissionHandler>()

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling its siblings or the scope.
     */
    private val job: Job = SupervisorJob()

    /**
     * Rebuilt on every access, but it always combines the same job with the UI dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = job + appDispatchers.ui()

    fun hasAddAllergyPermission(): Boolean {
        return mHospicePermissionHandler.hasPermission(
            PermissionEnum.ParentPermission.ALLERGIES,
            PermissionEnum.PermissionAction.ADD
        )
    }

    fun hasEditAllergyPermission(): Boolean {
        return mHospicePermissionHandler.hasPermission(
            PermissionEnum.ParentPermission.ALLERGIES,
            PermissionEnum.PermissionAction.EDIT
        )
    }

    /**
     * Sorts the allergies by endDate and returns the two lists through the callback, which is
     * called synchronously. A null or empty endDate means active, and any other string, even
     * whitespace, means inactive. Input order is kept within each list. For example, end dates
     * [null, "x", ""] give two active allergies and one inactive. An empty input gives two empty
     * lists.
     */
    fun classifyAllergies(allergies: List<Allergy>, onComplete: (activeAllergies: List<Allergy>, inactiveAllergies: List<Allergy>) -> Unit) {
        val activeAllergies = ArrayList<Allergy>()
        val inactiveAllergies = ArrayList<Allergy>()

        allergies.forEach { allergy ->

            val endDate = allergy.endDate

            if (endDate.isNullOrEmpty()) {
                activeAllergies.add(allergy)
            } else {
                inactiveAllergies.add(allergy)
            }
        }

        onComplete(activeAllergies, inactiveAllergies)
    }
}

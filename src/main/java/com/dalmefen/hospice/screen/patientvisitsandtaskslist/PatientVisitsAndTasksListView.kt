/*
 * Declares the calls the visits-and-tasks list screen must accept: showing visits or an empty
 * state, driving the swipe-to-refresh indicator, showing benefit periods as display strings or
 * their absence, showing an admit dialog, and opening the visit screens.
 */
package com.dalmefen.hospice.screen.patientvisitsandtaskslist

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Visit

interface PatientVisitsAndTasksListView : BaseView {
    fun initPatientVisitsAndTasksList(visits: List<Visit>)
    fun navigateToMissVisitScreen(visit: Visit, patient: Patient)
    fun navigateToFormBuilder(visit: Visit)
    fun navigateToCompletedNoteSummary(visit: Visit)
    fun navigateToVisitDetail(visit: Visit)
    fun showNoPatientVisitsOrTasksFound(visible: Boolean)
    fun setSwipeToRefresh()
    fun dismissSwipeToRefresh()
    fun navigateToMissedVisitScreen(taskId: String, patientName: String, clinician: String)
    fun showAdmitDialog(visit: Visit)
    fun initPatientBenefitPeriods()
    fun updateBenefitPeriods(benefitPeriods: List<String>)
    fun showNoBenefitPeriods()
}

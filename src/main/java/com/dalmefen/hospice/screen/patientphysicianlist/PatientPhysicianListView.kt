/*
 * Declares the screen callbacks for a patient's physician list: refresh indicator control, list
 * setup and updates, an empty state, and showing or selecting a physician.
 */
package com.dalmefen.hospice.screen.patientphysicianlist

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Physician

interface PatientPhysicianListView : BaseView {

    fun setSwipeToRefresh()

    fun dismissSwipeToRefresh()

    fun initPatientPhysicianList()

    fun updatePhysicians(physicianList: List<Physician>)

    fun showNoPatientPhysiciansFound()

    fun showPhysicianContacts(physician: Physician)

    fun onPhysicianSelected(physician: Physician)
}

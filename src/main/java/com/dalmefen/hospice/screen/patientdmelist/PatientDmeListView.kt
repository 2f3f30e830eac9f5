/*
 * View contract for the DME list: a refresh gesture, a fetched list or an empty message.
 */
package com.dalmefen.hospice.screen.patientdmelist

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.DME

interface PatientDmeListView : BaseView {

    fun setSwipeToRefresh()

    fun dismissSwipeToRefresh()

    fun initPatientDmeList(dmes: List<DME>)

    fun showNoPatientDmeFound()

}

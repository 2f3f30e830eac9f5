package com.dalmefen.hospice.screen.patientpharmacylist

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Pharmacy

/**
 * Interface of a view to initialize the interface
 * controls of that view in one place
 */
interface PatientPharmacyListView : BaseView {
     fun initPatientPharmacyList()
     fun setSwipeToRefresh()
     fun dismissSwipeToRefresh()
     /**
      * Shown both when the list is empty and when loading fails.
      */
     fun showNoPatientPharmaciesFound()
     fun updatePharmacies(pharmacies : List<Pharmacy>)
     fun showPharmacyContacts(pharmacy: Pharmacy)

}

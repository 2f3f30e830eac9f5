/*
 * Defines the contract the presenter drives for the patient contact list screen. It covers list
 * setup and updates, empty and loading states, swipe-to-refresh, visibility of the add button, and
 * navigation to maps and to adding a contact.
 */
package com.dalmefen.hospice.screen.patientcontactlist

import android.net.Uri

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Contact

interface PatientContactListView : BaseView {
    fun initPatientContactList()
    fun updatePatientList(contacts: List<Contact>)
    fun showNoPatientContactsFound()
    fun showPatientContacts()
    fun setSwipeToRefresh()
    fun dismissSwipeToRefresh()
    fun showContactDetails(contact: Contact)
    fun showAddContactButton()
    fun hideAddContactButton()
    fun navigateToMap(uri: Uri)
    fun navigateToAddPatientContactFragment(patientId: String)
    fun renderTitle()
}

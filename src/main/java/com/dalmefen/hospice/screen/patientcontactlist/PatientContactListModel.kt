package com.dalmefen.hospice.screen.patientcontactlist

import com.dalmefen.hospice.domain.models.Contact
import com.dalmefen.hospice.domain.models.Patient

/**
 * Holds the patient whose contacts are listed and the contact chosen for a call until the
 * phone permission result arrives.
 */
class PatientContactListModel {
    var patient: Patient? = null
    var selectedContact: Contact? = null
}

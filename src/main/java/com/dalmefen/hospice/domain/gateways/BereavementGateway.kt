package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.models.Contact

/**
 * The gateway dedicated to searching bereavement contacts.
 * Searching by patient id and search term.
 *
 */
interface BereavementGateway {
    /**
     * Results are bereaved contacts of one patient, filtered by term.
     */
    suspend fun searchBereavementContactsByPatientId(patientId: String, term: String) : List<Contact.BereavedContact>
}

/*
 * Searches a patient's bereaved contacts: the patient id and search term go to the bereavement web
 * service as one parameter map, and each returned item is mapped to Contact.BereavedContact in the
 * order received, so an empty reply gives an empty list.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.domain.gateways.BereavementGateway
import com.dalmefen.hospice.domain.models.Contact
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toDomainBereavementContact
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BereavementRepository : BereavementGateway, KoinComponent {
    private val hospiceWebServices: HospiceWebServices by inject()

    override suspend fun searchBereavementContactsByPatientId(
        patientId: String,
        term: String
    ): List<Contact.BereavedContact> {
        return hospiceWebServices.provideBereavementWebServices().getContacts(
            params = mapOf(
                "patientId" to patientId,
                "term" to term
            )
        ).map { it.toDomainBereavementContact() }
    }
}

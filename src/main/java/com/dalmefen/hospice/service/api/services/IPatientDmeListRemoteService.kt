/*
 * Declares one suspend call that returns a patient's DME list and may raise OfflineException.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.domain.models.DME
import com.dalmefen.hospice.model.exceptions.OfflineException

interface IPatientDmeListRemoteService {

    @Throws(OfflineException::class)
    suspend fun getPatientDmeList(patientId: String):List<DME>
}

/*
 * Fetches ICD-10 codes matching a search term and type through a lookup service injected by Koin.
 */
package com.dalmefen.hospice.screen.physicianorder.diagnoses

import com.dalmefen.hospice.domain.models.Icd10Code
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.services.ILookupRemoteService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ICDModel : KoinComponent {
    /**
     * Reading this before it is assigned throws. The fetch below uses its own type argument
     * instead.
     */
    lateinit var type: String
    private val lookupRemoteService: ILookupRemoteService by inject()

    @Throws(OfflineException::class)
    suspend fun getIcd10Codes(term: String, type: String): List<Icd10Code> =
        lookupRemoteService.getIcd10Codes(term, type)
}

package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.models.AccountMeta
import com.dalmefen.hospice.domain.models.Agencies
import com.dalmefen.hospice.domain.models.PageParams

/**
 * Interface dedicated to accounts domain package.
 */
interface AccountsGateway {
    /**
     * Returns the AccountMeta domain model
     * */
    suspend fun fetchAccountMeta() : AccountMeta

    /**
     * Fetch agencies given a specified search term
     * @param term String by which to search for an agency
     * @param pageParams PageParams
     */
    suspend fun fetchAgencies(term: String, pageParams: PageParams) : Agencies
}

/*
 * Searches DME entries whose names match a term, returning a DMEList.
 */
package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.DMEList

interface DmeGateway
{
    suspend fun searchDmeByName(term: String) : DMEList
}

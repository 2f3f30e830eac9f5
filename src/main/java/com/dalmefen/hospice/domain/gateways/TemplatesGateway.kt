package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.models.Templates

/**
 * Search returns one Templates value, not a list.
 */
interface TemplatesGateway {
    suspend fun searchByTerm(term: String): Templates
}

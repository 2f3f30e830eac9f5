/*
 * Declares one suspend search of templates by term, returning Templates.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.domain.models.Templates

interface ITemplatesRemoteServices {
    suspend fun searchTemplatesByTerm(term: String): Templates
}

/*
 * Declares a single call that searches templates by term and returns a paged result.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.PagedTemplatesRaw
import retrofit2.http.GET
import retrofit2.http.Query

interface TemplatesWebServices {
    @GET("/api/v1/templates")
    suspend fun searchTemplatesByTerm(@Query("term") searchText: String): PagedTemplatesRaw
}

/*
 * Retrofit service that lists bereavement contacts; each map entry becomes its own query
 * parameter, and an empty map sends none.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.ContactRaw
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface BereavementWebServices {
    @GET("/api/v1/bereavement/contacts")
    suspend fun getContacts(@QueryMap params: Map<String, String>): List<ContactRaw>
}

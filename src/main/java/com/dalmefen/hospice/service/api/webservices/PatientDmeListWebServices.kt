/*
 * Declares one Retrofit call that fetches the DME list for a patient whose id is URL-encoded into
 * the path.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.DMERaw

import retrofit2.http.GET
import retrofit2.http.Path

interface PatientDmeListWebServices {
    @GET("/api/v1/patients/{id}/dmes")
    suspend fun getPatientDmeList(
        @Path("id")
        id: String,
    ): List<DMERaw>
}

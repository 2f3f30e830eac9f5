/*
 * Declares Retrofit calls for paged physician lookups, name searches, physician details and
 * creating a physician order through the tasks API.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.CreatePhysicianOrderRequestRaw
import com.dalmefen.hospice.service.api.models.CreatePhysicianOrderResponseRaw
import com.dalmefen.hospice.service.api.models.PagedPhysicianNamesRaw
import com.dalmefen.hospice.service.api.models.PagedPhysiciansRaw
import com.dalmefen.hospice.service.api.models.PhysicianDetailsRaw
import com.dalmefen.hospice.service.api.models.PhysicianListRaw
import com.dalmefen.hospice.service.api.models.SearchPhysiciansRequestRaw

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface PhysiciansWebServices {

    @GET("/api/v1/physicians/lean")
    suspend fun getPhysicians(@QueryMap queryParams: Map<String, String>): PagedPhysiciansRaw

    /**
     * Both name-search methods post the same request to the same URL; the method chosen only
     * decides whether the reply is decoded as PhysicianListRaw or PagedPhysicianNamesRaw.
     */
    @POST("/api/v1/physicians/searchByName")
    suspend fun getPhysiciansByName(@Body request: SearchPhysiciansRequestRaw): PhysicianListRaw

    @POST("/api/v1/physicians/searchByName")
    suspend fun searchPhysiciansByName(@Body request: SearchPhysiciansRequestRaw): PagedPhysicianNamesRaw

    @GET("/api/v1/physicians/{physicianId}")
    suspend fun getPhysicianDetails(
        @Path("physicianId") id: String,
    ): PhysicianDetailsRaw

    /**
     * Lives under the tasks path rather than the physicians path; the reply is decoded as
     * CreatePhysicianOrderResponseRaw, and a non-2xx status throws.
     */
    @POST("/api/v1/tasks/order")
    suspend fun createPhysicianOrder(
        @Body request: CreatePhysicianOrderRequestRaw
    ): CreatePhysicianOrderResponseRaw
}

/*
 * Retrofit service that reads enum values, either one enum by name or several in one POST.
 */
package com.dalmefen.hospice.service.api.webservices

import com.dalmefen.hospice.service.api.models.HospiceEnumRaw
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface EnumWebServices {

    @GET("/api/v1/enums/{enumName}")
    suspend fun getEnumByName(@Path("enumName") enumName: String): List<HospiceEnumRaw>

    /**
     * Returns an unparsed JsonObject inside Response, so the caller checks the status and looks up
     * the fields itself.
     */
    @POST("/api/v1/enums/getEnumByNames")
    suspend fun getAllEnumByNames(@Body list: Array<String>): Response<JsonObject>
}

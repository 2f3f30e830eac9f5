/*
 * Declares enum lookups: several names at once as a raw JSON Response, or one name as HospiceEnum
 * values.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.model.enums.HospiceEnum
import com.google.gson.JsonObject

import retrofit2.Response

interface IEnumRemoteService {
    suspend fun getAllEnumsByNames(listOfName: Array<String>): Response<JsonObject>

    suspend fun getEnumByName(enumName: String): List<HospiceEnum>
}

/*
 * Fetches all branches from the authenticated API and maps them to domain objects. executeRequest
 * fails fast with OfflineException when the device reports no connection, and only then runs the
 * request. Each call builds a fresh web-service client from the Retrofit provider. An HTTP error
 * becomes a plain Exception whose message comes from the server's JSON error body when that body
 * has one.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.domain.models.Branch
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.OkHttpClientType
import com.dalmefen.hospice.service.api.RetrofitProvider
import com.dalmefen.hospice.service.api.webservices.BranchWebServices
import com.dalmefen.hospice.service.mappers.toDomain
import com.dalmefen.hospice.util.net.INetworkStatus
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import java.io.IOException

class BranchRemoteServiceProvider : KoinComponent, IBranchRemoteService {

    private val retrofitProvider: RetrofitProvider by inject()
    private val mNetworkStatus: INetworkStatus by inject()


    private fun buildBranchWebServices(): BranchWebServices =
        retrofitProvider
            .provideBase(OkHttpClientType.Authenticated)
            .create(BranchWebServices::class.java)


    override suspend fun getAllBranches(): List<Branch> = executeRequest {
        try {
            buildBranchWebServices().getAllBranches().map { it.toDomain() }
        } catch (exception: HttpException) {
            throw handleErrorBody(exception, "GET Custom tasks call failed")
        }

    }

    @Throws(IOException::class)
    fun handleErrorBody(e: HttpException, genericMessage: String): Exception {
        // Example: a body of {"message":"Not found"} gives Exception("Not found"), while a JSON
        // array, an object without message, or a non-primitive message falls back to
        // genericMessage.
        return try {
            val errorBody = e.response()?.errorBody()?.string()
            if (errorBody == null) Exception(genericMessage)
            else {
                val json = Gson().fromJson(errorBody, JsonElement::class.java)
                val message = (json as? JsonObject)?.get("message")
                if (message != null && message.isJsonPrimitive) Exception(message.asString)
                else Exception(genericMessage)
            }

        } catch (e: JsonSyntaxException) {
            Exception(genericMessage)
        }
    }

    suspend fun <T> executeRequest(request: suspend () -> T): T {
        checkInternetConnection()
        return request()
    }


    protected fun checkInternetConnection() {
        if (!mNetworkStatus.isConnected()) throw OfflineException()
    }

}

/*
 * Base class for remote services. It lazily injects a network status checker and an auth helper
 * through Koin, and reads the auth state and agency id fresh on each access. executeRequest runs
 * the connectivity check before it invokes the request. handleErrorBody turns a Retrofit
 * HttpException into a plain Exception whose message comes from the JSON error body when one can
 * be read.
 */
package com.dalmefen.hospice.base.api

import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.auth.IAuthHelper
import com.dalmefen.hospice.util.net.INetworkStatus
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import java.net.HttpURLConnection
import kotlin.LazyThreadSafetyMode
import net.openid.appauth.AuthState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

open class BaseRemoteService : KoinComponent {

    /**
     * Resolved from Koin on first access. SYNCHRONIZED mode means concurrent first accesses
     * resolve a single instance.
     */
    private val mNetworkStatus: INetworkStatus by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    val mAuthHelper: IAuthHelper by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Not cached, so a caller always gets the helper's current state.
     */
    protected val authState: AuthState
        get() = mAuthHelper.getAuthState()

    val agencyId: String
        get() = SessionUtil.agencyId

    /**
     * Treats 304 Not Modified as "no content"; every other status returns false.
     */
    fun HttpException.hasNoContent(): Boolean {
        return this.code() == HttpURLConnection.HTTP_NOT_MODIFIED
    }

    /**
     * Needed because this extension and the member overload below both compile to
     * handleErrorBody(HttpException, String) on the JVM.
     */
    @JvmName("handleErrorBodyOf")
    fun HttpException.handleErrorBody(defaultSuccessBodyErrorMessage: String): Exception =
        handleErrorBody(this, defaultSuccessBodyErrorMessage)

    /**
     * Message precedence is the "errors" array, then the first "warnings" entry, then a top-level
     * "message". Malformed JSON falls back to genericMessage without a code. A missing or empty
     * body gets genericMessage plus the HTTP code.
     */
    fun handleErrorBody(e: HttpException, genericMessage: String): Exception {
        try {
            var errorBody = e.response()?.errorBody()?.string()
            // Mapping an empty body to null skips the parsing block, so control goes straight to
            // the message with the error code.
            errorBody = if (errorBody.isNullOrEmpty()) null else errorBody
            errorBody?.let {
                val jsonObject = Gson().fromJson(it, JsonElement::class.java)
                if (jsonObject.asJsonObject.has("errors")) {
                    val jsonArray = jsonObject.asJsonObject["errors"].asJsonArray
                    val message = jsonArray[0].asJsonObject["message"].asString
                    val chainMessage = StringBuilder(message)

                    // Several errors are joined one per line. For example, messages "A" and "B"
                    // give "A\nB\n", while a single error gives "A" with no newline.
                    if (jsonArray.size() > 1) {
                        chainMessage.clear()
                        jsonArray.forEach {
                            chainMessage.appendLine(it.asJsonObject["message"].asString)
                        }
                    }
                    return Exception(chainMessage.toString())
                } else if (jsonObject.asJsonObject.has("warnings")) {
                    val warningArray = jsonObject.asJsonObject["warnings"].asJsonArray
                    // Only the first warning is reported; any others are dropped.
                    val warningObject = warningArray[0]
                    val warningMessage = warningObject.asJsonObject["message"].asString
                    return Exception(warningMessage)
                }
                // An object without "message" yields genericMessage, and no error code is added.
                val standardMessage = jsonObject.asJsonObject["message"]?.asString
                    ?: return Exception(genericMessage)
                return Exception(standardMessage)
            }

        } catch (jsonException: JsonSyntaxException) {
            return Exception(genericMessage)
        } catch (e: IllegalStateException) {
            // The JSON is not an object or a value has the wrong type
            return Exception(genericMessage)
        } catch (e: NullPointerException) {
            // An errors or warnings entry has no "message"
            return Exception(genericMessage)
        } catch (e: IndexOutOfBoundsException) {
            // An errors or warnings array is empty
            return Exception(genericMessage)
        }
        // Reached only for a null or empty body. For example, "Failed" with status 500 becomes
        // "Failed | Error code: 500".
        return Exception("$genericMessage | Error code: ${e.code()}")
    }

    @Throws(OfflineException::class)
    protected fun checkInternetConnection() {
        if (!mNetworkStatus.isConnected()) {
            throw OfflineException()
        }
    }

    /**
     * When offline, OfflineException is thrown before request is called, so no network call is
     * attempted.
     */
    suspend fun <T> executeRequest(request: suspend () -> T): T {
        checkInternetConnection()
        return request()
    }

}

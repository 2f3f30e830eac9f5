/*
 * Refreshes a user's stored permissions in a fixed order: it checks connectivity, clears stored
 * permissions, fetches permission dependencies and groups at the same time, then the user's
 * permission resources, and finally stores schedule and task permissions. It waits for the
 * handler's callback before it returns. The handler, API manager and network status are injected
 * through Koin.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.exceptions.PermissionRequestFailedException
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionAPIManager
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionHandler
import com.dalmefen.hospice.util.exceptions.NoConnectivityException
import com.dalmefen.hospice.util.exceptions.ServerApiRequestException
import com.dalmefen.hospice.util.net.INetworkStatus
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import net.openid.appauth.AuthorizationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Retrieves all user permissions needed to determine what features are accessed in the application
 */
class FetchPermissionsUseCase : UseCase<FetchPermissionsUseCase.Param, Unit>(), KoinComponent {

    /**
     * The user ID is used only for the user-specific resource request.
     */
    data class Param(val userId: String)

    private val permissionHandler: IHospicePermissionHandler by inject()
    private val permissionAPIManager: IHospicePermissionAPIManager by inject()
    private val networkStatus: INetworkStatus by inject()

    override suspend fun execute(params: Param): Unit {
        /**
         * This check runs before anything is cleared and outside the try. When offline, stored
         * permissions stay untouched and NoConnectivityException escapes without being mapped.
         */
        if (!networkStatus.isConnected()) throw NoConnectivityException()

        //Clear stored user permissions
        permissionHandler.clearPermissions()

        try {
            //Retrieve permission dependencies and groups in parallel
            val basePermissionDataCalls = coroutineScope {
                // coroutineScope returns only after both async children finish. If either one
                // fails, the other is cancelled and the failure is thrown from coroutineScope.
                arrayListOf(
                    async { permissionAPIManager.getPermissionDependencies() },
                    async { permissionAPIManager.getPermissionGroups() })
            }
            // Both deferreds are already complete here, so this call returns at once.
            basePermissionDataCalls.awaitAll()

            //Retrieve user specific permission resources
            permissionAPIManager.getPermissionResources(params.userId)

            //Store schedule and task permissions and wait for the callback
            suspendCancellableCoroutine<Unit> { continuation ->
                try {
                    // If the handler never calls onCallback, execute stays suspended until its
                    // coroutine is cancelled.
                    permissionHandler.storeScheduleAndTaskPermissions(object : SimpleCallback { override fun onCallback() {
                        continuation.resume(Unit)
                    } })
                } catch (e: Exception) {
                    // A synchronous throw is routed through the continuation, so the outer catch
                    // applies the same mapping to it.
                    continuation.resumeWithException(e)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // AuthorizationException, ServerApiRequestException, IOException and cancellation propagate
            // unchanged; any other failure, including one from storing permissions, becomes
            // PermissionRequestFailedException.
            if (e is AuthorizationException || e is ServerApiRequestException || e is IOException || e is CancellationException)
                // Rethrowing CancellationException keeps cancellation of the caller's coroutine
                // working.
                throw e
            throw PermissionRequestFailedException()
        }

    }
}

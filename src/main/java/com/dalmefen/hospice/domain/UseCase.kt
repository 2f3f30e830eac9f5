package com.dalmefen.hospice.domain

import com.dalmefen.hospice.domain.exceptions.FormValidationException
import com.dalmefen.hospice.domain.exceptions.NoDataException
import com.dalmefen.hospice.domain.exceptions.PermissionRequestFailedException
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.util.exceptions.NoConnectivityException
import org.koin.core.component.KoinComponent

/**
 * UseCase layer that implements KoinComponent for injecting dependencies, and abstract class of
 * type that determines execute return type.
 *
 * @param Response is any specified data type that is the return for a use case. This could be any primitive
 * or object type that only the class is aware of until the responsibility of the use case is fulfilled.
 */

abstract class UseCase<in Params : Any?, out Response: Any?> : KoinComponent {
    @Throws(
        FormValidationException::class,
        NoDataException::class,
        PermissionRequestFailedException::class,
        OfflineException::class,
        NoConnectivityException::class
    )
    /**
     * Params is contravariant and Response covariant, so a use case taking wider input or giving
     * narrower output can stand in for a more specific one.
     */
    abstract suspend fun execute(params: Params) : Response
}

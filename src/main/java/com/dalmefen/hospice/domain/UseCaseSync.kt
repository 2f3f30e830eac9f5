package com.dalmefen.hospice.domain

import org.koin.core.annotation.KoinInternalApi
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import kotlin.coroutines.CoroutineContext

/**
 * UseCase layer that implements KoinComponent for injecting dependencies, and abstract class of
 * type that determines execute return type. It is also a CoroutineScope running on the IO
 * dispatcher combined with the assigned job.
 *
 * @param Response is any specified data type that is the return for a use case. This could be any primitive
 * or object type that only the class is aware of until the responsibility of the use case is fulfilled.
 */
abstract class UseCaseSync<Params: Any?, Response: Any?> : KoinComponent, CoroutineScope {

    /** Job the coroutine context is bound to; must be set before the context is used **/
    var _job: Job? = null

    /**
     * Resolved from the Koin root scope on first access; SYNCHRONIZED makes concurrent first reads
     * share a single lookup.
     */
    @OptIn(KoinInternalApi::class)
    val dispatchers: IAppDispatchers by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().scopeRegistry.rootScope.get() }
    /**
     * Throws NullPointerException while _job is null; the getter rebuilds the context on every
     * read, so a newly assigned _job applies at once.
     */
    override val coroutineContext: CoroutineContext get() = dispatchers.io() + _job!!

    abstract suspend fun execute(params: Params) : Response
}

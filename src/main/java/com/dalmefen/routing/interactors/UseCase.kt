/*
 * Base for suspending interactors that map one parameter to one response; @Throws lets Java
 * callers see the offline and date failures.
 */
package com.dalmefen.routing.interactors

import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.routing.exceptions.InvalidDateException

abstract class UseCase<Param, Response> {
    @Throws(
        OfflineException::class,
        InvalidDateException.DateExceedsLimit::class,
        InvalidDateException.DateIsPastDate::class
    )
    abstract suspend fun execute(param: Param): Response
}

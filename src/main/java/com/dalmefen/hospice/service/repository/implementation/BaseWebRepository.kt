/*
 * Locates an item's stored copy by its id field, which the inherited remove and removeAsync use
 * for deletion.
 */
package com.dalmefen.hospice.service.repository.implementation

import com.dalmefen.hospice.service.repository.interfaces.IBaseEntity
import com.dalmefen.hospice.service.repository.interfaces.IQuery
import com.dalmefen.hospice.util.auth.IAuthHelper
import javax.inject.Inject

abstract class BaseWebRepository<T : IBaseEntity>(type: Class<T>) : BaseRepository<T>(type) {

    @Inject
    lateinit var mAuthUtil: IAuthHelper

    /**
     * The equalTo overload is chosen by the declared type of item.id.
     */
    override fun findUnique(item: T): IQuery<T> {
        return query().equalTo(ID, item.id)
    }

    private companion object {
        const val ID = "id"
    }
}

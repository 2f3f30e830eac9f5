/*
 * Koin definition that obtains a ConversationDao from the HospiceDatabase held in the container.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.database.room.HospiceDatabase
import com.dalmefen.hospice.service.database.room.daos.ConversationDao
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ConversationDaoDefinition: Function2<Scope, DefinitionParameters, ConversationDao> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ConversationDao {
        // The database is looked up in the same scope, and without a HospiceDatabase definition
        // this get call throws.
        return p1.get<HospiceDatabase>().conversationDao()
    }
}

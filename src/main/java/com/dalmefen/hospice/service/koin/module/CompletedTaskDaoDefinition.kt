/*
 * Koin definition that supplies a CompletedTaskDao taken from the HospiceDatabase registered in
 * the container.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.database.room.HospiceDatabase
import com.dalmefen.hospice.service.database.room.daos.CompletedTaskDao
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CompletedTaskDaoDefinition: Function2<Scope, DefinitionParameters, CompletedTaskDao> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CompletedTaskDao {
        // The database is resolved from the calling scope first, so this get call throws if no
        // HospiceDatabase definition is reachable.
        return p1.get<HospiceDatabase>().completedTaskDao()
    }
}

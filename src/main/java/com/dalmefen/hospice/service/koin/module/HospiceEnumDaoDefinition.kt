/*
 * Koin definition function that resolves the HospiceDatabase from the given scope and returns its
 * HospiceEnumDao.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.database.room.HospiceDatabase
import com.dalmefen.hospice.service.database.room.daos.HospiceEnumDao
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object HospiceEnumDaoDefinition : Function2<@[ParameterName(name = "\$this\$single")] Scope,
  @[ParameterName(name = "it")] DefinitionParameters, HospiceEnumDao> {
  /**
   * The parameters holder is unused, and the lookup fails if no HospiceDatabase definition is
   * reachable.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): HospiceEnumDao =
    p1.get<HospiceDatabase>().hospiceEnumDao()
}

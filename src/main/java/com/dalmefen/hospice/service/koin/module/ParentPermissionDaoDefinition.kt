/*
 * Koin definition function that resolves the HospiceDatabase from the given scope and returns its
 * parent permission DAO.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.database.room.HospiceDatabase
import com.dalmefen.hospice.service.database.room.daos.ParentPermissionDao
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ParentPermissionDaoDefinition : Function2<@[ParameterName(name = "\$this\$single")] Scope,
  @[ParameterName(name = "it")] DefinitionParameters, ParentPermissionDao> {
  /**
   * Definition parameters are ignored, and the scope lookup fails unless a HospiceDatabase
   * definition is reachable.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): ParentPermissionDao =
    p1.get<HospiceDatabase>().parentPermissionDao()
}

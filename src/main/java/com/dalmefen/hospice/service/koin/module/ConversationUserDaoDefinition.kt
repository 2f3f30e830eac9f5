/*
 * Koin definition function that resolves the HospiceDatabase from the given scope and returns its
 * conversation user DAO.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.database.room.HospiceDatabase
import com.dalmefen.hospice.service.database.room.daos.ConversationUserDao
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ConversationUserDaoDefinition : Function2<@[ParameterName(name = "\$this\$single")] Scope,
  @[ParameterName(name = "it")] DefinitionParameters, ConversationUserDao> {
  /**
   * Definition parameters are ignored, and the scope lookup fails if no HospiceDatabase definition
   * is reachable.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): ConversationUserDao =
    p1.get<HospiceDatabase>().conversationUserDao()
}

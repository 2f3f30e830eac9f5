/*
 * Koin definition function that resolves the HospiceDatabase from the given scope and returns its
 * conversation message DAO.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.database.room.HospiceDatabase
import com.dalmefen.hospice.service.database.room.daos.ConversationMessageDao
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ConversationMessageDaoDefinition : Function2<@[ParameterName(name = "\$this\$single")] Scope,
  @[ParameterName(name = "it")] DefinitionParameters, ConversationMessageDao> {
  /**
   * The parameters holder is unused, and the lookup fails unless a HospiceDatabase definition is
   * reachable from this scope.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): ConversationMessageDao =
    p1.get<HospiceDatabase>().conversationMessageDao()
}

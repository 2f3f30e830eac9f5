/*
 * Koin definition function that builds a DocumentRepository with no dependencies, ignoring both
 * the scope and the definition parameters.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.DocumentRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DocumentRepositoryDefinition : Function2<@[ParameterName(name = "\$this\$single")] Scope,
  @[ParameterName(name = "it")] DefinitionParameters, DocumentRepository> {
  /**
   * Each call constructs a new instance.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): DocumentRepository = DocumentRepository()
}

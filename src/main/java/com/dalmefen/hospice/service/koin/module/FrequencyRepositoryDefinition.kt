/*
 * Koin definition function that builds a FrequencyRepository with no dependencies, ignoring both
 * the scope and the definition parameters.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.FrequencyRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FrequencyRepositoryDefinition : Function2<@[ParameterName(name = "\$this\$single")] Scope,
  @[ParameterName(name = "it")] DefinitionParameters, FrequencyRepository> {
  /**
   * Each call constructs a new instance.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): FrequencyRepository = FrequencyRepository()
}

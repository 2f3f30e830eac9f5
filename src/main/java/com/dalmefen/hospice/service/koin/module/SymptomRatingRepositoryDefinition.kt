/*
 * Koin definition function that builds a SymptomRatingRepository with no dependencies, ignoring
 * both the scope and the definition parameters.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.SymptomRatingRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SymptomRatingRepositoryDefinition : Function2<@[ParameterName(name = "\$this\$single")] Scope,
  @[ParameterName(name = "it")] DefinitionParameters, SymptomRatingRepository> {
  /**
   * Each call constructs a new instance.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): SymptomRatingRepository = SymptomRatingRepository()
}

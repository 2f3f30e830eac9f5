/*
 * Koin definition function that builds a PharmacyIntegrationRepository with no dependencies,
 * ignoring both the scope and the definition parameters passed in.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.PharmacyIntegrationRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PharmacyIntegrationRepositoryDefinition : Function2<@[ParameterName(name = "\$this\$single")] Scope,
  @[ParameterName(name = "it")] DefinitionParameters, PharmacyIntegrationRepository> {
  /**
   * Each call constructs a new instance.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): PharmacyIntegrationRepository = PharmacyIntegrationRepository()
}

/*
 * Koin definition that builds a TasksRepository with its no-argument constructor, ignoring the
 * resolving scope and any parameters passed in.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.TasksRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TasksRepositoryDefinition : Function2<Scope, DefinitionParameters, TasksRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TasksRepository = TasksRepository()
}

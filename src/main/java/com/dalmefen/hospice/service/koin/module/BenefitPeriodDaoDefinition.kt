/*
 * Koin definition that supplies a BenefitPeriodDao by resolving HospiceDatabase from the same
 * scope and asking it for the DAO. A HospiceDatabase binding must therefore be reachable from that
 * scope, or Koin throws.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.database.room.HospiceDatabase
import com.dalmefen.hospice.service.database.room.daos.BenefitPeriodDao
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BenefitPeriodDaoDefinition : Function2<Scope, DefinitionParameters, BenefitPeriodDao> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BenefitPeriodDao =
            scope.get<HospiceDatabase>().benefitPeriodDao()
}

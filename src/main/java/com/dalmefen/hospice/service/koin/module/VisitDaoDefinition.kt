/*
 * Koin definition exposing the VisitDao via the HospiceDatabase that Koin resolves by type.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.database.room.HospiceDatabase
import com.dalmefen.hospice.service.database.room.daos.VisitDao
import org.koin.core.definition.Definition

internal val VisitDaoDefinition : Definition<VisitDao> = {
    get<HospiceDatabase>().visitDao()
}

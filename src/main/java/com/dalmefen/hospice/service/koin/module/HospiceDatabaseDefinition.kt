/*
 * Koin definition producing the HospiceDatabase that every Dao definition here resolves, built
 * from the application Context.
 */
package com.dalmefen.hospice.service.koin.module

import android.content.Context
import com.dalmefen.hospice.service.database.room.HospiceDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

internal val HospiceDatabaseDefinition : Definition<HospiceDatabase> = {
    val context: Context = androidApplication()
    HospiceDatabase.provideRoomDatabase(context)
}

/*
 * Registers the app's helper and provider objects with Koin so other classes can get them by type.
 * Each top-level provide function only builds one object, and the module turns these into
 * definitions. Two providers take Koin's Android context, which must be set when Koin starts.
 */
package com.dalmefen.hospice.service.koin.module

import android.content.Context
import com.dalmefen.hospice.screen.formbuilder.handlers.HospiceEnumHelper
import com.dalmefen.hospice.service.database.helper.ElementHelper
import com.dalmefen.hospice.service.database.helper.VisitHelper
import com.dalmefen.hospice.service.database.interfaces.IElementHelper
import com.dalmefen.hospice.service.database.interfaces.IVisitHelper
import com.dalmefen.hospice.service.offline.workerprogress.ProgressHelper
import com.dalmefen.hospice.service.providers.implementation.HospiceDatabaseProvider
import com.dalmefen.hospice.service.providers.implementation.HospiceRepositoryProvider
import com.dalmefen.hospice.service.providers.implementation.HospiceServicesProvider
import com.dalmefen.hospice.service.providers.implementation.HospiceUtilityProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

fun provideHospiceEnumHelper(): HospiceEnumHelper {

    return HospiceEnumHelper()
}

/**
 * The declared return type is the interface, so Koin registers this object under IElementHelper,
 * and a request for ElementHelper itself finds no definition.
 */
fun provideHospiceElementHelper() : IElementHelper{

    return ElementHelper()
}

fun provideHospiceVisitHelper() : IVisitHelper{

    return VisitHelper()
}

fun provideHospiceProvider() : HospiceRepositoryProvider{

    return HospiceRepositoryProvider()
}

fun provideHospiceServiceProvider(context: Context) : HospiceServicesProvider{

    return HospiceServicesProvider(context)
}

fun provideHospiceUtilityProvider() : HospiceUtilityProvider{

    return HospiceUtilityProvider()
}

fun provideHospiceDBProvider(context: Context) : HospiceDatabaseProvider{

    return HospiceDatabaseProvider(context)
}


/**
 * Each single builds its object on the first request and then returns that same instance for the
 * rest of the container's life.
 */
val HelperModule = module{

    single { provideHospiceEnumHelper() }

    single { provideHospiceElementHelper() }

    single { provideHospiceVisitHelper() }

    single { provideHospiceProvider() }

    single { provideHospiceServiceProvider(androidContext()) }

    single { provideHospiceUtilityProvider() }

    single { provideHospiceDBProvider(androidContext()) }

    // A factory builds a new ProgressHelper on every request, so each caller gets its own
    // instance.
    factory {ProgressHelper()}
}

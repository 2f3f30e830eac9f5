/*
 * Registers the routing library's singletons in Koin, with override enabled so these definitions
 * replace earlier ones of the same type.
 */
package com.dalmefen.routing.di

import com.dalmefen.routing.DefaultVisitsRouteBoundsProvider
import com.dalmefen.routing.DefaultVisitsRouteMapStyling
import com.dalmefen.routing.DefaultVisitsRoutePolylineProvider
import com.dalmefen.routing.VisitsRouteBounds
import com.dalmefen.routing.VisitsRouteMapStyling
import com.dalmefen.routing.VisitsRouteMapViewModel
import com.dalmefen.routing.VisitsRoutePolyline
import com.dalmefen.routing.interactors.GetRoutesUseCase
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Library koin module.
 */
val LibraryModule = module(override = true) {
    single { GetRoutesUseCase(get()) }
    // bind also exposes this one instance under the interface type, so asking for
    // VisitsRoutePolyline resolves here.
    single { DefaultVisitsRoutePolylineProvider() } bind VisitsRoutePolyline::class
    single { DefaultVisitsRouteBoundsProvider() } bind VisitsRouteBounds::class
    // Koin resolves each get() by parameter type when the instance is first created, so
    // declaration order doesn't matter.
    single { VisitsRouteMapViewModel(get(), get(), get()) }
    single { DefaultVisitsRouteMapStyling() } bind VisitsRouteMapStyling::class
}

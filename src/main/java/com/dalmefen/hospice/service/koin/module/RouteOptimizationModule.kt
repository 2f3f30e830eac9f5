/*
 * Declares a Koin module with two single definitions, each also registered under extra interface
 * types.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.api.services.VisitsRouteMapHelper
import com.dalmefen.hospice.service.repository.RoutesRepository
import com.dalmefen.routing.VisitsRouteBounds
import com.dalmefen.routing.VisitsRoutePolyline
import com.dalmefen.routing.data.VisitsRouteMapGateway
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

val RouteOptimizationModule: Module = module(false, true) {
  // The bind makes a request for VisitsRouteMapGateway receive this same RoutesRepository
  // instance.
  single<RoutesRepository>(null, false) { RoutesRepository() } bind VisitsRouteMapGateway::class
  // One VisitsRouteMapHelper instance answers requests for itself, VisitsRoutePolyline and
  // VisitsRouteBounds.
  single<VisitsRouteMapHelper>(null, false) { VisitsRouteMapHelper() } binds arrayOf(
      VisitsRoutePolyline::class, VisitsRouteBounds::class)
}

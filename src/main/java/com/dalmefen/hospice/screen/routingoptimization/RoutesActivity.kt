/*
 * Reuses VisitsRouteMapActivity unchanged as this app's routes screen.
 */
package com.dalmefen.hospice.screen.routingoptimization

import com.dalmefen.routing.VisitsRouteMapActivity

class RoutesActivity : VisitsRouteMapActivity()

/*
 * Loads visit routes for a map screen and publishes them through LiveData, together with a route
 * polyline and camera bounds. A location update or a date pick launches a main-dispatcher
 * coroutine that runs loadRoutes. loadRoutes needs currentLocation to be set first. Failures go to
 * the optional visitsRouteMapError callback and clear routes, and onViewDestroy cancels the shared
 * job.
 */
package com.dalmefen.routing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalmefen.routing.exceptions.InvalidDateException
import com.dalmefen.routing.interactors.GetRoutesUseCase
import com.dalmefen.routing.models.RouteLocation
import com.dalmefen.routing.models.Routes
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import java.util.Calendar
import java.util.Date

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class VisitsRouteMapViewModel(
    private val getRoutesUseCase: GetRoutesUseCase,
    private val visitsRoutePolyline: VisitsRoutePolyline,
    private val visitsRouteBounds: VisitsRouteBounds
) : CoroutineScope {
    /**
     * SupervisorJob keeps one failed load from cancelling the scope, and cancelling it in
     * onViewDestroy stops running and later launches.
     */
    private val job: Job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Only onLocationReceived sets this; loadRoutes shows an error dialog while it is null.
     */
    var currentLocation: LatLng? = null
    var visitsRouteMapError: VisitsRouteMapError? = null
    var selectedDate: Date? = null
    /**
     * Emptied on every load that reaches the routes update.
     */
    val routeMarkers = hashMapOf<String, RouteLocation>()

    private val _routes = MutableLiveData<Routes>()
    val routes: LiveData<Routes> = _routes

    private val _polyline = MutableLiveData<List<LatLng>>()
    val polyline: MutableLiveData<List<LatLng>> = _polyline

    private val _bounds = MutableLiveData<LatLngBounds>()
    val bounds: MutableLiveData<LatLngBounds> = _bounds

    fun onLocationReceived(location: LatLng) {
        launch {
            currentLocation = location
            // Loads for the current time, not for selectedDate.
            loadRoutes(Calendar.getInstance().time)
        }
    }

    fun onDateSelected(date: Date) {
        // Stored before launching, so it is kept even if the load fails.
        selectedDate = date
        launch {
            loadRoutes(date)
        }
    }

    private suspend fun loadRoutes(date: Date) {
        try {
            val location = currentLocation
                ?: throw IllegalStateException("currentLocation is null")
            val response = this.getRoutesUseCase.execute(
                GetRoutesUseCase.Param(
                    date,
                    location.latitude,
                    location.longitude
                )
            )
            // Polyline and bounds are set before routes, so values already set here stay if a
            // later step throws, while routes becomes null.
            _polyline.value = visitsRoutePolyline.generatePolyline(
                currentLocation,
                response.routes
            )
            _bounds.value = visitsRouteBounds.generateCameraBounds(
                response.routes
            )
            routeMarkers.clear()
            _routes.value = response.routes ?: throw IllegalStateException("currentLocation is null")
        } catch (exception: Exception) {
            // Rethrown so that cancellation from onViewDestroy is not reported as an error.
            if (exception is CancellationException) throw exception
            // Date errors get their own callbacks and any other exception shows a dialog; with no
            // callback set, nothing is shown.
            when (exception) {
                is InvalidDateException -> when (exception) {
                    is InvalidDateException.DateExceedsLimit -> visitsRouteMapError?.dateExceedsLimit(
                        exception.message
                    )
                    is InvalidDateException.DateIsPastDate -> visitsRouteMapError?.dateIsAPastDate(
                        exception.message
                    )
                    else -> {
                    }
                }
                else -> visitsRouteMapError?.showErrorDialog(exception.localizedMessage)
            }
            // Observers of routes see null after every handled failure.
            _routes.value = null
        }
    }

    fun onViewDestroy() {
        job.cancel()
    }
}

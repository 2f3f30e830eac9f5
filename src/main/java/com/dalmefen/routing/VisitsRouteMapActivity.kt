/*
 * Shows a day's visit route on a map, tracks the device location, and lets the user pick another
 * date or hand the route to an external maps app. On creation it checks the location settings,
 * then asks for the location permission, then takes a first location fix, and that first fix is
 * what asks the view model for a route. The view model answers through LiveData: the polyline, the
 * camera bounds and the route with its markers and summary, each drawn only once the map is ready.
 * Errors come back through the VisitsRouteMapError callbacks. Marker clicks switch between a
 * zoomed-in info window and the saved camera position.
 */
package com.dalmefen.routing

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider

import com.dalmefen.routing.databinding.ActivityVisitsRouteMapBinding
import com.dalmefen.routing.models.RouteLocation
import com.dalmefen.routing.models.Routes
import com.dalmefen.routing.utils.GoogleAPIUtils
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.threetenabp.AndroidThreeTen
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent

/**
 * Map screen that acts as its own map, marker, directions and error listener, so the map, the view
 * model and the bottom sheet all call back into this one object.
 */
open class VisitsRouteMapActivity : AppCompatActivity(), KoinComponent, OnMapReadyCallback,
    OnMarkerClickedListener, OnDirectionsClickedListener, VisitsRouteMapError {

    private lateinit var binding: ActivityVisitsRouteMapBinding
    private lateinit var mMap: GoogleMap
    private lateinit var mInfoWindow: CustomInfoWindow
    /**
     * Camera zoom saved before zooming in on a marker. It starts at 0f and not null, so the
     * restore guards depend on mOriginalLatLng, which stays null until the first marker click.
     */
    private var mOriginalZoomFactor: Float? = 0f
    private var mOriginalLatLng: LatLng? = null
    /**
     * True while a marker's info window is open in the zoomed-in view. Marker clicks and map
     * clicks switch it between opening and restoring the camera.
     */
    private var mIsInfoWindowShown = false
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Kept so onStop can remove the same locationCallback that fetchLocation registered.
     */
    private var mFusedLocationClient: FusedLocationProviderClient? = null

    val viewModel: VisitsRouteMapViewModel by inject()
    val mapStyling: VisitsRouteMapStyling by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVisitsRouteMapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Sets up the ThreeTen time library before anything on this screen can use it.
        AndroidThreeTen.init(application)

        initializeViews()

        // The client must exist before the settings check below. On success that check requests
        // the permission, and the grant calls fetchLocation, which uses this client.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // getMapAsync is asynchronous, so LiveData observers registered below can fire before mMap
        // is set. Each one checks for that first.
        initializeMap()
        initializeBottomSheet()
        // The settings check comes first. The permission is only requested once GPS or network
        // location is usable, and otherwise a dialog closes the screen.
        checkLocationSettings { checkLocationPermission() }

        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

            // Every item is reported as handled. Only the up arrow does anything, and it closes
            // the screen.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        finish()
                        true
                    }
                    else -> true
                }
            }
        })

        // The view model reports past-date, over-limit and generic errors back through this
        // activity's VisitsRouteMapError methods.
        viewModel.visitsRouteMapError = this

        // Each emission adds a new polyline. Nothing here removes older ones, and the date
        // picker's mMap.clear() is what wipes them before a new date is loaded.
        viewModel.polyline.observe(this) { latLngList ->
            if (this::mMap.isInitialized) {
                // Add polylines to the map.
                // Polylines are useful to show a route or some other connection between points.
                val polylineOptions = PolylineOptions().addAll(latLngList)
                mapStyling.stylePolyline(polylineOptions).let { mMap.addPolyline(it) }
            }
        }

        viewModel.bounds.observe(this) { latLngBounds ->
            if (this::mMap.isInitialized) {
                // Fits the whole route inside the screen, inset by the styling's padding.
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        latLngBounds,
                        mapStyling.boundPadding()
                    )
                )
            }
        }

        // Builds every marker and the bottom-sheet summary from one route. The marker icons are
        // made again on each emission from the drawables.
        viewModel.routes.observe(this) { route ->
            val destinationMarkerIcon = ContextCompat.getDrawable(
                this,
                R.drawable.ic_red_house
            )?.let { getMarkerIconFromDrawable(it) }

            val wayPointMarkerIcon = ContextCompat.getDrawable(
                this,
                R.drawable.ic_red_marker
            )?.let { getMarkerIconFromDrawable(it) }

            if (this::mMap.isInitialized) {
                // A null route leaves the markers, the summary and the loading overlay unchanged.
                route?.let {
                    var visitCount = 0
                    // Each location gets a marker tagged with its RouteLocation and an entry in
                    // routeMarkers keyed by marker id, which the marker click listener uses to
                    // look it up. onEachIndexed returns the list itself, so count() is the number
                    // of locations.
                    val locationCount: Int = route.locations.onEachIndexed { _, routeLocation ->
                        mapStyling.styleWaypointMarkers(
                            routeLocation,
                            MarkerOptions().position(
                                LatLng(routeLocation.lat, routeLocation.lng)
                            )
                        ).let { markerOptions ->
                            mMap.addMarker(markerOptions)?.also { marker ->
                                marker.tag = routeLocation
                                // Every waypoint uses the same red marker icon, and it replaces
                                // whatever icon the styling set.
                                marker.setIcon(wayPointMarkerIcon)
                            }.also { markerToBeAdded ->
                                viewModel.routeMarkers[markerToBeAdded?.id ?: "-1"] = routeLocation
                            }
                        }
                        // Each location is cast to Waypoint and its visits are added up. For
                        // example, two waypoints with 1 and 2 visits give visitCount 3 and
                        // locationCount 2, shown as "3 Visits " and "(2 Locations)".
                        visitCount += (routeLocation as RouteLocation.Waypoint).visits.size
                    }.count()

                    // The destination gets its own marker, tagged with the destination string
                    // rather than a RouteLocation. It has no routeMarkers entry, so the click
                    // listener skips it.
                    val destination = route.destination
                    mapStyling.styleWaypointMarkers(
                        destination,
                        MarkerOptions().position(
                            LatLng(destination.lat, destination.lng)
                        )
                    ).let { markerOptions ->
                        mMap.addMarker(markerOptions)?.apply {
                            tag = getString(R.string.destination)
                            setIcon(destinationMarkerIcon)
                        }
                    }

                    // Singular only for exactly one. Zero reads "0 Visits ".
                    val vCount =
                        if (visitCount == 1) "$visitCount Visit " else "$visitCount Visits "
                    val vLocCountString =
                        if (locationCount == 1) "($locationCount Location)" else "($locationCount Locations)"
                    binding.bottomsheetDialogRoute.visitCountTextView.text = vCount
                    // Directions stay off for a route with no stops.
                    binding.bottomsheetDialogRoute.btnDirections.isEnabled = locationCount > 0
                    binding.bottomsheetDialogRoute.locationCountTextView.text = vLocCountString

                    // totalDuration is taken to be in seconds by getDurationString. For example,
                    // 3725 shows "01 hours, 02 minutes ".
                    binding.bottomsheetDialogRoute.durationTextView.text =
                        getDurationString(route.totalDuration)
                    binding.bottomsheetDialogRoute.distanceTextView.text =
                        "(${route.totalDistance} mi)"
                    // Hides the overlay that showProgress turned on when the location or date
                    // triggered this load.
                    binding.loadingBar.loadingLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Wires up the bottom sheet: how it looks in each state, today's date, the date and arrow
     * taps, and the directions button.
     */
    private fun initializeBottomSheet() {
        mBottomSheetBehavior =
            BottomSheetBehavior.from(binding.bottomsheetDialogRoute.bottomSheet)
        mBottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the collapsed and expanded states change visibility. Dragging and settling
                // states leave the last layout in place.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.bottomsheetDialogRoute.routeVisitLayout.visibility =
                            View.GONE
                        binding.bottomsheetDialogRoute.arrowImage.visibility =
                            View.VISIBLE
                        binding.bottomsheetDialogRoute.tvDate.visibility =
                            View.VISIBLE
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.bottomsheetDialogRoute.routeVisitLayout.visibility =
                            View.VISIBLE

                        binding.bottomsheetDialogRoute.arrowImage.visibility =
                            View.GONE
                        binding.bottomsheetDialogRoute.tvDate.visibility =
                            View.GONE
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // Starts the selected date at today, so the date picker opens on today unless the view
        // model's selectedDate later changes.
        Calendar.getInstance().time.also { currentDate ->
            viewModel.selectedDate = currentDate
            // Both date labels use the same month/day/year format as the picker callback.
            SimpleDateFormat("MM/dd/yyyy").format(currentDate).also { currentDateString ->
                binding.bottomsheetDialogRoute.dateTextView.text = currentDateString
                binding.bottomsheetDialogRoute.tvDate.text = currentDateString
            }
        }

        binding.bottomsheetDialogRoute.dateLayout.setOnClickListener { openDatePicker() }
        // Both the arrow and the collapsed date label switch the sheet between expanded and
        // collapsed.
        binding.bottomsheetDialogRoute.arrowImage.setOnClickListener {
            if (mBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
                mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            else
                mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.bottomsheetDialogRoute.tvDate.setOnClickListener {
            if (mBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
                mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            else
                mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.bottomsheetDialogRoute.btnDirections.setOnClickListener {
            // Needs a route to have been delivered. The button is only enabled by the routes
            // observer when the route has stops, or turned off by showErrorDialog.
            val route = viewModel.routes.value!!
            val currentLocation = viewModel.currentLocation
            // Nothing happens until a location fix has arrived. currentLocation is reset to null
            // in onStop.
            if (currentLocation != null) {
                val currentLocationLatLng =
                    LatLng(currentLocation.latitude, currentLocation.longitude)
                onDirectionsClicked(currentLocationLatLng, route)
            }
        }
    }

    /**
     * Stops updates while the screen is hidden. Clearing currentLocation makes the next fix after
     * onRestart count as a first fix again, so it re-marks the map and reloads the route.
     */
    override fun onStop() {
        super.onStop()
        mFusedLocationClient?.removeLocationUpdates(locationCallback)
        viewModel.currentLocation = null
    }

    override fun onRestart() {
        super.onRestart()
        fetchLocation()
    }

    /**
     * Asks for high-accuracy updates about every 5 s, never faster than every 1 s. The same
     * request is passed to the settings check, so that check tests whether this accuracy can be
     * met.
     */
    private val locationRequest = LocationRequest.create()
        .setInterval(5000)
        .setFastestInterval(1000)
        .setPriority(Priority.PRIORITY_HIGH_ACCURACY)

    /**
     * Only the first fix after a reset draws the current-location marker, shows progress and asks
     * the view model for a route. Later fixes just update currentLocation, which the directions
     * button and date picker read.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            println("---------- fetchLocation(requestLocationUpdates): $locationResult ----------")
            locationResult.locations.let {
                if (it.isNotEmpty()) {
                    // Only the first location in a batch is used.
                    it.first().also { loc ->
                        val currentLocation = LatLng(loc.latitude, loc.longitude)
                        // fetchLocation's lastLocation result sets currentLocation before calling
                        // onLocationReceived itself. If it arrives first, this branch is skipped
                        // and the route is not requested twice.
                        if (viewModel.currentLocation == null) {
                            setMarkerToCurrentLocation(currentLocation)
                            showProgress()
                            println("---------- fetchLocation onLocationReceived ----------")
                            viewModel.onLocationReceived(currentLocation)
                        }
                        viewModel.currentLocation = currentLocation
                    }
                }
            }
        }
    }

    /**
     * Opens a picker limited to today through 30 days ahead. Choosing a date relabels the sheet,
     * clears the map and, once settings allow and a fix exists, requests the route for that date.
     */
    private fun openDatePicker() {
        // Opens on the view model's selectedDate, or on now if it is null.
        val currentDateCalendar =
            viewModel.selectedDate?.let { Calendar.getInstance().apply { time = it } }
                ?: Calendar.getInstance()
        val year = currentDateCalendar.get(Calendar.YEAR)
        val month = currentDateCalendar.get(Calendar.MONTH)
        val day = currentDateCalendar.get(Calendar.DAY_OF_MONTH)
        DatePickerDialog(
            this,
            { _, selectedYear, selectedMonth, selectedDay ->
                var selectedMonthString = (selectedMonth + 1).toString()
                var selectedDayString = selectedDay.toString()

                if (selectedMonth + 1 < 10)
                    selectedMonthString = "0" + (selectedMonth + 1)
                if (selectedDay < 10)
                    selectedDayString = "0$selectedDay"
                binding.bottomsheetDialogRoute.dateTextView.text =
                    "$selectedMonthString/$selectedDayString/$selectedYear"
                binding.bottomsheetDialogRoute.tvDate.text =
                    "$selectedMonthString/$selectedDayString/$selectedYear"

                // The calendar keeps the current time of day. Only the year, month and day are
                // replaced.
                val selectedDateCalendar = Calendar.getInstance().apply {
                    set(selectedYear, selectedMonth, selectedDay)
                }
                if (this::mMap.isInitialized) {
                    // Removes every marker and polyline, including the current-location marker,
                    // which is why it is added again below. routeMarkers itself is not emptied
                    // here.
                    mMap.clear()
                }

                checkLocationSettings {
                    // Requires a fix to have arrived already. If currentLocation is still null
                    // when the settings check passes, nothing more happens here.
                    val currentLocation = viewModel.currentLocation ?: return@checkLocationSettings
                    setMarkerToCurrentLocation(currentLocation)
                    showProgress()
                    viewModel.onDateSelected(selectedDateCalendar.time)
                }
            }, year, month, day
        ).apply {
            // One second earlier than now, so today stays selectable. Earlier days are blocked.
            datePicker.minDate = System.currentTimeMillis() - 1000
            // 30 days in milliseconds from now is the last date that can be picked.
            datePicker.maxDate =
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30)
            show()
        }
    }

    private fun initializeViews() {
        // Throws if the theme gives this activity no action bar.
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.toolbar_title)
        }
    }

    private fun initializeMap() {
        // The cast throws if the R.id.map fragment is missing or is not a SupportMapFragment.
        // getMapAsync calls back into onMapReady.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * Sets mMap, which the isInitialized checks in the observers wait for. Then it installs the
     * info window adapter and the marker, map and info-window click handlers.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mInfoWindow = CustomInfoWindow(this)
        mMap.setInfoWindowAdapter(mInfoWindow)
        // Current-location and destination markers are told apart by their string tags and
        // ignored. Any other marker must have a routeMarkers entry, or an IllegalArgumentException
        // is thrown.
        mMap.setOnMarkerClickListener { marker ->
            if (marker.tag != getString(R.string.current_location) &&
                marker.tag != getString(R.string.destination)
            ) {
                onMarkerClicked(
                    viewModel.routeMarkers[marker.id]
                        ?: throw IllegalArgumentException("RouteLocation cannot be found"),
                    marker,
                    mMap
                )
            }
            // Returning true consumes the click, so the map's default behavior of centering on the
            // marker and opening its info window does not run. onMarkerClicked handles both.
            true
        }
        // Tapping the map closes the zoomed view: the flag is cleared, the camera goes back to
        // where it was, and an expanded sheet collapses.
        mMap.setOnMapClickListener {
            mIsInfoWindowShown = false
            if (mOriginalZoomFactor != null && mOriginalLatLng != null) {
                zoomOutMapPosition(mMap, mOriginalZoomFactor!!, mOriginalLatLng!!)
            }
            if (mBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        // The tag is cast to RouteLocation.Waypoint. Only a location with more than one visit
        // opens the visit list, passing the location serialized under the key "Visit".
        mMap.setOnInfoWindowClickListener { marker ->
            val routeLocation = marker.tag
            if ((routeLocation as RouteLocation.Waypoint).visits.size > 1) {
                val visitBundle = Bundle()
                visitBundle.putSerializable("Visit", marker.tag as RouteLocation)
                startActivity(VisitsListActivity.newIntent(this, visitBundle))
            }
        }
    }

    /**
     * Adds a new blue marker on each call. Earlier current-location markers are only removed by
     * mMap.clear(). Nothing is drawn before the map is ready.
     */
    private fun setMarkerToCurrentLocation(currentLocation: LatLng) {
        val currentLocationMarkerIcon = ContextCompat.getDrawable(
            this,
            R.drawable.ic_blue_marker
        )?.let { getMarkerIconFromDrawable(it) }

        if (this::mMap.isInitialized) {
            mMap.addMarker(MarkerOptions().position(currentLocation))
                ?.also { marker ->
                    marker.tag = getString(R.string.current_location)
                    marker.setIcon(currentLocationMarkerIcon)
                }
        }
    }

    /**
     * Works as a toggle. The first click saves the camera, opens the info window and zooms in. The
     * next click, on any route marker, hides the window and animates back to the saved camera.
     */
    override fun onMarkerClicked(location: RouteLocation, marker: Marker, googleMap: GoogleMap) {
        if (!mIsInfoWindowShown) {
            mOriginalZoomFactor = mMap.cameraPosition.zoom
            mOriginalLatLng = mMap.cameraPosition.target
            marker.showInfoWindow()
            zoomInMapPosition(marker.position, 45F, mMap)
            mIsInfoWindowShown = true
        } else {
            marker.hideInfoWindow()
            if (mOriginalZoomFactor != null && mOriginalLatLng != null) {
                zoomOutMapPosition(mMap, mOriginalZoomFactor!!, mOriginalLatLng!!)
            }
            mIsInfoWindowShown = false
        }
        // Collapses an expanded sheet so it does not cover the marker.
        if (mBottomSheetBehavior.state ==
            BottomSheetBehavior.STATE_EXPANDED
        ) mBottomSheetBehavior.state =
            BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Turns the route into a maps URI, with the destination and every location as a waypoint in
     * list order, and opens it with ACTION_VIEW.
     */
    override fun onDirectionsClicked(currentLocation: LatLng?, routes: Routes) {
        val destionationLoc = LatLng(routes.destination.lat, routes.destination.lng)
        val waypoints = routes.locations.map { loc -> LatLng(loc.lat, loc.lng) }
        val uri = GoogleAPIUtils.generateGoogleMapUri(currentLocation, destionationLoc, waypoints)

        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(uri)
        }.also {
            try {
                startActivity(it)
            } catch (e: Exception) {
                Toast.makeText(
                    baseContext,
                    R.string.error_download_google_maps,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Asks only for fine location. A grant starts fetchLocation, and a denial shows the dialog
     * whose OK button closes the screen.
     */
    private fun checkLocationPermission() {
        Dexter.withActivity(this)
            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(object : PermissionListener {
                @SuppressLint("MissingPermission")
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    fetchLocation()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                    // Goes straight to the system prompt without showing a rationale.
                    token.continuePermissionRequest()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    showPermissionRequestDialog(this@VisitsRouteMapActivity)
                }
            }).check()
    }

    @SuppressLint("MissingPermission")
    private fun fetchLocation() {
        println("---------- fetchLocation ----------")
        // Both fine and coarse location must be granted, or the method does nothing at all: no
        // last location and no updates.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            println("---------- fetchLocation inside IF ----------")
            // The last known location may be null, for example with no recent fix. In that case
            // only the live updates below can deliver the first fix.
            mFusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
                println("---------- fetchLocation: $location ----------")
                if (location != null) {
                    val currentLocation = LatLng(location.latitude, location.longitude)
                    viewModel.currentLocation = currentLocation
                    setMarkerToCurrentLocation(currentLocation)
                    showProgress()
                    viewModel.onLocationReceived(currentLocation)
                }
            }
            // Updates are registered only after the settings check passes, and they arrive on the
            // main thread, so the callback can touch views and the map.
            checkLocationSettings {
                mFusedLocationClient?.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.getMainLooper()
                )
            }
        }
    }

    /**
     * Checks whether the device settings can satisfy locationRequest. It runs onLocationIsEnabled
     * only when GPS or network location is usable, and otherwise shows the dialog that closes the
     * screen or asks the user to change settings.
     */
    private fun checkLocationSettings(
        onLocationIsEnabled: () -> Unit
    ) {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        val client = LocationServices.getSettingsClient(this)

        val task = client.checkLocationSettings(builder.build())

        // If the response has no settings states, neither the callback nor the dialog runs.
        task.addOnSuccessListener {
            it.locationSettingsStates?.let { locationSettingStates ->
                if (!locationSettingStates.isGpsUsable &&
                    !locationSettingStates.isNetworkLocationUsable
                ) {
                    showPermissionRequestDialog(this)
                } else {
                    onLocationIsEnabled()
                }
            }
        }

        task.addOnFailureListener {
            if (it is ApiException) {
                when (it.statusCode) {
                    // Shows the system dialog for turning on location. The answer comes back to
                    // onActivityResult under REQUEST_CHECK_SETTINGS. If that dialog cannot be
                    // started, nothing happens.
                    CommonStatusCodes.RESOLUTION_REQUIRED ->
                        try {
                            val resolvable: ResolvableApiException =
                                it as ResolvableApiException
                            resolvable.startResolutionForResult(
                                this@VisitsRouteMapActivity,
                                REQUEST_CHECK_SETTINGS
                            )
                        } catch (sendException: IntentSender.SendIntentException) {
                        } catch (castException: ClassCastException) {
                        }
                    // Settings that cannot be changed end in the closing dialog. Failures with any
                    // other status, or that are not ApiException, are ignored.
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->
                        showPermissionRequestDialog(this)
                }
            }
        }
    }

    /**
     * Shows a dialog that cannot be cancelled and whose OK button finishes this activity. It does
     * nothing if the given activity is already finishing or destroyed.
     */
    private fun showPermissionRequestDialog(activity: Activity) {
        val builder = AlertDialog.Builder(activity)
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        builder.setTitle(this.getString(R.string.location_permission))
        builder.setMessage(this.getString(R.string.permission_disable_msg))
        builder.setCancelable(false)

        builder.setPositiveButton("OK") { _, _ ->
            finish()
        }.show()
    }

    /**
     * Animates to the point at zoom 15 with a random bearing from 15 up to but not including 121
     * degrees, and a random whole-number tilt from 40 to 90 degrees.
     */
    private fun zoomInMapPosition(
        latLng: LatLng,
        angle: Float,
        mMap: GoogleMap?
    ) {
        val cameraPosition = CameraPosition.Builder()
        cameraPosition.target(latLng)
        cameraPosition.zoom(15f)
        cameraPosition.bearing(15f + (Math.random() * 106).toFloat())
        cameraPosition.tilt(40f + (Math.random() * 51).toInt())
        if (mMap != null) {
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition.build()))
        }
    }

    /**
     * Animates back to the saved target and zoom with the map flat and facing north, undoing
     * zoomInMapPosition's bearing and tilt.
     */
    private fun zoomOutMapPosition(
        mMap: GoogleMap?,
        originalZoomFactory: Float,
        originalLatLng: LatLng
    ) {
        val cameraPosition = CameraPosition.Builder()
        cameraPosition.target(originalLatLng)
        cameraPosition.zoom(originalZoomFactory)
        cameraPosition.bearing(0f)
        cameraPosition.tilt(0f)
        if (mMap != null) {
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition.build()))
        }
    }

    /**
     * Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap for a marker icon.
     * createBitmap needs that width and height to be positive.
     */
    private fun getMarkerIconFromDrawable(drawable: Drawable): BitmapDescriptor {
        Canvas().also { canvas ->
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            canvas.setBitmap(bitmap)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.draw(canvas)
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }

    /**
     * Error callback from the view model. A null message falls back to the past-date string.
     */
    override fun dateIsAPastDate(message: String?) {
        Toast.makeText(
            this,
            message ?: getString(R.string.error_past_date),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Error callback from the view model. A null message falls back to the exceeds-limit string.
     */
    override fun dateExceedsLimit(message: String?) {
        Toast.makeText(
            this,
            message ?: getString(R.string.error_exceeds_limit),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Resets the summary to zeros, turns off directions and hides loading before showing the
     * message, so no stale route data stays visible.
     */
    override fun showErrorDialog(msg: String?) {
        val finalMessage = msg ?: getString(R.string.generic_error)

        binding.bottomsheetDialogRoute.btnDirections.isEnabled = false

        binding.loadingBar.loadingLayout.visibility = View.GONE
        binding.bottomsheetDialogRoute.visitCountTextView.text = "0 Visit "
        binding.bottomsheetDialogRoute.locationCountTextView.text = "(0 Location)"
        binding.bottomsheetDialogRoute.durationTextView.text = "00 minutes"
        binding.bottomsheetDialogRoute.distanceTextView.text = "(00 mi)"

        // The dialog is skipped while the activity is finishing or destroyed. The summary reset
        // above still applies.
        if (!this.isFinishing && !this.isDestroyed) {
            AlertDialog.Builder(this).let {
                it.setMessage(finalMessage)
                it.setPositiveButton(android.R.string.yes) { dialog, _ ->
                    dialog.dismiss()
                }
                it.show()
            }
        }
    }

    /**
     * Leftover seconds are dropped. The hours part appears only when there is at least one hour:
     * 1500 gives "25 minutes ", and 7260 gives "02 hours, 02 minutes ".
     */
    private fun getDurationString(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        return (if (twoDigitString(hours) != "00") twoDigitString(hours) + " hours, " else "") +
                twoDigitString(minutes) + " minutes "
    }

    /**
     * Pads values 1 to 9 to two digits. Zero becomes "00", and 10 or more is shown as is.
     */
    private fun twoDigitString(number: Int): String {
        return if (number == 0) {
            "00"
        } else {
            if (number < 10) {
                "0$number"
            } else number.toString()
        }
    }

    /**
     * Turned off again by the routes observer when a route is drawn, or by showErrorDialog.
     */
    private fun showProgress() {
        binding.loadingBar.loadingLayout.visibility = View.VISIBLE
    }

    /**
     * Once the user has accepted the settings change, the permission check runs again and then
     * starts fetching. fetchLocation still needs both permissions granted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only the settings resolution started in checkLocationSettings is handled here. Other
            // request codes pass through untouched.
            REQUEST_CHECK_SETTINGS -> when (resultCode) {
                Activity.RESULT_OK -> {
                    showProgress()
                    checkLocationPermission()
                }
                // Declining the settings change leads to the dialog that closes the screen.
                Activity.RESULT_CANCELED -> showPermissionRequestDialog(this)
            }
        }
    }

    companion object {
        /**
         * Request code that ties the settings resolution started in checkLocationSettings to its
         * result in onActivityResult.
         */
        const val REQUEST_CHECK_SETTINGS = 50000
    }
}

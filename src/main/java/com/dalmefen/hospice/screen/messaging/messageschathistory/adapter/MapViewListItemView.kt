package com.dalmefen.hospice.screen.messaging.messageschathistory.adapter

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.dalmefen.hospice.R
import com.dalmefen.hospice.util.Utility
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Manages the [MapView] in a conversation message attached to the [ConversationMessage].
 *
 * @property view Instance of [LayoutInflater] returns instance of [View].
 */
class MapViewListItemView constructor(val view: View): RelativeLayout(view.context), OnMapReadyCallback {

    /**
     * Read by the map click handler without a check, so a listener must be set before the map can
     * be tapped.
     */
    private lateinit var mOnMapClickListener: MessageChatAdapter.OnMapClickListener

    // Latitude of the position
    private var mLatitude = 0.0

    // Longitude of the position
    private var mLongitude = 0.0

    // The instance of MapView
    private val mMapView: MapView = view.findViewById(R.id.mapView)!!

    // The instance of location text view
    private val mLocationText: TextView = view.findViewById(R.id.locationText)!!

    /**
     * The adapter passes an empty Bundle, so the map starts with no saved state.
     */
    fun mapViewOnCreate(savedInstanceState: Bundle) {
        mMapView.onCreate(savedInstanceState)
    }

    fun mapViewOnResume() {
        // Coordinates are read only when onMapReady runs, so setLatLng must come before this call.
        // onMapReady also calls mMapView.onResume, so the map resumes only through this callback.
        mMapView.getMapAsync(this)
    }

    fun mapViewOnPause() {
        mMapView.onPause()
    }

    fun mapViewOnDestroy() {
        mMapView.onDestroy()
    }

    fun mapViewOnLowMemory(){
        mMapView.onLowMemory()
    }

    fun mapViewOnSaveInstanceState(outState: Bundle){
        mMapView.onSaveInstanceState(outState)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // If neither location permission is granted, the my location layer is left untouched; the
        // camera move, marker, address and resume still run.
        if (ActivityCompat.checkSelfPermission(view.context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(view.context, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
        } else {
            // Disables the my location layer
            googleMap.isMyLocationEnabled = false
        }
        run {
            // To disable MyLocationButton
            googleMap.uiSettings.isMyLocationButtonEnabled = false

            // To disable all gestures
            googleMap.uiSettings.setAllGesturesEnabled(false)

            // Initialises the Maps SDK
            MapsInitializer.initialize(view.context)

            // Creating a LatLng object for the message location
            val latLng = LatLng(mLatitude, mLongitude)

            // Creating CameraUpdate object for position
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15f)

            // Retrieves the address of the latLng location, and shows it on the location textview
            val addressText = Utility.getAddressFromLatLng(view.context, latLng)

            // Showing the message location in Google Map
            (googleMap).moveCamera(cameraUpdate)

            // Add marker at the camera update
            googleMap.addMarker(MarkerOptions().position(latLng))

            // Sets map on click listener
            googleMap.setOnMapClickListener {
                // Reports the position captured when the map was ready, not any later setLatLng
                // value.
                mOnMapClickListener.onMapClickListener(latLng)
            }

            // An empty address hides the text view instead of showing a blank line.
            mLocationText.visibility = if(addressText.isEmpty()) View.GONE else View.VISIBLE
            mLocationText.text = addressText

            // Resuming mapView
            mMapView.onResume()
        }
    }

    /**
     * Sets the latitude and longitude where the [MapView] has to point to.
     */
    fun setLatLng(latitude: Double, longitude: Double) {
        // Values take effect only on the next onMapReady.
        mLatitude = latitude
        mLongitude = longitude
    }

    /**
     * Sets the on map click listener when map is clicked.
     */
    fun setOnMapClickListener(onMapClickListener: MessageChatAdapter.OnMapClickListener) {
        mOnMapClickListener = onMapClickListener
    }
}

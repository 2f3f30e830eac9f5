/*
 * Binds a location message into a map-based item view, setting its coordinates, map-click listener
 * and "important" marker. The holder also exposes a set of pass-through methods that forward host
 * lifecycle events to the wrapped map view. Nothing in this holder calls them, so its owner has
 * to.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory.adapter.messageholders

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.ConversationMessage
import com.dalmefen.hospice.screen.messaging.messageschathistory.adapter.MapViewListItemView

class LocationMessageHolder constructor(private val mMapViewListItemView: MapViewListItemView) :
    MessageHolder(mMapViewListItemView) {

    /**
     * Found through !!, so a map item view without this id throws at construction.
     */
    private val mImportantLayout: TextView = mMapViewListItemView.findViewById(R.id.importantLayout)!!

    override fun bind(message: ConversationMessage) {
        // A null position leaves the map at whatever it showed for the row's previous message.
        message.latLng?.let {
            mMapViewListItemView.setLatLng(it.latitude, it.longitude)
        }
        // The listener is read at bind time, so it has to be assigned before bind to take effect.
        onMapClickListener?.let {
            mMapViewListItemView.setOnMapClickListener(it)
        }
        if (message.isImportant) {
            mImportantLayout.visibility = View.VISIBLE
        } else {
            mImportantLayout.visibility = View.GONE
        }
    }

    /**
     * Only forwards to the wrapped view. The same applies to the resume, pause, destroy,
     * low-memory and save-state methods below.
     */
    fun mapViewListItemViewOnCreate(savedInstanceState: Bundle) {
        mMapViewListItemView.mapViewOnCreate(savedInstanceState)
    }

    fun mapViewListItemViewOnResume() {
        mMapViewListItemView.mapViewOnResume()
    }

    fun mapViewListItemViewOnPause() {
        mMapViewListItemView.mapViewOnPause()
    }

    fun mapViewListItemViewOnDestroy() {
        mMapViewListItemView.mapViewOnDestroy()
    }

    fun mapViewListItemViewOnLowMemory() {
        mMapViewListItemView.mapViewOnLowMemory()
    }

    fun mapViewListItemViewOnSaveInstanceState(outState: Bundle) {
        mMapViewListItemView.mapViewOnSaveInstanceState(outState)
    }
}

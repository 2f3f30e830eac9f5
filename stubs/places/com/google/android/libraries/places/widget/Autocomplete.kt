// Stands in for the Places SDK's Autocomplete widget (com.google.android.libraries.places, not
// served here). The intent it builds names the picker action with the mode and the requested
// fields; whichever activity answers it returns the place in the result extras, and
// getPlaceFromIntent reads them back. Only the requested fields are kept.
package com.google.android.libraries.places.widget

import android.content.Context
import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

object Autocomplete {

    const val ACTION_AUTOCOMPLETE = "com.google.android.libraries.places.widget.AUTOCOMPLETE"
    const val EXTRA_MODE = "places/mode"
    const val EXTRA_FIELDS = "places/fields"
    const val EXTRA_PLACE_ID = "places/id"
    const val EXTRA_PLACE_NAME = "places/name"
    const val EXTRA_PLACE_ADDRESS = "places/address"
    const val EXTRA_PLACE_LAT = "places/lat"
    const val EXTRA_PLACE_LNG = "places/lng"

    class IntentBuilder(private val mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        fun build(context: Context): Intent =
            Intent(ACTION_AUTOCOMPLETE)
                .setPackage(context.packageName)
                .putExtra(EXTRA_MODE, mode.name)
                .putStringArrayListExtra(EXTRA_FIELDS, ArrayList(fields.map { it.name }))
    }

    @JvmStatic
    fun getPlaceFromIntent(intent: Intent): Place {
        val fields = intent.getStringArrayListExtra(EXTRA_FIELDS)?.map { Place.Field.valueOf(it) }
            ?: Place.Field.values().toList()
        val latLng = if (intent.hasExtra(EXTRA_PLACE_LAT) && intent.hasExtra(EXTRA_PLACE_LNG))
            LatLng(intent.getDoubleExtra(EXTRA_PLACE_LAT, 0.0), intent.getDoubleExtra(EXTRA_PLACE_LNG, 0.0))
        else null
        return Place(
            if (Place.Field.ID in fields) intent.getStringExtra(EXTRA_PLACE_ID) else null,
            if (Place.Field.NAME in fields) intent.getStringExtra(EXTRA_PLACE_NAME) else null,
            if (Place.Field.ADDRESS in fields) intent.getStringExtra(EXTRA_PLACE_ADDRESS) else null,
            if (Place.Field.LAT_LNG in fields) latLng else null
        )
    }
}

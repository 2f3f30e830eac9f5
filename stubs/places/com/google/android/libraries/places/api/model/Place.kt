// Stands in for the Places SDK's Place (com.google.android.libraries.places:places), which is not
// served here: a picked place with the fields the app reads (id, name, address, position).
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(
    val id: String?,
    val name: String?,
    val address: String?,
    val latLng: LatLng?
) {
    enum class Field { ID, NAME, ADDRESS, LAT_LNG }
}

/*
 * Holds the add-wound screen's state: the wound read from the arguments, whether that wound is
 * being edited, the patient and the chosen body location. setExtras should run first, because the
 * other methods read the wound and existing flag it fills; before that, getWound returns a fresh
 * WoundInformation and no location is derived.
 */
package com.dalmefen.hospice.screen.wounddocument

import android.os.Bundle
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.WoundLocation
import com.dalmefen.hospice.model.wound.WoundInformation

/**
 * Interactor for the Add Wound fragment
 */
class AddWoundModel {

    private var woundInfo: WoundInformation? = null
    private var existingWound = false
    private var selectedLocation: WoundLocation? = null
    lateinit var visitId: String
    var patient: Patient? = null

    /**
     * A null bundle leaves every field unchanged.
     */
    fun setExtras(bundle: Bundle?) {
        if (bundle != null) {
            woundInfo = bundle.getParcelable("Wound")
            existingWound = bundle.getBoolean("is_existing_wound")
            patient = bundle.getParcelable("patient")
        }
    }

    /**
     * A non-null type is appended and a null type clears the list; with no wound or a null list,
     * nothing happens.
     */
    fun setLocationSearchType(searchType: String?) {
        if (searchType != null &&
            woundInfo != null &&
            woundInfo!!.locationSearchType != null
        ) {
            woundInfo?.locationSearchType?.add(searchType)
        } else {
            if (woundInfo != null && woundInfo!!.locationSearchType != null) {
                woundInfo?.locationSearchType?.clear()
            }
        }
    }

    /**
     * For an existing wound with a side, builds the location from the stored fields once and
     * caches it. A side such as "2" becomes 2, but a non-numeric side or coordinate leaves it
     * null, so later calls try again.
     */
    fun getSelectedWoundLocation(): WoundLocation? {
        if (selectedLocation == null &&
            woundInfo != null &&
            isExistingWound() &&
            woundInfo!!.side.isNotEmpty()
        ) {
            try {
                selectedLocation = WoundLocation(
                    woundInfo!!.woundLocationSearch,
                    0,
                    woundInfo!!.side.toInt(),
                    woundInfo!!.woundLocationSearchName,
                    woundInfo!!.xCoordinate.toDouble(),
                    woundInfo!!.yCoordinate.toDouble()
                )
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }

        return selectedLocation
    }

    fun setSelectedWoundLocation(location: WoundLocation?) {
        selectedLocation = location
    }

    fun isExistingWound(): Boolean {
        return existingWound
    }

    /**
     * Without a wound, each call returns a new empty object, so changes made to it are not kept
     * here.
     */
    fun getWound(): WoundInformation = woundInfo ?: WoundInformation()
}

@file:JvmName("WoundUtilKt")

package com.dalmefen.hospice.util.wound

import com.dalmefen.hospice.model.wound.WoundInformation
import com.dalmefen.woundmanlib.WoundLocation
import com.dalmefen.woundmanlib.WoundManConfigs

/**
 * Converts a given [WoundInformation] to a [WoundLocation].
 */
fun WoundInformation.toWoundLocation(isPreviouslyAdded: Boolean): WoundLocation {
    // The side is parsed as an integer key into getWoundSides(), and a side with no entry throws.
    // Non-numeric side, coordinate or number strings throw NumberFormatException.
    return WoundLocation(
        id = woundLocationSearch,
        woundSide = WoundManConfigs.woundSides[side.toInt()] ?: throw IllegalStateException("Wound side is not supported"),
        x = xCoordinate.toDouble(),
        y = yCoordinate.toDouble(),
        number = number.toInt(),
        isPreviouslyAdded = isPreviouslyAdded,
    )
}

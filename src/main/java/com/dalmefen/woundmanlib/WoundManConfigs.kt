/*
 * Maps the integer indices 0 to 4 onto the five WoundSide values, in a mutable, replaceable map.
 */
package com.dalmefen.woundmanlib

object WoundManConfigs {
    var woundSides: HashMap<Int, WoundSide> = hashMapOf(
        0 to WoundSide.FRONT,
        1 to WoundSide.RIGHT,
        2 to WoundSide.BACK,
        3 to WoundSide.LEFT,
        4 to WoundSide.FEET
    )

}

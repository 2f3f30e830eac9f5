/*
 * Links each body side to its raw SVG resource and a text key. strToWoundSide maps an exact key
 * back to its side and throws NoSuchElementException otherwise.
 */
package com.dalmefen.woundmanlib

import java.util.NoSuchElementException

enum class WoundSide(val rawSvg: Int, val key: String) {
    FRONT(R.raw.front, "Front"),
    BACK(R.raw.back, "Back"),
    FEET(R.raw.feet, "Feet"),
    LEFT(R.raw.left, "Left"),
    RIGHT(R.raw.right, "Right");

    companion object {
        fun strToWoundSide(str: String) = when(str) {
            "Front" -> FRONT
            "Back" -> BACK
            "Feet" -> FEET
            "Left" -> LEFT
            "Right" -> RIGHT
            else -> throw NoSuchElementException(str)
        }
    }
}

/*
 * A navigation direction with an integer value that can be turned back into the enum.
 */
package com.dalmefen.hospice.screen.customcalendar.enums

enum class NavigateDirection(private val directionValue: Int) {

    NONE(0),
    PREV(1),
    NEXT(2);

    val value: Int
        get() = directionValue

    companion object {

        private val ENUMS = NavigateDirection.values()

        /**
         * Looks up by ordinal, which equals value because NONE, PREV and NEXT are 0, 1 and 2; any
         * other integer throws.
         */
        fun of(direction: Int): NavigateDirection = ENUMS[direction]
    }
}

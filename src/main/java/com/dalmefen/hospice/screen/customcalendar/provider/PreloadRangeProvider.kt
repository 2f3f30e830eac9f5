/*
 * Supplies the lowest and highest positions that fall within the preload range.
 */
package com.dalmefen.hospice.screen.customcalendar.provider

interface PreloadRangeProvider {
    fun getMinPositionWithinPreloadRange(): Int
    fun getMaxPositionWithinPreloadRange(): Int
}

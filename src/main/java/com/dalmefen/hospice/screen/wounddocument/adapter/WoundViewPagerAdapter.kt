package com.dalmefen.hospice.screen.wounddocument.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dalmefen.hospice.databinding.WoundImageSliderBinding
import com.dalmefen.hospice.screen.wounddocument.SingleViewWoundManRenderer
import com.dalmefen.hospice.util.Constant.WOUND_DISPLAY_TABS
import com.dalmefen.woundmanlib.WoundLocation
import com.dalmefen.woundmanlib.WoundManRenderer
import com.dalmefen.woundmanlib.WoundSide

/**
 * Pager of the wound man's body sides, one page a side in the order of [WOUND_DISPLAY_TABS]
 * (front, right, back, left, feet). Each page draws its side with the numbered pins of the wound
 * locations on that side. Previously added wounds and the temporary (current) one differ only by
 * [WoundLocation.isPreviouslyAdded], which the renderer colours.
 */
class WoundViewPagerAdapter(
    private val context: Context,
    private val woundLocations: MutableList<WoundLocation>
) : PagerAdapter() {

    private var onWoundsCountUpdated: ((front: Int, right: Int, back: Int, left: Int, feet: Int) -> Unit)? = null

    /**
     * The listener is called at once with the current counts, and after every change, with the
     * number of wound locations on each side in tab order.
     */
    fun setOnWoundsCountUpdated(listener: (front: Int, right: Int, back: Int, left: Int, feet: Int) -> Unit) {
        onWoundsCountUpdated = listener
        notifyWoundsCount()
    }

    fun addWoundLocation(woundLocation: WoundLocation) {
        woundLocations.add(woundLocation)
        onWoundLocationsChanged()
    }

    /**
     * Removes the first location equal to the given one (the temporary marker placed for a search
     * result).
     */
    fun removeWoundLocation(woundLocation: WoundLocation) {
        woundLocations.remove(woundLocation)
        onWoundLocationsChanged()
    }

    fun addPreviouslyAddedWounds(previouslyAddedWounds: List<WoundLocation>) {
        woundLocations.addAll(previouslyAddedWounds)
        onWoundLocationsChanged()
    }

    /**
     * Keeps the given (temporary) location on the body map as a previously added one.
     */
    fun setWoundLocationAsPreviouslyAdded(woundLocation: WoundLocation) {
        val index = woundLocations.indexOf(woundLocation)
        if (index != -1) {
            woundLocations[index] = woundLocation.copy(isPreviouslyAdded = true)
            onWoundLocationsChanged()
        }
    }

    private fun onWoundLocationsChanged() {
        notifyDataSetChanged()
        notifyWoundsCount()
    }

    private fun notifyWoundsCount() {
        onWoundsCountUpdated?.invoke(
            countOf(WoundSide.FRONT),
            countOf(WoundSide.RIGHT),
            countOf(WoundSide.BACK),
            countOf(WoundSide.LEFT),
            countOf(WoundSide.FEET)
        )
    }

    private fun countOf(woundSide: WoundSide): Int = woundLocations.count { it.woundSide == woundSide }

    override fun getCount(): Int {
        return WOUND_DISPLAY_TABS.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as View
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = WoundImageSliderBinding.inflate(LayoutInflater.from(context), container, false)
        val woundSide = WOUND_DISPLAY_TABS[position]

        // renderWoundManSide draws every location it is given, so only this side's are passed.
        WoundManRenderer.renderWoundManSide(
            context,
            woundSide,
            woundLocations.filter { it.woundSide == woundSide },
            SingleViewWoundManRenderer(binding.woundImageView)
        )

        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Every page is rebuilt after a change, so its pins follow the current list.
        return POSITION_NONE
    }
}

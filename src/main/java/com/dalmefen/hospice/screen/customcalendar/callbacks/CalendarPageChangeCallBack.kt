/*
 * Base ViewPager2 callback that turns page selections and settled scrolls into hooks a subclass
 * implements: page changes, rebind requests and loads at the preload edges. It keeps the last
 * settled position to tell the scroll direction, plus a small state for loading previous data. The
 * selection that follows a previous load is reported with ignore set to true, and only that page
 * is rebound.
 */
package com.dalmefen.hospice.screen.customcalendar.callbacks

import androidx.viewpager2.widget.ViewPager2

import com.dalmefen.hospice.screen.customcalendar.enums.LoadPreviousDataState
import com.dalmefen.hospice.screen.customcalendar.provider.PreloadRangeProvider

private const val INVALID_POSITION = -1

abstract class CalendarPageChangeCallBack(private val mPreloadRangeProvider: PreloadRangeProvider) :
    ViewPager2.OnPageChangeCallback() {
    private var mCurrentSelectedPosition: Int = INVALID_POSITION
    private var mLastSelectedPosition: Int = INVALID_POSITION
    private var mNotifyPositionStartFrom: Int = INVALID_POSITION
    /**
     * Goes from IDLE to STARTED and COMPLETED around onLoadPrev, and back to IDLE on the next
     * selection.
     */
    private var mLoadPreviousState: LoadPreviousDataState = LoadPreviousDataState.IDLE


    override fun onPageScrollStateChanged(state: Int) {
        // Acts only once a selection has set the rebind start.
        if (state == ViewPager2.SCROLL_STATE_IDLE && mNotifyPositionStartFrom != INVALID_POSITION) {

            // we want to be sure that the scroll animation is done before notifying adapter.notifyItemChanged()
            onScrollAnimationCompleted(mCurrentSelectedPosition)
            // After a previous load, the rebind is left to onLoadPrevCompleted.
            if (!isLoadPreviousCompleted()) {
                notifyItemChanged(mNotifyPositionStartFrom)
            }
        }
    }


    override fun onPageSelected(position: Int) {
        if (isLoadPreviousCompleted()) {

            onLoadPrevCompleted(position)

        } else if (isLoadPreviousIdle()) {

            // when moving forward, notify starting from the last selected position
            mNotifyPositionStartFrom =
                if (mLastSelectedPosition >= 0 && (mLastSelectedPosition < position)
                ) mLastSelectedPosition else position

            onPageChanged(position, false)
        }

        onPositionChanged(position)

        mCurrentSelectedPosition = position
        // The first selection also seeds the last position, so the first settle compares a page
        // with itself and loads nothing.
        if (mLastSelectedPosition == INVALID_POSITION) mLastSelectedPosition = position
    }

    /**
     * Called when a new page is selected; [ignore] is true right after previous data was loaded.
     */
    abstract fun onPageChanged(position: Int, ignore: Boolean)

    /**
     * Called whenever a new position is selected.
     */
    abstract fun onPositionChanged(position: Int)

    abstract fun notifyItemChanged(positionStartFrom: Int)
    abstract fun onLoadNext()
    abstract fun onLoadPrev()
    abstract fun onPreload()


    private fun onScrollAnimationCompleted(position: Int) {
        if (isPositionWithinPreloadRange(position)) preloadData(position)
        mLastSelectedPosition = position
    }

    private fun isPositionWithinPreloadRange(currentPosition: Int): Boolean {
        // Only the exact edge indexes count; with 6 pages those are 1 and 4.
        return (mPreloadRangeProvider.getMaxPositionWithinPreloadRange() == currentPosition ||
                mPreloadRangeProvider.getMinPositionWithinPreloadRange() == currentPosition)
    }

    private fun isLoadPreviousCompleted(): Boolean {
        return (LoadPreviousDataState.COMPLETED == mLoadPreviousState)
    }

    private fun isLoadPreviousIdle(): Boolean {
        return (LoadPreviousDataState.IDLE == mLoadPreviousState)
    }

    private fun preloadData(position: Int) {
        onPreload()
        if (isLoadNext(position)) {
            mNotifyPositionStartFrom = mLastSelectedPosition
            onLoadNext()
        } else if (isLoadPrev(position)) {
            // COMPLETED is set as soon as onLoadPrev returns, not when the data arrives; the next
            // onPageSelected then finishes the cycle.
            changeLoadPreviousState(LoadPreviousDataState.STARTED)
            onLoadPrev()
            changeLoadPreviousState(LoadPreviousDataState.COMPLETED)
        }
    }

    private fun onLoadPrevCompleted(position: Int) {
        onPageChanged(position, true)
        changeLoadPreviousState(LoadPreviousDataState.IDLE)
        mNotifyPositionStartFrom = position
        mLastSelectedPosition = position
        notifyItemChanged(position)
    }

    private fun changeLoadPreviousState(loadPreviousDataState: LoadPreviousDataState) {
        mLoadPreviousState = loadPreviousDataState
    }

    /**
     * The direction comes from comparing the settled position with the last one; equal positions
     * load nothing.
     */
    private fun isLoadNext(position: Int): Boolean {
        return mLastSelectedPosition < position
    }

    private fun isLoadPrev(position: Int): Boolean {
        return mLastSelectedPosition > position
    }
}

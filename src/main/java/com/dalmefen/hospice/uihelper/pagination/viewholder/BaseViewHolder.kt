package com.dalmefen.hospice.uihelper.pagination.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Base class for the different views needed under a RecyclerView
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Position from the last onBind, 0 until bound. Overrides must call super to keep it current.
     */
    private var mCurrentPosition = 0
    open fun onBind(position: Int) {
        mCurrentPosition = position
    }

    fun getCurrentPosition() = mCurrentPosition
}

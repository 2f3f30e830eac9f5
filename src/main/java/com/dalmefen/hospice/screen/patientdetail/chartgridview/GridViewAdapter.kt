/*
 * Feeds chart items into a RecyclerView grid and tracks one selected cell. Each bound holder gets
 * a listener that moves the selection and then forwards the click to the caller's listener.
 * Rebinding sets the view's selected state, which the holder reads to pick its colours.
 */
package com.dalmefen.hospice.screen.patientdetail.chartgridview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.databinding.ChartGridLayoutBinding

class GridViewAdapter(
        private val mItems:List<ChartItem>,
        private val mItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<GridViewHolder>() {

    /**
     * Index of the highlighted cell; NO_POSITION until a cell is clicked or selectPosition runs.
     */
    private var mSelectedPosition = RecyclerView.NO_POSITION

    fun interface OnItemClickListener {
        fun onClickListener(v: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        val binding = ChartGridLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GridViewHolder(
                binding,
                parent.context
        )
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        holder.mOnItemClickListener = OnItemClickListener {
            // Both the old and the new positions are rebound so the previous cell loses its
            // highlight.
            notifyItemChanged(mSelectedPosition)
            mSelectedPosition = holder.adapterPosition
            notifyItemChanged(mSelectedPosition)
            mItemClickListener.onClickListener(it)
        }

        // Must come before bind, which reads isSelected to choose the colours.
        holder.itemView.isSelected = (mSelectedPosition == position)
        holder.bind(mItems[position])
    }

    override fun getItemCount(): Int = mItems.size

    fun selectPosition(position: Int) {
        if(mSelectedPosition != RecyclerView.NO_POSITION)
            notifyItemChanged(mSelectedPosition)
        mSelectedPosition = position
        notifyItemChanged(mSelectedPosition)
    }
}

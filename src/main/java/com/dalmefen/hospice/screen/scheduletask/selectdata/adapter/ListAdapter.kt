/*
 * Shows ListItem rows in a RecyclerView, highlights the row whose item equals selectedItem, and
 * reports taps through ListItemSelectListener. A loader row is a ListItem named
 * "RecyclerViewLoaderItem" with no item, and it is appended at the end of mList. mIsLoaderVisible
 * records that the loader row is there, and while it is set getItemViewType maps the last position
 * to the progress view type. showLoading and hideLoading are called as a pair around a load, and
 * updateList swaps in a new copy of the data.
 */
package com.dalmefen.hospice.screen.scheduletask.selectdata.adapter

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ItemLoadingBinding
import com.dalmefen.hospice.databinding.ListItemBinding
import com.dalmefen.hospice.screen.scheduletask.selectdata.listitem.ListItem
import com.dalmefen.hospice.uihelper.pagination.viewholder.BaseViewHolder
import com.dalmefen.hospice.uihelper.pagination.viewholder.ProgressHolder
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.Utility

class ListAdapter<T: Parcelable>(mList: MutableList<ListItem<T>>, var selectedItem: T?, private val mItemSelectListener: ListItemSelectListener<T>): RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Holds the caller's list as given, so showLoading appends its loader row to that list until
     * updateList replaces it with a copy.
     */
    private var mList = mList
    /**
     * Guards showLoading against adding a second loader row, and tells getItemViewType when the
     * last row is the loader.
     */
    private var mIsLoaderVisible = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = ListItemBinding.inflate(layoutInflater, parent, false)
        // Type 0 comes from getItemViewType only for the loader row.
        if (viewType == 0) {
            val progressView = ItemLoadingBinding.inflate(layoutInflater, parent, false)
            return ProgressHolder(progressView)
        }
        return ListViewHolder(parent.context, itemView)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 5 entries and the loader shown, position 4 is type 0 and positions 0 to 3
        // are type 1.
        return if (mIsLoaderVisible && position == mList.size - 1) 0 else 1
    }

    fun updateList(list: List<ListItem<T>>) {
        mList = list.toMutableList()
        notifyDataSetChanged()
    }

    fun showLoading() {
        if(!mIsLoaderVisible) {
            // Only the name is given, so item defaults to null, which is what hideLoading checks
            // for.
            mList.add(ListItem("RecyclerViewLoaderItem"))
            notifyItemInserted(mList.size - 1)
            mIsLoaderVisible = true
        }
    }

    fun hideLoading() {
        if (mList.isNotEmpty()) {
            if (mIsLoaderVisible) {
                val position = mList.size - 1
                val listItem = mList[position]
                // Removes the last row only if it looks like the loader, so a real item left there
                // after updateList is kept, but the flag is still cleared.
                if (listItem.name == "RecyclerViewLoaderItem" && listItem.item == null) {
                    mList.remove(listItem)
                    notifyItemRemoved(position)
                }
                mIsLoaderVisible = false
            }
        }
    }

    inner class ListViewHolder(val context: Context, val binding: ListItemBinding): BaseViewHolder(binding.root) {

        private val mTextHolder: TextView = binding.textHolder

        /**
         * The colours are resolved once for each holder rather than on every bind.
         */
        private val mGrayColor: Int = Utility.getColorInt(context, R.color.colorPrimary)
        private val mWhiteColor: Int = Utility.getColorInt(context, R.color.white)
        private val mBlackColor: Int = Utility.getColorInt(context, R.color.black)

        override fun onBind(position: Int) {
            super.onBind(position)
            val listItem = mList[position]
            mTextHolder.text = listItem.name
            // Uses T's equals, and when selectedItem is null, any row with a null item is
            // highlighted.
            if (listItem.item == selectedItem) {
                mTextHolder.setBackgroundColor(mGrayColor)
                mTextHolder.setTextColor(mWhiteColor)
            } else {
                mTextHolder.setBackgroundResource(R.drawable.bottom_line_border)
                mTextHolder.setTextColor(mBlackColor)
            }
            // The listener fires only for rows that hold an item. On tablets the tapped row also
            // becomes selectedItem and every row rebinds, while on phones selectedItem stays
            // unchanged.
            mTextHolder.setOnClickListener {
                if (listItem.item != null) {
                    mItemSelectListener.onSelect(listItem.item)
                }
                if (Ui.isTablet(context)) {
                    selectedItem = listItem.item
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The caller implements this and receives the tapped row's non-null item.
     */
    interface ListItemSelectListener<T> {
        fun onSelect(item: T)
    }
}

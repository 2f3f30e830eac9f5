/*
 * Renders one chart grid cell, colouring its icon by selection and by the stored work offline mode
 * flag. Taps on the cell go to the listener the adapter assigns before each bind.
 */
package com.dalmefen.hospice.screen.patientdetail.chartgridview

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ChartGridLayoutBinding
import com.dalmefen.hospice.util.prefs.IPreferencesStore

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GridViewHolder(
        val binding: ChartGridLayoutBinding,
        val context: Context
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Assigned by the adapter in onBindViewHolder before bind, so the click handler installed in
     * bind finds it initialized.
     */
    lateinit var mOnItemClickListener: GridViewAdapter.OnItemClickListener
    val mPreferenceStore: IPreferencesStore by inject()
    /**
     * Read once when the holder is created, so a recycled holder keeps the value from that moment
     * even if the preference changes later.
     */
    val isWorkOfflineModeEnabled: Boolean = (
            mPreferenceStore.getStoreByName("ProfilePrefs")
            .getBoolean("enabledWorkOfflineMode", false)
            )

    fun bind(chartItem: ChartItem) {
        // In work offline mode only the Medications item is highlighted when selected
        if(itemView.isSelected && (!isWorkOfflineModeEnabled || chartItem.name == "Medications")) {
            binding.imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            binding.imageView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        } else {
            binding.imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.grid_icon_background_color))
            binding.imageView.setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY)
        }
        binding.chartItemLayout.contentDescription = chartItem.name
        binding.imageView.setImageResource(chartItem.resource)
        binding.textView.text = chartItem.name
        binding.chartItemLayout.setOnClickListener {
            mOnItemClickListener.onClickListener(binding.chartItemLayout)
        }
    }
}

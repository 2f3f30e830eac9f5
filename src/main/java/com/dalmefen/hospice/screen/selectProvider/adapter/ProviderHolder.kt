/*
 * Binds one provider row in a RecyclerView: shows the provider's name, shows the checkmark only
 * for the default provider, and passes taps on the whole row to the caller's callback.
 */
package com.dalmefen.hospice.screen.selectProvider.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.databinding.ListRowLocationBinding
import com.dalmefen.hospice.domain.models.Provider

class ProviderHolder(val binding: ListRowLocationBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindAgency(location: Provider, onItemSelected: (location: Provider) -> Unit) {
        mLocationNameText.text = location.name

        isDefaultCheckmark.isVisible = location.isDefault

        // Each bind replaces the previous listener, so a recycled row reports only the provider it
        // now shows.
        itemView.setOnClickListener {
            onItemSelected(location)
        }
    }

    private val mLocationNameText: TextView = binding.locationName
    private val isDefaultCheckmark: ImageView = binding.isDefaultCheckmark
}

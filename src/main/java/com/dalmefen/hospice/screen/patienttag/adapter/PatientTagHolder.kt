/*
 * Holds one inflated tag row and writes a tag's name into its text view when bound.
 */
package com.dalmefen.hospice.screen.patienttag.adapter

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.databinding.ListItemTagBinding
import com.dalmefen.hospice.domain.models.PatientTags

class PatientTagHolder(val binding: ListItemTagBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(tag: PatientTags) {
        binding.tagNameTextView.text = tag.name
    }
}

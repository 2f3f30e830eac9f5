/*
 * Shows a fixed list of patient tags in a RecyclerView with one row per tag. Each holder gets its
 * own inflated tag row, and each position's tag is passed to PatientTagHolder.bind.
 */
package com.dalmefen.hospice.screen.patienttag.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.databinding.ListItemTagBinding
import com.dalmefen.hospice.domain.models.PatientTags

class PatientTagAdapter(private val tagList: List<PatientTags>) : RecyclerView.Adapter<PatientTagHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientTagHolder {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, which adds
        // it itself.
        val binding = ListItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PatientTagHolder(binding)
    }

    override fun onBindViewHolder(holder: PatientTagHolder, position: Int) {
        val tag = tagList[position]
        holder.bind(tag)
    }

    override fun getItemCount(): Int {
        return tagList.size
    }
}

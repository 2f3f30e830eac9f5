/*
 * Fills one wound row with the formatted wound number, a type label looked up by index in a string
 * array, and a click handler that returns this row's wound.
 */
package com.dalmefen.hospice.screen.woundworksheet.adapter

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ItemWoundListBinding
import com.dalmefen.hospice.model.wound.WoundInformation

class WoundSummaryHolder(val binding: ItemWoundListBinding) :
  RecyclerView.ViewHolder(binding.root) {

  fun bind(
    woundInformation: WoundInformation,
    actionOnClick: ((WoundInformation) -> Unit)? = null
  ) {
    binding.woundNumberTv.text =
      String.format(
        binding.root.resources.getString(R.string.wound_index),
        woundInformation.number
      )

    // Rows are recycled, so the label is cleared first; otherwise a type from an earlier wound
    // would stay when this wound has none or its index is out of range.
    binding.woundTypeTv.text = ""
    if (woundInformation.type.isNotEmpty()) {
      val woundTypes = binding.root.resources.getStringArray(R.array.wound_type)
      // A non-empty type must be a decimal index, because toInt throws on any other text.
      val position = woundInformation.type.toInt()
      // Index 0 is skipped on purpose: with 5 entries, "3" shows entry 3, while "0" or "5" leaves
      // the label blank.
      if (position > 0 && position < woundTypes.size) {
        binding.woundTypeTv.text = woundTypes[position]
      }
    }

    // The listener is set again on every bind, so a recycled row reports its current wound.
    binding.container.setOnClickListener {
      actionOnClick?.invoke(woundInformation)
    }
  }
}

/*
 * Shows a list of wounds in a RecyclerView: each row gets its own inflated item binding, and
 * onBindViewHolder passes the wound at that position, plus the shared click callback, to the
 * holder.
 */
package com.dalmefen.hospice.screen.woundworksheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.databinding.ItemWoundListBinding
import com.dalmefen.hospice.model.wound.WoundInformation

class WoundSummaryAdapter(
  var woundList: List<WoundInformation>,
  var actionClick: ((WoundInformation) -> Unit)? = null
) : RecyclerView.Adapter<WoundSummaryHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WoundSummaryHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    // Passing false leaves the view unattached, because the RecyclerView adds it to the parent
    // itself.
    val binding = ItemWoundListBinding.inflate(layoutInflater, parent, false)
    return WoundSummaryHolder(binding)
  }

  override fun getItemCount(): Int {
    return woundList.size
  }

  override fun onBindViewHolder(holder: WoundSummaryHolder, position: Int) {
    holder.bind(woundList[position], actionClick)
  }
}

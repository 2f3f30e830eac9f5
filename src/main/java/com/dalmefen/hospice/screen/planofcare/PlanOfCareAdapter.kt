/*
 * Shows plan-of-care items as RecyclerView rows, each displaying the item's label and passing the
 * tapped item to the onItemSelected callback.
 */
package com.dalmefen.hospice.screen.planofcare

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.LayoutPlanOfCareItemBinding

class PlanOfCareAdapter(
    val items: List<PlanOfCareItem>,
    val onItemSelected: (PlanOfCareItem) -> Unit
) : RecyclerView.Adapter<PlanOfCareAdapter.ViewHolder>() {

    inner class ViewHolder(private val itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Binds to the view inflated in onCreateViewHolder, so that view must come from this same
         * layout binding.
         */
        var binding = LayoutPlanOfCareItemBinding.bind(itemView)

        fun bind(planOfCareItem: PlanOfCareItem) {
            binding.tvPocTitle.text = planOfCareItem.label
            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            binding.root.setOnClickListener {
                onItemSelected(planOfCareItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayoutPlanOfCareItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

/*
 * Shows Visit records as RecyclerView rows with task name, formatted start date, status and
 * assignee, and forwards a row tap to a callback. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder hands the visit at that position to the holder's bind, which fills the views
 * and installs the click handler.
 */
package com.dalmefen.hospice.screen.physicianorder.orders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ListItemOrderBinding
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.util.DateTimeUtil

class OrderAdapter(
    private val context: Context,
    private val orders: List<Visit>,
    private val clickListener: OnOrderClickListener
) : RecyclerView.Adapter<OrderAdapter.OrderViewHolder>() {

    inner class OrderViewHolder(private val binding: ListItemOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(order: Visit) {
            binding.textViewTaskName.text = order.taskName
            binding.textViewStartDate.text = DateTimeUtil.formatLongDate(order.startDate)
            binding.textViewStatus.text = order.status
            // The unassigned text is used only when both name parts are missing; if either part is
            // present, the "first, last" form is used.
            if (order.firstName.isNullOrBlank() && order.lastName.isNullOrEmpty()) {
                binding.textViewAssignedTo.text = context.getString(R.string.unassigned)
            } else {
                binding.textViewAssignedTo.text = "${order.firstName}, ${order.lastName}"
            }
            // The divider is hidden on the row whose visit equals the list's last element, so no
            // line trails the final row; bind only runs for positions below the size, so last()
            // sees a non-empty list.
            if (order == orders.last())
                binding.divider.visibility = View.INVISIBLE
            else
                binding.divider.visibility = View.VISIBLE
            // Setting the listener on every bind replaces the one left on a recycled row, so a tap
            // reports this row's current visit.
            binding.root.setOnClickListener { clickListener.onOrderClicked(order) }
        }
    }

    class OnOrderClickListener(val clickListener: (order: Visit) -> Unit) {
        fun onOrderClicked(order: Visit) = clickListener(order)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = ListItemOrderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) =
        holder.bind(orders[position])

    override fun getItemCount() = orders.size
}

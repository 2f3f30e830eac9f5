/*
 * Binds a fixed list of physician orders to RecyclerView rows. Each holder gets its own inflated
 * row binding plus the add-medication and add-order-set callbacks, which the row's edit dialog
 * uses. The list is nullable in its type, but it must be non-null whenever the RecyclerView counts
 * or binds items.
 */
package com.dalmefen.hospice.screen.physicianorder.physician_orders.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.databinding.ListRowPhysicianOrderListBinding
import com.dalmefen.hospice.domain.models.PhysicianOrder

class PhysicianOrderListAdapter(
    private val mList: List<PhysicianOrder>?,
    private val onAddMedicationListener: (task: PhysicianOrder) -> Unit,
    private val onAddOrderSetListener: (task: PhysicianOrder) -> Unit
) : RecyclerView.Adapter<PhysicianOrderListHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhysicianOrderListHolder {
        // inflate the item layout and create the holder
        val binding= ListRowPhysicianOrderListBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        // Callbacks are given at creation rather than at bind time because they are the same for
        // every row and holders are reused.
        return PhysicianOrderListHolder(binding, onAddMedicationListener, onAddOrderSetListener)
    }

    override fun onBindViewHolder(
        holder: PhysicianOrderListHolder,
        position: Int
    ) {
        val order: PhysicianOrder? = mList?.get(position)
        holder.bind(order!!)
    }

    override fun getItemCount(): Int {
        // A null list throws NullPointerException here, and this runs before any row is bound.
        return mList!!.size
    }



}

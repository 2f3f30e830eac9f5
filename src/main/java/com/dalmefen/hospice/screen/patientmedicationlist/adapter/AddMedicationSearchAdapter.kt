/*
 * Lists AddMedicationItem entries as one-label rows and reports a tapped row by its position to a
 * single listener given at construction. Each bind passes that listener to the holder first,
 * because the holder's click handler reads it.
 */
package com.dalmefen.hospice.screen.patientmedicationlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.ListRowMedicationLabelBinding
import com.dalmefen.hospice.model.patient.AddMedicationItem

class AddMedicationSearchAdapter(private val mItems: List<AddMedicationItem>,
                                 private val mItemClickListener: OnItemClickListener) :
        RecyclerView.Adapter<AddMedicationSearchHolder>() {

    /**
     * A fun interface, so callers may pass a lambda that receives the tapped adapter position.
     */
    fun interface OnItemClickListener {
        fun onClickListener(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddMedicationSearchHolder {
        val binding = ListRowMedicationLabelBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
        return AddMedicationSearchHolder(binding)
    }

    override fun onBindViewHolder(holder: AddMedicationSearchHolder, position: Int) {
        val item = mItems[position]
        holder.mOnItemClickListener = mItemClickListener
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

}

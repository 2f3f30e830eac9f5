/*
 * Shows a list of directive entries as checkbox rows in a RecyclerView. Each toggle is written
 * back into the same list the caller passed in, so the caller reads the user's choices from that
 * list. One editable flag decides whether the rows accept clicks, and changing it rebinds them
 * all.
 */
package com.dalmefen.hospice.screen.patientadvancedirectives

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.ListItemAdvanceDirectivesBinding

class PatientAdvanceDirectivesAdapter(val patientAdvanceDirectives: ArrayList<AdvancedDirectiveData>) :
    RecyclerView.Adapter<PatientAdvanceDirectivesAdapter.AdvanceDirectivesViewHolder>() {

    private var isEditable = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvanceDirectivesViewHolder {
        val binding = ListItemAdvanceDirectivesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdvanceDirectivesViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return patientAdvanceDirectives.size;
    }

    override fun onBindViewHolder(holder: AdvanceDirectivesViewHolder, position: Int) {
        holder.bind(patientAdvanceDirectives[position], position)
    }

    /**
     * Rebinds every row because isClickable is only applied in bind; without notifyDataSetChanged,
     * rows already on screen would keep the old clickability.
     */
    fun isEditable(isEdit: Boolean) {
        isEditable = isEdit
        notifyDataSetChanged()
    }

    inner class AdvanceDirectivesViewHolder(val binding: ListItemAdvanceDirectivesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(patientAdvanceDirectives: AdvancedDirectiveData, position: Int) {
            binding.directivesCheckbox.text = patientAdvanceDirectives.name
            // The listener reads the tag when it fires, so it always writes to the position this
            // view was bound to most recently.
            binding.directivesCheckbox.tag = position
            binding.directivesCheckbox.isClickable = isEditable
            // This runs before the new listener is attached, so a listener from an earlier bind
            // may fire here; because the tag already holds the new position, it only writes this
            // item's own value back to itself.
            binding.directivesCheckbox.isChecked = patientAdvanceDirectives.isChecked
            binding.directivesCheckbox.setOnCheckedChangeListener { _, isChecked ->
                this@PatientAdvanceDirectivesAdapter.patientAdvanceDirectives[binding.directivesCheckbox.tag as Int].isChecked = isChecked
            }
        }
    }
}

/*
 * Adapter that shows a list of physicians in editable rows. Each row inflates its own binding and
 * gets a holder that renders one Physician, and both callbacks given here are passed on to every
 * holder.
 */
package com.dalmefen.hospice.screen.patientphysicianlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.databinding.RowEditAdditionalPhysicianBinding
import com.dalmefen.hospice.domain.models.Physician

class EditPhysicianListAdapter(
    var context: Context,
    var mPhysicians: List<Physician>,
    private val onEditClickListner: (Physician) -> Unit,
    private val onDeleteClickListner: (Physician) -> Unit
) :
    RecyclerView.Adapter<EditPhysicianListHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditPhysicianListHolder {
        val binding = RowEditAdditionalPhysicianBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        // The adapter's context, not the parent's, goes to the holder, which uses it to load
        // drawables and strings.
        return EditPhysicianListHolder(context, binding, onEditClickListner, onDeleteClickListner)
    }

    override fun onBindViewHolder(holder: EditPhysicianListHolder, position: Int) {
        holder.bind(mPhysicians[position])
    }

    /**
     * The count reads mPhysicians each time, so reassigning the list shows in the view only after
     * a notify call.
     */
    override fun getItemCount(): Int = mPhysicians.size
}

/*
 * Shows each visit in a list as a row in a RecyclerView, reusing the info window layout for every
 * row. onCreateViewHolder inflates a binding, onBindViewHolder picks the visit at a position, and
 * the holder writes the name, task, address and a one-based counter into the row.
 */
package com.dalmefen.routing

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.routing.databinding.InfoWindowBinding
import com.dalmefen.routing.models.RouteVisitWithAddress

/*
This adapter class is used to bind the visit details to a RecyclerView in the VisitsListActivity.
 */
class VisitAdapter(
    val context: Context,
    val listOfVisit: ArrayList<RouteVisitWithAddress>
) :
    RecyclerView.Adapter<VisitAdapter.VisitViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitViewHolder {
        val binding = InfoWindowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VisitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VisitViewHolder, position: Int) {
        val visit = listOfVisit[position]
        // Positions are zero-based, so one is added for display; the first row reads "1 of N".
        holder.bind(visit, position + 1)
    }

    override fun getItemCount(): Int = listOfVisit.size

    /**
     * As an inner class, the holder reads listOfVisit to get the total for the counter.
     */
    inner class VisitViewHolder(val binding: InfoWindowBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(visit: RouteVisitWithAddress, position: Int) {
            binding.run {
                // The arrow is hidden in every row; the map bubble shows it when a waypoint has
                // more than one visit.
                naviagtionArrowLayout.visibility = View.GONE
                counterTextView.text = "$position of ${listOfVisit.size}"
                nameTextView.text = "${visit.patientLastName} ${visit.patientFirstName}"
                visitTypeTextView.text = visit.taskName
                addressTextView.text =
                    "${visit.address?.addressLine1 ?: ""} ${visit.address?.addressLine2 ?: ""}, ${visit.address?.city ?: ""}, ${visit.address?.state ?: ""} - ${visit.address?.zipCode ?: ""}"
            }
        }
    }

}

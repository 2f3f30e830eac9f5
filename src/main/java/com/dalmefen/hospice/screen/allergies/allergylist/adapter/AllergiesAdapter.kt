/*
 * Binds a list of allergies to RecyclerView rows showing name, type, and severity with start date,
 * plus two buttons whose taps go back through the constructor's lambdas. Whether a row offers
 * deactivate or restore depends only on its endDate. isEditable hides the edit button, and
 * isOffline greys both buttons.
 */
package com.dalmefen.hospice.screen.allergies.allergylist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.AllergyItemBinding
import com.dalmefen.hospice.model.patient.Allergy
import com.dalmefen.hospice.util.DateTimeUtil

class AllergiesAdapter (var allergies : List<Allergy>,
                        val onChangeStateClicked: (Allergy) -> Unit,
                        val onEditClicked: (Allergy) -> Unit,
                        val isEditable : Boolean,
                        val isOffline   :   Boolean =   false
                        ) :
        RecyclerView.Adapter<AllergiesAdapter.AllergyViewHolder>() {

    inner class AllergyViewHolder(val binding: AllergyItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured once per holder before any bind. A recycled row that was turned green for
         * restore can then get its original colors back when it next shows an active allergy.
         */
        private val defaultChangeStateColors = binding.changeState.textColors

        fun bind(allergy: Allergy) {
            with(binding){
                if (isOffline){
                    changeState.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_text))
                    edit.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_text))
                }
                edit.isVisible = isEditable
                allergyName.text = allergy.allergy
                allergyType.text = allergy.displayTypeName
                // The severity line reads "<severity> - <formatted start date>". Without a
                // startDate, this text is left empty.
                allergySeverity.text = ""
                allergy.startDate?.let {
                    allergySeverity.text = "${allergy.displayAllergySeverity} - ${DateTimeUtil.toString(it)}"
                }

                // An allergy counts as active when endDate is null or empty. For example, an
                // endDate of "" shows deactivate, and any other value shows restore in green, or
                // grey when offline.
                if(allergy.endDate.isNullOrEmpty()) {
                    changeState.text = itemView.context.getString(R.string.deactivate)
                    // Resetting the color here is needed because the holder may last have been
                    // bound to a green restore row.
                    if (!isOffline) changeState.setTextColor(defaultChangeStateColors)
                }
                else {
                    changeState.text =  itemView.context.getString(R.string.restore)
                    if (!isOffline){
                        changeState.setTextColor(ContextCompat.getColor(itemView.context, R.color.dalmefenGreen))
                    } else changeState.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_text))
                }

                // Listeners are replaced on every bind so that a recycled holder reports the
                // allergy it now shows, not an earlier one.
                changeState.setOnClickListener {
                    onChangeStateClicked.invoke(allergy)
                }

                edit.setOnClickListener {
                    onEditClicked.invoke(allergy)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllergyViewHolder {
        return AllergyViewHolder(AllergyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: AllergyViewHolder, position: Int) {
        holder.bind(allergies[position])
    }

    override fun getItemCount(): Int {
        return allergies.size
    }
}

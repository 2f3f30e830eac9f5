/*
 * Shows a fixed list of Medication records in a RecyclerView, one row each, with the name, a
 * dot-separated dosage, route and frequency line, and a covered or not-covered background. Three
 * nullable flags given at construction decide which action groups a row shows; only the value true
 * turns a flag on, so null behaves like false. Taps on row actions go to the optional
 * OnMedicationClickListener with a ListenerType naming the action. onBindViewHolder hands
 * medications[position] to the holder's bind, which applies the same flags to every row.
 */
package com.dalmefen.hospice.screen.physicianorder.medication

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ListRowMedicationBinding
import com.dalmefen.hospice.domain.models.Medication

class MedicationAdapter(
    private val context: Context,
    private val medications: List<Medication>,
    val isForPhysicianOrder: Boolean? = false,
    val listener: OnMedicationClickListener? = null,
    val isDiscontinuedMedication: Boolean? = false,
    val isForOrderSet: Boolean? = false
) : RecyclerView.Adapter<MedicationAdapter.MedicationViewHolder>() {

    inner class MedicationViewHolder(private val binding: ListRowMedicationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs on every bind, including for recycled rows, so each listener set here replaces the
         * one left by the previous medication.
         */
        fun bind(medication: Medication) = with(binding) {
            medicationName.text = medication.medicationName?.trim() ?: ""
            // Null fields become empty text, so dosage "5 mg", route null and frequency "BID" give
            // "5 mg •  • BID " with a trailing space.
            dosageRouteFrequency.text = String.format(
                "%s \u2022 %s \u2022 %s ",
                medication.dosage?.trim() ?: "",
                medication.route?.trim() ?: "",
                medication.frequency?.trim() ?: ""
            )

            hospiceCovered.background = if (medication.isCovered) {
                ContextCompat.getDrawable(context, R.drawable.ic_hospice_covered)
            } else {
                ContextCompat.getDrawable(context, R.drawable.ic_hospice_not_covered)
            }

            // Physician-order mode shows the expand view and wires four actions; the two action
            // groups shown here are then narrowed by isDiscontinuedMedication below.
            if (isForPhysicianOrder == true) {
                expand.isVisible = true
                groupActiveMedActions.isVisible = true
                groupDiscontinuedMedActions.isVisible = true

                editMedication.setOnClickListener {
                    // With no listener supplied, this tap and every other action tap do nothing.
                    listener?.onMedicationClicked(medication, ListenerType.EditClickListener)
                }

                refillMedication.setOnClickListener {
                    listener?.onMedicationClicked(medication, ListenerType.RefillClickListener)
                }

                textViewRestart.setOnClickListener {
                    listener?.onMedicationClicked(medication, ListenerType.RestartClickListener)
                }

                textViewViewOrder.setOnClickListener {
                    listener?.onMedicationClicked(medication, ListenerType.ViewOrderListener)
                }

                // A discontinued row shows only groupDiscontinuedMedActions and an active row only
                // groupActiveMedActions, never both.
                if (isDiscontinuedMedication == true) {
                    groupActiveMedActions.isVisible = false
                    groupDiscontinuedMedActions.isVisible = true
                } else {
                    groupActiveMedActions.isVisible = true
                    groupDiscontinuedMedActions.isVisible = false
                }
            } else {
                expand.isVisible = false
                groupActiveMedActions.isVisible = false
                groupDiscontinuedMedActions.isVisible = false
            }

            // Checked after the physician-order branch so it wins: both medication action groups
            // end hidden and only the order-set group shows, even when isForPhysicianOrder is
            // true.
            if (isForOrderSet == true) {
                groupDiscontinuedMedActions.isVisible = false
                groupActiveMedActions.isVisible = false
                groupOrderSetActions.isVisible = true

                // Reports the same EditClickListener type as editMedication, so the receiver
                // cannot tell which of the two views was tapped.
                imgEdit.setOnClickListener {
                    listener?.onMedicationClicked(medication, ListenerType.EditClickListener)
                }

                imgDelete.setOnClickListener {
                    listener?.onMedicationClicked(
                        medication, ListenerType.DeleteMedicationListener
                    )
                }
            }
        }
    }

    /**
     * Wraps a lambda so callers can pass one function that switches on ListenerType.
     */
    class OnMedicationClickListener(
        val clickListener: (medication: Medication, listenerType: ListenerType) -> Unit
    ) {
        fun onMedicationClicked(medication: Medication, listenerType: ListenerType) =
            clickListener(medication, listenerType)
    }

    /**
     * Each case is a singleton object, so receivers can match it with is or by identity.
     */
    sealed class ListenerType {
        object EditClickListener : ListenerType()
        object RefillClickListener : ListenerType()
        object RestartClickListener : ListenerType()
        object ViewOrderListener : ListenerType()
        object DeleteMedicationListener : ListenerType()
    }

    /**
     * The row is not attached to the parent here because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicationViewHolder =
        MedicationViewHolder(
            ListRowMedicationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun getItemCount(): Int = medications.size

    override fun onBindViewHolder(holder: MedicationViewHolder, position: Int) =
        holder.bind(medications[position])

}

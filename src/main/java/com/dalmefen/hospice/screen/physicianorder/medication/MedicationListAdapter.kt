/*
 * Shows a list of medications in a RecyclerView and gives each row a context menu whose actions
 * are passed to the caller. onCreateViewHolder inflates a row binding and onBindViewHolder hands
 * the medication at that position to bind, which fills the text, picks the coverage icon and
 * decides whether the menu icon and long press are available. Each holder registers itself as the
 * row's context menu listener, inflates one of two menus and forwards the chosen item to
 * optionOneListener or optionTwoListener. deleteMedication swaps in a shorter list and notifies
 * the removal, so the rows and the list stay in step.
 */
package com.dalmefen.hospice.screen.physicianorder.medication

import android.content.Context
import android.os.Build
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ListRowPatientMedicationBinding
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.screen.patientmedicationlist.AdministeredBy
import com.dalmefen.hospice.util.DateTimeUtil

/**
 * The flags decide which menu appears and whether it can be opened, and both listeners receive the
 * medication of the row the menu was opened on.
 */
class MedicationListAdapter(
    private val context: Context,
    medications: List<Medication>,
    val optionOneListener: ((Medication) -> Unit)? = null,
    val optionTwoListener: ((Medication) -> Unit)? = null,
    val isForPhysicianOrder: Boolean? = false,
    val isDiscontinuedMedication: Boolean? = false,
    val isForOrderSet: Boolean? = false,
    val isWorkOfflineMode: Boolean = false,
) : RecyclerView.Adapter<MedicationListAdapter.MedicationViewHolder>() {

    /**
     * Callers can read the list but not replace it, and only deleteMedication changes it.
     */
    var medications = medications
        private set

    fun deleteMedication(medication: Medication) {
        // indexOf matches by equality, so only the first equal entry is removed, and a medication
        // not in the list changes nothing.
        val deletePos = this.medications.indexOf(medication)
        if (deletePos != -1) {
            // The edit happens on a new list and is then stored as a read-only copy, so the list
            // passed in is never changed.
            val medications = this.medications.toMutableList()
            medications.removeAt(deletePos)
            this.medications = medications.toList()
            // The removal is reported at the index just deleted, so with three rows and index 1
            // removed, the row for the old index 2 slides up into place.
            this.notifyItemRemoved(deletePos)
        }
    }

    inner class MedicationViewHolder(private val binding: ListRowPatientMedicationBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnCreateContextMenuListener {
        init {
            itemView.setOnCreateContextMenuListener(this)
        }

        fun bind(medication: Medication) {
            binding.medicationName.text = medication.medicationName?.trim() ?: ""
            // With dosage "5 mg", route "oral", frequency "daily" and indication "pain", the first
            // line reads "5 mg • oral • daily • pain". The start date, physician and
            // administered-by lines follow only when those fields are set, and any administered-by
            // value that matches no AdministeredBy entry is shown as FACILITY.
            binding.dosageRouteFrequency.text = "%s \u2022 %s \u2022 %s \u2022 %s\n%s%s%s".format(
                medication.dosage?.trim() ?: "",
                medication.route?.trim() ?: "",
                medication.frequency?.trim() ?: "",
                medication.indication?.trim() ?: "",
                medication.startDate?.let { "Start Date: ${DateTimeUtil.getPostedDate(DateTimeUtil.toDate(it))}\n" } ?: "",
                medication.addedByPhysician?.let { "Physician: $it\n" } ?: "",
                medication.administeredBy?.let { "Administered By: ${AdministeredBy.formattedAdministeredBy(*it.map { administeredBy -> AdministeredBy.values().firstOrNull { it.value == administeredBy } ?: AdministeredBy.FACILITY }.toTypedArray())}" } ?: ""
            )

            binding.hospiceCovered.background = if (medication.isCovered) {
                ContextCompat.getDrawable(context, R.drawable.ic_hospice_covered)
            } else {
                ContextCompat.getDrawable(context, R.drawable.ic_hospice_not_covered)
            }
            binding.menuIcon.setOnClickListener {
                // The showContextMenu overload that takes coordinates needs API 24, so older
                // devices open the menu without a position.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    itemView.showContextMenu(it.x, it.y)
                } else {
                    itemView.showContextMenu()
                }
            }
            // In physician-order mode the icon is disabled when working offline and hidden for
            // discontinued medications.
            if (isForPhysicianOrder == true) {
                binding.menuIcon.visibility = View.VISIBLE
                if (isWorkOfflineMode) binding.menuIcon.isEnabled = false
                if (isDiscontinuedMedication != true) {
                    binding.menuIcon.visibility = View.VISIBLE
                } else {
                    binding.menuIcon.visibility = View.GONE
                }
            }
            // Order-set mode runs after the physician-order block, so its visibility choice wins.
            // An invalid medication hides the menu and shows the warning instead.
            if (isForOrderSet == true) {
                if (!medication.isValid) {
                    binding.menuIcon.visibility = View.GONE
                    binding.groupMedicationWarning.visibility = View.VISIBLE
                } else {
                    binding.groupMedicationWarning.visibility = View.GONE
                    binding.menuIcon.visibility = View.VISIBLE
                }
            }
            // A long press opens the menu only when the icon is visible and enabled.
            itemView.isLongClickable = binding.menuIcon.visibility == View.VISIBLE && binding.menuIcon.isEnabled
        }

        override fun onCreateContextMenu(menu: ContextMenu?, view: View, menuInfo: ContextMenu.ContextMenuInfo?) {
            // Both menus send edit to optionOneListener. optionTwoListener receives refill outside
            // order sets and delete inside them.
            if (isForOrderSet != true) {
                MenuInflater(view.context).inflate(R.menu.medication_option_menu, menu)
                menu?.findItem(R.id.edit)?.setOnMenuItemClickListener {
                    // The position is read when the item is clicked, not when the row was bound,
                    // so a row that has moved still sends its current medication.
                    val medication = medications[adapterPosition]
                    optionOneListener?.invoke(medication)
                    return@setOnMenuItemClickListener true
                }
                menu?.findItem(R.id.refill)?.setOnMenuItemClickListener {
                    val medication = medications[adapterPosition]
                    optionTwoListener?.invoke(medication)
                    return@setOnMenuItemClickListener true
                }
            } else {
                MenuInflater(view.context).inflate(R.menu.medication_order_set_option_menu, menu)
                menu?.findItem(R.id.edit)?.setOnMenuItemClickListener {
                    val medication = medications[adapterPosition]
                    optionOneListener?.invoke(medication)
                    return@setOnMenuItemClickListener true
                }
                menu?.findItem(R.id.delete)?.setOnMenuItemClickListener {
                    val medication = medications[adapterPosition]
                    optionTwoListener?.invoke(medication)
                    return@setOnMenuItemClickListener true
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MedicationViewHolder(ListRowPatientMedicationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = medications.size

    override fun onBindViewHolder(holder: MedicationViewHolder, position: Int) = holder.bind(medications[position])
}

/*
 * Renders a fixed list of Medication records as order rows: the name, a bullet-joined
 * dosage/route/frequency/indication line, optional start date, physician and administered-by
 * lines, and a coverage icon. The inner holder uses the adapter's Context to load the covered or
 * not-covered drawable. It also hides the expand control and both action groups, so rows are
 * display only.
 */
package com.dalmefen.hospice.screen.patientmedicationlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ListRowPatientMedicationsOrdersBinding
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.screen.patientmedicationlist.AdministeredBy
import com.dalmefen.hospice.util.DateTimeUtil

class MedicationListAdapter(private val context: Context,
                            private val mMedicationListItems: List<Medication>)
    : RecyclerView.Adapter<MedicationListAdapter.MedicationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicationViewHolder {
        val binding = ListRowPatientMedicationsOrdersBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
        return MedicationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MedicationViewHolder, position: Int) {
        holder.bind(mMedicationListItems[position])
    }

    override fun getItemCount(): Int {
        return mMedicationListItems.size
    }

    inner class MedicationViewHolder(private val binding: ListRowPatientMedicationsOrdersBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(medication: Medication) {
            binding.medicationName.text = medication.medicationName?.trim() ?: ""
            with(medication) {
                // Each optional line carries its own trailing newline, so a null field leaves no
                // blank line; with only a physician set, the tail is just "Physician: X" plus a
                // newline.
                val startDate = medication.startDate?.let { date ->
                    "Start Date: " + DateTimeUtil.getPostedDate(DateTimeUtil.toDate(date)) + "\n"
                } ?: ""
                // Interpolates the string form of addedByPhysician directly; only a null value
                // omits the line.
                val physician = if (addedByPhysician != null) "Physician: ${addedByPhysician}\n" else ""

                // Unknown administered-by values fall back to FACILITY
                val administeredBy = medication.administeredBy?.let { ids ->
                    "Administered By: " + AdministeredBy.formattedAdministeredBy(
                            *ids.map { id -> AdministeredBy.values().find { adm -> adm.value == id } ?: AdministeredBy.FACILITY }
                                    .toTypedArray())
                } ?: ""
                // Null parts become empty strings but their bullets stay. For example, dosage "5
                // mg" with route, frequency and indication null gives "5 mg •  •  • ", then a
                // newline and any optional lines.
                binding.dosageRouteFrequency.text = "%s • %s • %s • %s\n%s%s%s".format(dosage?.trim() ?: "", route?.trim() ?: "", frequency?.trim() ?: "",
                        indication?.trim() ?: "", startDate, physician, administeredBy)
            }
            binding.hospiceCovered.background = if (medication.isCovered) ContextCompat.getDrawable(context, R.drawable.ic_hospice_covered)
            else ContextCompat.getDrawable(context, R.drawable.ic_hospice_not_covered)
            // Expand and medication actions are not shown in this list
            binding.expand.visibility = View.GONE
            binding.groupActiveMedActions.visibility = View.GONE
            binding.groupDiscontinuedMedActions.visibility = View.GONE
        }
    }
}

/*
 * Builds the days list adapter for the add-medication fragment when called as a function. It turns
 * the stored day values of an existing medication into display labels and stores the adapter on
 * the fragment. It then registers each of those days with the presenter. Its remove listener keeps
 * the adapter, the presenter, the day filter and the time field's hint and error state in step.
 */
package com.dalmefen.hospice.screen.physicianorder.medication

import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.FragmentAddMedicationBinding
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.screen.patientmedicationlist.MedicationDays
import com.dalmefen.hospice.screen.physicianorder.frequency.FrequencyInputAdapter

internal class DaysAdapterInitializer(
    private val medication: Medication?,
    private val fragment: AddMedicationFragment,
    private val binding: FragmentAddMedicationBinding,
) : () -> FrequencyInputAdapter {
    override fun invoke(): FrequencyInputAdapter {
        val initialDays = if (medication != null) {
            // UNSUPPORTED is left out of the search, so a day value that matches no other entry
            // gets UNSUPPORTED's label.
            ArrayList(medication.days.map { day ->
                MedicationDays.values()
                    .filterNot { it == MedicationDays.UNSUPPORTED }
                    .find { it.value == day }?.label ?: MedicationDays.UNSUPPORTED.label
            })
        } else {
            arrayListOf()
        }

        // The adapter is stored on the fragment before any removal can happen, because the
        // listener reads it back through fragment.daysAdapter.
        fragment.daysAdapter = FrequencyInputAdapter(
            initialDays,
            FrequencyInputAdapter.OnRemoveFrequencyListener { frequency ->
                fragment.daysAdapter.removeFrequency(frequency)

                // The removed label must match some MedicationDays label, or the !! throws. An
                // UNSUPPORTED label still matches because this search includes UNSUPPORTED.
                fragment.presenter.removeDay(
                    MedicationDays.values().find { it.label == frequency }!!
                )

                fragment.filterDays(binding.editDays, "")
                // Once the last day is removed, the time field gets its select-time hint back and
                // its error state is checked again.
                if (fragment.daysAdapter.itemCount == 0) {
                    fragment.binding.layoutTimes.hint =
                        fragment.getString(R.string.medication_select_time)
                    fragment.handleErrorTimeField()
                }
            }
        )

        // Labels are mapped back to enum values, so the presenter starts with the same days the
        // adapter shows.
        initialDays.forEach { medicationDay ->
            val day =
                MedicationDays.values().find { it.label == medicationDay }
                    ?: MedicationDays.UNSUPPORTED
            fragment.presenter.addDay(day)
        }

        return fragment.daysAdapter
    }
}

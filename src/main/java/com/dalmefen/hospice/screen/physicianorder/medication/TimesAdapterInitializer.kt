/*
 * Builds the times list adapter for the add-medication fragment when called. It seeds the adapter
 * with the existing medication's times, stores it on the fragment, and registers each time with
 * the presenter. Removing a time updates the adapter, the presenter, the time filter and the time
 * field's error state.
 */
package com.dalmefen.hospice.screen.physicianorder.medication

import com.dalmefen.hospice.databinding.FragmentAddMedicationBinding
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.screen.physicianorder.frequency.FrequencyInputAdapter

internal class TimesAdapterInitializer(
    private val medication: Medication?,
    private val fragment: AddMedicationFragment,
    private val binding: FragmentAddMedicationBinding,
) : () -> FrequencyInputAdapter {
    override fun invoke(): FrequencyInputAdapter {
        val initialTimes = if (medication != null) {
            // The list is copied, so removing an item in the adapter does not change
            // medication.times.
            ArrayList(medication.times)
        } else {
            arrayListOf()
        }

        // The adapter is stored on the fragment before the listener can run, because the listener
        // reads fragment.timesAdapter.
        fragment.timesAdapter = FrequencyInputAdapter(
            initialTimes,
            FrequencyInputAdapter.OnRemoveFrequencyListener { frequency ->
                fragment.timesAdapter.removeFrequency(frequency)
                fragment.presenter.removeTime(frequency)

                // Filtering again with an empty query refreshes the time choices after a removal.
                fragment.filterTimes(binding.editTimes, "")
                fragment.handleErrorTimeField()
            }
        )

        // The presenter starts with the same times that the adapter shows.
        initialTimes.forEach { time ->
            fragment.presenter.addTime(time)
        }

        return fragment.timesAdapter
    }
}

/*
 * Declares what a presenter can ask the frequency screen to do: fill the template, benefit-period
 * and discipline choices, mark required fields, list the active frequencies or show that there are
 * none, confirm a save, and leave the screen.
 */
package com.dalmefen.hospice.screen.physicianorder.frequency

import android.os.Bundle
import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.domain.models.Frequency
import com.dalmefen.hospice.domain.models.Template
import com.dalmefen.hospice.model.enums.HospiceEnum

interface FrequenciesView : BaseView {

    fun recreateFragment(bundle: Bundle)

    fun setTemplates(templates: List<Template>)

    fun setBenefitPeriods(benefitPeriods: List<BenefitPeriod>)

    fun showRedAsteriskForRequiredFields()

    fun setFrequencyDisciplines(disciplines: List<HospiceEnum>)

    fun showActiveFrequencies(frequencies: List<Frequency>)

    /**
     * This is the empty-list counterpart to showActiveFrequencies.
     */
    fun showNoActiveFrequencies()

    fun showFrequencySaved()

    fun popBackStack()

    fun setClickListeners()

}

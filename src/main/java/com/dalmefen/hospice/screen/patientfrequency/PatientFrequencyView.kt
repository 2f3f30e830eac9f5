/*
 * Callbacks the fragment implements: one shows a benefit period, and the other two show either an
 * empty state or a frequency list.
 */
package com.dalmefen.hospice.screen.patientfrequency

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.domain.models.Frequency

interface PatientFrequencyView : BaseView {
    fun setBenefitPeriod(benefitPeriod: BenefitPeriod)
    fun showNoActiveFrequencies()
    fun showActiveFrequencies(frequencies: List<Frequency>)
}

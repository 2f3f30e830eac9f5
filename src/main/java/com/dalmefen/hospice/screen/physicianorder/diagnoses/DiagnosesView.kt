/*
 * Screen operations the diagnoses presenter calls: listener and swipe-to-refresh setup, showing
 * the list or an empty state, and navigation carrying a Bundle.
 */
package com.dalmefen.hospice.screen.physicianorder.diagnoses

import android.os.Bundle

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Diagnosis

interface DiagnosesView : BaseView {

    fun setClickListeners()

    fun setSwipeToRefresh()

    fun dismissSwipeToRefresh()

    fun showDiagnoses(diagnoses: List<Diagnosis>)

    fun showNoDiagnoses()

    fun navigateToAddDiagnoses(bundle: Bundle)

}

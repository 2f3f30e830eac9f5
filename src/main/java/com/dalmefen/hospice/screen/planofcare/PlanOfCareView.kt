/*
 * Declares the navigation calls the plan-of-care presenter makes: profile, comprehensive plan, and
 * read-only form.
 */
package com.dalmefen.hospice.screen.planofcare

import android.os.Bundle

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Visit

interface PlanOfCareView : BaseView {

    fun navigateToPlanOfCareProfile(bundle: Bundle)

    fun navigateToComprehensivePOC(visit: Visit)

    fun navigateToForm(bundle: Bundle)
}

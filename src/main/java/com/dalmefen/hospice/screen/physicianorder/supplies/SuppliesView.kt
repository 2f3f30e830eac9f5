/*
 * Contract the presenter calls to show supplies, wire listeners and swipe-to-refresh, and open the
 * add-supply screen with a bundle.
 */
package com.dalmefen.hospice.screen.physicianorder.supplies

import android.os.Bundle
import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Supply

interface SuppliesView: BaseView {

    fun setActiveSupplies(activeSupplies: List<Supply>)

    fun setClickListeners()

    fun setSwipeToRefresh()

    fun dismissSwipeToRefresh()

    fun navigateToAddSupplies(bundle: Bundle)
}

/*
 * Callbacks the presenter uses to push benefit periods and filtered physician orders into the
 * screen, toggle swipe-to-refresh and open an order's detail.
 */
package com.dalmefen.hospice.screen.physicianorder.orders

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.domain.models.Visit

interface OrdersView : BaseView {

    fun setPhysicianOrders(orders: List<Visit>)
    fun setBenefitPeriods(benefitPeriods: List<BenefitPeriod>)
    fun setSwipeToRefresh()
    fun dismissSwipeToRefresh()
    fun navigateToOrderDetail(order: Visit)

}

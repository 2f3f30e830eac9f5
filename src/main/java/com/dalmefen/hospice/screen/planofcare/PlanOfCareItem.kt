/*
 * Sealed set of plan-of-care menu rows, each with its display label; the fragment's click handler
 * tells them apart by subclass.
 */
package com.dalmefen.hospice.screen.planofcare

sealed class PlanOfCareItem(val label: String) {
    class PlanOfCareProfile(label: String) : PlanOfCareItem(label)
    class ComprehensivePlanOfCare(label: String) : PlanOfCareItem(label)
    class HospiceAidePlanOfCare(label: String) : PlanOfCareItem(label)
    class HomemakerPlanOfCare(label: String) : PlanOfCareItem(label)
}

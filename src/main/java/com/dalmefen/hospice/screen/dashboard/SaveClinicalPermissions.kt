/*
 * Saving clinical permissions only suspends on saveUserClinicalPermissions from the presenter.
 */
package com.dalmefen.hospice.screen.dashboard

private suspend fun DashboardPresenter.saveClinicalPermissions() {
    saveUserClinicalPermissions()
}

/*
 * When fired, this callback turns on the view's loading indicator and then asks the presenter for
 * the asset id of the stored path.
 */
package com.dalmefen.hospice.screen.patientdetail

import com.dalmefen.hospice.model.callbacks.SimpleCallback

class GetAssetIdCallback(val presenter: PatientDetailPresenter, val path: String): SimpleCallback {
    override fun onCallback() {
        presenter.mView.showLoading(true)
        presenter.getAssetId(path)
    }
}

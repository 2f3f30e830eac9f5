/*
 * When fired, this callback shows loading on the view and then asks the presenter to attach the
 * given asset to the patient.
 */
package com.dalmefen.hospice.screen.patientdetail

import com.dalmefen.hospice.model.callbacks.SimpleCallback

class PutAssetIdCallback(
    private val presenter: PatientDetailPresenter,
    private val patientId: String,
    private val assetId: String,
    private val filePath: String
) : SimpleCallback {

    override fun onCallback() {
        presenter.mView.showLoading(true)
        // The file path is passed along with the patient and asset ids.
        presenter.putAssetId(patientId, assetId, filePath)
    }
}

/*
 * Holds an image's uri and bitmap until later, then hands them to the presenter's uploadImage when
 * the callback fires.
 */
package com.dalmefen.hospice.screen.patientdetail

import android.graphics.Bitmap
import android.net.Uri
import com.dalmefen.hospice.model.callbacks.SimpleCallback

class PatientDetailPresenterUploadImageCallback(
    private val presenter: PatientDetailPresenter,
    private val uri: Uri,
    private val bitmap: Bitmap
) : SimpleCallback {
    /**
     * Every call starts uploadImage again with the same captured values.
     */
    override fun onCallback() {
        presenter.uploadImage(uri, bitmap)
    }
}

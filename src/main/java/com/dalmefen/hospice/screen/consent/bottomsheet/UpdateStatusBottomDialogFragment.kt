/*
 * Shows a bottom sheet for choosing a new patient consent status. newInstance stores the listener
 * and the current status. onViewCreated first hides the button for that current status, so only
 * the other statuses are offered, and then wires the buttons. Signed, not-signed and refused each
 * close the sheet and call the matching listener method. Cancel only closes the sheet.
 */
package com.dalmefen.hospice.screen.consent.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalmefen.hospice.databinding.FragmentUpdateStatusBottomDialogBinding
import com.dalmefen.hospice.model.enums.PatientConsentStatus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UpdateStatusBottomDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentUpdateStatusBottomDialogBinding
    private var mListener: UpdateStatusButtonListener? = null
    /**
     * Despite its name, this holds the current consent status given to newInstance, not a flag. It
     * defaults to INVALID, which hides no button.
     */
    private var mHidePatientRefuse: PatientConsentStatus = PatientConsentStatus.INVALID

    companion object {
        fun newInstance(
            listener: UpdateStatusButtonListener,
            consentStatus: PatientConsentStatus
        ): UpdateStatusBottomDialogFragment {
            return UpdateStatusBottomDialogFragment().apply {
                setUpdateStatusButtonListener(listener)
                mHidePatientRefuse = consentStatus
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpdateStatusBottomDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls read the binding, so they must run after onCreateView has assigned it.
        hideButton()
        initClickListeners()
    }

    // Hides the option matching the current consent status
    private fun hideButton() {
        // Example: with SIGNED, the signed button is hidden, leaving not-signed, refused and
        // cancel. With INVALID or any unlisted status, the else branch leaves all buttons visible.
        when (mHidePatientRefuse) {
            PatientConsentStatus.REFUSED -> binding.patientRefuse.visibility = View.GONE
            PatientConsentStatus.PENDING_SIGNATURE -> binding.notSigned.visibility = View.GONE
            PatientConsentStatus.SIGNED -> binding.signed.visibility = View.GONE
            else -> {}
        }
    }

    private fun initClickListeners() {
        binding.signed.setOnClickListener {
            dismiss()
            mListener?.onSigned()
        }

        binding.notSigned.setOnClickListener {
            dismiss()
            mListener?.onNotSigned()
        }

        binding.patientRefuse.setOnClickListener {
            dismiss()
            mListener?.onPatientRefused()
        }

        // Cancel sends nothing to the listener, so the caller cannot tell it apart from closing
        // the sheet any other way.
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    fun setUpdateStatusButtonListener(listener: UpdateStatusButtonListener) {
        mListener = listener
    }

    // Provides click events to trigger the respective events
    interface UpdateStatusButtonListener {
        fun onSigned()

        fun onNotSigned()

        fun onPatientRefused()
    }
}

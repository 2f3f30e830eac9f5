/*
 * Shows a bottom sheet with three ways to add a file: camera, gallery or PDF. newInstance builds
 * the sheet and stores the listener. onCreateView inflates the binding, then onViewCreated wires
 * the three buttons. Each button closes the sheet and then forwards the choice to the listener.
 */
package com.dalmefen.hospice.screen.consent.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalmefen.hospice.databinding.FragmentAddPhotoBottomDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectFileBottomDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentAddPhotoBottomDialogBinding
    /**
     * Stays null until newInstance or setAddPhotoButtonListener sets it. While it is null, a tap
     * still closes the sheet but no callback runs.
     */
    private var mListener: AddFileButtonListener? = null

    companion object {
        fun newInstance(listener: AddFileButtonListener): SelectFileBottomDialogFragment {
            return SelectFileBottomDialogFragment().apply {
                setAddPhotoButtonListener(listener)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned here, because initClickListeners reads it in onViewCreated.
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        binding = FragmentAddPhotoBottomDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListeners()
    }

    private fun initClickListeners() {
        binding.useCamera.setOnClickListener {
            // The sheet is dismissed before the listener is notified, so it is already closing
            // when the caller reacts, for example by starting the camera.
            dismiss()
            mListener?.onUseCamera()
        }

        binding.uploadFromGallery.setOnClickListener {
            dismiss()
            mListener?.onUploadFromGallery()
        }

        binding.uploadPDF.setOnClickListener {
            dismiss()
            mListener?.onUploadPDF()
        }
    }

    fun setAddPhotoButtonListener(listener: AddFileButtonListener) {
        mListener = listener
    }

    // Provides click events to trigger the respective events
    interface AddFileButtonListener {
        fun onUseCamera()

        fun onUploadFromGallery()

        fun onUploadPDF()
    }
}

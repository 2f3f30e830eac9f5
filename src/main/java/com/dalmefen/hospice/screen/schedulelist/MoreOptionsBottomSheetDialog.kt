/*
 * Shows a bottom sheet with four rows, one per visit status, each labelled with a count string
 * taken from the argument bundle. Tapping a row passes that status's queryType as `which` to a
 * DialogInterface.OnClickListener, together with the dialog. The caller supplies that listener
 * through newInstance; after recreation the sheet takes it from the parent fragment instead. The
 * sheet cannot be cancelled, and ScheduleFragment.onClick closes it by calling dismiss on the
 * dialog it receives. The view binding and the listener are held only between onCreateView and
 * onDestroyView.
 */
package com.dalmefen.hospice.screen.schedulelist

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalmefen.hospice.databinding.DialogMoreOptionsBinding
import com.dalmefen.hospice.model.enums.QueryVisitEnum
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MoreOptionsBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Backing field for binding, non-null only between onCreateView and onDestroyView.
     */
    private var _binding: DialogMoreOptionsBinding? = null

    /**
     * Force-unwraps _binding, so reading it before onCreateView or after onDestroyView throws.
     */
    val binding: DialogMoreOptionsBinding
        get() = _binding!!

    /**
     * Set by newInstance, or from the parent fragment when the sheet is recreated from its
     * arguments, and cleared in onDestroyView; while null, taps on the rows do nothing.
     */
    private var mClickListener: DialogInterface.OnClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogMoreOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each key matches one that ScheduleFragment.onMoreIconClicked writes. A missing key gives
        // null text, which the TextView shows as empty.
        binding.pastDueVisits.text = arguments?.getString("past_due_visit_count")
        binding.qaReturnedVisits.text = arguments?.getString("qa_returned_visit_count")
        binding.scheduledVisits.text = arguments?.getString("scheduled_visit_count")
        binding.completedVisits.text = arguments?.getString("completed_visit_count")

        // A sheet recreated after a rotation or process restore gets no listener from newInstance.
        if (mClickListener == null) mClickListener = parentFragment as? DialogInterface.OnClickListener
        // The row lambdas read mClickListener when tapped, not when set, so a listener attached
        // after this call still takes effect.
        setOnClickedListeners()
    }

    fun setOnClickedListeners() {
        binding.pastDueLayout.setOnClickListener {
            // Passing the dialog as the DialogInterface lets the receiver dismiss the sheet, and
            // the status code tells it which tab to open.
            mClickListener?.onClick(dialog, QueryVisitEnum.PAST_DUE.queryType)
        }

        binding.qaReturnedLayout.setOnClickListener {
            mClickListener?.onClick(dialog, QueryVisitEnum.QA_RETURNED.queryType)
        }

        binding.scheduledLayout.setOnClickListener {
            mClickListener?.onClick(dialog, QueryVisitEnum.UP_COMING.queryType)
        }

        binding.completedLayout.setOnClickListener {
            mClickListener?.onClick(dialog, QueryVisitEnum.COMPLETED.queryType)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Back presses and touches outside the sheet cannot close it, so a row tap handled by the
        // listener is the intended way out.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
        // Dropping the listener with the view means the sheet keeps no reference to the host past
        // its view's life. onViewCreated can attach it again from the parent fragment.
        mClickListener = null
    }

    companion object {
        /**
         * Same text that ScheduleFragment passes as the tag when it shows the sheet.
         */
        const val TAG = "MoreOptionsBottomSheetDialog"

        /**
         * The bundle supplies the count labels. The listener is stored on this instance only and
         * is not saved, so a recreated sheet depends on the parent-fragment fallback.
         */
        fun newInstance(
            bundle: Bundle,
            listener: DialogInterface.OnClickListener
        ): MoreOptionsBottomSheetDialog {
            val dialog = MoreOptionsBottomSheetDialog()
            dialog.mClickListener = listener
            dialog.arguments = bundle
            return dialog
        }
    }
}

/*
 * Offers edit and delete actions for one physician in a DialogFragment that wraps an AlertDialog
 * with an inflated view. Tapping an option dismisses the dialog and then passes the physician to
 * the matching callback. Any dismissal runs the optional dismiss handler. onStart moves the window
 * to the top of the screen and offsets it by height.
 */
package com.dalmefen.hospice.screen.patientphysicianlist

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.dalmefen.hospice.databinding.PopEditDeleteOptionBinding
import com.dalmefen.hospice.domain.models.Physician

class EditDeleteOptionDialog(
    private val data: Physician? = null,
    private val onEditClickListner: (Physician) -> Unit = {},
    private val onDeleteClickListner: (Physician) -> Unit = {},
    private val onDismissHandler: (() -> Unit)? = null,
    private val height:Int = 0
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the fragment manager, it has no physician or callbacks to act on, so it closes.
        if (data == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The builder uses the fragment's own theme, so the dialog follows any style set on the
        // fragment.
        val alertDialogBuilder = AlertDialog.Builder(requireContext(), theme);
        val inflater: LayoutInflater = layoutInflater;
        val binding:PopEditDeleteOptionBinding = PopEditDeleteOptionBinding.inflate(inflater, null, false)
        // The dialog is closed before the physician is passed on, and data?.let skips the callback
        // when no physician is set.
        binding.tvEdit.setOnClickListener {
            dismiss()
            data?.let(onEditClickListner)
        }

        binding.tvDelete.setOnClickListener {
            dismiss()
            data?.let(onDeleteClickListner)
        }

        alertDialogBuilder.setView(binding.root);
        return alertDialogBuilder.create();
    }

    override fun onStart() {
        super.onStart()
        // Pin the dialog to the top of the screen, offset vertically by the given height
        val wlp:WindowManager.LayoutParams? = dialog?.window?.attributes
        dialog?.window?.setGravity(Gravity.TOP)
        // With TOP gravity, y counts down from the top edge in pixels, so the default of 0 puts
        // the dialog flush at the top. The attributes must be written back for the offset to take
        // effect.
        wlp?.y = height
        dialog?.window?.attributes = wlp
    }

    // This runs for every dismissal, whether it comes from an option tap or from closing the
    // dialog any other way.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissHandler?.invoke()
    }
}

/*
 * Shows a popup with two actions for one physician order. It is an AlertDialog around an inflated
 * layout, pinned to the top of the window and pushed down by height. Each button closes the
 * dialog, then hands the order to its callback. onDismiss runs the optional handler on every
 * dismissal.
 */
package com.dalmefen.hospice.screen.physicianorder.physician_orders

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.DialogFragment
import com.dalmefen.hospice.databinding.LayoutPopMenuOptionBinding
import com.dalmefen.hospice.domain.models.PhysicianOrder

class EditOptionDialog(
    private val data: PhysicianOrder? = null,
    private val onAddMedicationClickListener: (PhysicianOrder) -> Unit = {},
    private val onAddOrderSetClickListener: (PhysicianOrder) -> Unit = {},
    private val onDismissHandler: (() -> Unit)? = null,
    private val height: Int = 0
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the fragment manager, it has no order or callbacks to act on, so it closes.
        if (data == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), theme)
        val binding =
            LayoutPopMenuOptionBinding.inflate(
                layoutInflater, null,
                false
            )
        binding.addMedication.setOnClickListener {
            dismiss()
            // A null order skips the callback.
            data?.let(onAddMedicationClickListener)
        }
        binding.addOrderSet.setOnClickListener {
            dismiss()
            data?.let(onAddOrderSetClickListener)
        }
        builder.setView(binding.root)
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
            // With Gravity.TOP, y is an offset down from the top edge, so the default height of 0
            // keeps the popup flush with the top. The attributes are written back so the window
            // applies the new offset.
            val params = dialog?.window?.attributes
            dialog?.window?.setGravity(Gravity.TOP)
            params?.y = height
        dialog?.window?.attributes = params
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This also runs on cancel or back press, not only after a button click.
        onDismissHandler?.invoke()
    }
}

/*
 * Base for full-screen update prompts that cannot be cancelled by back press or outside touch. The
 * view is inflated from a shared layout. Once the activity is created, the buttons are wired and
 * two open hooks set the message and positive button text, which subclasses override. Button taps
 * are reported to mClickListener as positive or negative.
 */
package com.dalmefen.hospice.screen.update

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ForceUpdateDialogBinding

abstract class UpdateDialogFragment: DialogFragment() {

    private var _mBinding: ForceUpdateDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding get() = _mBinding!!

    var mClickListener: DialogInterface.OnClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen)
        _mBinding = ForceUpdateDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = super.onCreateDialog(savedInstanceState)
        activity?.apply {
            // Replaces the default dialog with one that ignores back presses; together with the
            // two flags below, the prompt closes only through its buttons.
            dialog = object: Dialog(this, R.style.DialogFullScreen) {
                override fun onBackPressed() {
                }
            }
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Listeners are wired before the hooks run; all three need binding, which onCreateView has
        // already set.
        initClickListeners()
        setUpdateMessage()
        setPositiveButtonText()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _mBinding = null
    }

    protected open fun setUpdateMessage() {
        binding.updateMessageLabel.setText(R.string.update_available_message)
    }

    protected open fun setPositiveButtonText() {
        binding.updateButton.setText(R.string.update_now)
    }

    private fun initClickListeners() {
        binding.updateButton.setOnClickListener {
            // Does not dismiss, so the prompt stays open after reporting the positive click.
            onUpdateButtonClicked()
        }
        binding.btnContinueToLogin.setOnClickListener {
            // Reports the negative click while the dialog is still showing, then closes it.
            onIgnoreUpdateButtonClicked()
            dismiss()
        }
    }

    private fun onUpdateButtonClicked() {
        mClickListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
    }

    private fun onIgnoreUpdateButtonClicked() {
        mClickListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Stretches the window to fill the screen in both directions.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}

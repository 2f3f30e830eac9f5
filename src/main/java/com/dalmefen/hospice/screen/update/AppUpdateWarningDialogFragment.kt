/*
 * Update dialog variant for a warning that replaces both the message and the positive button text
 * with a try-again label.
 */
package com.dalmefen.hospice.screen.update

import android.content.DialogInterface
import android.os.Bundle
import com.dalmefen.hospice.R

class AppUpdateWarningDialogFragment: UpdateDialogFragment() {
    companion object {
        const val TAG = "AppUpdateWarningDialogFragment"
        @JvmStatic
        fun newInstance(onClickListener: DialogInterface.OnClickListener) =
            AppUpdateWarningDialogFragment().apply {
                arguments = Bundle().apply {
                }
                // Receives BUTTON_POSITIVE for the retry button and BUTTON_NEGATIVE when the user
                // continues to login.
                mClickListener = onClickListener
            }
    }

    override fun setUpdateMessage() {
        binding.updateMessageLabel.setText(R.string.update_warning_message)
    }

    override fun setPositiveButtonText() {
        binding.updateButton.setText(R.string.try_again)
    }
}

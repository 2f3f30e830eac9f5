/*
 * Update dialog variant that shows the update-available message and keeps the base "update now"
 * button text, passing button clicks to the caller's listener.
 */
package com.dalmefen.hospice.screen.update

import android.content.DialogInterface
import android.os.Bundle
import com.dalmefen.hospice.R

class AppManualUpdateDialogFragment: UpdateDialogFragment() {
    companion object {
        const val TAG = "AppManualUpdateDialogFragment"
        @JvmStatic
        fun newInstance(onClickListener: DialogInterface.OnClickListener) =
            AppManualUpdateDialogFragment().apply {
                arguments = Bundle().apply {
                }
                // Stored on the instance rather than in arguments.
                mClickListener = onClickListener
            }
    }

    override fun setUpdateMessage() {
        binding.updateMessageLabel.text = getString(R.string.update_available_message)
    }
}

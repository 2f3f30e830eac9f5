/*
 * Validates the wound number field after each edit. It shows an error below the field when the
 * field is empty or the number is already taken, and hides the error otherwise. The fragment
 * decides what counts as a duplicate, and the text is read from the binding rather than from the
 * Editable passed in.
 */
package com.dalmefen.hospice.screen.wounddocument

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.FragmentAddWoundBinding

class WoundNumberTextWatcher(
    private val binding: FragmentAddWoundBinding,
    private val fragment: AddWoundDocumentFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when {
            // Emptiness is checked first, so a blank field shows the missing-number message rather
            // than the duplicate one.
            binding.woundNumberEditText.text.isNullOrEmpty() -> {
                binding.woundNumberErrorTextView.setText(R.string.wound_number_error)
                binding.woundNumberErrorTextView.visibility = View.VISIBLE
            }
            fragment.isDuplicateNumber(binding.woundNumberEditText.text.toString()) -> {
                binding.woundNumberErrorTextView.setText(R.string.duplicate_wound_number_error)
                binding.woundNumberErrorTextView.visibility = View.VISIBLE
            }
            else -> {
                binding.woundNumberErrorTextView.visibility = View.GONE
            }
        }
    }
}

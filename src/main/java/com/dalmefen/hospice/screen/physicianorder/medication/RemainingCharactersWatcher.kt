/*
 * Shows how many characters are left under the rationale field after each edit. Only
 * afterTextChanged does any work.
 */
package com.dalmefen.hospice.screen.physicianorder.medication

import android.text.Editable
import android.text.TextWatcher
import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.FragmentAddMedicationBinding

class RemainingCharactersWatcher(
    private val binding: FragmentAddMedicationBinding,
    private val fragment: AddMedicationFragment,
) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Null text counts as zero characters. For example, 150 typed characters show 1850, and text
     * longer than the limit shows a negative number.
     */
    override fun afterTextChanged(text: Editable?) {
        // The rationale allows up to 2000 characters
        binding.tvRemainingCharacters.text =
            fragment.getString(
                R.string.validation_remaining_characters,
                2000 - (text?.length ?: 0)
            )
    }
}

/*
 * Reformats an EditText's text as a phone number after each edit, using the view's tag to tell its
 * own rewrite from user input. The text is stripped of formatting, passed to phoneNumber, and
 * written back with the cursor moved to the end. If formatting throws, the text as typed is
 * written back instead.
 */
package com.dalmefen.hospice.screen.patientadvancedirectives

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.dalmefen.hospice.util.phoneNumber
import com.dalmefen.hospice.util.removePhoneNumberFormat

class PhoneNumberTextWatcher(private val editText: EditText) : TextWatcher {

    companion object {
        const val EDITED_FROM_TEXT_CHANGES = "EditFromTextChange"
        const val NOT_EDITED_FROM_TEXT_CHANGES = "NotEditFromTextChange"
    }

    override fun afterTextChanged(s: Editable?) {
        // Prevent infinite loop
        if (editText.tag == EDITED_FROM_TEXT_CHANGES) {
            // Resets the tag so the next user edit is formatted again.
            editText.tag = NOT_EDITED_FROM_TEXT_CHANGES
            return
        }

        val current = s.toString()
        // Empty text is never rewritten, so clearing the field works.
        if (current.isEmpty()) return
        val cleanString = current.removePhoneNumberFormat()
        var mask: String
        try {
            mask = cleanString.phoneNumber()
        } catch (e: Exception) {
            mask = current
        }



        // Update text field silently
        editText.tag = EDITED_FROM_TEXT_CHANGES
        // setText calls afterTextChanged again before it returns; the tag set above makes that
        // nested call return early.
        editText.setText(mask)
        editText.setSelection(mask.length)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}

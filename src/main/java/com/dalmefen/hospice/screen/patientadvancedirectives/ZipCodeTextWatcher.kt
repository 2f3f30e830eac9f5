/*
 * Reformats an EditText's text as a zip code after each edit, with the same tag guard as the phone
 * watcher. The text is stripped with removeFormattedZipCode, passed to formatZipCode, and written
 * back with the cursor at the end.
 */
package com.dalmefen.hospice.screen.patientadvancedirectives

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.dalmefen.hospice.util.formatZipCode
import com.dalmefen.hospice.util.removeFormattedZipCode

class ZipCodeTextWatcher(private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    val NOT_EDITED_FROM_TEXT_CHANGES = "NotEditFromTextChange"
    val EDITED_FROM_TEXT_CHANGES = "EditFromTextChange"
    override fun afterTextChanged(s: Editable?) {
        // Prevent infinite loop
        if (editText.tag == EDITED_FROM_TEXT_CHANGES) {
            editText.tag = NOT_EDITED_FROM_TEXT_CHANGES
            return
        }

        val current = s.toString()
        if (current.isEmpty()) return
        val cleanString = current.removeFormattedZipCode()
        // Starts as the raw input, so if formatZipCode throws, the text as typed is still written
        // back and the cursor moves to the end.
        var mask = current
        try {
            mask = cleanString.formatZipCode()
        } catch (e: Exception) {

        }

        // Update text field silently
        editText.tag = EDITED_FROM_TEXT_CHANGES
        // This nested setText call skips formatting because of the tag set just above.
        editText.setText(mask)
        editText.setSelection(mask.length)
    }
}

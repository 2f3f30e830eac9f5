/*
 * Keeps the shared message reference and the send button in step with the input field. Before each
 * edit the reference is set to the text through the last '@' or '#' lying after the last space,
 * and it is left unchanged otherwise. An emptied field loses all its ForegroundColorSpans, and
 * after each edit sending is enabled only for non-empty text.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory

import android.text.Editable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import com.dalmefen.hospice.databinding.FragmentMessagesChatHistoryBinding
import kotlin.jvm.internal.Ref

class MessagesChatHistoryTextWatcher(
        private val message: Ref.ObjectRef<String>,
        private val binding: FragmentMessagesChatHistoryBinding,
        private val fragment: MessagesChatHistoryFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        val text = s.toString()
        // Keep the text up to a trailing '@' or '#' mention being typed
        if (text.lastIndexOf('@') > text.lastIndexOf(' ')) {
            // For "hi @ann" the last '@' (3) is after the last space (2), so message becomes "hi
            // @".
            message.element = text.substring(0, text.lastIndexOf('@') + 1)
        } else if (text.lastIndexOf('#') > text.lastIndexOf(' ')) {
            message.element = text.substring(0, text.lastIndexOf('#') + 1)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.toString().isEmpty()) {
            val spans = binding.autoCompleteTextField.text.getSpans(
                    0, binding.autoCompleteTextField.text.length,
                    ForegroundColorSpan::class.java
            )
            for (span in spans) {
                binding.autoCompleteTextField.text.removeSpan(span)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
            fragment.enableSendMessage(binding.autoCompleteTextField.text.length > 0)
    }
}

/*
 * Shows one chat text message in a list row: tagged text, otherwise Markdown. bind first runs
 * handleTags, which rebuilds the text word by word into a SpannableStringBuilder and makes each
 * word holding "@" or "#" a clickable span. If that builder holds anything, the spanned text is
 * shown as is; otherwise the raw text is rendered as Markdown by Markwon. bind also sets the
 * important marker and the sender's name row, both reset on every call because holders are reused.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory.adapter.messageholders

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.ConversationMessage
import com.bumptech.glide.Glide
import io.noties.markwon.Markwon
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.glide.GlideImagesPlugin

class TextMessageHolder(itemView: View) :
        MessageHolder(itemView) {

    private val mMessageText: TextView = itemView.findViewById(R.id.textMessageBody)!!
    private val mUsernameText: TextView = itemView.findViewById(R.id.textUsername)!!
    private val mImportantLayout: TextView = itemView.findViewById(R.id.importantLayout)!!

    override fun bind(message: ConversationMessage) {

        val originalMessage = message.text
        val spannableStringBuilder = SpannableStringBuilder()
        handleTags(originalMessage, spannableStringBuilder)

        // An empty builder means handleTags found no "@" or "#", so the raw message text is used
        // instead.
        var newMessage: String? = spannableStringBuilder.toString()
        if (newMessage.isNullOrEmpty()) {
            newMessage = originalMessage?.toString() ?: message.text
        }
        else {
            newMessage = spannableStringBuilder.toString()
        }

        // A new Markwon instance is built on every bind, with HTML, table and Glide image support.
        val markwon = Markwon.builder(itemView.context)
                .usePlugin(HtmlPlugin.create())
                .usePlugin(TablePlugin.create(itemView.context))
                .usePlugin(GlideImagesPlugin.create(Glide.with(itemView.context)))
                .build()
        // Without LinkMovementMethod, taps on the tag spans and on Markdown links would not reach
        // their click handlers.
        mMessageText.movementMethod = LinkMovementMethod.getInstance()

        // Tagged messages are shown only as plain spanned text, so Markdown in them is not
        // rendered.
        if (spannableStringBuilder.isNotEmpty()) {
            mMessageText.text = spannableStringBuilder
        } else {
            markwon.setMarkdown(mMessageText, newMessage ?: "")
        }

        // Show if message is important
        mImportantLayout.visibility = if (message.isImportant) View.VISIBLE else View.GONE

        // Show name only if message is not from self
        mUsernameText.visibility = View.GONE
        // The name appears only for messages from others that carry a user, joined as "first
        // last".
        if (!message.isFromSelf) {
            val user = message.user
            if (user != null) {
                mUsernameText.text = user.firstName + " " + user.lastName
                mUsernameText.visibility = View.VISIBLE
            }
        }
    }

    private fun handleTags(originalMessage: CharSequence?, spannableStringBuilder: SpannableStringBuilder) {

        originalMessage?.run {
            // If neither character occurs, the builder stays empty and bind falls back to
            // Markdown.
            if (!contains("@") && !contains("#")) return

            val content = toString().trim()
            // The text is split on single spaces and rebuilt with one space after each word, so
            // "hi @ann" becomes "hi @ann ".
            val splitContent = content.split(" ")

            for (word in splitContent) {
                if (word.contains("@") || word.contains("#")) {
                    spannableStringBuilder.append(String.format("%s ", word))
                    val newMessage = spannableStringBuilder.toString()

                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Tapping a tag only shows a short toast with the tagged word.
                            Toast.makeText(itemView.context, word, Toast.LENGTH_SHORT).show()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ContextCompat.getColor(itemView.context, R.color.colorPrimary)
                            ds.isUnderlineText = true
                        }
                    }
                    // The word was just appended, so its last index is its new position: in "hi
                    // @ann " the span covers 3 to 7.
                    spannableStringBuilder.setSpan(clickableSpan, newMessage.lastIndexOf(word), newMessage.lastIndexOf(word) + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    spannableStringBuilder.append(String.format("%s ", word))
                }
            }
        }
    }
}

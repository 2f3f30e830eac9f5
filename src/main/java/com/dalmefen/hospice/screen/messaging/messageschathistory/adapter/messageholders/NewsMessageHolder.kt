/*
 * Renders a news message's HTML text inside a WebView with JavaScript off. Links are rewritten to
 * https and any click is handed to a listener instead of being followed. This holder extends
 * RecyclerView.ViewHolder directly rather than MessageHolder. Its link listener therefore comes in
 * through the constructor instead of being set as a field.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory.adapter.messageholders

import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.dalmefen.hospice.databinding.ListRowDalmefenNewsBinding
import com.dalmefen.hospice.domain.models.ConversationMessage
import com.dalmefen.hospice.screen.messaging.messageschathistory.adapter.MessageChatAdapter

class NewsMessageHolder constructor(
    val onClickListener: MessageChatAdapter.OnHrefClickListener?,
    val view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * This id is passed to postVisualStateCallback and handed back to the callback.
     */
    private val mVisualStateCallbackId = 500L
    private val listRowDalmefenNews: ListRowDalmefenNewsBinding = ListRowDalmefenNewsBinding.bind(
        view
    )

    fun bind(message: ConversationMessage) {
        // Prefix protocol-relative links with "https:" once, whichever spacing the anchor uses
        val finalMessage = message.text
            ?.replace("<a href = '", "<a href = 'https:", true)
            ?.replace("<a href='", "<a href = 'https:", true)

        // The HTML is base64-encoded and loaded with the "base64" encoding, so characters such as
        // '#' or '%' are not read as URL syntax by loadData.
        val encodedHtml = Base64.encodeToString(finalMessage?.toByteArray(), Base64.NO_PADDING)
        listRowDalmefenNews.apply {

            newsMessageBody.settings.javaScriptEnabled = false
            newsMessageBody.loadData(encodedHtml, "text/html; charset=utf-8", "base64")

            // The spinner and loading text are hidden once the WebView has drawn the loaded
            // content. Where the feature is unsupported, this code never hides them.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.VISUAL_STATE_CALLBACK)) {
                WebViewCompat.postVisualStateCallback(newsMessageBody, mVisualStateCallbackId) {
                    progressBar.visibility = View.GONE
                    loading.visibility = View.GONE
                }
            }

            newsMessageBody.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // Any page load that is not the inline data: URL is stopped at once, so the
                    // view keeps showing only this message's HTML.
                    if (url?.startsWith("data:") != true) {
                        newsMessageBody.stopLoading()
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // A link tap is passed to the listener as a string, and returning true keeps
                    // the WebView from navigating.
                    val url = Uri.parse(request?.url.toString())
                    launchNewScreen(url.toString())
                    return true
                }

                // The older overload also returns true, so navigation stays blocked there, but no
                // listener is called from it.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return true
                }
            }
        }
    }

    fun launchNewScreen(url: String) {
        onClickListener?.onClick(url)
    }
}

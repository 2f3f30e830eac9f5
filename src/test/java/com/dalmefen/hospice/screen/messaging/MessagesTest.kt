/*
 * Robolectric tests for messaging: the Messages tab's chat list, the chat screen, composing a new
 * conversation, attachments, push notifications and links inside messages. Helpers write users,
 * conversations, messages and assets into the stub servers' store before a screen opens. The tests
 * then read what is on screen by walking the window's view tree, or check what reached the store,
 * the hub or the started intents. signedIn must run before conversation and message, which look up
 * the users it stores. openMessages and openChat start the screens, and waitFor or waitUntil poll
 * for the asynchronous loads.
 */
package com.dalmefen.hospice.screen.messaging

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Agency
import com.dalmefen.hospice.screen.activityresultcontracts.OpenChatHistoryContract
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.testing.AppTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miguelcatalan.materialsearchview.MaterialSearchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import android.app.Notification
import android.app.NotificationManager
import androidx.appcompat.widget.SearchView
import com.dalmefen.hospice.screen.composemessage.ComposeMessageActivity
import com.dalmefen.hospice.screen.identitylogin.IdentityLoginActivity
import com.dalmefen.hospice.service.firebase.HospiceFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dalmefen.hospice.screen.documentviewer.DocumentViewerActivity
import com.dalmefen.hospice.screen.messaging.attachmentpreview.AttachmentPreviewDialogFragment
import com.dalmefen.hospice.screen.messaging.messageschathistory.filelistdialog.FileListDialogFragment
import com.dalmefen.hospice.screen.messaging.messageslandingpage.chat.MessagesChatFragment
import com.dalmefen.hospice.screen.qacomments.QACommentMessagingActivity
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import stubs.server.AssetStorage
import stubs.server.Blob
import java.io.File

/** A phone screen tall enough for the chat rows under the dashboard's bars and the chat tabs. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
@RunWith(RobolectricTestRunner::class)
class MessagesTest : AppTest() {

    /**
     * Depth-first, each parent before its children. A root with two leaf children gives [root,
     * child1, child2]; a view that is not a ViewGroup adds only itself.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * isShown holds only when the view and every ancestor are visible and attached, so views in
     * hidden tabs or gone layouts are left out.
     */
    private fun Activity.shown(): List<View> = views(window.decorView).filter { it.isShown }

    /**
     * Each match is cast to TextView, so [id] must name only text views. The result keeps the
     * order produced by views.
     */
    private fun Activity.texts(id: Int): List<String> = shown().filter { it.id == id }.map { (it as TextView).text.toString() }

    /**
     * If waitUntil gives up with an IllegalStateException, the value is compared once more with
     * assertEquals, so the failure reports expected and actual values.
     */
    private fun <T> waitFor(expected: T, actual: () -> T) {
        try { waitUntil { actual() == expected } } catch (e: IllegalStateException) { assertEquals(expected, actual()) }
    }

    /**
     * Throws NoSuchElementException when no shown text view has exactly [text].
     */
    private fun Activity.viewWithText(text: String): View = shown().first { it is TextView && it.text.toString() == text }

    private fun signedIn() {
        // u1 is the user who signs in below. u2 and u3 are the other people that conversations and
        // messages refer to.
        servers.store.put("users", """{"id":"u1","email":"ann@hospice.example","firstName":"Ann","lastName":"Lee"}""")
        servers.store.put("users", """{"id":"u2","email":"bob@hospice.example","firstName":"Bob","lastName":"Ray"}""")
        servers.store.put("users", """{"id":"u3","email":"cy@hospice.example","firstName":"Cy","lastName":"Doe"}""")
        signIn("u1", Agency("a1", "North Hospice", "2024-01-01"), "p1", "l1")
    }

    /**
     * The title is left out when null, as in one-to-one chats. userIds always starts with u1 and
     * then lists [users], while the users array names only [users], whose names are read from the
     * store, so they must already exist. For example ("c2", "Night team", 0, "u2", "u3") gives
     * userIds ["u1","u2","u3"].
     */
    private fun conversation(id: String, title: String?, unread: Int, vararg users: String) {
        val people = users.joinToString(",") { u ->
            val (first, last) = servers.store.get("users", u)!!.let { it["firstName"].asString to it["lastName"].asString }
            """{"userId":"$u","firstName":"$first","lastName":"$last"}"""
        }
        servers.store.put("conversations", """{"id":"$id",${title?.let { "\"title\":\"$it\"," } ?: ""}"text":"Last words","unread":$unread,
            "modifiedOn":"2026-12-16T08:00:00","userIds":["u1",${users.joinToString(",") { "\"$it\"" }}],"users":[$people]}""")
    }

    /**
     * readBy holds u1 only when [readByMe] is true, so passing false makes an unread message.
     * createdOn doubles as modifiedOn, and the sender's names are copied from the stored user.
     */
    private fun message(conversationId: String, from: String, text: String, createdOn: String, readByMe: Boolean) {
        val u = servers.store.get("users", from)!!
        servers.store.put("messages", """{"conversationId":"$conversationId","text":"$text","createdOn":"$createdOn","modifiedOn":"$createdOn",
            "isImportant":false,"messageType":"Text","assets":[],"createdById":"$from","readBy":[${if (readByMe) "\"u1\"" else ""}],
            "user":{"id":"$from","firstName":"${u["firstName"].asString}","lastName":"${u["lastName"].asString}"}}""")
    }

    /** Another user writes through the backend's own API, as their app would. */
    private fun sendAs(userId: String, conversationId: String, text: String) {
        // The token is issued by the identity stub for [userId], so the backend records the
        // message as coming from that user. Any response code other than 200 fails the test.
        val token = servers.identity.issueTokens(userId)["access_token"] as String
        (URL("https://hospice.example/api/v2/conversations/$conversationId/message").openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"; doOutput = true
            setRequestProperty("Authorization", "Bearer $token"); setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"message":"$text","isImportant":false}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
    }

    private fun openMessages(): DashboardActivity {
        // The Messages tab is picked on the shown dashboard, as a tap right after launch (its window attached,
        // so the chat tabs are laid out as soon as the first load sets them up).
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.message
        // Runs the tasks queued on the main looper so the tab switch is handled before the caller
        // starts polling.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        return dashboard
    }

    /** The chat screen as a phone opens it from the list (OpenChatHistoryContract). */
    /** Signs in and opens the one-to-one chat with Bob, showing his read "Morning". */
    private fun openChatWithBob(): AppCompatActivity {
        signedIn()
        conversation("c1", null, 0, "u2")
        message("c1", "u2", "Morning", "2026-12-16T08:00:00", readByMe = true)
        val chat = openChat("c1", "u2", "Bob Ray", single = true)
        waitFor(listOf("Morning")) { chat.texts(R.id.textMessageBody) }
        return chat
    }

    /**
     * [id] and [userId] may be null, as for a group chat opened without a user. The activity class
     * is read from the contract's intent, so the test opens whatever screen the contract targets.
     */
    private fun openChat(id: String?, userId: String?, name: String, single: Boolean): AppCompatActivity {
        val bundle = Bundle().apply {
            putString("Id", id); putString("UserId", userId); putString("Name", name); putBoolean("singleConversation", single)
        }
        val intent = OpenChatHistoryContract().createIntent(RuntimeEnvironment.getApplication(), OpenChatHistoryContract.Input(bundle))
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Recurses into each fragment's child manager, so nested fragments are found as well.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * The cast to the androidx AlertDialog gives access to buttons and title views; any other
     * dialog type makes it throw.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Written to the app's cache dir, holding [size] bytes of a repeating pattern so that uploaded
     * content can later be compared byte for byte.
     */
    private fun fileOf(name: String, size: Int) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(size) { (it % 251).toByte() }) }

    /** The document option of the attach sheet, answered by the system picker with [file]. */
    private fun pickDocument(chat: AppCompatActivity, file: File) {
        chat.findViewById<View>(R.id.messageAttachmentIcon)!!.performClick()
        chat.findViewById<View>(R.id.document_tv)!!.performClick()
        // Confirms that the picker is the system document opener, then returns [file]'s Uri as a
        // successful result. The main looper is idled afterwards so the chat handles it.
        val picker = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
    }

    @Test
    fun `Messages lists one-to-one chats and team chats in their tabs with unread counts`() {
        signedIn()
        conversation("c1", null, 2, "u2")
        conversation("c2", "Night team", 0, "u2", "u3")
        val screen = openMessages()
        waitUntil { screen.texts(R.id.userNameText).size == 2 }
        assertEquals(listOf("Bob Ray", "Night team"), screen.texts(R.id.userNameText))
        // Only c1 has unread messages, so only its count view is shown; c2's count of 0 shows
        // nothing.
        assertEquals(listOf("2"), screen.texts(R.id.messageUnreadCountText))
    }

    @Test
    fun `a one-to-one chat with a user who has no first name shows the last name's initial`() {
        signedIn()
        servers.store.put("users", """{"id":"u4","email":"solo@hospice.example","firstName":"","lastName":"Solo"}""")
        conversation("c4", null, 0, "u4")
        val screen = openMessages()
        waitUntil { screen.texts(R.id.userNameText).size == 1 }
        // With an empty first name, the icon uses the last name's first letter: "Solo" gives "S".
        assertEquals(listOf("S"), screen.texts(R.id.userIconText))
    }

    @Test
    fun `search keeps the chats whose title starts with the query`() {
        signedIn()
        conversation("c1", null, 0, "u2")
        conversation("c3", null, 0, "u3")
        val screen = openMessages()
        waitUntil { screen.texts(R.id.userNameText).size == 2 }

        val search = screen.findViewById<MaterialSearchView>(R.id.messagesSearchView)!!
        // The query goes into the search view's first child. The lower-case "cy" still keeps "Cy
        // Doe" and drops "Bob Ray".
        search.showSearch()
        (search.getChildAt(0) as EditText).setText("cy")
        waitFor(listOf("Cy Doe")) { screen.texts(R.id.userNameText) }
        (search.getChildAt(0) as EditText).setText("")
        // Clearing the query brings both chats back.
        waitUntil { screen.texts(R.id.userNameText).size == 2 }
    }

    @Test
    fun `a chat shows its messages with the last-read marker and the user's title`() {
        signedIn()
        conversation("c1", null, 1, "u2")
        // u2's title is stored as the value 2. The enums list maps that value to "Registered
        // Nurse", which the action bar shows as its subtitle.
        servers.store.putDoc("userTitles", "u2", """{"titleEnum":2}""")
        servers.store.putDoc("enums", "usertitles", """[{"name":"Registered Nurse","value":2,"enumType":"usertitles"}]""")
        message("c1", "u2", "Morning", "2026-12-16T08:00:00", readByMe = true)
        message("c1", "u1", "Hi Bob", "2026-12-16T08:01:00", readByMe = true)
        // The only message u1 has not read, so the last-read marker is the only date text shown.
        message("c1", "u2", "Are you coming?", "2026-12-16T08:05:00", readByMe = false)
        val chat = openChat("c1", "u2", "Bob Ray", single = true)
        waitFor(listOf("Morning", "Hi Bob", "Are you coming?")) { chat.texts(R.id.textMessageBody) }
        assertEquals(listOf("Last read"), chat.texts(R.id.messageDateText))
        waitFor("Registered Nurse") { chat.supportActionBar?.subtitle?.toString() }
    }

    @Test
    fun `a typed message goes to the conversation, marked important, an empty one asks for text`() {
        val chat = openChatWithBob()

        chat.findViewById<View>(R.id.messageSendIcon)!!.performClick()
        // Sending with an empty field only shows this toast.
        assertEquals(chat.getString(R.string.type_a_message), ShadowToast.getTextOfLatestToast())

        chat.findViewById<EditText>(R.id.autoCompleteTextField)!!.setText("On my way")
        // The priority icon is tapped before sending, and the stored isImportant value confirms it
        // took effect.
        chat.findViewById<View>(R.id.priorityMessageIcon)!!.performClick()
        chat.findViewById<View>(R.id.messageSendIcon)!!.performClick()
        waitFor(listOf("Morning", "On my way")) { chat.texts(R.id.textMessageBody) }
        val sent = servers.store.list("messages").single { it["text"].asString == "On my way" }
        assertEquals("u1", sent["createdById"].asString)
        assertTrue(sent["isImportant"].asBoolean)
        // The input field is cleared after a successful send.
        assertEquals("", chat.findViewById<EditText>(R.id.autoCompleteTextField)!!.text.toString())
    }

    @Test
    fun `core 18 a message another user sends reaches the open chat through the hub`() {
        val chat = openChatWithBob()
        // Waits for the chat's hub connection, so the message sent below can arrive through it.
        waitUntil { servers.hub.connections.isNotEmpty() }

        sendAs("u2", "c1", "Running late")
        waitFor(listOf("Morning", "Running late")) { chat.texts(R.id.textMessageBody) }
    }

    @Test
    fun `core 18 after the network drops and returns, a message another user sends still reaches the open chat`() {
        val chat = openChatWithBob()
        waitUntil { servers.hub.connections.isNotEmpty() }
        val connectivity = chat.getSystemService(android.net.ConnectivityManager::class.java)!!
        val online = connectivity.activeNetworkInfo
        fun network(info: android.net.NetworkInfo?) {
            shadowOf(connectivity).setActiveNetworkInfo(info)
            chat.sendBroadcast(Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
        }

        network(null)
        // Written while offline: the return's own fetch brings it, after which only the hub can bring news.
        message("c1", "u2", "Still there?", "2026-12-16T08:02:00", readByMe = false)
        network(online)
        waitUntil { "Still there?" in chat.texts(R.id.textMessageBody) }
        // Busy-waits one second of wall-clock time after the fetched message appears. This way
        // "Running late" is sent after the reconnection's fetch, not during it.
        val settled = System.currentTimeMillis() + 1000
        waitUntil { System.currentTimeMillis() > settled }
        sendAs("u2", "c1", "Running late")
        // last() is checked because the chat already holds the earlier messages.
        waitFor("Running late") { chat.texts(R.id.textMessageBody).last() }
    }

    @Test
    fun `the chip picker starts a new conversation that its first message creates`() {
        signedIn()
        val screen = openMessages()
        waitUntil { screen.findViewById<View>(R.id.composeMessageFab)?.isShown == true }
        screen.findViewById<View>(R.id.composeMessageFab)!!.performClick()
        // The compose screen is built from the intent the dashboard started.
        val compose = Robolectric.buildActivity(ComposeMessageActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        waitUntil { compose.findViewById<SearchView>(com.dalmefen.chipslibrary.R.id.chipsTextField) != null }
        // Typing "bob" lists matching users, and tapping Bob's row adds him as a chip.
        compose.findViewById<SearchView>(com.dalmefen.chipslibrary.R.id.chipsTextField)!!.setQuery("bob", false)
        waitFor(listOf("Bob Ray")) { compose.texts(android.R.id.text1) }
        compose.viewWithText("Bob Ray").performClick()
        // A double tap on the chip's remove icon removes it once; Bob is then picked again.
        waitUntil { compose.findViewById<View>(com.dalmefen.chipslibrary.R.id.chipRemoveIcon) != null }
        compose.findViewById<View>(com.dalmefen.chipslibrary.R.id.chipRemoveIcon)!!.run { performClick(); performClick() }
        compose.findViewById<SearchView>(com.dalmefen.chipslibrary.R.id.chipsTextField)!!.setQuery("bob", false)
        waitFor(listOf("Bob Ray")) { compose.texts(android.R.id.text1) }
        // Bob is picked again from the fresh result list before the compose button is pressed.
        compose.shown().first { it.id == android.R.id.text1 && (it as TextView).text.toString() == "Bob Ray" }.performClick()
        compose.findViewById<View>(R.id.composeMessageFab)!!.performClick()

        val next = shadowOf(compose).nextStartedActivity
        // The started chat receives the picked user ids under "ConversationIds"; at this point no
        // conversation exists in the store.
        assertEquals(arrayListOf("u2"), next.getStringArrayListExtra("ConversationIds"))
        @Suppress("UNCHECKED_CAST")
        val chat = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<AppCompatActivity>, next).setup().get()
        chat.findViewById<EditText>(R.id.autoCompleteTextField)!!.setText("Welcome Bob")
        chat.findViewById<View>(R.id.messageSendIcon)!!.performClick()
        waitFor(listOf("Welcome Bob")) { chat.texts(R.id.textMessageBody) }
        // Exactly one conversation now exists, created by that first message, with u1 first and u2
        // second.
        val created = servers.store.list("conversations").single()
        assertEquals(listOf("u1", "u2"), created.getAsJsonArray("userIds").map { it.asString })
    }

    @Test
    fun `recipients can be searched when the first user list fails to load`() {
        signedIn()
        val screen = openMessages()
        waitUntil { screen.findViewById<View>(R.id.composeMessageFab)?.isShown == true }
        // Every user is deleted before compose opens, so its first user list loads empty. onEach
        // returns the deleted objects so they can be put back.
        val users = servers.store.list("users").onEach { servers.store.delete("users", it["id"].asString) }
        screen.findViewById<View>(R.id.composeMessageFab)!!.performClick()
        val compose = Robolectric.buildActivity(ComposeMessageActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        waitUntil(10) { compose.findViewById<SearchView>(com.dalmefen.chipslibrary.R.id.chipsTextField) != null }
        // Users come back only after the field is shown, so only the typed search can find Bob.
        users.forEach { servers.store.put("users", it) }
        compose.findViewById<SearchView>(com.dalmefen.chipslibrary.R.id.chipsTextField)!!.setQuery("bob", false)
        // The typed search waits a second before it asks the backend.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        waitFor(listOf("Bob Ray")) { compose.texts(android.R.id.text1) }
    }

    @Test
    fun `core 5 and 19 the push token is registered with the backend and a push shows on the message channel`() {
        signedIn()
        val push = Robolectric.buildService(HospiceFirebaseMessagingService::class.java).create().get()
        push.onNewToken("fcm-token-1")
        openMessages()
        // Polls the store's devices until one carries the token given to onNewToken.
        waitUntil { servers.store.list("devices").any { it.get("mobileDeviceToken")?.asString == "fcm-token-1" } }

        push.onMessageReceived(RemoteMessage.Builder("hospice@fcm").addData("title", "New message").addData("body", "Bob: are you coming?").build())
        // single() fails unless exactly one notification was posted.
        val shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("message_notifications", shown.channelId)
        assertEquals("New message", shown.extras.getString(Notification.EXTRA_TITLE))
        // Tapping the notification leads to the identity login screen.
        assertEquals(IdentityLoginActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun `long-pressed chats go from the list once the delete is confirmed`() {
        signedIn()
        conversation("c1", null, 0, "u2")
        conversation("c3", null, 0, "u3")
        val screen = openMessages()
        waitUntil { screen.texts(R.id.userNameText).size == 2 }

        // Long-presses Bob's whole row, found by the name text inside it.
        screen.shown().first { it.id == R.id.messageLayout && views(it).any { v -> (v as? TextView)?.text?.toString() == "Bob Ray" } }.performLongClick()
        // The action mode's only item sits in its overflow menu; it is chosen through the mode's own menu.
        val mode = fragments(screen.supportFragmentManager).filterIsInstance<MessagesChatFragment>()
            .mapNotNull { f -> MessagesChatFragment::class.java.getDeclaredField("actionMode").apply { isAccessible = true }.get(f) as android.view.ActionMode? }.single()
        // The action mode is read through reflection on the fragment's private field; exactly one
        // chat fragment may hold one.
        assertEquals("Delete", mode.menu.getItem(0).title)
        mode.menu.performIdentifierAction(mode.menu.getItem(0).itemId, 0)
        // The confirmation dialog's title names the chat being deleted.
        assertEquals("Delete chat with Bob Ray", latestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After confirming, only Cy's chat is left.
        waitFor(listOf("Cy Doe")) { screen.texts(R.id.userNameText) }
    }

    @Test
    fun `a picked document goes with the message to the asset storage, a failed upload retries, over 5 MB is refused`() {
        val chat = openChatWithBob()
        // The chat history fragment. Its child fragment manager holds the attachment preview.
        val history = chat.supportFragmentManager.findFragmentByTag("MessagesChatHistoryFragment")!!

        // 5 * 1024 * 1024 + 1 is 5,242,881 bytes, one byte over 5 MB. The size-error dialog shows
        // and no preview opens.
        pickDocument(chat, fileOf("scan.pdf", 5 * 1024 * 1024 + 1))
        assertEquals(chat.getString(R.string.file_size_error), latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNull(history.childFragmentManager.findFragmentByTag("attachment-preview"))
        latestDialog().dismiss()

        val report = fileOf("report.pdf", 3000)
        pickDocument(chat, report)
        // A 3000-byte file passes the size check and opens the preview, whose send icon sends it.
        val preview = history.childFragmentManager.findFragmentByTag("attachment-preview") as AttachmentPreviewDialogFragment
        preview.binding.messageSendIcon.performClick()
        // The app's copy of the file is gone before its upload: the last bubble offers a retry.
        val copy = File(chat.filesDir, "report.pdf").apply { assertTrue(delete()) }
        // delete() returning true also proves the app had made that copy.
        waitUntil { chat.shown().any { it.id == R.id.retryTextView } }
        val sent = servers.store.list("messages").single { it["createdById"].asString == "u1" }
        // The message is stored with null text and one asset, but no blob exists yet for that
        // asset.
        assertTrue(sent["text"].isJsonNull)
        val assetId = sent.getAsJsonArray("assets").single().asJsonObject["id"].asString
        assertNull(servers.store.blob(AssetStorage.blobKey(assetId)))

        // Restoring the copy lets the retry upload it. The wait needs both the stored blob and the
        // retry layout being gone.
        report.copyTo(copy)
        chat.shown().first { it.id == R.id.retryTextView }.performClick()
        waitUntil { servers.store.blob(AssetStorage.blobKey(assetId)) != null && chat.shown().none { it.id == R.id.retryLayout } }
        // The uploaded bytes match the original file exactly.
        assertTrue(report.readBytes().contentEquals(servers.store.blob(AssetStorage.blobKey(assetId))!!.bytes))
        assertEquals("report.pdf", chat.texts(R.id.fileNameTextView).first())
    }

    @Test
    fun `the chat's document picker lets several files be picked`() {
        val chat = openChatWithBob()
        chat.findViewById<View>(R.id.messageAttachmentIcon)!!.performClick()
        chat.findViewById<View>(R.id.document_tv)!!.performClick()
        val picker = shadowOf(chat).nextStartedActivityForResult
        // The picker intent allows several files to be selected.
        assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
    }

    @Test
    fun `a camera photo goes as a compressed image with its caption`() {
        val chat = openChatWithBob()
        val history = chat.supportFragmentManager.findFragmentByTag("MessagesChatHistoryFragment") as com.dalmefen.hospice.screen.messaging.messageschathistory.MessagesChatHistoryFragment
        // Grants in advance every permission the history fragment lists.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*history.permissions())

        chat.findViewById<View>(R.id.messageAttachmentIcon)!!.performClick()
        chat.findViewById<View>(R.id.camera_tv)!!.performClick()
        val camera = shadowOf(chat).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val photo = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
        // A 64 × 48 bitmap is returned in the "data" extra, the form a capture result carries.
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        waitUntil { history.childFragmentManager.findFragmentByTag("attachment-preview")?.view != null }
        val preview = history.childFragmentManager.findFragmentByTag("attachment-preview") as AttachmentPreviewDialogFragment
        // Adding more items is disabled while a camera photo is previewed.
        assertTrue(!preview.binding.ibtnAdd.isEnabled)
        preview.binding.autoCompleteTextField.setText("Wound today")
        preview.binding.messageSendIcon.performClick()

        waitUntil { servers.store.list("assets").any { it["isUploaded"].asBoolean } }
        val sent = servers.store.list("messages").single { it["createdById"].asString == "u1" }
        assertEquals("Wound today", sent["text"].asString)
        val jpeg = servers.store.blob(AssetStorage.blobKey(sent.getAsJsonArray("assets").single().asJsonObject["id"].asString))!!.bytes
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the uploaded blob is a JPEG.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), jpeg.take(2))
    }

    @Test
    fun `an image shared from another app is attached in the chat`() {
        signedIn()
        conversation("c1", null, 0, "u2")
        val png = File(RuntimeEnvironment.getApplication().cacheDir, "shared.png").apply {
            // A real 40 × 40 PNG in the cache dir, shared by its file Uri.
            outputStream().use { android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } }
        val bundle = Bundle().apply { putString("Id", "c1"); putString("UserId", "u2"); putString("Name", "Bob Ray"); putBoolean("singleConversation", true) }
        // The contract's chat intent with the share action, MIME type and stream added, as a share
        // from another app would arrive.
        val intent = OpenChatHistoryContract().createIntent(RuntimeEnvironment.getApplication(), OpenChatHistoryContract.Input(bundle))
            .setAction(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(png))
        @Suppress("UNCHECKED_CAST")
        val chat = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup().get()
        val send = chat.findViewById<android.widget.ImageView>(R.id.messageSendIcon)!!
        // Polls until the send icon is drawn from ic_purple_send, which the test takes as the sign
        // that the image is attached.
        waitFor(R.drawable.ic_purple_send) { shadowOf(send.drawable).createdFromResId }
    }

    @Test
    fun `the chat's file list downloads a PDF over HTTP into the document viewer`() {
        signedIn()
        conversation("c1", null, 0, "u2")
        servers.store.put("assets", """{"id":"a1","fileName":"minutes.pdf","mimeType":"application/pdf","isUploaded":true}""")
        // The blob is stored under the asset's AssetStorage.blobKey, giving the download bytes to
        // fetch.
        servers.store.putBlob(AssetStorage.blobKey("a1"), Blob("%PDF-1.4 minutes".toByteArray(), "application/pdf", "minutes.pdf"))
        message("c1", "u2", "Minutes", "2026-12-16T08:00:00", readByMe = true)
        // The asset reference is added to the stored message after it was written.
        servers.store.list("messages").single().add("assets", com.google.gson.JsonParser.parseString("""[{"id":"a1","conversationId":"c1"}]"""))
        val chat = openChat("c1", "u2", "Bob Ray", single = true)
        waitUntil { chat.shown().any { it.id == R.id.fileNameTextView } }

        shadowOf(chat).clickMenuItem(R.id.action_files)
        waitUntil { chat.supportFragmentManager.findFragmentByTag("FileListDialogFragment")?.view != null }
        val files = chat.supportFragmentManager.findFragmentByTag("FileListDialogFragment") as FileListDialogFragment
        // Waits until the file's row is shown; the parent of its name view, the row, is then
        // clicked.
        waitUntil { views(files.requireView()).any { it.id == R.id.fileName && it.isShown } }
        (views(files.requireView()).first { it.id == R.id.fileName }.parent as View).performClick()
        waitUntil { shadowOf(files.requireActivity()).peekNextStartedActivity()?.component?.className == DocumentViewerActivity::class.java.name }
        val viewer = shadowOf(chat).nextStartedActivity
        assertEquals("minutes.pdf", viewer.getStringExtra("FileName"))
        // The PDF is saved in filesDir under its own name, and that path is passed to the viewer.
        assertEquals(File(chat.filesDir, "minutes.pdf").path, viewer.getStringExtra("FileUri"))
    }

    @Test
    fun `a QA link in a news message opens the task's QA comments, a tapped photo opens the photo viewer`() {
        signedIn()
        servers.store.put("users", """{"id":"news","firstName":"Dalmefen","lastName":"News"}""")
        conversation("c9", "Dalmefen", 0, "news")
        // Base64 of JSON holding TaskId and TaskName, with no line wraps, carried in the link's
        // detail parameter.
        val detail = android.util.Base64.encodeToString("""{"TaskId":"t7","TaskName":"Routine visit"}""".toByteArray(), android.util.Base64.NO_WRAP)
        message("c9", "news", "<a href='//qa.example/comments?detail=$detail'>Review</a>", "2026-12-16T08:00:00", readByMe = true)
        servers.store.put("assets", """{"id":"a2","fileName":"wound.png","mimeType":"image/png","isUploaded":true}""")
        // A message from u2 with empty text; its only content is the image asset added below.
        message("c9", "u2", "", "2026-12-16T08:01:00", readByMe = true)
        servers.store.list("messages").last().add("assets", com.google.gson.JsonParser.parseString("""[{"id":"a2"}]"""))
        val chat = openChat("c9", null, "Dalmefen", single = false)
        waitUntil { chat.shown().any { it is WebView } }
        val page = chat.shown().first { it is WebView } as WebView
        // The tap lands in the WebView's client, as the page's renderer would hand it on.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, object : WebResourceRequest {
            // The https form of the message's protocol-relative link.
            override fun getUrl() = Uri.parse("https://qa.example/comments?detail=$detail")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        val qa = shadowOf(chat).nextStartedActivity
        assertEquals(QACommentMessagingActivity::class.java.name, qa.component!!.className)
        // TaskId and TaskName from the detail parameter become the task_id and task_name extras.
        assertEquals("t7", qa.getStringExtra("task_id"))
        assertEquals("Routine visit", qa.getStringExtra("task_name"))

        chat.shown().first { it.id == R.id.multipleImageLayout }.performClick()
        val photo = shadowOf(chat).nextStartedActivity
        assertEquals(com.dalmefen.hospice.screen.photoviewer.PhotoViewerActivity::class.java.name, photo.component!!.className)
        assertEquals("wound.png", photo.getStringExtra("ImageName"))
        // The URL ends with the files path for asset a2 and its file name.
        assertTrue(photo.getStringExtra("ImageUrl")!!.endsWith("/files/a2/wound.png"))
    }
}

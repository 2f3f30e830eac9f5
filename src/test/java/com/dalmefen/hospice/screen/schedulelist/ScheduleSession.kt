package com.dalmefen.hospice.screen.schedulelist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalmefen.hospice.domain.models.Agency
import com.dalmefen.hospice.testing.AppTest
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The nurse of the schedule tests: signed in with schedule and task permissions, fetched by the app. */
fun AppTest.nurseSignedIn(userId: String = "u1") {
    servers.store.put("users", """{"id":"$userId","email":"nurse@hospice.example","firstName":"Ann","lastName":"Lee","agencyId":"a1"}""")
    servers.store.putDoc("permissionDependencies", "", "{}")
    // Only resources up to the highest parent permission of a stored (Clinical) group are kept.
    servers.store.put("permissionGroups", """{"id":"g1","groupName":"Clinical","parentPermissions":[50,51,53,54],"availableActions":[1,2]}""")
    listOf(50 to 1, 54 to 1, 54 to 2, 53 to 1, 51 to 1).forEach { (resource, action) ->
        servers.store.put("permissions", """{"userId":"$userId","resource":"$resource","action":$action,"value":true}""")
    }
    servers.store.putDoc("enums", "discipline", """[{"name":"RN","value":1,"enumType":"discipline"}]""")
    servers.store.putDoc("accountMeta", "", """{"providers":[{"id":"p1"}]}""")
    servers.store.putDoc("clinicalSettings", "p1", """{"signatureDate":true,"signatureTime":false}""")
    signIn(userId, Agency("a1", "North Hospice", "2024-01-01"), "p1", "l1")
    // The dashboard loads the permissions (FetchPermissionsUseCase); none are left from earlier tests.
    koin<com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionHandler>().clearPermissions()
}

/** Waits until the dashboard has loaded the user's permissions (schedule view granted). */
fun AppTest.awaitPermissions(dashboard: android.app.Activity) {
    val granted = {
        koin<com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionHandler>().hasPermission(
            com.dalmefen.hospice.model.permissions.PermissionEnum.ParentPermission.SCHEDULE,
            com.dalmefen.hospice.model.permissions.PermissionEnum.PermissionAction.VIEW)
    }
    val loader = dashboard.find<View>(com.dalmefen.hospice.R.id.hLoader)
    waitShowing({ "loader ${loader.visibility}, schedule view granted ${granted()}" }) { granted() }
}

/** [waitUntil], failing with [state] (what the screen shows) when it times out. */
fun AppTest.waitShowing(state: () -> Any?, done: () -> Boolean) {
    try { waitUntil(done = done) } catch (e: IllegalStateException) {
        throw AssertionError("timed out; showing: ${state()}; last dialog: " +
            org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text +
            "; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}

/** A day relative to today as the API writes it (yyyy-MM-ddTHH:mm:ss). */
fun day(offset: Long, time: String = "09:00:00"): String =
    LocalDate.now().plusDays(offset).format(DateTimeFormatter.ISO_LOCAL_DATE) + "T" + time

/** The texts of the shown TextViews under [view]. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!
fun <T : View> android.app.Activity.find(id: Int): T = findViewById<T>(id)!!

/** The shown TextView under [root] whose text is [text], or null. */
fun View.findText(text: String): TextView? = when {
    visibility != View.VISIBLE -> null
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
    else -> null
}

/** Picks [date] in the date picker dialog shown last; the dialog's button hands it on through the main looper. */
fun pickDate(date: LocalDate) {
    (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply {
        updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    }
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
}

/**
 * The row showing [text] in any RecyclerView under this view, made and bound by the list's own adapter
 * (as the RecyclerView does when it lays it out), or null.
 */
fun View.listRow(text: String): View? {
    val lists = mutableListOf<androidx.recyclerview.widget.RecyclerView>()
    fun walk(v: View) {
        if (v is androidx.recyclerview.widget.RecyclerView) lists.add(v)
        if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
    }
    walk(this)
    for (list in lists) {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as? androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> ?: continue
        for (position in 0 until adapter.itemCount) {
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            if (holder.itemView.findText(text) != null) return holder.itemView
        }
    }
    return null
}

/** Taps the list row showing [text] (see [listRow]): the tap goes to the view of the row that listens for it. */
fun View.tapListRow(text: String): Boolean {
    val row = listRow(text) ?: return false
    var target: View? = row.findText(text)
    while (target != null && !target.hasOnClickListeners() && target !== row) target = target.parent as? View
    (target ?: row).performClick()
    return true
}

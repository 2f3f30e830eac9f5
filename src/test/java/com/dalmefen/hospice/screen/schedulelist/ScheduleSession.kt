package com.dalmefen.hospice.screen.schedulelist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalmefen.hospice.domain.interactors.FetchPermissionsUseCase
import com.dalmefen.hospice.domain.models.Agency
import com.dalmefen.hospice.testing.AppTest
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The nurse of the schedule tests: signed in with schedule and task permissions, fetched by the app. */
fun AppTest.nurseSignedIn(userId: String = "u1") {
    startWorkManager()
    servers.store.put("users", """{"id":"$userId","email":"nurse@hospice.example","firstName":"Ann","lastName":"Lee","agencyId":"a1"}""")
    servers.store.putDoc("permissionDependencies", "", "{}")
    listOf(50 to 1, 54 to 1, 54 to 2, 53 to 1, 51 to 1).forEach { (resource, action) ->
        servers.store.put("permissions", """{"userId":"$userId","resource":"$resource","action":$action,"value":true}""")
    }
    servers.store.putDoc("enums", "discipline", """[{"name":"RN","value":1,"enumType":"discipline"}]""")
    signIn(userId, Agency("a1", "North Hospice", "2024-01-01"), "p1", "l1")
    awaitIo { FetchPermissionsUseCase().execute(FetchPermissionsUseCase.Param(userId)) }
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

/**
 * WorkManager starts from the manifest's androidx.startup provider, which Robolectric does not create
 * by itself: create it as the system would at process start (once per JVM, WorkManager is a singleton).
 */
fun startWorkManager() {
    try {
        androidx.work.WorkManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
    } catch (e: IllegalStateException) {
        org.robolectric.Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.dalmefen.hospice.androidx-startup")
    }
}

/** The shown TextView under [root] whose text is [text], or null. */
fun View.findText(text: String): TextView? = when {
    visibility != View.VISIBLE -> null
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
    else -> null
}

/** Picks [date] in the date picker dialog shown last. */
fun pickDate(date: LocalDate) {
    (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply {
        updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    }
}

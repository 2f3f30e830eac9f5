package com.dalmefen.hospice.screen.physicianorder

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Filterable
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.internal.view.menu.ContextMenuBuilder
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Agency
import com.dalmefen.hospice.testing.AppTest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.junit.Before

/** The order screens as the form builder opens them: a signed-in nurse, patient p1, and PhysicianOrderActivity.newIntent. */
abstract class OrderTest : AppTest() {

    fun signedIn(patient: String = "") {
        servers.store.put("users", """{"id":"u1","email":"nurse@hospice.example","firstName":"Ann","lastName":"Lee"}""")
        servers.store.put("patients", """{"id":"p1","firstName":"Joe","lastName":"Smith","isMedispan":true,"numberOfMedicationToReconcile":0$patient}""")
        signIn("u1", Agency("a1", "North Hospice", "2024-01-01"), "p1", "l1")
    }

    fun openOrders(orderType: String, patient: String = "", extra: Bundle.() -> Unit = {}): PhysicianOrderActivity {
        signedIn(patient)
        val bundle = Bundle().apply {
            putString("Order type", orderType)
            putString("taskPatientName", "Smith, Joe")
            putString("PatientId", "p1")
            putString("taskId", "t1")
            extra()
        }
        val intent = PhysicianOrderActivity.newIntent(RuntimeEnvironment.getApplication(), bundle)
        return Robolectric.buildActivity(PhysicianOrderActivity::class.java, intent).setup().get()
    }

    inline fun <reified T : View> PhysicianOrderActivity.v(id: Int): T = findViewById<T>(id)!!

    /** Waits for a screen of the activity to show the view [id]. */
    fun PhysicianOrderActivity.awaitView(id: Int) = until { findViewById<View>(id)?.isShown == true }

    /** Types [text] into a dropdown field, waits for the server's suggestions and picks the first one ([filtered]: of those the dropdown's own filter shows for [text]). */
    fun PhysicianOrderActivity.pick(id: Int, text: String, hint: String? = null, filtered: Boolean = false) {
        val field = v<AutoCompleteTextView>(id)
        field.setText(text)
        until { (field.adapter?.count ?: 0) > 0 && field.adapter.getItem(0).toString() != hint }
        if (filtered) { var done = false; (field.adapter as Filterable).filter.filter(text) { done = true }; until { done } }
        // What a tap on the first suggestion does (AutoCompleteTextView.performCompletion).
        val list = ListView(field.context).apply { adapter = field.adapter }
        field.setText((field.adapter as Filterable).filter.convertResultToString(list.getItemAtPosition(0)), false)
        field.onItemClickListener.onItemClick(list, null, 0, 0)
    }

    /** Taps (touch or click) a date field and confirms today's date in its picker. */
    fun PhysicianOrderActivity.pickToday(id: Int, touch: Boolean = false) {
        val field = v<EditText>(id)
        if (touch) field.touch(MotionEvent.ACTION_UP) else field.performClick()
        confirmDatePicker()
    }

    fun View.touch(action: Int) {
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, action, 0f, 0f, 0))
    }

    /** The "... is required" message for the field named [field]. */
    fun PhysicianOrderActivity.required(field: Int) = getString(R.string.field_is_required, getString(field))

    fun PhysicianOrderActivity.awaitToast(text: Int) = until { ShadowToast.getTextOfLatestToast() == getString(text) }

    /** Taps [button] and returns the toast it leaves. */
    fun PhysicianOrderActivity.saveShows(button: Int = R.id.btn_save): String? {
        v<View>(button).performClick()
        return ShadowToast.getTextOfLatestToast()
    }

    /** Confirms the date shown in the open date picker (its button reaches the listener through the main looper). */
    fun confirmDatePicker() {
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Before
    fun logToOutput() {
        ShadowLog.stream = System.out
    }

    /** [waitUntil], naming the last toast when it times out. */
    fun until(seconds: Int = 60, done: () -> Boolean) = try {
        waitUntil(seconds, done)
    } catch (e: IllegalStateException) {
        throw AssertionError("timed out; last toast: ${ShadowToast.getTextOfLatestToast()}; last dialog: ${lastDialogMessage()}", e)
    }

    /** Selects [position] in a spinner and lets its listener run. */
    fun PhysicianOrderActivity.choose(id: Int, position: Int) {
        v<Spinner>(id).setSelection(position)
        ShadowLooper.idleMainLooper()
    }

    fun lastDialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun RecyclerView.rows(): List<View> {
        measure(0, 0); layout(0, 0, 1000, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    fun RecyclerView.texts(id: Int): List<String> = rows().map { it.findViewById<TextView>(id)!!.text.toString() }

    fun RecyclerView.chooseFromMenu(row: Int, item: Int) {
        val menu = ContextMenuBuilder(context)
        rows()[row].createContextMenu(menu)
        menu.performIdentifierAction(item, 0)
    }
}

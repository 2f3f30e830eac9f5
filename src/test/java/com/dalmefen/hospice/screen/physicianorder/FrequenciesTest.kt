/*
 * Robolectric tests for the visit-frequency order screen. openFrequencies seeds a current benefit
 * period and two frequency disciplines, opens the screen, and waits until the current period is
 * preselected. enterFrequency types a frequency, submits it with the keyboard's done action, and
 * returns the inline error, so an empty string means the entry was accepted. The tests cover a
 * successful order, the sequence in which each rule is reported, and one boundary case.
 */
package com.dalmefen.hospice.screen.physicianorder

import android.app.DatePickerDialog
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class FrequenciesTest : OrderTest() {

    /** The bundle NotesV3FormBuilderPresenter.navigateToFrequencies builds, in a current 60-day benefit period. */
    private fun openFrequencies(): PhysicianOrderActivity {
        val today = LocalDate.now()
        // The period runs from 10 days before today to 49 days after, 60 days counting both ends,
        // so today lies inside it with 49 days left.
        servers.store.put("benefitPeriods", """{"id":"bp1","patientId":"p1","benefitPeriodNumber":1,"startDate":"${today.minusDays(10)}T00:00:00","endDate":"${today.plusDays(49)}T00:00:00"}""")
        servers.store.putDoc("enums", "frequencyDiscipline", """[{"id":1,"name":"Skilled Nurse","value":1},{"id":2,"name":"Hospice Aide","value":2}]""")
        val activity = openOrders("Add Visit Frequency") { putString("taskDate", "2026-12-16T09:00:00") }
        activity.awaitView(R.id.spinner_discipline)
        // Position 1 is the seeded period, and position 0 is the empty choice that the later
        // required-period check uses. The discipline spinner likewise holds the two disciplines
        // after one leading entry.
        until { activity.v<Spinner>(R.id.spinner_benefit_period).selectedItemPosition == 1 && activity.v<Spinner>(R.id.spinner_discipline).adapter?.count == 3 }
        return activity
    }

    private fun PhysicianOrderActivity.enterFrequency(text: String): String {
        // The done action triggers the frequency check, so the error text is current when it is
        // read.
        v<EditText>(R.id.edit_visit_frequency).apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        return v<TextView>(R.id.frequency_validation_error).text.toString()
    }

    @Test
    fun `a visit frequency is ordered for the patient's current benefit period beside the active ones`() {
        // fr1 starts today with discipline 1, so it is listed as an active Skilled Nurse
        // frequency.
        servers.store.put("frequencies", """{"frequencyId":"fr1","patientId":"p1","discipline":1,"frequency":"2w4","startDate":"${LocalDate.now()}T00:00:00"}""")
        val activity = openFrequencies()
        val active = activity.v<RecyclerView>(R.id.recyclerView_active_frequencies)
        until { active.adapter?.itemCount == 1 }
        assertEquals(listOf("Skilled Nurse"), active.texts(R.id.discipline))

        activity.pickToday(R.id.edit_start_date)
        activity.choose(R.id.spinner_discipline, 1)
        assertEquals("", activity.enterFrequency("1w4"))
        activity.v<android.view.View>(R.id.btn_save).performClick()
        until { servers.store.list("frequencies").size == 2 }
        // The seeded fr1 is stored first, so last is the new record.
        val sent = servers.store.list("frequencies").last()
        assertEquals("p1", sent["patientId"].asString)
        assertEquals("t1", sent["associatedTaskId"].asString)
        assertEquals("bp1", sent["benefitPeriodId"].asString)
        assertEquals(1, sent["discipline"].asInt)
        // The entered frequency is sent as a one-item array.
        assertEquals("1w4", sent["frequencies"].asJsonArray.single().asString)
        activity.awaitToast(R.string.frequency_saved)
    }

    @Test
    fun `visit frequencies are checked for period, start date in it, discipline, PRN reason, form, ranges and the period end`() {
        val activity = openFrequencies()
        val error = activity.v<TextView>(R.id.frequency_validation_error)
        // Clicks save and returns the trimmed inline error. Each rule below is reported only once
        // the earlier ones pass.
        fun save(): String { activity.v<android.view.View>(R.id.btn_save).performClick(); return error.text.toString().trim() }

        activity.choose(R.id.spinner_benefit_period, 0)
        assertEquals(activity.required(R.string.benefit_period), save())
        activity.choose(R.id.spinner_benefit_period, 1)
        activity.v<android.view.View>(R.id.edit_start_date).performClick()
        // A date 30 days back lies before the period's start 10 days back. DatePickerDialog months
        // are zero-based, hence the minus 1.
        LocalDate.now().minusDays(30).let { (ShadowDialog.getLatestDialog() as DatePickerDialog).updateDate(it.year, it.monthValue - 1, it.dayOfMonth) }
        confirmDatePicker()
        assertEquals(activity.getString(R.string.frequencies_invalid_start_date_error_message), lastDialogMessage())
        // The refused date is not kept, so the start date still counts as missing.
        assertEquals(activity.required(R.string.start_date), save())
        activity.pickToday(R.id.edit_start_date)
        assertEquals(activity.required(R.string.discipline), save())
        activity.choose(R.id.spinner_discipline, 2) // Hospice Aide
        assertEquals(activity.required(R.string.frequency), save())
        activity.v<android.view.View>(R.id.isPrn_yes).performClick()
        // With PRN set, the frequency is accepted but a reason becomes required, and asterisks in
        // that reason are refused.
        assertEquals("", activity.enterFrequency("1w4"))
        assertEquals(activity.required(R.string.reason), save())
        activity.v<EditText>(R.id.edit_reason).setText("Visits for *** pain")
        assertEquals(activity.getString(R.string.validation_remove_asterisks), save())

        assertEquals(activity.getString(R.string.no_frequency_ranges_allow), activity.enterFrequency("1-2w4"))
        assertEquals(activity.getString(R.string.enter_valid_frequency), activity.enterFrequency("twice weekly"))
        // 3w12 spans twelve weeks, past the 49 days the period has left. The message is formatted
        // with an empty argument and trimmed, so only its fixed leading part is compared.
        assertTrue(activity.enterFrequency("3w12").startsWith(activity.getString(R.string.frequencies_exceeded_benefit_period, "").trimEnd()))
        save()
        // None of the refused saves reached the server.
        assertTrue(servers.store.list("frequencies").isEmpty())
    }

    @Test
    fun `a daily frequency lasting nine days is a valid one`() {
        // Nine days from today end well before the period's end 49 days away, so no error is
        // shown.
        assertEquals("", openFrequencies().enterFrequency("1d9"))
    }
}

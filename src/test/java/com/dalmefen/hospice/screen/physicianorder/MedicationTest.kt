/*
 * Drives the medications screen of PhysicianOrderActivity against the fake server store. Each test
 * seeds records with servers.store.put, opens the screen through openMedications, acts on its
 * views, then waits with until for an adapter or the store to reach the expected state. Loading
 * and saving happen asynchronously, so every check on a list or a saved record sits behind an
 * until that polls until it holds. The patient p1 and task t1 come from openOrders, which is why
 * saved records carry those ids and records of p2 stay out of every list.
 */
package com.dalmefen.hospice.screen.physicianorder

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * OrderTest supplies the sign-in, the launch bundle and the view, wait and dialog helpers that
 * every test below uses.
 */
@RunWith(RobolectricTestRunner::class)
class MedicationTest : OrderTest() {

    /** The bundle NotesV3FormBuilderPresenter.navigateToMedicationsFromPhysicianOrder builds. */
    private fun openMedications(taskName: String = "Physician Order") = openOrders("Medications") {
        // These keys go into the bundle after the order type, patient and task ids that openOrders
        // has already put in.
        putString("physician.name", "Dr. Who")
        putString("taskName", taskName)
        putString("taskDate", "2026-12-16T09:00:00")
    }

    /**
     * Looked up again on each call, so it finds the list of whichever screen is showing at the
     * time.
     */
    private fun PhysicianOrderActivity.activeList() = v<RecyclerView>(R.id.recyclerView_active_medications)

    @Test
    fun `the medication list shows active and discontinued medications of the patient`() {
        // m1 has no discontinue date and counts as active, m2 carries a discontinueDate and
        // belongs in the discontinued list, and m3 belongs to p2 and must appear in neither.
        servers.store.put("medications", """{"id":"m1","patientId":"p1","medicationName":"Morphine","dosage":"5 mg","isCovered":true}""")
        servers.store.put("medications", """{"id":"m2","patientId":"p1","medicationName":"Lorazepam","discontinueDate":"2020-01-01T00:00:00"}""")
        servers.store.put("medications", """{"id":"m3","patientId":"p2","medicationName":"Other patient's"}""")
        val activity = openMedications()
        val active = activity.activeList()
        val discontinued = activity.v<RecyclerView>(R.id.recyclerView_discontinued_medications)
        // Both lists fill asynchronously, and waiting for exactly one row in each also shows that
        // the p2 record was left out.
        until { active.adapter?.itemCount == 1 && discontinued.adapter?.itemCount == 1 }
        assertEquals(listOf("Morphine"), active.texts(R.id.medicationName))
        assertEquals(listOf("Lorazepam"), discontinued.texts(R.id.medicationName))
        assertEquals(View.VISIBLE, activity.v<View>(R.id.btn_add_medication).visibility)
    }

    @Test
    fun `a medication added from the list is saved once its required fields are in, with no more times a day than its frequency allows, and its indication can be edited`() {
        // m1 is an earlier active medication of p1. It makes the list hold two rows after the
        // save, and it is the row edited at the end.
        servers.store.put("medications", """{"id":"m1","patientId":"p1","medicationName":"Lorazepam","startDate":"2026-12-01T00:00:00","indication":"anxiety","administeredBy":[1]}""")
        // Found by the search but hidden by the dropdown's own filter, so the picks below are from filtered lists.
        servers.store.put("medicationCatalog", """{"medicationName":"Hydromorphone","lexiDrugId":"d0","isMedispan":false}""")
        servers.store.put("medicationCatalog", """{"medicationName":"Morphine sulfate","lexiDrugId":"d1","isMedispan":false}""")
        // Each catalog drug id, d0 and d1, gets an empty classifications document.
        servers.store.putDoc("classifications", "d0", """[]""")
        servers.store.putDoc("classifications", "d1", """[]""")
        // f0 allows two times a day and f1 allows one. Picking with "Every" through the dropdown's
        // filter selects f1, so the second time entered below goes over its limit.
        servers.store.put("medicationFrequencies", """{"id":"f0","frequency":"Q12H (every 12 hours)","maximumTimesPerDay":2,"hasUnlimitedTimesPerDay":false,"isPrn":false}""")
        servers.store.put("medicationFrequencies", """{"id":"f1","frequency":"Every morning","maximumTimesPerDay":1,"hasUnlimitedTimesPerDay":false,"isPrn":false}""")
        val activity = openMedications()
        activity.v<View>(R.id.btn_add_medication).performClick()
        // The add form replaces the list asynchronously, so the test waits for its name field
        // before touching anything.
        activity.awaitView(R.id.edit_medication_name)
        with(activity) {
            // Save stays disabled until every required field has a value.
            assertFalse(v<View>(R.id.btn_save).isEnabled)
            // The hint is passed so that pick waits past the placeholder suggestion shown before
            // two characters are typed; filtering then keeps only the morphine entry.
            pick(R.id.edit_medication_name, "Morph", getString(R.string.enter_at_least_two_characters), filtered = true)
            // This date field opens its picker on an ACTION_UP touch, so the test sends a touch
            // rather than a click.
            pickToday(R.id.edit_start_date, touch = true)
            v<EditText>(R.id.edit_dosage).setText("5 mg")
            v<EditText>(R.id.edit_route).setText("oral")
            v<EditText>(R.id.edit_indication).setText("pain")
            pick(R.id.edit_frequency, "Every", filtered = true)
            // The facility box is what becomes administeredBy 1 in the saved record.
            v<CheckBox>(R.id.checkbox_facility).isChecked = true
            assertTrue(v<View>(R.id.btn_save).isEnabled)
            // Each time is committed by sending IME_ACTION_GO to the times field, as the
            // keyboard's Go key would.
            fun enterTime(time: String) = v<EditText>(R.id.edit_times).run { setText(time); onEditorAction(EditorInfo.IME_ACTION_GO) }
            enterTime("08:00")
            enterTime("20:00")
            // f1 allows one time a day, so the second time brings up the validation dialog.
            assertEquals(getString(R.string.medication_time_validation1_message), lastDialogMessage())
            v<View>(R.id.btn_save).performClick()
        }
        // The store now holds m1 plus the new record, so a size of two marks the save.
        until { servers.store.list("medications").size == 2 }
        val saved = servers.store.list("medications").single { it["id"].asString != "m1" }
        assertEquals("Morphine sulfate", saved["medicationName"].asString)
        assertEquals("d1", saved["lexiDrugId"].asString)
        assertEquals("p1", saved["patientId"].asString)
        // t1 is the taskId that openOrders put in the launch bundle.
        assertEquals("t1", saved["associatedTaskId"].asString)
        // f1 is the frequency picked through the filtered dropdown.
        assertEquals("f1", saved["medicationFrequencyId"].asString)
        assertEquals(1, saved["administeredBy"].asJsonArray.single().asInt) // Facility
        activity.awaitToast(R.string.medication_saved)

        // Back on the list, the new medication is beside the earlier one; edit the earlier one from its row's menu.
        until { activity.findViewById<RecyclerView>(R.id.recyclerView_active_medications)?.adapter?.itemCount == 2 }
        // Row 0 is m1, as the wait on m1's indication below confirms, and the edit item comes from
        // that row's context menu.
        activity.activeList().chooseFromMenu(0, R.id.edit)
        activity.awaitView(R.id.edit_indication)
        activity.v<EditText>(R.id.edit_indication).setText("breathlessness")
        activity.v<View>(R.id.btn_save).performClick()
        // get returns m1 by id. The wait ends once the update has replaced its indication.
        until { servers.store.get("medications", "m1")!!["indication"].asString == "breathlessness" }
        activity.awaitToast(R.string.medication_updated)
    }

    @Test
    fun `a refill needs quantity and days supply of at least one each, then reaches the server`() {
        // A single active medication gives the refill menu one row to act on.
        servers.store.put("medications", """{"id":"m1","patientId":"p1","medicationName":"Morphine","administeredBy":[1]}""")
        val activity = openMedications()
        val active = activity.activeList()
        until { active.adapter?.itemCount == 1 }
        active.chooseFromMenu(0, R.id.refill)
        activity.awaitView(R.id.btn_refill)
        // With both fields empty, the refill is refused with the required-fields toast.
        assertEquals(activity.getString(R.string.required_fields), activity.saveShows(R.id.btn_refill))
        activity.v<EditText>(R.id.edit_quantity).setText("0")
        activity.v<EditText>(R.id.edit_days_supply).setText("7")
        assertEquals(activity.getString(R.string.invalid_quantity), activity.saveShows(R.id.btn_refill))
        // Eleven digits is more than an Int can hold, and it gets the same invalid-quantity toast
        // as zero.
        activity.v<EditText>(R.id.edit_quantity).setText("99999999999")
        assertEquals(activity.getString(R.string.invalid_quantity), activity.saveShows(R.id.btn_refill))
        activity.v<EditText>(R.id.edit_quantity).setText("30")
        // Once the quantity is valid, a days supply of zero is checked next and refused.
        activity.v<EditText>(R.id.edit_days_supply).setText("0")
        assertEquals(activity.getString(R.string.invalid_days_supply), activity.saveShows(R.id.btn_refill))
        // None of the refused attempts reached the server.
        assertTrue(servers.store.list("medicationRefills").isEmpty())

        activity.v<EditText>(R.id.edit_days_supply).setText("7")
        activity.v<View>(R.id.btn_refill).performClick()
        until { servers.store.list("medicationRefills").isNotEmpty() }
        val sent = servers.store.list("medicationRefills").single()
        assertEquals("p1", sent["patientId"].asString)
        // The refill holds one line for each medication, here only m1 with its seven days supply.
        val line = sent["medications"].asJsonArray.single().asJsonObject
        assertEquals("m1", line["medicationId"].asString)
        assertEquals(7, line["daysSupply"].asInt)
        activity.awaitToast(R.string.refill_success)
    }

    @Test
    fun `an order set needs a set, a start date and medications, then its medications are ordered for the patient`() {
        // os1 holds one valid medication and os2 holds none, so one set reaches the
        // empty-medications check and the other saves.
        servers.store.put("orderSets", """{"id":"os1","name":"Comfort kit"}""")
        servers.store.put("orderSets", """{"id":"os2","name":"Empty kit"}""")
        servers.store.put("orderSetMedications", """{"id":"m9","orderSetId":"os1","medicationName":"Haloperidol","isValid":true,"administeredBy":[1]}""")
        servers.store.putDoc("documentAnswers", "t1", """{"physician.name":"Dr. Who"}""")
        val activity = openMedications()
        activity.v<View>(R.id.btn_add_order_set).performClick()
        activity.awaitView(R.id.spinner_order_set)
        val spinner = activity.v<Spinner>(R.id.spinner_order_set)
        // Three entries for two sets: position 1 turns out to be os1, position 2 is os2, and
        // position 0 is neither.
        until { spinner.adapter?.count == 3 }
        val save = activity.v<View>(R.id.btnSave)
        save.performClick()
        // With nothing chosen, the first dialog names the order set as required.
        assertEquals(activity.required(R.string.order_set), lastDialogMessage())

        // The empty set gets past the set check and then stops at the start date.
        activity.choose(R.id.spinner_order_set, 2)
        save.performClick()
        assertEquals(activity.required(R.string.start_date), lastDialogMessage())
        activity.pickToday(R.id.edit_start_date)
        save.performClick()
        // With a set and a date but no medications, the third check refuses the save.
        assertEquals(activity.getString(R.string.no_medications_to_add), lastDialogMessage())

        activity.choose(R.id.spinner_order_set, 1)
        val medications = activity.v<RecyclerView>(R.id.recyclerView_medications)
        until { medications.adapter?.itemCount == 1 }
        assertEquals(listOf("Haloperidol"), medications.texts(R.id.medicationName))
        save.performClick()
        // Saving the filled set stores one patientOrderSets record.
        until { servers.store.list("patientOrderSets").isNotEmpty() }
        val sent = servers.store.list("patientOrderSets").single()
        assertEquals("Comfort kit", sent["name"].asString)
        assertEquals("p1", sent["patientId"].asString)
        assertEquals("t1", sent["associatedTaskId"].asString)
        assertEquals("Haloperidol", sent["medications"].asJsonArray.single().asJsonObject["medicationName"].asString)
        // After the save, the screen goes back to the list with the add-order-set button.
        activity.awaitView(R.id.btn_add_order_set)
    }
}

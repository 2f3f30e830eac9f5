/*
 * Robolectric tests for ordering DME and supplies from the order form. Each test seeds the agency
 * catalog in the stub server, opens the matching order screen, walks its validation one rule at a
 * time, and then checks the single record sent to the server. A name typed into an autocomplete
 * field counts only once it is picked from the suggestions, and dates go through the picker
 * helpers. Completion is awaited through the toast and, for DME, through the activity finishing.
 */
package com.dalmefen.hospice.screen.physicianorder

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** DME and supplies ordered from the order form. */
@RunWith(RobolectricTestRunner::class)
class EquipmentTest : OrderTest() {

    @Test
    fun `a DME found by name is ordered with its dates and relatedness on the order`() {
        servers.store.put("agencyDmes", """{"id":"ad1","name":"Hospital bed"}""")
        servers.store.put("agencyDmes", """{"id":"ad2","name":"Wheelchair"}""")
        val activity = openOrders("Add DME")
        activity.awaitView(R.id.autoComplete_dme)
        with(activity) {
            assertEquals(required(R.string.dme), saveShows())
            // Typed text that was not picked from the suggestions is refused with the select-valid
            // message.
            v<AutoCompleteTextView>(R.id.autoComplete_dme).setText("Hosp")
            assertEquals(getString(R.string.select_valid_dme), saveShows())
            pick(R.id.autoComplete_dme, "Hosp")
            assertEquals(required(R.string.start_date), saveShows())
            pickToday(R.id.edit_start_date)
            // An end date three days before today is earlier than the start picked just above, so
            // the end-date alert is shown. Clearing the field removes the alert, so an empty end
            // date is accepted.
            v<EditText>(R.id.edit_end_date).setText(LocalDate.now().minusDays(3).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")))
            assertEquals(getString(R.string.end_date_alert), saveShows())
            v<EditText>(R.id.edit_end_date).setText("")
            // Position 1 of the related spinner is No, which makes a reason required.
            choose(R.id.spinner_related, 1) // No
            assertEquals(required(R.string.reason), saveShows())
            v<EditText>(R.id.edit_reason).setText("For comfort only")
            v<View>(R.id.btn_save).performClick()
        }
        until { servers.store.list("dmes").isNotEmpty() }
        val sent = servers.store.list("dmes").single()
        assertEquals("p1", sent["patientId"].asString)
        // t1 appears both as the order id on the record and as associatedTaskId on the DME inside
        // it.
        assertEquals("t1", sent["orderId"].asString)
        val dme = sent["dmes"].asJsonArray.single().asJsonObject
        assertEquals("Hospital bed", dme["name"].asString)
        assertEquals(false, dme["isRelated"].asBoolean)
        assertEquals("For comfort only", dme["notRelatedComments"].asString)
        assertEquals("t1", dme["associatedTaskId"].asString)
        until { ShadowToast.getTextOfLatestToast() == "DME added" && activity.isFinishing }
    }

    @Test
    fun `the patient's supplies are listed and one found by name is added to them`() {
        // The patient's existing supply s1 fills the list before anything is added.
        servers.store.put("supplies", """{"id":"s1","patientId":"p1","name":"Gauze pads","unitCost":1.5,"isFormulary":true,"startDate":"2026-12-01T00:00:00","isRelated":true}""")
        servers.store.put("agencySupplies", """{"id":"as1","name":"Chux underpads","isFormulary":true,"unitOfMeasure":10,"unitCost":0.75}""")
        val activity = openOrders("Supplies")
        val list = activity.v<RecyclerView>(R.id.recyclerview_supplies)
        until { list.adapter?.itemCount == 1 }
        // Each row's name carries the Equipment: prefix, so the whole label is compared.
        assertEquals(listOf("Equipment: Gauze pads"), list.texts(R.id.supplyName))

        activity.v<View>(R.id.btn_add_supplies).performClick()
        activity.awaitView(R.id.autoComplete_supply)
        with(activity) {
            assertEquals(required(R.string.supply_name), saveShows())
            v<AutoCompleteTextView>(R.id.autoComplete_supply).setText("Chux")
            assertEquals(getString(R.string.select_valid_supply), saveShows())
            // Unlike the DME pick, this one also passes the two-character hint string to pick.
            pick(R.id.autoComplete_supply, "Chux", getString(R.string.enter_at_least_two_characters))
            assertEquals(required(R.string.start_date), saveShows())
            pickToday(R.id.edit_start_date)
            v<View>(R.id.btn_save).performClick()
        }
        until { servers.store.list("supplies").size == 2 }
        // Both records share the supplies collection, so the new one is found by name. supplyId
        // holds the agency catalog id as1.
        val added = servers.store.list("supplies").single { it["name"].asString == "Chux underpads" }
        assertEquals("p1", added["patientId"].asString)
        assertEquals("as1", added["supplyId"].asString)
        // No relatedness was chosen on this form, yet the record is sent as related.
        assertEquals(true, added["isRelated"].asBoolean)
        activity.awaitToast(R.string.supplies_saved)
        // Back on the (recreated) list, the new supply is there.
        until { activity.findViewById<RecyclerView>(R.id.recyclerview_supplies)?.let { it.isShown && it.adapter?.itemCount == 2 } == true }
    }
}

/*
 * A Robolectric test for the physician order's diagnoses screen. It lists the patient's existing
 * diagnosis, then adds one through the ICD-10 search screen and checks the record the server
 * receives. Validation is walked one field at a time, with saveShows giving the message a save
 * attempt produces at each step. The search activity is built by hand from the intent the order
 * screen started. Its result intent is fed back with receiveResult, because Robolectric does not
 * run started activities by itself.
 */
package com.dalmefen.hospice.screen.physicianorder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.physicianorder.diagnoses.ICDSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiagnosesTest : OrderTest() {

    @Test
    fun `the patient's diagnoses are listed, and one found by ICD-10 search is added with its relatedness`() {
        // Two ICD-10 codes are stored. Only C34.90 matches the later search term, so the search
        // list ends up with one row.
        servers.store.put("icd10Codes", """{"code":"C3490","formatCode":"C34.90","shortDescription":"Malignant neoplasm of lung","billable":true,"levels":1,"level1":"C00-D49","level2":"C30-C39","level3":"C34","level4":"C34.9","upperLevel":""}""")
        servers.store.put("icd10Codes", """{"code":"I500","formatCode":"I50.0","shortDescription":"Heart failure","billable":true,"levels":1,"level1":"I00-I99","level2":"I30-I5A","level3":"I50","level4":"I50.0","upperLevel":""}""")
        // The patient already carries diagnosis G30.9, passed as extra JSON fields on the patient
        // record, so the list starts with one row.
        val activity = openOrders("Diagnoses", patient = ""","diagnoses":[{"id":"dg1","code":"G30.9","description":"Alzheimer's disease","startDate":"01/01/2026","order":1}]""")
        val list = activity.v<RecyclerView>(R.id.recyclerView_diagnoses)
        until { list.adapter?.itemCount == 1 }
        assertEquals(listOf("G30.9"), list.texts(R.id.code))

        activity.v<View>(R.id.btn_add_diagnoses).performClick()
        activity.awaitView(R.id.btn_add)
        assertEquals(activity.required(R.string.icd_10_code), activity.saveShows(R.id.btn_add))

        // The ICD-10 search screen: type a term, tap the billable code; its result fills the form.
        activity.v<View>(R.id.edit_icd_code).performClick()
        // The field starts the search for a result. nextStartedActivityForResult also returns the
        // request intent that receiveResult needs later.
        val searchIntent = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ICDSearchActivity::class.java.name, searchIntent.intent.component?.className)
        val search = Robolectric.buildActivity(ICDSearchActivity::class.java, searchIntent.intent).setup().get()
        search.findViewById<EditText>(R.id.searchIcEditTextView)!!.setText("C34")
        val codes = search.findViewById<RecyclerView>(R.id.icdRecyclerView)!!
        until { codes.adapter?.itemCount == 1 }
        codes.rows()[0].findViewById<View>(R.id.rootLayout)!!.performClick()
        // Tapping a code sets the search screen's result and finishes it.
        assertEquals(true, search.isFinishing)
        shadowOf(activity).receiveResult(searchIntent.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        assertEquals("C34.90", activity.v<TextView>(R.id.edit_icd_code).text.toString())
        assertEquals("Malignant neoplasm of lung", activity.v<TextView>(R.id.edit_icd_description).text.toString())
        // Choosing a code opens the start date picker.
        confirmDatePicker()

        // Each missing field shows its own required message in turn: relatedness next, then, after
        // No is chosen, the reason.
        assertEquals(activity.required(R.string.related), activity.saveShows(R.id.btn_add))
        (activity.v<ViewGroup>(R.id.relatedSegmentView)).getChildAt(2).performClick() // "No"
        assertEquals(activity.required(R.string.reason), activity.saveShows(R.id.btn_add))
        activity.v<EditText>(R.id.edit_reason).setText("Chronic, predates admission")
        activity.v<View>(R.id.btn_add).performClick()

        until { servers.store.list("diagnoses").isNotEmpty() }
        // single fails if the screen sent more than one diagnoses record.
        val sent = servers.store.list("diagnoses").single()
        assertEquals("p1", sent["patientId"].asString)
        assertEquals("t1", sent["associatedTaskId"].asString)
        val diagnosis = sent["diagnoses"].asJsonArray.single().asJsonObject
        assertEquals("C34.90", diagnosis["code"].asString)
        // Choosing No is sent as isRelated false, with the typed reason in notRelatedComments.
        assertEquals(false, diagnosis["isRelated"].asBoolean)
        assertEquals("Chronic, predates admission", diagnosis["notRelatedComments"].asString)
        activity.awaitToast(R.string.diagnosis_saved)
        activity.awaitView(R.id.recyclerView_diagnoses)
    }
}

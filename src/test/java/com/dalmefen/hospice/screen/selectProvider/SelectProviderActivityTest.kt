/*
 * Robolectric test of default-provider selection. The store gets a user with one location under
 * each of two non-default providers, and the current user and agency are saved on the IO
 * dispatcher before the screen starts. Submitting with nothing chosen must show an error dialog
 * and send nothing. Choosing all from the options menu and then tapping one provider off must mark
 * only p1 as default on the server, open the PIN screen, and keep p1 and its location l1 in secure
 * preferences.
 */
package com.dalmefen.hospice.screen.selectProvider

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.interactors.FetchCurrentUserUseCase
import com.dalmefen.hospice.domain.models.Agency
import com.dalmefen.hospice.domain.interactors.SaveAgencyToSharedPrefUseCase
import com.dalmefen.hospice.screen.pin.PinActivity
import com.dalmefen.hospice.screen.selectagency.row
import com.dalmefen.hospice.testing.AppTest
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SelectProviderActivityTest : AppTest() {

    @Test
    fun `default providers are chosen, sent to the server, and their locations kept, none chosen is an error`() {
        servers.store.put("users", """{"id":"u1","userId":"u1","email":"nurse@hospice.example","firstName":"Ann","lastName":"Lee",
            "userLocations":[{"id":"l1","name":"North office","providerId":"p1","providerName":"North"},
                             {"id":"l2","name":"South office","providerId":"p2","providerName":"South"}]}""")
        // Both providers start non-default, so the isDefault values checked at the end come from
        // the screen's choice.
        servers.store.put("providers", """{"id":"p1","name":"North","lineOfService":1,"isDefault":false}""")
        servers.store.put("providers", """{"id":"p2","name":"South","lineOfService":1,"isDefault":false}""")
        logIn("u1")
        // Done before the activity starts, so the screen finds the signed-in user and the saved
        // agency.
        awaitIo {
            FetchCurrentUserUseCase().execute(Unit)
            SaveAgencyToSharedPrefUseCase().execute(SaveAgencyToSharedPrefUseCase.Params(Agency("a1", "North Hospice", "2024-01-01")))
        }
        val activity = Robolectric.buildActivity(SelectProviderActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.locationListRecyclerView)!!
        // One row per provider once the asynchronous load ends.
        waitUntil { list.adapter?.itemCount == 2 }
        assertEquals("North", list.row(0).findViewById<TextView>(R.id.locationName)!!.text.toString())

        // none chosen: an error dialog, nothing sent
        activity.findViewById<View>(R.id.enterButton)!!.performClick()
        assertEquals(activity.getString(R.string.no_selected_provider_error_msg),
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Nothing was posted, so no defaultProviders document exists for u1.
        assertNull(servers.store.doc("defaultProviders", "u1"))

        // select all from the action bar's menu, then tap one off again
        waitUntil { shadowOf(activity).optionsMenu != null }
        shadowOf(activity).optionsMenu.performIdentifierAction(R.id.action_select_all, 0)
        list.row(1).performClick()
        // Tapping row 1 after select-all unchooses South, and its checkmark is then GONE.
        assertEquals(View.GONE, list.row(1).findViewById<View>(R.id.isDefaultCheckmark)!!.visibility)
        activity.findViewById<View>(R.id.enterButton)!!.performClick()

        var next: String? = null
        // The also keeps the class name while the wait polls, so the started intent is consumed
        // only once.
        waitUntil { shadowOf(activity).nextStartedActivity?.component?.className?.also { next = it } != null }
        assertEquals(PinActivity::class.java.name, next)
        assertEquals(true, servers.store.get("providers", "p1")!!["isDefault"].asBoolean)
        assertEquals(false, servers.store.get("providers", "p2")!!["isDefault"].asBoolean)
        val secure = koin<ISecurePreferencesStore>()
        assertEquals("p1", secure.getStoreByName("providers").getString("ProviderIds", null))
        // l1 is the location whose providerId is p1; South's l2 is dropped along with its
        // provider.
        assertEquals("l1", secure.getStoreByName("locations").getString("LocationsIds", null))
    }
}

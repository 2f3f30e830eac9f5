/*
 * Follows one visit through the offline cycle on the Home list. The task's form schema, answers
 * and model schema are stored on the server. The first tap on the row's cloud icon downloads the
 * visit and locks the task, and a second tap only reports that it is already downloaded. After
 * answers are saved locally and an offline event is recorded, the same icon syncs the edited
 * answers back. Between steps the test waits on the offlineStatus of the adapter's first visit.
 */
package com.dalmefen.hospice.screen.landingpage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.model.enums.OfflineEventType
import com.dalmefen.hospice.model.enums.OfflineStatus
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.dashboard.adapter.DashboardVisitAdapter
import com.dalmefen.hospice.screen.dashboard.currentFragment
import com.dalmefen.hospice.screen.dashboard.putPermissions
import com.dalmefen.hospice.screen.dashboard.signedIn
import com.dalmefen.hospice.screen.selectagency.row
import com.dalmefen.hospice.service.database.interfaces.IElementHelper
import com.dalmefen.hospice.service.offline.OfflineEventManager
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class LandingPageOfflineTest : AppTest() {

    @Test
    fun `a visit's cloud icon downloads it for offline work, then syncs its offline edits back`() {
        signedIn()
        putPermissions()
        servers.store.put("tasks", """{"id":"t1","userId":"u1","taskName":"RN Visit","startDate":"${LocalDate.now()}T09:00:00","status":"Not Yet Started",
            "firstName":"Mary","lastName":"Jones","patientId":"pt1","discipline":1}""")
        servers.store.putDoc("documentFormSchemas", "t1", """{"name":"RN Visit","elements":[]}""")
        servers.store.putDoc("documentAnswers", "t1", """{"pain":"none"}""")
        servers.store.putDoc("documentModelSchemas", "t1", """{"name":"RN Visit","properties":[]}""")
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        waitUntil { dashboard.currentFragment() is LandingPageFragment }
        val list = dashboard.currentFragment()!!.requireView().findViewById<RecyclerView>(R.id.visitList)!!
        // Both are lambdas so that each use looks up the adapter and the row again, instead of
        // keeping a view from an earlier bind.
        val adapter = { list.adapter as DashboardVisitAdapter }
        val cloud = { list.row(0).findViewById<View>(R.id.cloud)!! }
        waitUntil { adapter().itemCount == 1 }

        cloud().performClick()
        waitUntil { adapter().visits.firstOrNull()?.offlineStatus == OfflineStatus.DOWNLOADED.status }
        // Once the visit is downloaded, the server's task record must carry a lock flag set to
        // true.
        assertEquals(true, servers.store.get("tasks", "t1")?.get("lock")?.asBoolean)
        cloud().performClick()
        // The toast is checked right after the tap, so a downloaded visit must be refused at once,
        // without waiting.
        assertEquals(dashboard.getString(R.string.visit_has_already_been_downloaded), ShadowToast.getTextOfLatestToast())

        // The order matters: the changed answer is saved, recorded as a documentation-saved event,
        // and only then is the visit status recomputed, which is expected to move the visit to
        // pending sync.
        koin<IElementHelper>().saveAnswers(mapOf("pain" to "severe"), "t1")
        koin<OfflineEventManager>().createOrUpdateOfflineEvent("t1", OfflineEventType.DOCUMENTATION_SAVED)
        koin<OfflineEventManager>().updateVisitOfflineStatus("t1")
        waitUntil { adapter().visits.firstOrNull()?.offlineStatus == OfflineStatus.PENDING_SYNC.status }
        cloud().performClick()
        // The sync has worked once the server's answers doc holds the local value severe in place
        // of the stored none.
        waitUntil { servers.store.doc("documentAnswers", "t1")?.asJsonObject?.get("pain")?.asString == "severe" }
    }
}

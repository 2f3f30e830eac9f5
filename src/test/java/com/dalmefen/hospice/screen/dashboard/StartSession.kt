package com.dalmefen.hospice.screen.dashboard

import com.dalmefen.hospice.domain.models.Agency
import com.dalmefen.hospice.testing.AppTest

/** A user u1 signed in at North Hospice, with provider p1 and location l1. */
fun AppTest.signedIn() {
    servers.store.put("users", """{"id":"u1","email":"nurse@hospice.example","firstName":"Ann","lastName":"Lee"}""")
    signIn("u1", Agency("a1", "North Hospice", "2024-01-01"), "p1", "l1")
}

/** Permission data as the server has it: u1 may view the schedule (SCHEDULE 50, VIEW 1). */
fun AppTest.putPermissions(dependencies: Boolean = true) {
    if (dependencies) servers.store.putDoc("permissionDependencies", "", """{"50":[1]}""")
    servers.store.put("permissionGroups", """{"id":"g1","groupName":"Clinical","parentPermissions":[50],"availableActions":[1]}""")
    servers.store.put("permissions", """{"id":"r1","userId":"u1","resource":"50","resourceType":1,"action":1,"value":true}""")
    servers.store.putDoc("accountMeta", "", """{"providers":[{"id":"p1"}],"name":"North Hospice","createdOn":"2024-01-01T00:00:00"}""")
    servers.store.putDoc("clinicalSettings", "p1", """{"signatureDate":true,"signatureTime":false}""")
}

/** The texts of the shown TextViews under this view. */
fun android.view.View.texts(): List<String> = when {
    visibility != android.view.View.VISIBLE -> emptyList()
    this is android.widget.TextView -> listOf(text.toString())
    this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

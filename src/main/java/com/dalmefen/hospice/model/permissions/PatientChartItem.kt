/*
 * Realm chart item keyed by itemId, with orderId indexed for filtered queries.
 */
package com.dalmefen.hospice.model.permissions

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class PatientChartItem(
        @PrimaryKey var itemId: Int = 0,
        @Index var orderId: Int = 0,
        var description: String = "",
        var isValue: Boolean = false
) : RealmObject() {

    companion object {
        /**
         * Field name for Realm queries on orderId.
         */
        const val ORDER_ID = "orderId"
    }
}

/*
 * Holds launch values copied in by the presenter; each lateinit field throws if read before being
 * set.
 */
package com.dalmefen.hospice.screen.physicianorder

import com.dalmefen.hospice.domain.models.Visit

class PhysicianOrderModel {
    lateinit var orderType: String
    lateinit var taskId: String
    lateinit var startDate: String
    lateinit var patientName: String
    lateinit var patientId: String
    lateinit var taskName: String
    lateinit var order: Visit
    lateinit var taskDate: String
}

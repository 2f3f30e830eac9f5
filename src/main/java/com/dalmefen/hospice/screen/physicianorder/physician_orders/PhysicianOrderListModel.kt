/*
 * Mutable state for one patient's physician orders; patientId and taskId must be assigned before
 * being read.
 */
package com.dalmefen.hospice.screen.physicianorder.physician_orders

class PhysicianOrderListModel {
    lateinit var patientId: String
    lateinit var taskId: String
      var numberOfMedicationToReconcile : Int = 0
    var physicianName: String? = null
    var mMedispanReconciliationDeadline: String? = null
    var mbIsMedispan=false

}

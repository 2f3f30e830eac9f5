/*
 * Holds task, patient and order-type strings; reading any before assignment throws.
 */
package com.dalmefen.hospice.screen.physicianorder.dme

class DmeModel {
    lateinit var taskId: String
    lateinit var patientName: String
    lateinit var patientId: String
    lateinit var orderType: String
}

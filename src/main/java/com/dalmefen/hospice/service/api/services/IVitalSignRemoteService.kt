/*
 * Declares two paged suspend reads for a patient, one of vital signs and one of additional
 * measures, each taking nullable start and end date strings.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.domain.models.AdditionalMeasures
import com.dalmefen.hospice.domain.models.VitalSigns

interface IVitalSignRemoteService {
    suspend fun getAllVitalSignData(patientId:String,startDate:String?,endDate:String?,page:Int,pageLength:Int): VitalSigns
    suspend fun getAdditionalMeasuresData(patientId:String,startDate:String?,endDate:String?,page:Int,pageLength:Int): AdditionalMeasures
}

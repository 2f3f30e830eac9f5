/*
 * Fetches the DME entries of one patient id as a DMEList.
 */
package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.DMEList

interface PatientDMEsGateway
{
	suspend fun fetchByPatientId(patientId: String) : DMEList
}

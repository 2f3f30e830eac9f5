/*
 * Looks up a single patient by id through the patients gateway.
 */
package com.dalmefen.hospice.service.offline

suspend fun OfflineDataManager.fetchPatient(patientId: String) = mPatientsGateway.fetchById(patientId)

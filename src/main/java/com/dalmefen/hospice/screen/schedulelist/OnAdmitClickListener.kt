/*
 * Callback that hands a visit and its AdmitPatient request to the caller.
 */
package com.dalmefen.hospice.screen.schedulelist

import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.service.api.requests.AdmitPatient

interface OnAdmitClickListener {
    fun onAdmitClick(visit: Visit, request: AdmitPatient)
}

/*
 * Pairs optional text with an optional Medication; both fields are nullable and can be reassigned.
 */
package com.dalmefen.hospice.model.patient

import com.dalmefen.hospice.domain.models.Medication

data class MedicationListItem(var text: String?, var medication: Medication?)

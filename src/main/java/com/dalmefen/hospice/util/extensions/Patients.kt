/*
 * Treats a patient as active only when status equals 1.
 */
package com.dalmefen.hospice.util.extensions

import com.dalmefen.hospice.domain.models.Patient

fun Patient.isActive(): Boolean = status == 1

/*
 * Callback that receives one chosen Icd10Code.
 */
package com.dalmefen.hospice.screen.physicianorder.diagnoses

import com.dalmefen.hospice.domain.models.Icd10Code

interface OnICDClickListener {
    fun onClick(icdcode: Icd10Code)
}

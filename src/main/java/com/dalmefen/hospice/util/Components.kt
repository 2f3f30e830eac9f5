/*
 * Groups the string keys that name components, plus a fallback error message. Each key must be
 * matched exactly as written: all are lowercase except woundWorkSheetButton and
 * planofCareDocumentButton, and bereavedcontacts has no hyphen. Constant names do not always
 * mirror their values, so VITAL_SIGN holds the plural "vital-signs" and EMPLOYEE holds
 * "employees".
 */
package com.dalmefen.hospice.util

/**
 * Constants referring to components
 */
object Components {
    const val BEREAVED_CONTACTS: String = "bereavedcontacts"
    const val ADD_CONTACT: String = "add-contact"
    const val CONSENT_TRACKING: String = "consent-tracking"
    const val ADVANCED_DIRECTIVES: String = "advanced-directives"
    const val PATIENT: String = "patient"
    const val INFECTIOUS_DISEASE_PROFILE: String = "infectious-disease-profile"
    const val PLAN_OF_CARE_PROFILE: String = "plan-of-care-profile"
    const val ENUM: String = "enum"
    const val EMERGENCY_PREPAREDNESS: String = "emergency-preparedness"
    const val WOUND_WORKSHEET_BUTTON: String = "woundWorkSheetButton"
    const val PHYSICIAN: String = "physician"
    const val SYMPTOM_RATINGS: String = "symptom-ratings"
    const val VITAL_SIGN: String = "vital-signs"
    const val MEDICATION: String = "medication"
    const val ALLERGY: String = "allergy"
    const val EMPLOYEE: String = "employees"
    const val HOME_MAKER_PLAN_OF_CARE: String = "homemaker-plan-of-care"
    const val HOSPICE_AIDE_PLAN_OF_CARE: String = "hospice-aide-plan-of-care"
    const val PLAN_OF_CARE_DOCUMENT: String = "planofCareDocumentButton"
    /**
     * Unlike the keys above, this value is readable message text.
     */
    const val UNKNOWN_ERROR: String = "Unknown Error"
}

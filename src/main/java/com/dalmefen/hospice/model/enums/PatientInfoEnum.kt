/*
 * Patient-information sections with contiguous codes 0 to 8 and labels, a code-to-constant map
 * filled once when the companion loads, and the full list of constants.
 */
package com.dalmefen.hospice.model.enums

enum class PatientInfoEnum(val value: Int, val label: String) {
  ADVANCE_DIRECTIVES(0, "Advance Directives/Funeral Home"),
  ALLERGIES(1, "Allergies"),
  CURRENT_BENEFIT_PERIOD(2, "Benefit Period"),
  CARE_TEAM(3, "Care Team"),
  DEMOGRAPHICS(4, "Demographics"),
  DIAGNOSES(5, "Diagnoses"),
  EMERGENCY_PREPAREDNESS(6, "Emergency Preparedness"),
  PAYER_INFO(7, "Payers"),
  REFERRAL_INFORMATION(8, "Referral Information");

  companion object {
    private val enumsMap = mutableMapOf<Int, PatientInfoEnum>()

    init {
      for (pie in values()) { enumsMap[pie.value] = pie }
    }

    /**
     * Gives null for any code outside 0..8, whereas OfflineStatus.fromValue falls back to a
     * default constant.
     */
    fun fromValue(value: Int): PatientInfoEnum? {
      return enumsMap[value]
    }

    /**
     * Each call builds a new list from values() in declaration order, which here is also code
     * order.
     */
    fun getEnumList(): List<PatientInfoEnum> {
      return values().toList()
    }
  }
}

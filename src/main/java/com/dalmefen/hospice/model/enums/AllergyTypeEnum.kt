/*
 * Allergy categories, each with an integer code and display text, plus a code-to-constant map that
 * is filled once when the companion object loads.
 */
package com.dalmefen.hospice.model.enums

enum class AllergyTypeEnum(val value: Int, val type: String) {
  SELECT_ALLERGY_TYPE(0, "Select allergy type"),
  MEDICATION(1, "Medication"),
  MEDICATION_GROUP(2, "Medication Group"),
  /**
   * Codes 1, 2, 4, 8 and 16 are distinct powers of two, but fromValue matches only an exact code,
   * so a sum such as 3 yields null.
   */
  FOOD(4, "Food"),
  ENVIRONMENTAL(8, "Environmental"),
  OTHER(16, "Other");

  companion object {
    private val enumsMap = mutableMapOf<Int, AllergyTypeEnum>()

    init {
      for (ate in values()) { enumsMap[ate.value] = ate }
    }

    fun fromValue(value: Int): AllergyTypeEnum? {
      return enumsMap[value]
    }

    /**
     * Follows declaration order, so SELECT_ALLERGY_TYPE is always the first element.
     */
    fun getEnumList(): List<AllergyTypeEnum> {
      return values().toList()
    }
  }
}

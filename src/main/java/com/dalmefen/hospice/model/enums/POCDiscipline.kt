/*
 * Plan-of-care variants with codes 0 to 3, stored as discipline in declaration order.
 */
package com.dalmefen.hospice.model.enums

enum class POCDiscipline(val discipline: Int) {
  PLAN_OF_CARE_PROFILE(0),
  HOSPICE_AIDE_PLAN_OF_CARE(1),
  HOMEMAKER_PLAN_OF_CARE(2),
  COMPREHENSIVE_PLAN_OF_CARE(3);
}

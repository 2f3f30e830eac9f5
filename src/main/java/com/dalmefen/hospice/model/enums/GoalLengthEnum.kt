/*
 * Goal durations, each with an integer code and a label; getGoalLengthFromValue turns a stored
 * code back into its constant.
 */
package com.dalmefen.hospice.model.enums

enum class GoalLengthEnum(val value: Int, val length: String) {
  N_A(0, "Not Available"),
  ONGOING(1, "Ongoing"),
  ONE_DAY(2, "1 Day"),
  FIVE_DAY(3, "5 Day"),
  FIFTEEN_DAY(4, "15 Day"),
  THIRTY_DAY(5, "30 Day");

  companion object {
    fun getGoalLengthFromValue(value: Int): GoalLengthEnum {
      // Any code without a branch, such as 6 or -1, falls back to N_A instead of failing, so a new
      // constant also needs its own branch here.
      return when (value) {
        N_A.value -> N_A
        ONGOING.value -> ONGOING
        ONE_DAY.value -> ONE_DAY
        FIVE_DAY.value -> FIVE_DAY
        FIFTEEN_DAY.value -> FIFTEEN_DAY
        THIRTY_DAY.value -> THIRTY_DAY
        else -> N_A
      }
    }
  }
}

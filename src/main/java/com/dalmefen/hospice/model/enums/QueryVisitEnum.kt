/*
 * Names the visit query types, each with an integer code and its own display title. Companion
 * helpers turn a raw code back into a constant and test raw codes for the calendar, schedule or
 * invalid groups without building a constant first.
 */
package com.dalmefen.hospice.model.enums

enum class QueryVisitEnum(private val type: Int) {
    INVALID(-1) {
        override fun getQueryTypeTitle(): String {
            return "INVALID"
        }
    },
    PAST_DUE(0) {
        override fun getQueryTypeTitle(): String {
            return "Past Due"
        }
    },
    UP_COMING(1) {
        override fun getQueryTypeTitle(): String {
            return "Scheduled"
        }
    },
    COMPLETED(2) {
        override fun getQueryTypeTitle(): String {
            return "Completed"
        }
    },
    QA_RETURNED(3) {
        override fun getQueryTypeTitle(): String {
            return "QA Returned"
        }
    },
    MONTHLY_CALENDAR(4) {
        override fun getQueryTypeTitle(): String {
            return "Monthly Calendar"
        }
    },
    WEEKLY_CALENDAR(5) {
        override fun getQueryTypeTitle(): String {
            return "Weekly Calendar"
        }
    };

    val queryType: Int get() = type

    /**
     * Each constant supplies its own fixed title, e.g. UP_COMING returns Scheduled.
     */
    abstract fun getQueryTypeTitle(): String

    companion object {
        private val map: MutableMap<Int, QueryVisitEnum> = mutableMapOf()

        init {
            for (qve in values()) {
                map[qve.type] = qve
            }
        }

        /**
         * Any code not among -1 to 5 falls back to INVALID, never null.
         */
        @JvmStatic
        fun fromValue(value: Int) = map[value] ?: INVALID

        fun isCalendarType(type: Int): Boolean {
            return type == MONTHLY_CALENDAR.queryType || type == WEEKLY_CALENDAR.queryType
        }

        /**
         * True only for codes 0 and 1; COMPLETED and QA_RETURNED are excluded.
         */
        fun isScheduleType(type: Int): Boolean {
            return type == PAST_DUE.queryType || type == UP_COMING.queryType
        }

        fun isInvalidType(type: Int): Boolean {
            return INVALID.queryType == type
        }
    }
}

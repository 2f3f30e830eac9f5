/*
 * Names three prefill behaviors, each tied to the string stored for it.
 */
package com.dalmefen.notesv3library.common.model.enums

enum class PrefillBehaviorResourceEnum(val value: String) {
	Today("today"),
	LIST_INDEX("listIndex"),
	N_A("n_a");


	companion object {
		/**
		 * Exact match only; any other string yields N_A.
		 */
		fun getFromValue(value: String) =
				if (value == Today.value) {
					Today
				} else if (value == LIST_INDEX.value) {
					LIST_INDEX
				} else {
					N_A
				}
	}
}

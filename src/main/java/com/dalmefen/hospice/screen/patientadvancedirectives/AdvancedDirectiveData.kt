/*
 * Holds an indexed, named entry whose checked flag can change after creation.
 */
package com.dalmefen.hospice.screen.patientadvancedirectives

data class AdvancedDirectiveData(val index: Int, val name: String, var isChecked: Boolean)

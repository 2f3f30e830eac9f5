/*
 * One vital sign reading: its date and value as text, plus an isVital flag.
 */
package com.dalmefen.hospice.screen.vitalsign

data class VitalSignRecord(val date: String, val value: String, val isVital: Boolean)

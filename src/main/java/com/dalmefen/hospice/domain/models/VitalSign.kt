/*
 * Holds one scheduled vital-sign task with its entered readings; any reading or coded option may
 * be absent.
 */
package com.dalmefen.hospice.domain.models

/**
 * Every measurement and code is Int? and may be null, while the two unable-to-obtain flags are
 * never null.
 */
data class VitalSign (
    val taskId: String,
    val id: String,
    val scheduledDate: String,
    val enteredBy: String,
    val taskName: String,
    val systolicPressure: Int?,
    val diastolicPressure: Int?,
    val temperature: Int?,
    val respiration: Int?,
    val oxygenSaturation: Int?,
    val pulseRate: Int?,
    val pulseLocation: Int?,
    val bloodPressurePosition: Int?,
    val temperatureRoute: Int?,
    val fahrenheitOrCelsius: Int?,
    val oxygenMethod: Int?,
    val unableToObtainBP: Boolean,
    val unableToObtainPulse: Boolean
)

package com.dalmefen.hospice.screen.consent.consentdetail

/**
 * Keys visible only within this presenter file.
 */
private const val CURRENT_DATE = "currentDate"
private const val TODAY_DATE = "todayDate"

package com.dalmefen.hospice.screen.pin

private const val CHANGE_STATE_DELAY = 1000L
private const val PIN_ENTRY_STATE = "pinEntryState"
private const val TRANSITION_DELAY = 250L

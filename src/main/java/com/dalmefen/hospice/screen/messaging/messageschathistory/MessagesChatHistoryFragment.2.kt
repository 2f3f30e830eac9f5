package com.dalmefen.hospice.screen.messaging.messageschathistory

/**
 * File-private size constants, plain Ints with no unit attached here.
 */
private const val PREVIEW_SIZE = 500
private const val REMOVE_ICON_SIZE = 50

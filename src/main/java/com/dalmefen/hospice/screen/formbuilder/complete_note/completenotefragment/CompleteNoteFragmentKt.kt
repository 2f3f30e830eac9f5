@file:JvmName("CompleteNoteFragmentKt")

package com.dalmefen.hospice.screen.formbuilder.complete_note.completenotefragment

/**
 * Request code checked in onActivityResult; must not clash with the host's other codes.
 */
const val SHOW_SIGNATURE = 4991

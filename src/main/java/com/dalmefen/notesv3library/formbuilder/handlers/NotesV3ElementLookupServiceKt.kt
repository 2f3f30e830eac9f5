package com.dalmefen.notesv3library.formbuilder.handlers

/**
 * Log tag shared by the lookup services in this package.
 */
const val TAG: String="NotesV3FormBuilder"

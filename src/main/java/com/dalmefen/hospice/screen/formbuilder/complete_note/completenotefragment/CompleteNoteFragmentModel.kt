/*
 * Keeps the argument bundle handed to the complete-note screen and reads the clinician name and
 * two signature flags from secure preference stores. Bundle-based answers stay at defaults until
 * setBundle has been called.
 */
package com.dalmefen.hospice.screen.formbuilder.complete_note.completenotefragment

import android.os.Bundle

import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CompleteNoteFragmentModel : KoinComponent {

	private val securePreferences: ISecurePreferencesStore by inject()
	private var mBundle: Bundle? = null

	fun getClinicianName() = securePreferences.getStoreByName(
		"ProfilePrefStore"
	).getString("ClinicianName", "") ?: ""

	fun setBundle(bundle: Bundle) {
		mBundle = bundle
	}

	fun getBundle(): Bundle? = mBundle

	/**
	 * Returns false both when no bundle has been set and when the key is absent.
	 */
	fun isMissedVisit() = mBundle?.getBoolean("is_missed_visit", false) ?: false

	fun hasSignatureEditPermission() = securePreferences.getStoreByName(
		"UserPrefs"
	).getBoolean(
		"signatureDate",
		false
	)

	fun requireSignatureTimeOnDocumentation() = securePreferences.getStoreByName(
		"UserPrefs"
	).getBoolean(
		"signatureTime",
		false
	)
}

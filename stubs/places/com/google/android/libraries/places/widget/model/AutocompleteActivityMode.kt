// Stands in for the Places SDK's AutocompleteActivityMode (not served here): how the picker shows.
package com.google.android.libraries.places.widget.model

enum class AutocompleteActivityMode { FULLSCREEN, OVERLAY }

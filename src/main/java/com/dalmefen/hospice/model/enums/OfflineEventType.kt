/*
 * A single offline event kind whose string value equals its constant name.
 */
package com.dalmefen.hospice.model.enums

enum class OfflineEventType(val value: String) {
  DOCUMENTATION_SAVED("DOCUMENTATION_SAVED");
}

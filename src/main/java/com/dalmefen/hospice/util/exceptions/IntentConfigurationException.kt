/*
 * Plain exception that requires a non-null message and exposes it through message.
 */
package com.dalmefen.hospice.util.exceptions

class IntentConfigurationException(override val message: String) : Exception(message)

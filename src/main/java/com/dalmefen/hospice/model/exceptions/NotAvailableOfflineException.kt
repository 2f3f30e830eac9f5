/*
 * Message-less marker exception; only its type distinguishes it.
 */
package com.dalmefen.hospice.model.exceptions

class NotAvailableOfflineException : Exception() {
}

/*
 * Carries no message or cause; callers recognise it only by type.
 */
package com.dalmefen.hospice.domain.exceptions

class LoggedInOfflineException : Exception()

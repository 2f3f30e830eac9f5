/*
 * Callbacks for date-limit, past-date and general errors, each with an optional message.
 */
package com.dalmefen.routing

interface VisitsRouteMapError {
    fun dateExceedsLimit(message: String?)
    fun dateIsAPastDate(message: String?)
    fun showErrorDialog(msg: String?)
}

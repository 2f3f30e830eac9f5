/*
 * Holds a notification's title, body and payload as mutable, value-compared strings.
 */
package com.dalmefen.hospice.service.firebase.pushnotification

data class PushNotification(
    var title: String,
    var body: String,
    var payload: String
)

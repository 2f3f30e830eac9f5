/*
 * Carries a device token to register; mobileType defaults to 0 when not given.
 */
package com.dalmefen.hospice.domain.requests

data class RegisterDeviceRequest (
  val mobileType: Int = 0,
  val mobileDeviceToken: String
)

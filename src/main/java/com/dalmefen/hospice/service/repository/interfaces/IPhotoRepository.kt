/*
 * Fetches a user's photo through callbacks and updates it without any.
 */
package com.dalmefen.hospice.service.repository.interfaces

import com.dalmefen.hospice.domain.models.Photo

interface IPhotoRepository {

  /**
   * Success may deliver null, which is separate from the error callback.
   */
  fun getPhoto(
    userId: String,
    successCallback: (photo: Photo?) -> Unit,
    errorCallback: (exception: Exception) -> Unit
  )

  fun updatePhoto(
    userId: String,
    photo: Photo
  )

}

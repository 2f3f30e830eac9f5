/*
 * A contract for saving a map of answers under an id, with SimpleCallback for success and
 * ObjectCallback for an Exception.
 */
package com.dalmefen.hospice.service.repository.interfaces

import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.callbacks.SimpleCallback

interface IFormBuilderRepository {

  fun saveNotesV3Changes(
    id: String,
    answers: Map<String, Any>,
    successCallback: SimpleCallback,
    errorCallback: ObjectCallback<Exception>
  )

}

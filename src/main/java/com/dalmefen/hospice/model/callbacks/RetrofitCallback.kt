/*
 * Extends Retrofit's Callback with an extra onOffline method that every implementer must also
 * provide.
 */
package com.dalmefen.hospice.model.callbacks

import retrofit2.Callback

interface RetrofitCallback<T> : Callback<T> {

  fun onOffline()
}

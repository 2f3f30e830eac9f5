package com.dalmefen.hospice.service.api.interceptors

import com.dalmefen.hospice.service.database.interfaces.IHospiceDatabase
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class ReleaseVersionInterceptor @Inject constructor(private val preferencesStore: IPreferencesStore, private val hospiceDatabase: IHospiceDatabase) :
  Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val original = chain.request()
    val response = chain.proceed(original)

    // We only want release version from the response of the patient slim api, We will use it to check if enum table needs to be refreshed.
    if (original.url.encodedPath.contains("/api/v1/patients/slim")) {
      val headerValue = response.headers.get("X-Hospice-ReleaseVersion")
      headerValue?.let { version ->
        val prefs = preferencesStore.getStoreByName("HospicePrefs")
        val oldVersion = prefs.getString("enumVersion", "")
        // Case-insensitive: "1.2.A" and "1.2.a" count as the same version, so no flush.
        if (!oldVersion.equals(version, ignoreCase = true)) {
          hospiceDatabase.flushEnumTable()
        }
        // Stored on every matching request, changed or not.
        prefs.edit().apply {
          putString("enumVersion", version)
        }.apply()
      }
    }

    return response
  }
}

// Stands in for Fetch2's FetchConfiguration (com.tonyodev.fetch2, tonyofrancis/Fetch), which is not
// served here: the settings a Fetch instance is built with. Only what the app sets is kept: the
// application context and how many downloads may run at once.
package com.tonyodev.fetch2

import android.content.Context

class FetchConfiguration private constructor(
    val appContext: Context,
    val concurrentLimit: Int
) {

    class Builder(context: Context) {
        private val appContext: Context = context.applicationContext
        private var concurrentLimit = DEFAULT_CONCURRENT_LIMIT

        fun setDownloadConcurrentLimit(downloadConcurrentLimit: Int): Builder {
            require(downloadConcurrentLimit >= 0) { "Concurrent limit cannot be less than 0" }
            concurrentLimit = downloadConcurrentLimit
            return this
        }

        fun build(): FetchConfiguration = FetchConfiguration(appContext, concurrentLimit)
    }

    companion object {
        const val DEFAULT_CONCURRENT_LIMIT = 1
    }
}

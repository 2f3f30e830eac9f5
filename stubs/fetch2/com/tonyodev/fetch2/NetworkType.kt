// Stands in for Fetch2's NetworkType (com.tonyodev.fetch2), which is not served here: which networks a
// request may run on. Only ALL (any network) is used by the app.
package com.tonyodev.fetch2

enum class NetworkType {
    ALL
}

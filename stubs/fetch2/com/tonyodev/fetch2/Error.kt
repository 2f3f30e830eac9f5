// Stands in for Fetch2's Error (com.tonyodev.fetch2), which is not served here: why a request was
// refused or a download failed. Only the causes the stand-in can tell apart are kept.
package com.tonyodev.fetch2

enum class Error {
    NONE,
    UNKNOWN,
    REQUEST_ALREADY_EXIST,
    NO_NETWORK_CONNECTION,
    UNKNOWN_HOST,
    CONNECTION_TIMED_OUT,
    REQUEST_NOT_SUCCESSFUL,
    FILE_NOT_CREATED
}

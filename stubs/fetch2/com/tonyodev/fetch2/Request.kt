// Stands in for Fetch2's Request (com.tonyodev.fetch2), which is not served here: a file to fetch
// from url and store at file, with its priority and allowed network. Its id is derived from both.
package com.tonyodev.fetch2

class Request(val url: String, val file: String) {

    val id: Int = 31 * url.hashCode() + file.hashCode()

    var priority: Priority = Priority.NORMAL

    var networkType: NetworkType = NetworkType.ALL
}

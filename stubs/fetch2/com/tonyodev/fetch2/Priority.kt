// Stands in for Fetch2's Priority (com.tonyodev.fetch2), which is not served here: higher-priority
// requests leave the queue first.
package com.tonyodev.fetch2

enum class Priority(val value: Int) {
    NORMAL(0),
    HIGH(1)
}

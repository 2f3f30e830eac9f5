/*
 * Message kinds keyed by a label string, with a lookup that defaults to TEXT.
 */
package com.dalmefen.hospice.model.enums

enum class MessageType(val label: String) {
    TEXT("text"),
    FILE("application"),
    IMAGE("image"),
    LOCATION("location"),
    VIDEO("video"),
    AUDIO("audio");

    companion object {
        @JvmStatic
        fun fromLabel(label: String): MessageType {
            // Needs an exact, case-sensitive match, so an input like "image/png" falls through to
            // TEXT, unlike the containment check in AssetType.fromLabel.
            for (type in values()) {
                if (type.label == label) {
                    return type
                }
            }
            return TEXT
        }
    }
}

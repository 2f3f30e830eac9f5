/*
 * Maps a content-type string to an asset kind and falls back to N_A when no label matches.
 */
package com.dalmefen.hospice.model.enums

enum class AssetType (
  val label: String
) {
  N_A("n/a"),
  IMAGE("image"),
  PDF("application/pdf"),
  IMAGE_JPEG("image/jpeg"),
  IMAGE_PNG("image/png"),
  IMAGE_JPG("image/jpg"),
  VIDEO("video/mp4"),
  AUDIO("audio/mpeg"),
  DOC("application/vnd.openxmlformats-officedocument.wordprocessingml.document");

  companion object {
    @JvmStatic
    fun fromLabel(label: String): AssetType {
      // Returns the first constant in declaration order whose label equals the input or appears
      // inside it, case-sensitively; since IMAGE ("image") comes before IMAGE_JPEG, "image/jpeg"
      // resolves to IMAGE.
      for (type in values()) {
        if (type.label == label || label.contains(type.label)) {
          return type
        }
      }
      return N_A
    }
  }
}

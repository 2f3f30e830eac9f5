/*
 * Offline states with integer codes, plus static helpers that check a raw stored code against one
 * particular state.
 */
package com.dalmefen.hospice.model.enums

enum class OfflineStatus(private val statusValue: Int) {
  INVALID(-1),
  PENDING_DOWNLOAD(1),
  DOWNLOADED(2),
  PENDING_SYNC(3),
  UPLOADED(4),
  DOWNLOAD_UNAVAILABLE(5),
  DOWNLOAD_IN_PROGRESS(6),
  SYNC_IN_PROGRESS(7);

  /**
   * Exposes the private constructor code for reading only.
   */
  val status: Int get() = statusValue

  companion object {

    private val map = mutableMapOf<Int, OfflineStatus>()

    /**
     * Runs once when the companion initializes; the codes are unique, so no entry overwrites
     * another.
     */
    init { for (s in values()) { map[s.statusValue] = s } }

    @JvmStatic
    fun fromValue(value: Int): OfflineStatus {
      val status = map[value]
      // Codes missing from the map, such as 0 or 8, give INVALID rather than null, so each is*
      // helper returns false for them.
      return status ?: INVALID
    }

    @JvmStatic
    fun isDownloaded(value: Int): Boolean {
      return fromValue(value) == DOWNLOADED
    }

    @JvmStatic
    fun isUploaded(value: Int): Boolean {
      return fromValue(value) == UPLOADED
    }

    @JvmStatic
    fun isPendingDownloaded(value: Int): Boolean {
      return fromValue(value) == PENDING_DOWNLOAD
    }
  }
}

/*
 * Links each chat list row kind to a layout resource id, stored as viewTypeValue. One getViewType
 * overload picks a row from a message's kind and whether it is from self. The other overload turns
 * a layout id back into its constant. A constant can therefore be passed around as its int
 * viewTypeValue and recovered later with the int overload.
 */
package com.dalmefen.hospice.model.enums

import com.dalmefen.hospice.R

enum class MessageViewType (val viewTypeValue: Int) {

  /**
   * The message-based getViewType never returns DALMEFEN_NEWS or MESSAGE_DATE; only the int
   * overload produces them.
   */
  VIEW_TYPE_DALMEFEN_NEWS(R.layout.list_row_dalmefen_news),
  VIEW_TYPE_MESSAGE_DATE(R.layout.list_row_date_message),
  VIEW_TYPE_MESSAGE_SENT(R.layout.list_row_message_sent),
  VIEW_TYPE_MESSAGE_RECEIVED(R.layout.list_row_message_received),
  VIEW_TYPE_FILE_MESSAGE_SENT(R.layout.list_row_file_message_sent),
  VIEW_TYPE_FILE_MESSAGE_RECEIVED(R.layout.list_row_file_message_received),
  VIEW_TYPE_IMAGE_MESSAGE_SENT(R.layout.list_row_image_message_sent),
  VIEW_TYPE_IMAGE_MESSAGE_RECEIVED(R.layout.list_row_image_message_received),
  VIEW_TYPE_LOCATION_MESSAGE_RECEIVED(R.layout.list_row_location_message_received),
  VIEW_TYPE_LOCATION_MESSAGE_SENT(R.layout.list_row_location_message_sent);

  companion object {

    @JvmStatic
    fun getViewType(messageType: MessageType, isFromSelf: Boolean): MessageViewType {
      // isFromSelf picks the sent or received family. Within that family, IMAGE, FILE and LOCATION
      // get their own rows, while TEXT, VIDEO and AUDIO share the plain row, so (VIDEO, true)
      // gives VIEW_TYPE_MESSAGE_SENT.
      return if (isFromSelf) {
        when (messageType) {
          MessageType.IMAGE -> VIEW_TYPE_IMAGE_MESSAGE_SENT
          MessageType.FILE -> VIEW_TYPE_FILE_MESSAGE_SENT
          MessageType.LOCATION -> VIEW_TYPE_LOCATION_MESSAGE_SENT
          else -> VIEW_TYPE_MESSAGE_SENT
        }
      } else {
        when (messageType) {
          MessageType.IMAGE -> VIEW_TYPE_IMAGE_MESSAGE_RECEIVED
          MessageType.FILE -> VIEW_TYPE_FILE_MESSAGE_RECEIVED
          MessageType.LOCATION -> VIEW_TYPE_LOCATION_MESSAGE_RECEIVED
          else -> VIEW_TYPE_MESSAGE_RECEIVED
        }
      }
    }

    @JvmStatic
    fun getViewType(viewTypeValue: Int): MessageViewType {
      // Any id without a branch, including an unrelated layout, becomes VIEW_TYPE_MESSAGE_DATE
      // instead of throwing, so a newly added constant also needs a branch here.
      return when(viewTypeValue) {
        R.layout.list_row_date_message -> VIEW_TYPE_MESSAGE_DATE
        R.layout.list_row_dalmefen_news -> VIEW_TYPE_DALMEFEN_NEWS

        R.layout.list_row_message_received -> VIEW_TYPE_MESSAGE_RECEIVED
        R.layout.list_row_image_message_received -> VIEW_TYPE_IMAGE_MESSAGE_RECEIVED
        R.layout.list_row_file_message_received -> VIEW_TYPE_FILE_MESSAGE_RECEIVED
        R.layout.list_row_location_message_received -> VIEW_TYPE_LOCATION_MESSAGE_RECEIVED

        R.layout.list_row_message_sent -> VIEW_TYPE_MESSAGE_SENT
        R.layout.list_row_image_message_sent -> VIEW_TYPE_IMAGE_MESSAGE_SENT
        R.layout.list_row_file_message_sent -> VIEW_TYPE_FILE_MESSAGE_SENT
        R.layout.list_row_location_message_sent -> VIEW_TYPE_LOCATION_MESSAGE_SENT
        else -> VIEW_TYPE_MESSAGE_DATE
      }
    }
  }
}

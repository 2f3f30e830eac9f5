/*
 * Carries the four arguments of the chat history screen and converts them to and from a Bundle and
 * a SavedStateHandle. The writers toBundle and toSavedStateHandle and the readers fromBundle and
 * fromSavedStateHandle use the same four keys, so a value written by one is read back by its
 * counterpart. Renaming a key in only one place makes the reader throw. Both readers treat every
 * argument as required: they throw IllegalArgumentException when a key is absent or, for the three
 * strings, when it holds null.
 */
package com.dalmefen.hospice.screen.messaging.messageschathistory

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The presenter also reads "Id" and "UserId" straight from the arguments Bundle by these key
 * strings, so the key names must stay in step with the property names.
 */
data class MessagesChatHistoryFragmentArgs(
  val Id: String,
  val UserId: String,
  val Name: String,
  val singleConversation: Boolean
) : NavArgs {
  /**
   * Puts all four values under their property names, which is the set of keys fromBundle insists
   * on.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("Id", this.Id)
    result.putString("UserId", this.UserId)
    result.putString("Name", this.Name)
    result.putBoolean("singleConversation", this.singleConversation)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("Id", this.Id)
    result.set("UserId", this.UserId)
    result.set("Name", this.Name)
    result.set("singleConversation", this.singleConversation)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MessagesChatHistoryFragmentArgs {
      // The class loader is set before any read so the Bundle can unparcel its contents with this
      // app's classes.
      bundle.setClassLoader(MessagesChatHistoryFragmentArgs::class.java.classLoader)
      val __Id : String?
      if (bundle.containsKey("Id")) {
        __Id = bundle.getString("Id")
        // A key that is present but mapped to null fails with its own message, separate from the
        // missing-key case below.
        if (__Id == null) {
          throw IllegalArgumentException("Argument \"Id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"Id\" is missing and does not have an android:defaultValue")
      }
      val __UserId : String?
      if (bundle.containsKey("UserId")) {
        __UserId = bundle.getString("UserId")
        if (__UserId == null) {
          throw IllegalArgumentException("Argument \"UserId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"UserId\" is missing and does not have an android:defaultValue")
      }
      val __Name : String?
      if (bundle.containsKey("Name")) {
        __Name = bundle.getString("Name")
        if (__Name == null) {
          throw IllegalArgumentException("Argument \"Name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"Name\" is missing and does not have an android:defaultValue")
      }
      val __singleConversation : Boolean
      // getBoolean cannot return null, so for this primitive only the key's presence is checked; a
      // present key holding a non-boolean value reads as false.
      if (bundle.containsKey("singleConversation")) {
        __singleConversation = bundle.getBoolean("singleConversation")
      } else {
        throw IllegalArgumentException("Required argument \"singleConversation\" is missing and does not have an android:defaultValue")
      }
      return MessagesChatHistoryFragmentArgs(__Id, __UserId, __Name, __singleConversation)
    }

    /**
     * Mirrors fromBundle key by key, reading from a SavedStateHandle instead; no class loader step
     * is needed here.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MessagesChatHistoryFragmentArgs {
      val __Id : String?
      if (savedStateHandle.contains("Id")) {
        __Id = savedStateHandle["Id"]
        if (__Id == null) {
          throw IllegalArgumentException("Argument \"Id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"Id\" is missing and does not have an android:defaultValue")
      }
      val __UserId : String?
      if (savedStateHandle.contains("UserId")) {
        __UserId = savedStateHandle["UserId"]
        if (__UserId == null) {
          throw IllegalArgumentException("Argument \"UserId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"UserId\" is missing and does not have an android:defaultValue")
      }
      val __Name : String?
      if (savedStateHandle.contains("Name")) {
        __Name = savedStateHandle["Name"]
        if (__Name == null) {
          throw IllegalArgumentException("Argument \"Name\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"Name\" is missing and does not have an android:defaultValue")
      }
      // Declared nullable because the handle returns a possibly null value; the null check turns a
      // stored null into an error instead of a default of false.
      val __singleConversation : Boolean?
      if (savedStateHandle.contains("singleConversation")) {
        __singleConversation = savedStateHandle["singleConversation"]
        if (__singleConversation == null) {
          throw IllegalArgumentException("Argument \"singleConversation\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"singleConversation\" is missing and does not have an android:defaultValue")
      }
      return MessagesChatHistoryFragmentArgs(__Id, __UserId, __Name, __singleConversation)
    }
  }
}

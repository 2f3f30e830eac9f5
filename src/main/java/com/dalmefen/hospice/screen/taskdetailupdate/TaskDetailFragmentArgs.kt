/*
 * Wraps the single required "Visit" navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "Visit". Writing checks the runtime class of the Visit:
 * Parcelable is tried first, then Serializable, and anything else throws. Reading first checks
 * that the Visit class is one of those two kinds. It then throws IllegalArgumentException when the
 * key is missing or holds null, so every instance it builds has a non-null Visit.
 */
package com.dalmefen.hospice.screen.taskdetailupdate

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalmefen.hospice.domain.models.Visit
import java.io.Serializable

data class TaskDetailFragmentArgs(
  val Visit: Visit
) : NavArgs {
  /**
   * The Parcelable branch is taken even when Visit implements both interfaces, so a Visit that is
   * both is always stored as a Parcelable.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test uses the object's runtime class, so a subclass that adds one of the interfaces is
    // also accepted.
    if (Parcelable::class.java.isAssignableFrom(this.Visit::class.java)) {
      result.putParcelable("Visit", this.Visit as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(this.Visit::class.java)) {
      result.putSerializable("Visit", this.Visit as Serializable)
    } else {
      throw UnsupportedOperationException(this.Visit::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Has the same branch order as toBundle, but stores the object itself in the handle rather than
   * a parcel.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(this.Visit::class.java)) {
      result.set("Visit", this.Visit as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(this.Visit::class.java)) {
      result.set("Visit", this.Visit as Serializable)
    } else {
      throw UnsupportedOperationException(this.Visit::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TaskDetailFragmentArgs {
      // The bundle needs the app's class loader to rebuild the Parcelable Visit, or reading it
      // could fail to find the class.
      bundle.setClassLoader(TaskDetailFragmentArgs::class.java.classLoader)
      val __visit : Visit?
      if (bundle.containsKey("Visit")) {
        // This is a static check on the declared Visit type, made before any value is read, so an
        // unsupported type fails even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(Visit::class.java) ||
            Serializable::class.java.isAssignableFrom(Visit::class.java)) {
          __visit = bundle.get("Visit") as Visit?
        } else {
          throw UnsupportedOperationException(Visit::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected just like a missing key, with a
        // different message.
        if (__visit == null) {
          throw IllegalArgumentException("Argument \"Visit\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"Visit\" is missing and does not have an android:defaultValue")
      }
      return TaskDetailFragmentArgs(__visit)
    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TaskDetailFragmentArgs {
      // No class loader is set here, because the handle holds the values directly.
      val __visit : Visit?
      if (savedStateHandle.contains("Visit")) {
        if (Parcelable::class.java.isAssignableFrom(Visit::class.java) ||
            Serializable::class.java.isAssignableFrom(Visit::class.java)) {
          __visit = savedStateHandle.get<Visit?>("Visit")
        } else {
          throw UnsupportedOperationException(Visit::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__visit == null) {
          throw IllegalArgumentException("Argument \"Visit\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"Visit\" is missing and does not have an android:defaultValue")
      }
      return TaskDetailFragmentArgs(__visit)
    }
  }
}

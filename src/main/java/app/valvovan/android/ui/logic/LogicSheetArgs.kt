/*
 * Navigation arguments for the logic sheet: a single required LogicModel kept under the key
 * "data". The to- methods write it into a Bundle or SavedStateHandle, and the companion's from-
 * methods rebuild the args. Reading fails with IllegalArgumentException when the key is missing or
 * holds null, and with UnsupportedOperationException when LogicModel is neither Parcelable nor
 * Serializable. It follows the same layout as EmailGeneratorSheetArgs.
 */
package app.valvovan.android.ui.logic

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.valvovan.android.network.models.LogicModel
import java.io.Serializable
import java.lang.IllegalArgumentException
import java.lang.UnsupportedOperationException
import kotlin.Suppress
import kotlin.jvm.JvmStatic

public data class LogicSheetArgs(
  public val `data`: LogicModel,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the class, so the chosen branch never varies between calls. Parcelable wins
    // when a class implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(LogicModel::class.java)) {
      result.putParcelable("data", this.data as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LogicModel::class.java)) {
      result.putSerializable("data", this.data as Serializable)
    } else {
      throw UnsupportedOperationException(LogicModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Mirrors toBundle's branch order so both storage forms agree on the value's kind.
    if (Parcelable::class.java.isAssignableFrom(LogicModel::class.java)) {
      result.set("data", this.data as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LogicModel::class.java)) {
      result.set("data", this.data as Serializable)
    } else {
      throw UnsupportedOperationException(LogicModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): LogicSheetArgs {
      // The app's class loader is needed for the bundle to rebuild an app-defined Parcelable when
      // the value is read.
      bundle.setClassLoader(LogicSheetArgs::class.java.classLoader)
      val __data : LogicModel?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(LogicModel::class.java) ||
            Serializable::class.java.isAssignableFrom(LogicModel::class.java)) {
          // The deprecated untyped get is why fromBundle suppresses deprecation; casting to
          // LogicModel? lets a stored null reach the null check.
          __data = bundle.get("data") as LogicModel?
        } else {
          throw UnsupportedOperationException(LogicModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present-but-null value fails with its own message, distinct from the missing-key case
        // below.
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return LogicSheetArgs(__data)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LogicSheetArgs {
      val __data : LogicModel?
      if (savedStateHandle.contains("data")) {
        // Identical type gate to fromBundle; the value is read only if the type is Parcelable or
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(LogicModel::class.java) ||
            Serializable::class.java.isAssignableFrom(LogicModel::class.java)) {
          __data = savedStateHandle.get<LogicModel?>("data")
        } else {
          throw UnsupportedOperationException(LogicModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same null rule as fromBundle: the key may exist, but its value must not be null.
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return LogicSheetArgs(__data)
    }
  }
}

/*
 * Pairs one WifiFence with an int state and parcels them as SafeParcel fields 1 and 2, with the
 * fence nested as its own SafeParcel. Equality and hashing cover both.
 */
package com.google.android.gms.home.wifipresence

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import java.util.Objects

/** Where the device stands against one fence: one of the State values. */
@SafeParcelable.Class(creator = "WifiFencingStateCreator")
class WifiFencingState @SafeParcelable.Constructor constructor(
  @field:SafeParcelable.Field(getter = "getWifiFence", id = 1) @SafeParcelable.Param(id = 1) val wifiFence: WifiFence,
  @field:SafeParcelable.Field(getter = "getState", id = 2) @SafeParcelable.Param(id = 2) val state: Int,
) : AbstractSafeParcelable() {

  /**
   * State's constants name the values 0, 1 and 2 that state is meant to hold. Neither the
   * constructor nor writeToParcel checks state against them.
   */
  @Retention(AnnotationRetention.RUNTIME)
  annotation class State {
    companion object {
      const val UNKNOWN: Int = 0
      const val INSIDE: Int = 1
      const val OUTSIDE: Int = 2
    }
  }

  override fun equals(other: Any?): Boolean =
    other is WifiFencingState && wifiFence == other.wifiFence && state == other.state

  /**
   * The fence's own hashCode feeds this hash, so two states with equal fences and the same state
   * value hash alike.
   */
  override fun hashCode(): Int = Objects.hash(wifiFence, state)

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeParcelable(dest, 1, wifiFence, flags, false)
    SafeParcelWriter.writeInt(dest, 2, state)
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<WifiFencingState> = WifiFencingStateCreator()
  }
}

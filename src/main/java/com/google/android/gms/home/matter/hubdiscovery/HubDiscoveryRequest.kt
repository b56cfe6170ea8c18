/*
 * Wraps a single timeout value, in milliseconds by its name, as a SafeParcelable that is built
 * through builder() and read back through CREATOR. The value is written under id 1, the same id
 * its constructor parameter declares, and it alone decides equality and the hash.
 */
package com.google.android.gms.home.matter.hubdiscovery

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import java.util.Objects
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@SafeParcelable.Class(creator = "HubDiscoveryRequestCreator")
class HubDiscoveryRequest @SafeParcelable.Constructor internal constructor(
  @field:SafeParcelable.Field(getter = "getTimeoutMs", id = 1) @SafeParcelable.Param(id = 1) val timeoutMs: Long,
) : AbstractSafeParcelable() {
  /**
   * Supplied by builder(); callers set the timeout and then call build() to get the immutable
   * request.
   */
  interface Builder {
    fun setTimeoutMs(timeoutMs: Long): Builder

    fun build(): HubDiscoveryRequest
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HubDiscoveryRequest) return false
    return timeoutMs == other.timeoutMs
  }

  override fun hashCode(): Int = Objects.hash(timeoutMs)

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val parcelState = SafeParcelWriter.beginObjectHeader(dest)
    // writeLong has no null flag because a Long property here is a primitive and is always
    // present.
    SafeParcelWriter.writeLong(dest, 1, timeoutMs)
    SafeParcelWriter.finishObjectHeader(dest, parcelState)
  }

  companion object {
    /**
     * The cast result is exposed as the static CREATOR field, which Parcel uses to read this type
     * back.
     */
    @JvmField val CREATOR: Parcelable.Creator<HubDiscoveryRequest> = zze() as Parcelable.Creator<HubDiscoveryRequest>

    @JvmStatic fun builder(): Builder = zza()
  }
}

/*
 * Holds the list of Hub objects returned by discovery and parcels them as one field.
 * writeTypedList writes each Hub through its own writeToParcel, so any change to Hub's field ids
 * also changes this type's parcel contents. Equality depends on the list alone, including its
 * order.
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

@SafeParcelable.Class(creator = "HubDiscoveryResultCreator")
class HubDiscoveryResult @SafeParcelable.Constructor internal constructor(
  @field:SafeParcelable.Field(getter = "getDiscoveredHubs", id = 1) @SafeParcelable.Param(id = 1) val discoveredHubs: List<Hub>,
) : AbstractSafeParcelable() {
  /**
   * Obtained from builder(); setDiscoveredHubs then build() produces the result.
   */
  interface Builder {
    fun setDiscoveredHubs(discoveredHubs: List<Hub>): Builder

    fun build(): HubDiscoveryResult
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HubDiscoveryResult) return false
    // Hub overrides equals, so two results with equal hubs in the same order compare equal even
    // when they hold different Hub instances.
    return Objects.equals(discoveredHubs, other.discoveredHubs)
  }

  override fun hashCode(): Int = Objects.hash(discoveredHubs)

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val parcelState = SafeParcelWriter.beginObjectHeader(dest)
    // The false flag asks the writer to skip a null list rather than mark it. The property is
    // non-null, so the list is always written, even when it is empty.
    SafeParcelWriter.writeTypedList(dest, 1, discoveredHubs, false)
    SafeParcelWriter.finishObjectHeader(dest, parcelState)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<HubDiscoveryResult> = zzf() as Parcelable.Creator<HubDiscoveryResult>

    @JvmStatic fun builder(): Builder = zzb()
  }
}

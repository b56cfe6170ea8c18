/*
 * Carries the two strings that name a service to resolve, instance name and service type, as
 * SafeParcel string fields 1 and 2. CREATOR reads them back and requires both, and equality and
 * hashing cover the same pair.
 */
package com.google.android.gms.home.matter.discovery

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable

import java.util.Objects

/** An mDNS service to resolve: its instance name and service type. */
@SafeParcelable.Class(creator = "ResolveServiceRequestCreator")
class ResolveServiceRequest @SafeParcelable.Constructor constructor(
  @field:SafeParcelable.Field(getter = "getServiceInstanceName", id = 1) @SafeParcelable.Param(id = 1) val serviceInstanceName: String,
  @field:SafeParcelable.Field(getter = "getServiceType", id = 2) @SafeParcelable.Param(id = 2) val serviceType: String,
) : AbstractSafeParcelable() {
  override fun equals(other: Any?): Boolean =
    other is ResolveServiceRequest && serviceInstanceName == other.serviceInstanceName && serviceType == other.serviceType

  override fun hashCode(): Int = Objects.hash(serviceInstanceName, serviceType)

  /**
   * Both strings are non-null, so writeToParcel always emits fields 1 and 2 in that order, though
   * the reader does not rely on the order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeString(dest, 1, serviceInstanceName, false)
    SafeParcelWriter.writeString(dest, 2, serviceType, false)
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ResolveServiceRequest> = object : Parcelable.Creator<ResolveServiceRequest> {
      override fun createFromParcel(parcel: Parcel): ResolveServiceRequest {
        val end = SafeParcelReader.validateObjectHeader(parcel)
        var serviceInstanceName: String? = null
        var serviceType: String? = null
        // Each header gives the reader the field id and size. Unknown ids are skipped by that
        // size, so the loop stays aligned on the next header.
        while (parcel.dataPosition() < end) {
          val header = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(header)) {
            1 -> serviceInstanceName = SafeParcelReader.createString(parcel, header)
            2 -> serviceType = SafeParcelReader.createString(parcel, header)
            else -> SafeParcelReader.skipUnknownField(parcel, header)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, end)
        // A missing field makes its !! throw NullPointerException. The instance name is checked
        // first, so it is the one that fails when both are absent.
        return ResolveServiceRequest(serviceInstanceName!!, serviceType!!)
      }

      override fun newArray(size: Int): Array<ResolveServiceRequest?> = arrayOfNulls(size)
    }
  }
}

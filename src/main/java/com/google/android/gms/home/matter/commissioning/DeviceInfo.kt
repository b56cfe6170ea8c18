/*
 * Holds a vendor id and a product id and moves them across processes as a SafeParcel with fields 1
 * and 2. CREATOR mirrors the ids that writeToParcel uses, and equals and hashCode use both values.
 */
package com.google.android.gms.home.matter.commissioning

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable

import java.util.Objects

/** The device to commission, as the app knows it before commissioning. */
@SafeParcelable.Class(creator = "DeviceInfoCreator")
class DeviceInfo @SafeParcelable.Constructor constructor(
  @field:SafeParcelable.Field(getter = "getVendorId", id = 1) @SafeParcelable.Param(id = 1) val vendorId: Int,
  @field:SafeParcelable.Field(getter = "getProductId", id = 2) @SafeParcelable.Param(id = 2) val productId: Int,
) : AbstractSafeParcelable() {
  /**
   * Compares both ids, so DeviceInfo(1, 2) and DeviceInfo(2, 1) differ. hashCode hashes the same
   * pair in the same order to stay consistent with this.
   */
  override fun equals(other: Any?): Boolean =
    other is DeviceInfo && vendorId == other.vendorId && productId == other.productId

  override fun hashCode(): Int = Objects.hash(vendorId, productId)

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeInt(dest, 1, vendorId)
    SafeParcelWriter.writeInt(dest, 2, productId)
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<DeviceInfo> = object : Parcelable.Creator<DeviceInfo> {
      override fun createFromParcel(parcel: Parcel): DeviceInfo {
        val end = SafeParcelReader.validateObjectHeader(parcel)
        // Ids missing from the parcel read back as 0.
        var vendorId: Int = 0
        var productId: Int = 0
        // Reads field headers until the object's end. An id other than 1 or 2 is skipped by its
        // declared size, so extra fields from a writer do not break this reader.
        while (parcel.dataPosition() < end) {
          val header = SafeParcelReader.readHeader(parcel)
          when (SafeParcelReader.getFieldId(header)) {
            1 -> vendorId = SafeParcelReader.readInt(parcel, header)
            2 -> productId = SafeParcelReader.readInt(parcel, header)
            else -> SafeParcelReader.skipUnknownField(parcel, header)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, end)
        return DeviceInfo(vendorId, productId)
      }

      override fun newArray(size: Int): Array<DeviceInfo?> = arrayOfNulls(size)
    }
  }
}

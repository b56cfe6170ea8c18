/*
 * Identifies a Matter device by vendor id, product id and device type, and carries them as
 * SafeParcel int fields 1 to 3. CREATOR decodes them into an array indexed by field id, and
 * equality covers all three values.
 */
package com.google.android.gms.home.matter.common

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import java.util.Objects

/** What a Matter device is: its vendor and product ids and its Matter device type. */
@SafeParcelable.Class(creator = "DeviceDescriptorCreator")
class DeviceDescriptor @SafeParcelable.Constructor constructor(
  @field:SafeParcelable.Field(getter = "getVendorId", id = 1) @SafeParcelable.Param(id = 1) val vendorId: Int,
  @field:SafeParcelable.Field(getter = "getProductId", id = 2) @SafeParcelable.Param(id = 2) val productId: Int,
  @field:SafeParcelable.Field(getter = "getDeviceType", id = 3) @SafeParcelable.Param(id = 3) val deviceType: Int,
) : AbstractSafeParcelable() {
  override fun equals(other: Any?): Boolean =
    other is DeviceDescriptor && vendorId == other.vendorId && productId == other.productId && deviceType == other.deviceType

  /**
   * Objects.hash runs over the same three values that equals compares, so equal descriptors get
   * equal hashes.
   */
  override fun hashCode(): Int = Objects.hash(vendorId, productId, deviceType)

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeInt(dest, 1, vendorId)
    SafeParcelWriter.writeInt(dest, 2, productId)
    SafeParcelWriter.writeInt(dest, 3, deviceType)
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<DeviceDescriptor> = object : Parcelable.Creator<DeviceDescriptor> {
      override fun createFromParcel(parcel: Parcel): DeviceDescriptor {
        val end = SafeParcelReader.validateObjectHeader(parcel)
        // Sized 4 so a field id can index it directly. Slot 0 is never written, and each missing
        // field stays 0.
        val ints = IntArray(4)
        while (parcel.dataPosition() < end) {
          val header = SafeParcelReader.readHeader(parcel)
          when (val id = SafeParcelReader.getFieldId(header)) {
            // For example, a header for field 3 holding 256 stores ints[3] = 256, which later
            // becomes deviceType. Ids outside 1 to 3 never reach the array, so no index runs out
            // of range.
            1, 2, 3 -> ints[id] = SafeParcelReader.readInt(parcel, header)
            else -> SafeParcelReader.skipUnknownField(parcel, header)
          }
        }
        SafeParcelReader.ensureAtEnd(parcel, end)
        return DeviceDescriptor(ints[1], ints[2], ints[3])
      }

      override fun newArray(size: Int): Array<DeviceDescriptor?> = arrayOfNulls(size)
    }
  }
}
